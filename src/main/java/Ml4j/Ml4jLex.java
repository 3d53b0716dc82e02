/*
 * Scans the lexical tokens id, num, str and srcstr straight from the parser's character stream,
 * with each rule calling P.Skip before it reads. Each rule keeps the token text in trg0 and copies
 * it into trg1. id rejects any name found in the keyword table built in init, which holds INIT and
 * END. srcstr is parsed by the same code as str.
 */
package Ml4j;

import Dp4.AccTab;
import Dp4.Chars;
import Dp4.NTprocedure;
import Dp4.NonTerm;
import Dp4.NonTermT;
import Dp4.Prs;
import Dp4.Translator;
import Dp4.trgts;

public final class Ml4jLex extends NTprocedure
{ private final int m;
  /**
   * m picks the token: 0 for id, 1 for str, 2 for num, 3 for srcstr.
   */
  protected Ml4jLex(int i)
  { m=i; }

  /**
   * Keyword table shared by all four instances.
   */
  public AccTab KWL;
  private Ml4jLex y_ntp_id;
  private Ml4jLex y_ntp_str;
  private Ml4jLex y_ntp_num;
  private Ml4jLex y_ntp_srcstr;
  private Translator y_translator;

  private NonTerm y_nt_id;
  private NonTerm y_nt_str;
  private NonTerm y_nt_num;
  private NonTerm y_nt_srcstr;

  private trgts y_p_id(NonTermT NT, Prs P)
  { 
    char ActCh=0;
    trgts valueP= new trgts();
    StringBuffer name= new StringBuffer();
    NonTermT OldNT= y_translator.curNT;
    y_translator.curNT= NT;
    {       P.Skip();
      ActCh= P.AC();
      // A name starts with a letter and continues with letters or digits, using the Unicode-aware
      // Character checks, so an underscore ends it.
      P.A=Character.isLetter(ActCh);
      if (P.A) {
        P.acc();
        name.append(ActCh);
        while (true) {
          ActCh= P.AC();
          if (Character.isLetterOrDigit(ActCh)) {
            P.acc();
            name.append(ActCh);
          } else {
            break;
          }
        }
      }
    }
    if (P.A) {
      valueP.trg0=name.toString();
      // keywords are not identifiers
      if (KWL.Check(valueP.trg0)) {
        P.A=false;
      }
    }
    if (P.A) {
      valueP.trg1=null;
      valueP.trg1=Chars.appStr(valueP.trg1,valueP.trg0);
    }
    y_translator.curNT= OldNT;
    return valueP;
  }
  
  public void init(Translator translator)
  { AccTab KWL;
    translator.modNT("id","Ml4jLex");
    translator.modNT("str","Ml4jLex");
    translator.modNT("num","Ml4jLex");
    translator.modNT("srcstr","Ml4jLex");
    Ml4jLex[]procs = new Ml4jLex[4];
    for(int i=0;i<procs.length;i++) procs[i]=new Ml4jLex(i);
    translator.installNT("id",procs[0]);
    translator.installNT("str",procs[1]);
    translator.installNT("num",procs[2]);
    translator.installNT("srcstr",procs[3]);
    
    // The table is built once here and handed to all four instances in the loop below.
    KWL=AccTab.Init();
    KWL.addString("INIT");
    KWL.addString("END");
    for(int i=0;i<procs.length;i++)
    { procs[i].y_translator=translator;
      procs[i].y_nt_id=translator.registNT("id");
      procs[i].y_nt_str=translator.registNT("str");
      procs[i].y_nt_num=translator.registNT("num");
      procs[i].y_nt_srcstr=translator.registNT("srcstr");
      procs[i].y_ntp_id=procs[0];
      procs[i].y_ntp_str=procs[1];
      procs[i].y_ntp_num=procs[2];
      procs[i].y_ntp_srcstr=procs[3];
      procs[i].KWL=KWL;
    }
  }
 
  public trgts parse(NonTermT t,Prs prs)
  { switch(m)
    { case 0: return y_p_id(t,prs);
      case 1: return y_p_str(t,prs);
      case 2: return y_p_num(t,prs);
      // srcstr reuses the quoted-string scanner, so it accepts the same input as str.
      case 3: return y_p_str(t,prs);
    }
    return new trgts();
  }
 
  public Ml4jLex()
  { m=-1; }
  private trgts y_p_num(NonTermT NT, Prs P)
  { 
    char ActCh=0;
    trgts valueP= new trgts();
    StringBuffer num= new StringBuffer();
    NonTermT OldNT= y_translator.curNT;
    y_translator.curNT= NT;
    {       P.Skip();
      ActCh= P.AC();
      // Reads an unsigned run of digits. The text is kept as it stands, so leading zeros stay and
      // no numeric range is checked.
      P.A=Character.isDigit(ActCh);
      if (P.A) {
        P.acc();
        num.append(ActCh);
        while (true) {
          ActCh= P.AC();
          if (Character.isDigit(ActCh)) {
            P.acc();
            num.append(ActCh);
          } else {
            break;
          }
        }
      }
    }
    if (P.A) {
      valueP.trg0=num.toString();
      valueP.trg1=null;
      valueP.trg1=Chars.appStr(valueP.trg1,valueP.trg0);
    }
    y_translator.curNT= OldNT;
    return valueP;
  }
  // quoted string: a doubled quote stands for one quote, '"' is escaped for output
  private trgts y_p_str(NonTermT NT, Prs P)
  { 
    // delim is true right after an unpaired quote, that is, when that quote may be the closing
    // one.
    boolean delim= false;
    char ActCh=0;
    trgts valueP= new trgts();
    StringBuffer str= new StringBuffer();
    NonTermT OldNT= y_translator.curNT;
    y_translator.curNT= NT;
    {       P.Skip();
      ActCh= P.AC();
      P.A=(ActCh=='\'');
      if (P.A) {
        P.acc();
        while (true) {
          char ch= P.AC();
          // A second quote right after a first one stands for one quote, so 'it''s' gives it's and
          // '' gives an empty string. The closing quote is accepted, and the first character after
          // it ends the loop without being consumed; the end of the source ends it unclosed.
          if (ch==ActCh) {
            if (!delim) {
              delim= true;
            } else {
              str.append(ch);
              delim= false;
            }
          } else if (delim || ch=='\0') {
            P.A=delim;
            break;
          } else if (ch=='"') {
            // A double quote becomes a backslash plus a quote, e.g. 'say "hi"' gives say \"hi\".
            str.append("\\\"");
          } else {
            str.append(ch);
          }
          // Every character handled above, including each quote, is consumed here.
          P.acc();
        }
      }
    }
    if (P.A) {
      valueP.trg0=str.toString();
      valueP.trg1=null;
      valueP.trg1=Chars.appStr(valueP.trg1,valueP.trg0);
    }
    y_translator.curNT= OldNT;
    return valueP;
  }
}
