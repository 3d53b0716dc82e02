/*
 * Parses a sequence of variable declarations, each optionally preceded by a $3VAR keyword, by
 * calling Ml4jVarDecl until one fails. trg1 chains the declarations' trg1 texts and trg2 their
 * trg3 texts.
 */
package Ml4j;

import Dp4.Chars;
import Dp4.Flex;
import Dp4.Glob;
import Dp4.NonTerm;
import Dp4.NonTermT;
import Dp4.Prs;
import Dp4.Translator;
import Dp4.trgts;

public final class Ml4jVars extends Dp4.NTprocedure{ 
  private Glob y_10globd;
  private Ml4j.Ml4jVars y_ntp_Ml4jVars;
  private Translator y_translator;
  private Glob y_glob;
  private NonTerm y_nt_Ml4jVars;
  private NonTerm y_nt_Ml4jVarDecl;


 private final int m;
 protected Ml4jVars(int m) {this.m = m;}

 private trgts y_p_Ml4jVars(NonTermT y_cnt,Prs y_P) {
  int y_nA0,y_fini;
  trgts y_trgs=new trgts();
  y_fini=0;
  Flex y_e10 = new Flex();
  int y_i,y_f;
  y_i=1; y_f=0; ;
  int[] y_1globd=y_10globd.getOldi();
  NonTermT y_lcnt=y_translator.curNT; y_translator.curNT=y_cnt;
      // globd is reset to 0 before any declaration, so Ml4jVarDecl takes its globd 0 branches: no
      // gvL check, and the type's trg2 text after each name.
      y_1globd[0]=0;
 y_nA0=0;
    do {y_nA0++;
   y_P.SetB();
   y_P.SetB();
   y_P.CS("$3VAR");
   if(!y_P.A) {y_P.BckTr()
;}
   y_P.DelB();
   if(y_P.A)
   {y_e10.at(y_nA0).val=y_nt_Ml4jVarDecl.P.parse(y_nt_Ml4jVarDecl,y_P);}
    if(!y_P.A) break;
    else y_P.DelB();}
    while(true);
    // The failing pass is rewound, so y_fini counts only complete declarations; with none, the
    // loops below append nothing.
    y_P.BckTr();
    y_P.DelB();
    y_fini=y_nA0-1;
    /* opt */if(y_P.A)
   {y_trgs.trg1=null;
    for(y_i=1;y_i<=y_fini;y_i++)
   {
    y_trgs.trg1=Chars.appChn(y_trgs.trg1,((trgts)(y_e10.at(y_i).val)).trg1);}
    y_trgs.trg2=null;
    for(y_i=1;y_i<=y_fini;y_i++)
   {
    y_trgs.trg2=Chars.appChn(y_trgs.trg2,((trgts)(y_e10.at(y_i).val)).trg3);}}
  y_translator.curNT=y_lcnt; return(y_trgs);}//y_p_Ml4jVars

  /**
   * Only the installed instance is wired to the translator, globd and the Ml4jVarDecl parser.
   */
  public void init(Translator y_tr) //Ml4j.Ml4jVars
 {Ml4j.Ml4jVars[] y_nts=new Ml4j.Ml4jVars[1];
  int i; for(i=0;i<y_nts.length;i++)
    {y_nts[i]=new Ml4j.Ml4jVars(i);}
  y_tr.installNT("Ml4jVars",y_nts[0]);
  for(i=0;i<y_nts.length;i++)
   {y_nts[i].y_translator=y_tr;
    y_nts[i].y_init_globals(y_tr);
   y_nts[i].y_nt_Ml4jVars=y_tr.registNT("Ml4jVars");
   y_nts[i].y_nt_Ml4jVarDecl=y_tr.registNT("Ml4jVarDecl");
   y_nts[i].y_ntp_Ml4jVars=y_nts[0];}
 }

  private void y_init_globals(Translator y_trn) {
   y_glob=y_trn.getGlob();
   y_10globd=y_glob.Mark("globd","I");
  }

  public trgts parse(NonTermT y_cnt,Prs y_P)
     {return(y_p_Ml4jVars(y_cnt,y_P));}
  public Ml4jVars()
    {super();
     m=-1;}
}
