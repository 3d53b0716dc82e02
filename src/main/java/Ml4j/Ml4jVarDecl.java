/*
 * Parses one variable declaration (a comma list of identifiers, ':', an Ml4jType and ';'), checks
 * each name and emits Java declaration text. Names go into the shared VarL list with a Vars record
 * of ct and globd; when globd is nonzero they are also merged into gvL, and a name already there
 * has its type compared with the one stored in gvT. The emitted text depends on globd (0, 1 or 2)
 * and ct. For globd 2, Dp4.Glob.New calls are added to trg1 and matching free() calls go to trg5.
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
import Dp4.OP;
import Dp4.Prs;
import Dp4.Translator;
import Dp4.tNode;
import Dp4.trgts;

public final class Ml4jVarDecl extends Dp4.NTprocedure{ 
  private Glob y_10VarL;
  private Glob y_10gvL;
  private Glob y_10Types;
  private Glob y_10Vars;
  private Glob y_10ct;
  private Glob y_10errs;
  private Glob y_10globd;
  private Glob y_10stat;
  private Glob y_10gvT;
  private Ml4j.Ml4jVarDecl y_ntp_Ml4jVarDecl;
  private Translator y_translator;
  private Glob y_glob;
  private NonTerm y_nt_Ml4jVarDecl;
  private NonTerm y_nt_id;
  private NonTerm y_nt_Ml4jType;

  /**
   * Two-slot records, the same width as the X(II) layout marked for Types and Vars.
   */
  static Object[] y_2411(){
   return new Object[]{
          null,
          null}; }//y_2411

  static Object[] y_2413(){
   return new Object[]{
          null,
          null}; }//y_2413

 private final int m;
 protected Ml4jVarDecl(int m) {this.m = m;}

 private trgts y_p_Ml4jVarDecl(NonTermT y_cnt,Prs y_P) {
  int y_nA0,y_fini;
  trgts y_trgs=new trgts();
  y_fini=0;
  String CntKey="";
  String tpn="";
  Flex y_e11 = new Flex();
  int y_i,y_f;
  y_i=1; y_f=0; ;
  List_List[] y_1VarL=(List_List[])y_10VarL.getOld();
  List_List[] y_1gvL=(List_List[])y_10gvL.getOld();
  Flx y_1Types=(Flx)y_10Types.getOldo();
  Flx y_1Vars=(Flx)y_10Vars.getOldo();
  int[] y_1ct=y_10ct.getOldi();
  int[] y_1errs=y_10errs.getOldi();
  int[] y_1globd=y_10globd.getOldi();
  int[] y_1stat=y_10stat.getOldi();
  Flx y_1gvT=(Flx)y_10gvT.getOldo();
  NonTermT y_lcnt=y_translator.curNT; y_translator.curNT=y_cnt;
  // identifiers are kept in slots 1..y_fini+1, the type in slot y_fini+2
  y_e11.at(1).val=y_nt_id.P.parse(y_nt_id,y_P);
    /* NonTerm */ if(y_P.A)
   {y_nA0=0;
    do {y_nA0++;
   y_P.SetB();
   y_P.CS(",");
   // Each ',' must be followed by an id; the failing pass is rewound after the loop, so
   // y_fini=nA0-1 counts the ids after the first.
   if(y_P.A) y_e11.at(y_nA0+1).val=y_nt_id.P.parse(y_nt_id,y_P);
   if(!y_P.A) break;
   else y_P.DelB();}
    while(true);
    y_P.BckTr();
    y_P.DelB();
    y_fini=y_nA0-1;
    /* opt */ if(y_P.A)
   {y_P.CS(":");
    /* Term */ if(y_P.A)
   {y_e11.at(y_fini+2).val=y_nt_Ml4jType.P.parse(y_nt_Ml4jType,y_P);
     /* NonTerm */ if(y_P.A)
   {y_P.SetB();
    y_P.CS(";");
    // A missing ';' is logged as error 21 at the rewound position and counted in errs.
    if(!y_P.A) {y_P.BckTr();
    y_P.LogPos();
    OP.ERROR(21);
    y_1errs[0]++;}
    if(!y_P.A) {y_P.BckTr();
    y_P.A=false;}
    y_P.DelB();
    if(y_P.A)
   {for(y_i=1;y_i<=y_fini+1;y_i++)
   {y_P.SetB();
    switch(1) {
     case 1 :
      {y_P.A=List.Idx(y_1VarL[0],
                      ((trgts)(y_e11.at(y_i).val)).trg0)==0; /* Cond */ 
       if(y_P.A) break;
       else y_P.BckTr();}
     case 2 :
      {y_P.LogPos();
       OP.ERROR(19);
       y_1errs[0]++;
       if(y_P.A) break;
       else y_P.BckTr();}
     default :
      {y_P.A=false;
       break;}}
    if(!y_P.A) {y_P.BckTr();
     y_P.A=false;}
    y_P.DelB();
    if(y_P.A)
   {
    List.Extend(y_1VarL[0],
      ((trgts)(y_e11.at(y_i).val)).trg0);
    // Vars is indexed by the name's position in VarL, the list length right after Extend; slot 0
    // gets ct and slot 1 globd.
    y_f=List.len(y_1VarL[0]);
    ((Object[])(y_1Vars.at(y_f).val))[0]=new Integer(y_1ct[0]);
    ((Object[])(y_1Vars.at(y_f).val))[1]=new Integer(y_1globd[0]);
    if(y_1globd[0]!=0)
   {int gvLen=List.len(y_1gvL[0]);
    List.Unite(y_1gvL[0],
      ((trgts)(y_e11.at(y_i).val)).trg0);
    int gvIdx=List.Idx(y_1gvL[0],
      ((trgts)(y_e11.at(y_i).val)).trg0);
    y_P.SetB();
    y_P.A=gvIdx<=gvLen;
    /* Cond */ if(y_P.A)
   {CntKey=Chars.MkSym((tNode)y_1gvT.at(gvIdx).val);
    tpn=Chars.MkSym(((trgts)(y_e11.at(y_fini+2).val)).trg4);
    y_P.SetB();
    // The stored gvT entry and the new type's trg4 are compared as symbol strings; a difference
    // logs error 15 with the name.
    y_P.A=CntKey.compareTo(tpn)!=0;
    /* Cond */ if(y_P.A)
   {y_P.LogPos();
    OP.ERROR(15,((trgts)(y_e11.at(y_i).val)).trg0);
    y_1errs[0]++;}
    if(!y_P.A) {y_P.BckTr();}
    if(!y_P.A) {y_P.BckTr();
     y_P.A=false;}
    y_P.DelB();}
    if(!y_P.A) {y_P.BckTr();}
    if(!y_P.A) {y_P.BckTr();
     y_P.A=false;}
    y_P.DelB();
    if(y_P.A)
      y_1gvT.at(gvIdx).val=Chars.appChn(null,
        ((trgts)(y_e11.at(y_fini+2).val)).trg4);
   }}}}}}}}
   if(y_P.A)
  {y_trgs.trg1=null;
    if(y_1stat[0]!=0) {y_trgs.trg1=Chars.appStr(y_trgs.trg1,"static ");}
    y_trgs.trg1=Chars.appChn(y_trgs.trg1,((trgts)(y_e11.at(y_fini+2).val)).trg1);
   // && binds tighter than ||: '[]' is added for globd>0 with ct below 7, or for ct above 6 whose
   // Types record has slot 0 other than 3. For example, globd 0 with ct 2 gives no brackets, while
   // globd 1 with ct 2 does; ct 0 never reaches the Types lookup.
   if(y_1globd[0]>0
     && y_1ct[0]<7 || y_1ct[0]>6
          &&((Integer)((Object[])(y_1Types.at(y_1ct[0]).val))[0]).intValue()!=3)
      {y_trgs.trg1=Chars.appStr(y_trgs.trg1,"[]");}
    y_trgs.trg1=Chars.appStr(y_trgs.trg1," ");
  for(y_i=1;y_i<=y_fini+1;y_i++)
   {if(y_i-1!=0)
   {y_trgs.trg1=Chars.appStr(y_trgs.trg1,",\n      ");}
    y_trgs.trg1=Chars.appChn(y_trgs.trg1,((trgts)(y_e11.at(y_i).val)).trg1);
    // Switch on globd+1. Case 1 (globd 0) appends the type's trg2 text, case 2 (globd 1) an
    // initializer reading the Glob handle y_10<name>, and case 3 (globd 2) a one-element array
    // allocation when ct is below 7.
    switch(y_1globd[0]+1)
    { case 1:
   {y_trgs.trg1=Chars.appChn(y_trgs.trg1,((trgts)(y_e11.at(y_fini+2).val)).trg2);
    break;}
      case 3:
   {if(y_1globd[0]>0&&y_1ct[0]<7)
   {y_trgs.trg1=Chars.appStr(y_trgs.trg1,"= new ");
    y_trgs.trg1=Chars.appChn(y_trgs.trg1,((trgts)(y_e11.at(y_fini+2).val)).trg1);
    y_trgs.trg1=Chars.appStr(y_trgs.trg1,"[1]");}
    else y_trgs.trg1=Chars.appChn(y_trgs.trg1,((trgts)(y_e11.at(y_fini+2).val)).trg2);
    break;}
     case 2:
   {if(y_1ct[0]>0&&y_1ct[0]<7)
   {switch(y_1ct[0])
    { case 1:
   {y_trgs.trg1=Chars.appStr(y_trgs.trg1,"= y_10");
    y_trgs.trg1=Chars.appStr(y_trgs.trg1,((trgts)(y_e11.at(y_i).val)).trg0);
    y_trgs.trg1=Chars.appStr(y_trgs.trg1,".getOldb");
    break;}
     case 4:
   {y_trgs.trg1=Chars.appStr(y_trgs.trg1,"= (String[])y_10");
    y_trgs.trg1=Chars.appStr(y_trgs.trg1,((trgts)(y_e11.at(y_i).val)).trg0);
    y_trgs.trg1=Chars.appStr(y_trgs.trg1,".getOld");
    break;}
      case 5:
   {y_trgs.trg1=Chars.appStr(y_trgs.trg1,"= (Dp4.tNode[])y_10");
    y_trgs.trg1=Chars.appStr(y_trgs.trg1,((trgts)(y_e11.at(y_i).val)).trg0);
    y_trgs.trg1=Chars.appStr(y_trgs.trg1,".getOld");
    break;}
      case 6:
   {y_trgs.trg1=Chars.appStr(y_trgs.trg1,"= (Dp4.trgts[])y_10");
    y_trgs.trg1=Chars.appStr(y_trgs.trg1,((trgts)(y_e11.at(y_i).val)).trg0);
    y_trgs.trg1=Chars.appStr(y_trgs.trg1,".getOld");
    break;}
      case 3:
   {y_trgs.trg1=Chars.appStr(y_trgs.trg1,"= y_10");
    y_trgs.trg1=Chars.appStr(y_trgs.trg1,((trgts)(y_e11.at(y_i).val)).trg0);
    y_trgs.trg1=Chars.appStr(y_trgs.trg1,".getOldf");
    break;}
      case 2:
   {y_trgs.trg1=Chars.appStr(y_trgs.trg1,"= y_10");
    y_trgs.trg1=Chars.appStr(y_trgs.trg1,((trgts)(y_e11.at(y_i).val)).trg0);
    y_trgs.trg1=Chars.appStr(y_trgs.trg1,".getOldi");
    break;}
     default:
       {}}}
    else
    {y_trgs.trg1=Chars.appStr(y_trgs.trg1,"= ");
    y_trgs.trg1=Chars.appStr(y_trgs.trg1,"(");
    y_trgs.trg1=Chars.appChn(y_trgs.trg1,((trgts)(y_e11.at(y_fini+2).val)).trg1);
    if(y_1globd[0]>0
     &&y_1ct[0]<7 
     ||y_1ct[0]>6
     &&((Integer)((Object[])(y_1Types.at(y_1ct[0]).val))[0]).intValue()!=3)
    {y_trgs.trg1=Chars.appStr(y_trgs.trg1,"[]");}
      y_trgs.trg1=Chars.appStr(y_trgs.trg1,")y_10");
      y_trgs.trg1=Chars.appStr(y_trgs.trg1,((trgts)(y_e11.at(y_i).val)).trg0);
      y_trgs.trg1=Chars.appStr(y_trgs.trg1,".getOld");
      if(y_1ct[0]!=0&&((Integer)((Object[])(y_1Types.at(y_1ct[0]).val))[0]).intValue()==3)
      {y_trgs.trg1=Chars.appStr(y_trgs.trg1,"o");}}
      y_trgs.trg1=Chars.appStr(y_trgs.trg1,"()");
    break;}
     default:
       {}}}
    y_trgs.trg1=Chars.appStr(y_trgs.trg1,";\n");
    /* switch */ if(y_1globd[0]==2) {
  for(y_i=1;y_i<=y_fini+1;y_i++)
   {y_trgs.trg1=Chars.appStr(y_trgs.trg1," Dp4.Glob.New(");
    y_trgs.trg1=Chars.appStr(y_trgs.trg1,((trgts)(y_e11.at(y_i).val)).trg0);
    y_trgs.trg1=Chars.appStr(y_trgs.trg1,", y_10");
    y_trgs.trg1=Chars.appStr(y_trgs.trg1,((trgts)(y_e11.at(y_i).val)).trg0);
    y_trgs.trg1=Chars.appStr(y_trgs.trg1,");");}
    y_trgs.trg1=Chars.appStr(y_trgs.trg1,"\n");}
    y_trgs.trg2=null;
    y_trgs.trg3=null;
    y_trgs.trg3=Chars.appChn(y_trgs.trg3,((trgts)(y_e11.at(y_fini+2).val)).trg3);
    y_trgs.trg4=null;
    y_trgs.trg5=null;
    /* switch */ if(y_1globd[0]!=0) {
   switch(y_1globd[0])
    { case 2:
   {for(y_i=1;y_i<=y_fini+1;y_i++)
   {y_trgs.trg5=Chars.appStr(y_trgs.trg5,"y_10");
    y_trgs.trg5=Chars.appStr(y_trgs.trg5,((trgts)(y_e11.at(y_i).val)).trg0);
    y_trgs.trg5=Chars.appStr(y_trgs.trg5,".free();\n");}
    break;}
    default:
       {}}}
    y_trgs.trg6=null;
    y_trgs.trg6=Chars.appChn(y_trgs.trg6,((trgts)(y_e11.at(y_fini+2).val)).trg5);}
  y_translator.curNT=y_lcnt; return(y_trgs);}//y_p_Ml4jVarDecl

  /**
   * Only the new installed instance gets the translator, the globals and the id and Ml4jType
   * parsers; the object init runs on stays unwired.
   */
  public void init(Translator y_tr) //Ml4j.Ml4jVarDecl
 {Ml4j.Ml4jVarDecl[] y_nts=new Ml4j.Ml4jVarDecl[1];
  int i; for(i=0;i<y_nts.length;i++)
    {y_nts[i]=new Ml4j.Ml4jVarDecl(i);}
  y_tr.installNT("Ml4jVarDecl",y_nts[0]);
  for(i=0;i<y_nts.length;i++)
   {y_nts[i].y_translator=y_tr;
    y_nts[i].y_init_globals(y_tr);
   y_nts[i].y_nt_Ml4jVarDecl=y_tr.registNT("Ml4jVarDecl");
   y_nts[i].y_nt_id=y_tr.registNT("id");
   y_nts[i].y_nt_Ml4jType=y_tr.registNT("Ml4jType");
   y_nts[i].y_ntp_Ml4jVarDecl=y_nts[0];}
 }

  private void y_init_globals(Translator y_trn) {
   y_glob=y_trn.getGlob();
   y_10VarL=y_glob.Mark("VarL","U");
   y_10gvL=y_glob.Mark("gvL","U");
   y_10Types=y_glob.Mark("Types","X(II)");
   y_10Vars=y_glob.Mark("Vars","X(II)");
   y_10ct=y_glob.Mark("ct","I");
   y_10errs=y_glob.Mark("errs","I");
   y_10globd=y_glob.Mark("globd","I");
   y_10stat=y_glob.Mark("stat","I");
   y_10gvT=y_glob.Mark("gvT","XT");
  }

  public trgts parse(NonTermT y_cnt,Prs y_P)
     {return(y_p_Ml4jVarDecl(y_cnt,y_P));}
  public Ml4jVarDecl()
    {super();
     m=-1;}
}
