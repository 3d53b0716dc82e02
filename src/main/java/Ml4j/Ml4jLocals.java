/*
 * Parses one or more `id '<-' id` pairs and turns them into two pieces of generated Java. trg1
 * calls Dp4.Tools.PushNT for each pair in source order, and trg2 calls Dp4.Tools.PopNT for the
 * same left-hand names in reverse order. init makes the one instance, installs it as Ml4jLocals
 * and looks up the id nonterminal, whose procedure parses every name. The translator's curNT
 * points at this rule's nonterminal while it parses and is put back before the return.
 */
package Ml4j;

import Dp4.Chars;
import Dp4.Flex;
import Dp4.NTprocedure;
import Dp4.NonTerm;
import Dp4.NonTermT;
import Dp4.Prs;
import Dp4.Translator;
import Dp4.trgts;

public final class Ml4jLocals extends NTprocedure
{ private final int m;
  protected Ml4jLocals(int i)
  { m=i; }

  private Ml4jLocals y_ntp_Ml4jLocals;
  private Translator y_translator;

  private NonTerm y_nt_Ml4jLocals;
  private NonTerm y_nt_id;

  //nt:Ml4jLocals   : id '<-' id {id '<-' id}
  private trgts y_p_Ml4jLocals(NonTermT NT, Prs P)
  { 
    trgts valueP= new trgts();
    Flex nts=new Flex();
    Flex mods=new Flex();
    int count= 0;
    NonTermT OldNT= y_translator.curNT;
    y_translator.curNT= NT;
    // n counts attempts, and each attempt's SetB is matched by one DelB on both branches. The
    // first attempt that fails ends the loop, whether its first id fails or the `'<-' id` after it
    // does, so count = n - 1 pairs were read. For "a <- b c" the second attempt fails at the
    // missing '<-', is passed to BckTr, and count is 1.
    int n= 0;
    while (true) {
      n++;
      P.SetB();
      nts.at(n).val=y_nt_id.P.parse(y_nt_id,P);
      if (P.A) {
        P.CS("<-");
        if (P.A) {
          mods.at(n).val=y_nt_id.P.parse(y_nt_id,P);
        }
      }
      if (P.A) {
        P.DelB();
      } else {
        P.BckTr();
        P.DelB();
        count=n-1;
        break;
      }
    }
    // A list with no pair makes the rule fail, and valueP comes back with no targets set.
    P.A=count!=0;
    if (P.A) {
      // trg1 goes after the rule takes curNT, trg2 before it gives it back; pops run in reverse.
      valueP.trg1=null;
      for(int k=1;k<=count;k++) {
        valueP.trg1=Chars.appStr(valueP.trg1,"Dp4.Tools.PushNT(\"");
        valueP.trg1=Chars.appStr(valueP.trg1,((trgts)nts.at(k).val).trg0);
        valueP.trg1=Chars.appStr(valueP.trg1,"\",\"");
        valueP.trg1=Chars.appStr(valueP.trg1,((trgts)mods.at(k).val).trg0);
        valueP.trg1=Chars.appStr(valueP.trg1,"\");\n");
      }
      valueP.trg2=null;
      // For "a <- b c <- d", trg1 holds PushNT("a","b") then PushNT("c","d"), and trg2 holds
      // PopNT("c") then PopNT("a").
      for(int k=count;k>=1;k--) {
        valueP.trg2=Chars.appStr(valueP.trg2,"Dp4.Tools.PopNT(\"");
        valueP.trg2=Chars.appStr(valueP.trg2,((trgts)nts.at(k).val).trg0);
        valueP.trg2=Chars.appStr(valueP.trg2,"\");\n");
      }
    }
    // Nothing returns between the save and this line, so curNT is restored on success and on
    // failure.
    y_translator.curNT= OldNT;
    return valueP;
  }

  public void init(Translator translator)
  { Ml4jLocals[]procs = new Ml4jLocals[1];
    for(int i=0;i<procs.length;i++) procs[i]=new Ml4jLocals(i);
    // Only procs[0] is installed under the rule's name. The loop below still wires the translator
    // and the nonterminals into every element of procs, and there is one.
    translator.installNT("Ml4jLocals",procs[0]);

    for(int i=0;i<procs.length;i++)
    { procs[i].y_translator=translator;
      procs[i].y_nt_Ml4jLocals=translator.registNT("Ml4jLocals");
      procs[i].y_nt_id=translator.registNT("id");
      procs[i].y_ntp_Ml4jLocals=procs[0];
    }
  }

  public trgts parse(NonTermT t,Prs prs)
  { return y_p_Ml4jLocals(t,prs);
  }

  public Ml4jLocals()
  { m=-1; }
}
