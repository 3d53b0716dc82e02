/*
 * Parses a template notation and, for each construct, builds Java source text that appends to a
 * numbered target buffer. One class serves three nonterminals, chosen by m: 0 parses alternatives
 * of factors, 1 parses a sequence of elements, and 2 parses a single element. The three call one
 * another recursively through registered NonTerm handles. init builds the three instances and
 * wires each to the translator, the shared globals and those handles; parse then dispatches on m.
 * Optional pieces use Prs marks: SetB before the attempt, BckTr to rewind on failure, and DelB to
 * drop the mark, with p.A carrying success.
 */
package Ml4j;

import Dp4.Chars;
import Dp4.Flex;
import Dp4.Glob;
import Dp4.List_List;
import Dp4.NonTermT;
import Dp4.Prs;
import Dp4.trgts;

/**
 * Each instance acts as one nonterminal, fixed at construction by m.
 */
public final class Ml4jTrgExp extends Dp4.NTprocedure{
  /**
   * Handles to shared globals, marked in y_init_globals. The element parser reads them; vv[2] from
   * HVars is the buffer number written into every generated "y_0tg.trgN" name.
   */
  private Dp4.Glob y_10HVars, y_10ntL, y_10tt, y_10srctxt, y_10ct, y_10isSrc;
  private Ml4jTrgExp y_ntp_Ml4jTrgExp, y_ntp_Ml4jTrgFact, y_ntp_Ml4jTrgElem;
  private Dp4.Translator y_translator;
  private Dp4.Glob y_glob;
  private Dp4.NonTerm y_nt_Ml4jTrgExp, y_nt_Ml4jExpr, y_nt_Ml4jTrgFact, 
                      y_nt_Ml4jTrgElem, y_nt_str, y_nt_id;
  private final int m;

  /**
   * m is 0, 1 or 2 here, matching the three parse methods.
   */
  protected Ml4jTrgExp(int mi){m = mi;}

  static Object[] y_2411(){return new Object[]{ null, null, null, null};}

