/*
 * Parses a configuration text made of repeated statements. LOCAL a <- b and MAP a = b pairs are
 * queued in the Flx table and applied only after the statement loop ends. CAP = YES or NO sets a
 * flag, and a PACKAGE = s name is passed to ModLoader at once. Each alternative is tried between
 * SetB and BckTr/DelB, and the loop stops at the first statement that does not parse. init creates
 * the instance, installs it as the nonterminal Dp4RdConfg and binds the str nonterminal used for
 * every operand.
 */
package Dp4;

public final class Dp4RdConfg extends NTprocedure {
  private Dp4RdConfg y_ntp_Dp4RdConfg;
  private Translator y_translator;
  private NonTerm y_nt_Dp4RdConfg;
  private NonTerm y_nt_str;
  private final int m;
  protected Dp4RdConfg(int i) {m = i;}
  static Object[] newAuxArray(){
    Object[] _aux = new Object[3];
    return _aux;
  }

  private trgts y_p_Dp4RdConfg(final NonTermT y_NT, final Prs y_Prs) {
    trgts y_0tg = new trgts();
    int _c = 0;
    trgts yy_s1 = null, yy_str = null;
    // j counts the queued table entries, which start at index 1; ca holds the CAP setting: 0 when
    // none was read, 1 for NO, 2 for YES.
    int i = 0;int c = 1;int N = 0;int O=0;
    // Each table slot's value is used as a three-element array holding the kind (1 for LOCAL, 2
    // for MAP), the left string and the right string.
    Flx t=new Flx(newAuxArray());
    int ca = 0; int j = 0;
    NonTermT y_yNT = y_translator.curNT;
    y_translator.curNT = y_NT;
    ca=0;j=0;while(true) {
y_Prs.SetB();
  y_Prs.SetB();
    y_Prs.CS("LOCAL");
  if(y_Prs.A) {
    // The keyword must not run on into a letter or digit, so LOCALX is not read as LOCAL.
    y_Prs.A = !Character.isLetterOrDigit(y_Prs.AC());
  if(y_Prs.A) {
    i = 0;while(true) {i++;
      y_Prs.SetB();
        yy_s1 = y_nt_str.P.parse(y_nt_str, y_Prs);
      if(y_Prs.A) {
        y_Prs.CS("<-");
      if(y_Prs.A) {
        yy_str = y_nt_str.P.parse(y_nt_str, y_Prs);
      if(y_Prs.A) {
        j++;((Object[])t.at(j).val)[0] =
new Integer(1);((Object[])t.at(j).val)[1] =
new String(yy_s1.trg0);
((Object[])t.at(j).val)[2] =
new String(yy_str.trg0);
      }}}
      // Pairs repeat until one fails; BckTr returns to the mark set before that pair, so its
      // partial input is not consumed.
      if(!y_Prs.A) {y_Prs.BckTr();y_Prs.DelB();N=i-1;
        break;} else y_Prs.DelB();}}}
  if(!y_Prs.A) {
    y_Prs.BckTr();
    y_Prs.CS("MAP");
  if(y_Prs.A) {
    y_Prs.A = !Character.isLetterOrDigit(y_Prs.AC());
  if(y_Prs.A) {
    i = 0;while(true) {i++;
      y_Prs.SetB();
        yy_s1 = y_nt_str.P.parse(y_nt_str, y_Prs);
      if(y_Prs.A) {
        y_Prs.CS("=");
      if(y_Prs.A) {
        yy_str = y_nt_str.P.parse(y_nt_str, y_Prs);
      if(y_Prs.A) {
        j++;((Object[])t.at(j).val)[0] =
new Integer(2);((Object[])t.at(j).val)[1] =
new String(yy_s1.trg0);
((Object[])t.at(j).val)[2] =
new String(yy_str.trg0);
      }}}
      if(!y_Prs.A) {y_Prs.BckTr();y_Prs.DelB();N=i-1;
        break;} else y_Prs.DelB();}}}}
  if(!y_Prs.A) {
    y_Prs.BckTr();
    y_Prs.CS("CAP");
  if(y_Prs.A) {
    y_Prs.CS("=");
  if(y_Prs.A) {
    y_Prs.SetB();
    y_Prs.CS("YES");
  if(y_Prs.A) {ca=2;
  }if(!y_Prs.A) {
    y_Prs.BckTr();
    y_Prs.CS("NO");
  if(y_Prs.A) {ca=1;
  }}if(!y_Prs.A) {y_Prs.BckTr();y_Prs.A = false;  }
      y_Prs.DelB();}}
  }if(!y_Prs.A) {
    y_Prs.BckTr();
    y_Prs.CS("PACKAGE");
  if(y_Prs.A) {
    y_Prs.CS("=");
  if(y_Prs.A) {
    yy_str = y_nt_str.P.parse(y_nt_str, y_Prs);
  if(y_Prs.A) {
    // A PACKAGE name takes effect as soon as it is parsed, unlike LOCAL and MAP entries, which
    // wait for the loop to end.
    ModLoader.addPackage(yy_str.trg0);
  }}}}
  if(!y_Prs.A) {
    y_Prs.BckTr();y_Prs.A = false;  }
    y_Prs.DelB();
    if(!y_Prs.A) {
      break;} else
    y_Prs.DelB();
  }
  y_Prs.BckTr();
  y_Prs.DelB();
  if (y_Prs.A) {
// Entries are applied in parse order from 1 to j. Kind 2 goes to Mapper.setMap and kind 1 to
// Tools.PushNT, with both strings interned.
for (i=1;j>=i;i++)
switch ((Integer)((Object[])t.at(i).val)[0]){
case 2: 
      Mapper.setMap(((String)((Object[])t.at(i).val)[1]).intern(), ((String)((Object[])t.at(i).val)[2]).intern());           
      break;
case 1: 
      Tools.PushNT(((String)((Object[])t.at(i).val)[1]).intern(), ((String)((Object[])t.at(i).val)[2]).intern());           
      break;
      default: y_Prs.A = false; y_Prs.LogPos();
      OP.ERROR(14);
   }
   // Capitalisation is switched on unless CAP = NO was read, so with no CAP statement ca is 0 and
   // setCap receives true.
   if (y_Prs.A) Tools.setCap(ca!=1);
  }
  y_translator.curNT = y_yNT;
  return y_0tg;
  }
  public void init(Translator translator) {
    Dp4RdConfg y_ntp_[] = new Dp4RdConfg[1];
    for (int i = 0; i < y_ntp_.length; i++) {
      y_ntp_[i]=new Dp4RdConfg(i);
    }
    translator.installNT("Dp4RdConfg", y_ntp_[0]);
    for (int i = 0; i < y_ntp_.length; i++) {
      y_ntp_[i].y_translator = translator;
      y_ntp_[i].y_nt_Dp4RdConfg = translator.registNT("Dp4RdConfg");
      y_ntp_[i].y_nt_str = translator.registNT("str");
      y_ntp_[i].y_ntp_Dp4RdConfg = y_ntp_[0];
    }
  }

  public trgts parse(NonTermT NT,  Prs Prs){
    return y_p_Dp4RdConfg(NT,Prs);
  }

  public Dp4RdConfg() {
    m=-1;
  }
}
