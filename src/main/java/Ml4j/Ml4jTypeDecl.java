/*
 * Parses declarations of the form id = Ml4jType, each followed by any number of ';', until a
 * $3TYPEND token or a pass that does not parse. Each declaration appends its name to the shared
 * TypL list and fills the Tpdsc record at that list position with the current ct and init values
 * and three texts of the parsed type. The result's trg1 chains the trg3 texts of all parsed types
 * in order. init must run first, to wire the installed instance to the translator, the globals and
 * the id and Ml4jType parsers.
 */
package Ml4j;

import Dp4.Chars;
import Dp4.Flex;
import Dp4.Flx;
import Dp4.Glob;
import Dp4.List;
import Dp4.List_List;
import Dp4.NonTerm;
import Dp4.NonTermT;
import Dp4.Prs;
import Dp4.Translator;
import Dp4.trgts;

public final class Ml4jTypeDecl extends Dp4.NTprocedure{ 
  private Glob y_10init;
  private Glob y_10TypL;
  private Glob y_10Tpdsc;
  private Glob y_10ct;
  private Ml4j.Ml4jTypeDecl y_ntp_Ml4jTypeDecl;
  private Translator y_translator;
  private Glob y_glob;
  private NonTerm y_nt_Ml4jTypeDecl;
  private NonTerm y_nt_id;
  private NonTerm y_nt_Ml4jType;

  /**
   * Five slots, the same width as the X(IITTT) layout marked for Tpdsc.
   */
  static Object[] y_2411(){
   return new Object[]{
          null,
          null,
          null,
          null,
          null}; }//y_2411

 private final int m;
 protected Ml4jTypeDecl(int m) {this.m = m;}

 private trgts y_p_Ml4jTypeDecl(NonTermT y_cnt,Prs y_P) { int y_alt; boolean b1;
  int y_nA0,y_fini;
  trgts y_trgs=new trgts();
  y_fini=0;
  Flex y_e10 = new Flex();
  Flex y_e11 = new Flex();
  int y_i,y_f;
  y_i=1; y_f=0; ;
  Flx y_2413=new Flx(null);
  int[] y_1init=y_10init.getOldi();
  List_List[] y_1TypL=(List_List[])y_10TypL.getOld();
  Flx y_1Tpdsc=(Flx)y_10Tpdsc.getOldo();
  int[] y_1ct=y_10ct.getOldi();
  // The current nonterminal is swapped in here and put back just before the single return, so
  // nested id and Ml4jType parses run under their own context.
  NonTermT y_lcnt=y_translator.curNT; y_translator.curNT=y_cnt;
  y_nA0=0;
  do {y_nA0++;
   y_P.SetB();
   y_P.SetB();
   // alternative 1 ends the declarations at $3TYPEND, alternative 2 goes on
   switch(1) { 
    case 1 :
     {y_P.CS("$3TYPEND");
      y_alt=1;
      if(y_P.A) break;
      else y_P.BckTr();}
    case 2 :
     {y_alt=2;
      if(y_P.A) break;
      else y_P.BckTr();}
    default :
     {y_P.A=false;
      y_alt=0;
      break;}}
   if(!y_P.A) {y_P.BckTr();
      y_P.A=false;}
   y_P.DelB();
   if(y_P.A)
   {y_P.A=y_alt!=1;
    if(y_P.A)
    {y_e10.at(y_nA0).val=y_nt_id.P.parse(y_nt_id,y_P);
     if(y_P.A)
     {y_P.CS("=");
      if(y_P.A)
      {y_e11.at(y_nA0).val=y_nt_Ml4jType.P.parse(y_nt_Ml4jType,y_P);
       if(y_P.A)
       {
    do {
     y_P.SetB();
     y_P.CS(";");
     b1=y_P.A;
     if(b1) y_P.DelB();
     else break;}
    while(true);
    y_P.BckTr();
    y_P.DelB();
    if(y_P.A)
    {
    List.Extend(y_1TypL[0],
      ((trgts)(y_e10.at(y_nA0).val)).trg0);
    // The record index is the list length right after Extend, i.e. the name's 1-based position:
    // with two names listed, the third fills Tpdsc[3] with ct at [0], init at [1], trg4 at [2],
    // trg1 at [3] and trg2 at [4].
    y_f=List.len(y_1TypL[0]);
      ((Object[])(y_1Tpdsc.at(y_f).val))[0]=new Integer(y_1ct[0]);
      ((Object[])(y_1Tpdsc.at(y_f).val))[1]=new Integer(y_1init[0]);
      ((Object[])(y_1Tpdsc.at(y_f).val))[3]=Chars.appChn(null,
            ((trgts)(y_e11.at(y_nA0).val)).trg1);
      ((Object[])(y_1Tpdsc.at(y_f).val))[4]=Chars.appChn(null,
            ((trgts)(y_e11.at(y_nA0).val)).trg2);
      ((Object[])(y_1Tpdsc.at(y_f).val))[2]=Chars.appChn(null,
            ((trgts)(y_e11.at(y_nA0).val)).trg4);
   }}}}}}
   if(!y_P.A) break;
   else y_P.DelB();}
  while(true);
  y_P.BckTr();
  y_P.DelB();
  // The last pass always failed, so only entries 1..nA0-1 hold complete declarations.
  y_fini=y_nA0-1;
  if(y_P.A)
  {y_trgs.trg1=null;
   for(y_i=1;y_i<=y_fini;y_i++)
   {
   y_trgs.trg1=Chars.appChn(y_trgs.trg1,((trgts)(y_e11.at(y_i).val)).trg3);}}
  y_translator.curNT=y_lcnt; return(y_trgs);}//y_p_Ml4jTypeDecl

  public void init(Translator y_tr) //Ml4j.Ml4jTypeDecl
 {Ml4j.Ml4jTypeDecl[] y_nts=new Ml4j.Ml4jTypeDecl[1];
  int i; for(i=0;i<y_nts.length;i++)
    {y_nts[i]=new Ml4j.Ml4jTypeDecl(i);}
  // Only the new instance is installed and wired; the object init is called on keeps its fields
  // null.
  y_tr.installNT("Ml4jTypeDecl",y_nts[0]);
  for(i=0;i<y_nts.length;i++)
   {y_nts[i].y_translator=y_tr;
    y_nts[i].y_init_globals(y_tr);
   y_nts[i].y_nt_Ml4jTypeDecl=y_tr.registNT("Ml4jTypeDecl");
   y_nts[i].y_nt_id=y_tr.registNT("id");
   y_nts[i].y_nt_Ml4jType=y_tr.registNT("Ml4jType");
   y_nts[i].y_ntp_Ml4jTypeDecl=y_nts[0];}
 }

  private void y_init_globals(Translator y_trn) {
   y_glob=y_trn.getGlob();
   y_10init=y_glob.Mark("init","I");
   y_10TypL=y_glob.Mark("TypL","U");
   y_10Tpdsc=y_glob.Mark("Tpdsc","X(IITTT)");
   y_10ct=y_glob.Mark("ct","I");
  }

  public trgts parse(NonTermT y_cnt,Prs y_P)
     {return(y_p_Ml4jTypeDecl(y_cnt,y_P));}
  public Ml4jTypeDecl()
    {super();
     m=-1;}
}