  //----- NT declaration -----
//----------- m=0 -----------
private trgts y_p_Ml4jTrgExp(NonTermT t,Prs p){
    trgts y_res = new trgts();
    int  i;
    trgts ef = null;
    Flex fv = new Flex();
    int c, eo = 0, mo;
	NonTermT y_cNT;

    // The caller's current nonterminal is saved and restored before return, so nested parses see
    // their own t and the caller gets its value back.
    y_cNT = y_translator.curNT;
    y_translator.curNT = t;

    // [/:Ml4jExpr/] :Ml4jTrgFact {"|" :Ml4jTrgFact}
p.SetB();
p.CS("/");
if (p.A){
ef =
 y_nt_Ml4jExpr.P.parse(y_nt_Ml4jExpr, p);
if (p.A)
p.CS("/");
}
mo = (p.A? 1 : 0);
if (!p.A) p.BckTr();
p.DelB();
if(p.A){
fv.at(1).val =
 y_nt_Ml4jTrgFact.P.parse(y_nt_Ml4jTrgFact, p);
if (p.A){
i = 0;
// Each further "| factor" is stored in slot i+1. On the first failed "|" the parser rewinds and eo
// becomes the count of extra alternatives. For "a | b | c", slots 1 to 3 fill, the loop fails at
// i=3, and eo=2.
do {
i = i + 1;
p.SetB();
p.CS("|");
if (p.A)
fv.at(i+1).val =
 y_nt_Ml4jTrgFact.P.parse(y_nt_Ml4jTrgFact, p);
if (!p.A){p.BckTr(); p.DelB(); eo = i-1;break;}
p.DelB();
} while(true);
}
}
if (p.A){
y_res.trg1 = null;
// A switch is emitted only with alternatives. With eo=0 the single factor's text passes through
// unchanged and any selector is ignored.
if(eo != 0){
y_res.trg1 = Chars.appStr (y_res.trg1, "switch (");
// The selector defaults to the name "c". For "/k/ a | b" the output is "switch (k){ \n  case 1: A
// break;\n case 2: B break;\n } ".
switch (mo+1){
case 1:
y_res.trg1 = Chars.appStr(y_res.trg1, "c");
break;
case 2:
y_res.trg1 = Chars.appChn(y_res.trg1, ef.trg1);
break;
default:
;;
}
y_res.trg1 = Chars.appStr (y_res.trg1, "){ \n  "+
                                "case 1: ");
}
y_res.trg1 = Chars.appChn(y_res.trg1, ((trgts) fv.at(1).val).trg1);
if(eo != 0){
y_res.trg1 = Chars.appStr (y_res.trg1, "break;\n");
}
i = 1;
while (i <= eo) {
y_res.trg1 = Chars.appStr (y_res.trg1, " case ");
y_res.trg1 = Chars.appInt (y_res.trg1, i+1);
y_res.trg1 = Chars.appStr (y_res.trg1, ": ");
y_res.trg1 = Chars.appChn(y_res.trg1, ((trgts) fv.at(i+1).val).trg1);
y_res.trg1 = Chars.appStr (y_res.trg1, "break;\n");
i = i + 1;
}
if (eo != 0){
y_res.trg1 = Chars.appStr (y_res.trg1, " } ");
}
}
y_translator.curNT = y_cNT;
return y_res;
}

//----------- m=1 -----------
private trgts y_p_Ml4jTrgFact(NonTermT t,Prs p){
    trgts y_res = new trgts();
    int  i;
    Flex fv = new Flex();
    int c;
	NonTermT y_cNT;

    y_cNT = y_translator.curNT;
    y_translator.curNT = t;

    // {:Ml4jTrgElem}
i = 0;
// Elements are collected until one fails; that failure is rewound and c holds the count. With c=0
// the result's trg1 stays null.
while(true){
i = i + 1;
p.SetB();
fv.at(i).val =
 y_nt_Ml4jTrgElem.P.parse(y_nt_Ml4jTrgElem, p);
if (!p.A){p.BckTr(); p.DelB(); c = i-1; break;}
p.DelB(); 
}
if (p.A){
y_res.trg1 = null;
i = 1;
while (i<=c){
y_res.trg1 = Chars.appChn(y_res.trg1, ((trgts) fv.at(i).val).trg1);
// Each element's generated statement ends with a newline.
y_res.trg1 = Chars.appStr(y_res.trg1, "\n");
i = i + 1;
}
}
y_translator.curNT = y_cNT;
return y_res;
}

//----------- m=2 -----------
private trgts y_p_Ml4jTrgElem(NonTermT t,Prs p){
    trgts y_res = new trgts();
    int  i;
    trgts fv1 = null, fv2 = null, vz = null, st1 = null, st2 = null;
    int c = 0, alt = 0, op = 0, e = 0, mo = 0, up = 0;
    Object[] vv;
    List_List[] slv;
	int[] tt;
    int[] srctxt1, ct, isSrc;
	NonTermT y_cNT;
	
    y_cNT = y_translator.curNT;
    y_translator.curNT = t;
    // The current values of the shared globals are read here. tt gets a fresh one-element binding
    // through Glob.New, released by y_10tt.free() just before return, so the two calls stay
    // paired.
    vv = y_10HVars.getOld();
    slv = (List_List[]) y_10ntL.getOld();
    tt = new int[1];
    Glob.New(tt, y_10tt);
    srctxt1 = y_10srctxt.getOldi();
    ct = y_10ct.getOldi();
    isSrc = y_10isSrc.getOldi();
    
    tt[0] = 0;
    p.Skip();

    // element: string, loop, conditional, if/else, group, tagged group,
    // source text or expression, followed by optional ";"
p.SetB();
// Alternatives are tried in order, and each failure backtracks to the mark set above. alt
// records which one matched.
swch: do{
fv1 = y_nt_str.P.parse(y_nt_str, p);
if (p.A){alt=1;break swch;}
p.BckTr();
// The loop header "/id=expr..expr/" is optional, and so is each of its parts. op, e and up mark
// that the id, the start and the bound are present, and mo marks the whole header.
p.CS("{");
if (p.A){
p.SetB();
p.CS("/");
if(p.A){
p.SetB();
st1 = y_nt_id.P.parse(y_nt_id, p);
op = (p.A? 1 : 0);
if (!p.A) p.BckTr();
p.DelB();
if(p.A){
p.SetB();
p.CS("=");
if(p.A){
st2 = y_nt_Ml4jExpr.P.parse(y_nt_Ml4jExpr, p);
}
e = (p.A? 1 : 0);
if (!p.A) p.BckTr();
p.DelB();
if(p.A){
p.SetB();
p.CS("..");
if(p.A){
vz = y_nt_Ml4jExpr.P.parse(y_nt_Ml4jExpr, p);
}
up = (p.A? 1 : 0);
if (!p.A) p.BckTr();
p.DelB();
if(p.A){
p.CS("/");
}
}
}
}
mo = (p.A? 1 : 0);
if (!p.A) p.BckTr();
p.DelB();
if (p.A){
fv2 = y_nt_Ml4jTrgExp.P.parse(y_nt_Ml4jTrgExp, p);
if (p.A)
p.CS("}");
}
}
if (p.A){alt=2;break swch;}
p.BckTr();
p.CS("[");
if (p.A){
p.SetB();
p.CS("/");
if(p.A){
vz = y_nt_Ml4jExpr.P.parse(y_nt_Ml4jExpr, p);
if (p.A)
p.CS("/");
}
mo = (p.A? 1 : 0);
if (!p.A) p.BckTr();
p.DelB();
if (p.A){
fv2 = y_nt_Ml4jTrgExp.P.parse(y_nt_Ml4jTrgExp, p);
if (p.A)
p.CS("]");
}
}
if (p.A){alt=3;break swch;}
p.BckTr();
p.CS("(");
if (p.A){
p.CS("!");
if(p.A){
vz = y_nt_Ml4jExpr.P.parse(y_nt_Ml4jExpr, p);
if (p.A){
// A ";" after the condition is optional and rewound if absent.
p.SetB();
p.CS(";");
if (!p.A) p.BckTr();
p.DelB();
if(p.A){
fv1 = y_nt_Ml4jTrgFact.P.parse(y_nt_Ml4jTrgFact, p);
if (p.A){
p.SetB();
p.CS("|");
if(p.A){
fv2 = y_nt_Ml4jTrgFact.P.parse(y_nt_Ml4jTrgFact, p);
}
mo = (p.A? 1 : 0);
if (!p.A) p.BckTr();
p.DelB();
if(p.A){
p.CS(")");
}
}
}
}
}
}
if (p.A){alt=4;break swch;}
p.BckTr();
p.CS("(");
if (p.A){
fv2 = y_nt_Ml4jTrgExp.P.parse(y_nt_Ml4jTrgExp, p);
if (p.A)
p.CS(")");
}
if (p.A){alt=5;break swch;}
p.BckTr();
p.CS("<");
if (p.A){
fv2 = y_nt_Ml4jTrgExp.P.parse(y_nt_Ml4jTrgExp, p);
if (p.A)
p.CS(">");
}
if (p.A){alt=6;break swch;}
p.BckTr();
p.CS("$9SOURCETEXT");
if(p.A){
// Records in the shared srctxt global that source text was used.
srctxt1[0] = 1;
}
if (p.A){alt=7;break swch;}
p.BckTr();
vz = y_nt_Ml4jExpr.P.parse(y_nt_Ml4jExpr, p);
if(p.A){
p.SetB();
swch1: do{
// The append method is picked from the shared ct[0]: 2 gives op 1 (Int), 4 gives op 2 (Str), and
// anything else gives op 3 (Chn). c keeps the choice.
p.A = (ct[0] == 2);
if (p.A){op = 1;break swch1;}
p.BckTr();
p.A = (ct[0] == 4);
if (p.A){op = 2;break swch1;}
p.BckTr();
op = 3;
if (p.A){break swch1;}
p.BckTr();
p.A = false;op = 0;break swch1;
}while (false);
if (p.A) c = op; else {p.BckTr(); p.A = false;}
p.DelB();
}
if (p.A){alt=8;break swch;}
p.BckTr();
p.A = false;alt=0;break swch;
}while (false);
if (!p.A){p.BckTr(); p.A = false;}
p.DelB();
if(p.A){
// Any number of trailing ";" are consumed. The final BckTr rewinds only the failed attempt.
i = 0;
do {
i = i + 1;
p.SetB();
p.CS(";");
if (!p.A) break;
p.DelB(); }while(true);p.BckTr();	p.DelB();

i = i -1;
}
if (p.A){
y_res.trg1 = null;
switch (alt){
case 1:
// With vv[2]=3 and string ab this emits "y_0tg.trg3= Dp4.Chars.appStr(y_0tg.trg3, \"ab\");", using
// appSStr when isSrc[0] is nonzero.
y_res.trg1 = Chars.appStr (y_res.trg1, "y_0tg.trg");
y_res.trg1 = Chars.appInt (y_res.trg1, (Integer) vv[2]);
y_res.trg1 = Chars.appStr (y_res.trg1, "= Dp4.Chars.app");
if (isSrc[0] != 0)
y_res.trg1 = Chars.appStr (y_res.trg1, "S");
y_res.trg1 = Chars.appStr (y_res.trg1, "Str(y_0tg.trg");
y_res.trg1 = Chars.appInt (y_res.trg1, (Integer) vv[2]);
y_res.trg1 = Chars.appStr (y_res.trg1, ", \"");
y_res.trg1 = Chars.appChn(y_res.trg1, fv1.trg1);
y_res.trg1 = Chars.appStr (y_res.trg1, "\");");
break;
case 2:
// Defaults are variable i, start 1 and bound N. For "{/k=2..n/ body}" the header is "for
// (k=2;k<=n;k++){"; with mo=1 but no id, i is still used.
if (mo == 0) y_res.trg1 = Chars.appStr (y_res.trg1, "for (i= 1; i<=N; i++){"); 
else{
y_res.trg1 = Chars.appStr (y_res.trg1, "for (");
switch (op + 1){
case 1:
y_res.trg1 = Chars.appStr(y_res.trg1, "i");
break;
case 2:
y_res.trg1 = Chars.appChn(y_res.trg1, st1.trg1);
break;
default:
;;
}
y_res.trg1 = Chars.appStr (y_res.trg1, "=");
switch (e + 1){
case 1:
y_res.trg1 = Chars.appStr(y_res.trg1, "1");
break;
case 2:
y_res.trg1 = Chars.appChn(y_res.trg1, st2.trg1);
break;
default:
;;
}
y_res.trg1 = Chars.appStr (y_res.trg1, ";");
switch (op + 1){
case 1:
y_res.trg1 = Chars.appStr(y_res.trg1, "i");
break;
case 2:
y_res.trg1 = Chars.appChn(y_res.trg1, st1.trg1);
break;
default:
;;
}
y_res.trg1 = Chars.appStr (y_res.trg1, "<=");
switch (up + 1){
case 1:
y_res.trg1 = Chars.appStr(y_res.trg1, "N");
break;
case 2:
y_res.trg1 = Chars.appChn(y_res.trg1, vz.trg1);
break;
default:
;;
}
y_res.trg1 = Chars.appStr (y_res.trg1, ";");
switch (op + 1){
case 1:
y_res.trg1 = Chars.appStr(y_res.trg1, "i");
break;
case 2:
y_res.trg1 = Chars.appChn(y_res.trg1, st1.trg1);
break;
default:
;;
}
y_res.trg1 = Chars.appStr (y_res.trg1, "++){");
}
y_res.trg1 = Chars.appChn(y_res.trg1, fv2.trg1);
y_res.trg1 = Chars.appStr (y_res.trg1, " }");
break;
case 3:
// Without a /expr/ the condition defaults to O, giving "if (O!=0){ body }".
y_res.trg1 = Chars.appStr (y_res.trg1, "if (");
switch (mo + 1){
case 1:
y_res.trg1 = Chars.appStr(y_res.trg1, "O");
break;
case 2:
y_res.trg1 = Chars.appChn(y_res.trg1, vz.trg1);
break;
default:
;;
}
y_res.trg1 = Chars.appStr (y_res.trg1, "!=0){ ");
y_res.trg1 = Chars.appChn(y_res.trg1, fv2.trg1);
y_res.trg1 = Chars.appStr (y_res.trg1, " }");
break;
case 4:
// The else branch is emitted only when "| fact" matched (mo=1).
y_res.trg1 = Chars.appStr (y_res.trg1, "if (");
y_res.trg1 = Chars.appChn(y_res.trg1, vz.trg1);
y_res.trg1 = Chars.appStr (y_res.trg1, "){\n  ");
y_res.trg1 = Chars.appChn(y_res.trg1, fv1.trg1);
if (mo != 0){
y_res.trg1 = Chars.appStr (y_res.trg1, "} else {\n  ");
y_res.trg1 = Chars.appChn(y_res.trg1, fv2.trg1);
}
y_res.trg1 = Chars.appStr (y_res.trg1, "}");
break;
case 5:
y_res.trg1 = Chars.appChn(y_res.trg1, fv2.trg1);
break;
case 6:
// The body's statements are placed between appXBeg and appXEnd calls on the same buffer.
y_res.trg1 = Chars.appStr (y_res.trg1, "y_0tg.trg");
y_res.trg1 = Chars.appInt (y_res.trg1, (Integer) vv[2]);
y_res.trg1 = Chars.appStr (y_res.trg1, "= Dp4.Chars.appXBeg(y_0tg.trg");
y_res.trg1 = Chars.appInt (y_res.trg1, (Integer) vv[2]);
y_res.trg1 = Chars.appStr (y_res.trg1, ");\n");
y_res.trg1 = Chars.appChn(y_res.trg1, fv2.trg1);
y_res.trg1 = Chars.appStr (y_res.trg1, "y_0tg.trg");
y_res.trg1 = Chars.appInt (y_res.trg1, (Integer) vv[2]);
y_res.trg1 = Chars.appStr (y_res.trg1, "= Dp4.Chars.appXEnd(y_0tg.trg");
y_res.trg1 = Chars.appInt (y_res.trg1, (Integer) vv[2]);
y_res.trg1 = Chars.appStr (y_res.trg1, ");");
break;
case 7:
y_res.trg1 = Chars.appStr (y_res.trg1, "y_0tg.trg");
y_res.trg1 = Chars.appInt (y_res.trg1, (Integer) vv[2]);
// The generated call refers to yysrctxt1 and yysrctxt2 by name.
y_res.trg1 = Chars.appStr (y_res.trg1, "= Dp4.Chars.appSrc(y_0tg.trg");
y_res.trg1 = Chars.appInt (y_res.trg1, (Integer) vv[2]);
y_res.trg1 = Chars.appStr (y_res.trg1, ", yysrctxt1, yysrctxt2);");
break;
case 8:
// For example, ct[0]==4 with buffer 3 gives "y_0tg.trg3= Dp4.Chars.appStr(y_0tg.trg3,expr);".
y_res.trg1 = Chars.appStr (y_res.trg1, "y_0tg.trg");
y_res.trg1 = Chars.appInt (y_res.trg1, (Integer) vv[2]);
y_res.trg1 = Chars.appStr (y_res.trg1, "= Dp4.Chars.app");
switch(c){
case 1: {
y_res.trg1 = Chars.appStr (y_res.trg1, "Int");
break;
}
case 2: {
y_res.trg1 = Chars.appStr (y_res.trg1, "Str");
break;
}
case 3: {
y_res.trg1 = Chars.appStr (y_res.trg1, "Chn");
}
}
y_res.trg1 = Chars.appStr (y_res.trg1, "(y_0tg.trg");
y_res.trg1 = Chars.appInt (y_res.trg1, (Integer) vv[2]);
y_res.trg1 = Chars.appStr (y_res.trg1, ",");
y_res.trg1 = Chars.appChn(y_res.trg1, vz.trg1);
y_res.trg1 = Chars.appStr (y_res.trg1, ");");
}
}
y_10tt.free();
y_translator.curNT = y_cNT;
return y_res;
}

//----- initialization -----
    public void init(Dp4.Translator y_trl){
      int i;
      // Three instances with m 0, 1 and 2 are created and installed under their nonterminal names.
      // Then each gets the same translator, globals and registered handles, and the y_ntp fields
      // point to these same three instances.
      Ml4jTrgExp nt[] = new Ml4jTrgExp[3];

      y_trl.modNT("Ml4jTrgFact","Ml4jTrgExp");
      y_trl.modNT("Ml4jTrgElem","Ml4jTrgExp");
      for(i = 0; i < nt.length; i++){
         nt[i] = new Ml4jTrgExp(i);
      }
      y_trl.installNT("Ml4jTrgExp", nt[0]);
      y_trl.installNT("Ml4jTrgFact", nt[1]);
      y_trl.installNT("Ml4jTrgElem", nt[2]);
      for(i = 0; i < nt.length; i++){
         nt[i].y_translator = y_trl;
         nt[i].y_init_globals(y_trl);
         nt[i].y_nt_Ml4jTrgExp = y_trl.registNT("Ml4jTrgExp");
         nt[i].y_nt_Ml4jExpr = y_trl.registNT("Ml4jExpr");
         nt[i].y_nt_Ml4jTrgFact = y_trl.registNT("Ml4jTrgFact");
         nt[i].y_nt_Ml4jTrgElem = y_trl.registNT("Ml4jTrgElem");
         nt[i].y_nt_str = y_trl.registNT("str");
         nt[i].y_nt_id = y_trl.registNT("id");
         nt[i].y_ntp_Ml4jTrgExp = nt[0];
         nt[i].y_ntp_Ml4jTrgFact = nt[1];
         nt[i].y_ntp_Ml4jTrgElem = nt[2];
      }
   }

   /**
    * The six globals are marked by name with type strings; HVars is "(IIII)", which matches the
    * four-slot vv read by the element parser.
    */
   private void y_init_globals(Dp4.Translator y_trl){
      y_glob = y_trl.getGlob();
      y_10HVars = y_glob.Mark("HVars","(IIII)");
      y_10ntL = y_glob.Mark("ntL","U");
      y_10tt = y_glob.Mark("tt","I");
      y_10srctxt = y_glob.Mark("srctxt","I");
      y_10ct = y_glob.Mark("ct","I");
      y_10isSrc = y_glob.Mark("isSrc","I");
   }

   /**
    * Any other m, such as the -1 set by the no-argument constructor, returns an empty trgts.
    */
   public trgts parse(NonTermT t, Prs p){
      switch(m){
      case 0:
         return y_p_Ml4jTrgExp(t, p);
      case 1:
         return y_p_Ml4jTrgFact(t, p);
      case 2:
         return y_p_Ml4jTrgElem(t, p);
      }
      return new trgts();
   }

   public Ml4jTrgExp(){m = -1;}

}
