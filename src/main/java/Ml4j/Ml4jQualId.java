/*
 * Parses a qualified name `id.id` whose first id must name a class in package Dp4. That class is
 * loaded with Class.forName; if it is missing, the rule fails. If the second id names a field
 * whose value getInt can read, trg0 is that value as text. Otherwise trg0 is the plain text
 * "Mod.name". trg1 holds "Dp4.Mod.name", trg2 holds "Dp4.Mod" and trg3 holds the bare member name.
 * init installs the single instance and looks up id.
 */
package Ml4j;

import Dp4.Chars;
import Dp4.NTprocedure;
import Dp4.NonTerm;
import Dp4.NonTermT;
import Dp4.Prs;
import Dp4.Translator;
import Dp4.trgts;

public final class Ml4jQualId extends NTprocedure
{ private final int m;
  protected Ml4jQualId(int i)
  { m=i; }

  private Ml4jQualId y_ntp_Ml4jQualId;
  private Translator y_translator;

  private NonTerm y_nt_Ml4jQualId;
  private NonTerm y_nt_id;

  //nt:Ml4jQualId   : id <'.' id>   (the first id names a class of Dp4)
  private trgts y_p_Ml4jQualId(NonTermT NT, Prs P)
  { 
    trgts valueP= new trgts();
    trgts mod= null;
    trgts name= null;
    Class cls= null;
    NonTermT OldNT= y_translator.curNT;
    y_translator.curNT= NT;
    mod=y_nt_id.P.parse(y_nt_id,P);
    if (P.A) {
      // NoSkip is undone by the ReSkip below whether the dot or the second id fails.
      P.NoSkip();
      P.CS(".");
      if (P.A) {
        name=y_nt_id.P.parse(y_nt_id,P);
      }
      P.ReSkip();
      if (P.A) {
        try {
          // A missing class only sets P.A false, so the rule fails without an exception.
          cls=Class.forName("Dp4."+mod.trg0);
        } catch (ClassNotFoundException e) {
          P.A=false;
        }
      }
    }
    // When the rule fails, valueP is returned with no targets set.
    if (P.A) {
      // A static int constant gives its value, e.g. Base.MaxComments gives "4" for an ARRAY count.
      try {
        // If the field is missing or not static (getInt(null) then throws), or it cannot widen to
        // int, the catch writes "Mod.name" instead. For Tools.translate, for example, trg0 would
        // be "Tools.translate".
        valueP.trg0=Chars.Int2Str(cls.getField(name.trg0).getInt(null));
      } catch (Exception e) {
        valueP.trg0=mod.trg0+"."+name.trg0;
      }
      valueP.trg1=null;
      valueP.trg1=Chars.appStr(valueP.trg1,"Dp4.");
      valueP.trg1=Chars.appStr(valueP.trg1,mod.trg0);
      valueP.trg1=Chars.appStr(valueP.trg1,".");
      valueP.trg1=Chars.appStr(valueP.trg1,name.trg0);
      valueP.trg2=null;
      valueP.trg2=Chars.appStr(valueP.trg2,"Dp4.");
      valueP.trg2=Chars.appStr(valueP.trg2,mod.trg0);
      valueP.trg3=null;
      valueP.trg3=Chars.appStr(valueP.trg3,name.trg0);
    }
    // curNT is restored on every path, since nothing returns earlier.
    y_translator.curNT= OldNT;
    return valueP;
  }

  public void init(Translator translator)
  { Ml4jQualId[]procs = new Ml4jQualId[1];
    for(int i=0;i<procs.length;i++) procs[i]=new Ml4jQualId(i);
    translator.installNT("Ml4jQualId",procs[0]);

    for(int i=0;i<procs.length;i++)
    { procs[i].y_translator=translator;
      procs[i].y_nt_Ml4jQualId=translator.registNT("Ml4jQualId");
      procs[i].y_nt_id=translator.registNT("id");
      procs[i].y_ntp_Ml4jQualId=procs[0];
    }
  }

  public trgts parse(NonTermT t,Prs prs)
  { return y_p_Ml4jQualId(t,prs);
  }

  public Ml4jQualId()
  { m=-1; }
}
