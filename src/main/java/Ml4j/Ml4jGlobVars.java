/*
 * Parses a run of variable declarations, each led by $3USE or $3DCL, and concatenates the target
 * text of all of them slot by slot. Before each Ml4jVarDecl is parsed, the globd global is set to
 * 1 for $3USE or 2 for $3DCL, so the declaration parse can tell which keyword led it. The
 * repetition has no minimum count; it stops at the first iteration where the keyword or the
 * declaration fails, rewinding to that iteration's start.
 */
package Ml4j;

import Dp4.Chars;
import Dp4.Flex;
import Dp4.Glob;
import Dp4.NTprocedure;
import Dp4.NonTerm;
import Dp4.NonTermT;
import Dp4.Prs;
import Dp4.Translator;
import Dp4.trgts;

public final class Ml4jGlobVars extends NTprocedure
{ private final int m;
  protected Ml4jGlobVars(int i)
  { m=i; }

  private Glob y_10globd;
  private Ml4jGlobVars y_ntp_Ml4jGlobVars;
  private Translator y_translator;
  private Glob y_glob;

  private NonTerm y_nt_Ml4jGlobVars;
  private NonTerm y_nt_Ml4jVarDecl;

  //nt:Ml4jGlobVars   : { ('$3USE'|'$3DCL') Ml4jVarDecl.}
  private trgts y_p_Ml4jGlobVars(NonTermT NT, Prs P)
  { 
    trgts valueP= new trgts();
    Flex items=new Flex();
    int count= 0;
    int[] globd= y_10globd.getOldi();
    NonTermT OldNT= y_translator.curNT;
    y_translator.curNT= NT;
    int n= 0;
    while (true) {
      n++;
      P.SetB();
      // Tries $3USE, and on failure rewinds and tries $3DCL; if neither matches, the block is left
      // with P.A false.
      findor:
      {
        P.SetB();
        P.CS("$3USE");
        if (P.A) {
          globd[0]=1;
        } else {
          P.BckTr();
          P.CS("$3DCL");
          if (P.A) {
            globd[0]=2;
          } else {
            P.BckTr();
            P.A=false;
            break findor;
          }
        }
      }
      if (!P.A) {
        P.BckTr();
        P.A=false;
      }
      P.DelB();
      if (P.A) {
        items.at(n).val=y_nt_Ml4jVarDecl.P.parse(y_nt_Ml4jVarDecl,P);
      }
      if (P.A) {
        P.DelB();
      } else {
        P.BckTr();
        P.DelB();
        // count excludes the failed final iteration, so two declarations give count 2.
        count=n-1;
        break;
      }
    }
    if (P.A) {
      valueP.trg1=null;
      for(int k=1;k<=count;k++) {
        valueP.trg1=Chars.appChn(valueP.trg1,((trgts)items.at(k).val).trg1);
      }
      valueP.trg2=null;
      for(int k=1;k<=count;k++) {
        valueP.trg2=Chars.appChn(valueP.trg2,((trgts)items.at(k).val).trg2);
      }
      valueP.trg3=null;
      for(int k=1;k<=count;k++) {
        valueP.trg3=Chars.appChn(valueP.trg3,((trgts)items.at(k).val).trg3);
      }
      valueP.trg4=null;
      for(int k=1;k<=count;k++) {
        // The slots shift here: the fourth result collects each item's trg5 and the fifth collects
        // each item's trg6.
        valueP.trg4=Chars.appChn(valueP.trg4,((trgts)items.at(k).val).trg5);
      }
      valueP.trg5=null;
      for(int k=1;k<=count;k++) {
        valueP.trg5=Chars.appChn(valueP.trg5,((trgts)items.at(k).val).trg6);
      }
    }
    y_translator.curNT= OldNT;
    return valueP;
  }
  
  public void init(Translator translator)
  { Ml4jGlobVars[]procs = new Ml4jGlobVars[1];
    for(int i=0;i<procs.length;i++) procs[i]=new Ml4jGlobVars(i);
    translator.installNT("Ml4jGlobVars",procs[0]);
    
    for(int i=0;i<procs.length;i++)
    { procs[i].y_translator=translator;
      procs[i].y_init_globals(translator);
      procs[i].y_nt_Ml4jGlobVars=translator.registNT("Ml4jGlobVars");
      procs[i].y_nt_Ml4jVarDecl=translator.registNT("Ml4jVarDecl");
      procs[i].y_ntp_Ml4jGlobVars=procs[0];
    }
  }
 
  private void y_init_globals(Translator translator)
  { y_glob=translator.getGlob();
    y_10globd=y_glob.Mark("globd","I");
  }
 
  public trgts parse(NonTermT t,Prs prs)
  { return y_p_Ml4jGlobVars(t,prs);
  }
 
  public Ml4jGlobVars()
  { m=-1; }
}
