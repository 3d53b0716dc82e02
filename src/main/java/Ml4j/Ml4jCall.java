/*
 * Translates a call written in the Ml4j source language into Java text, using a backtracking
 * parser (Prs) whose success flag A is tested after every step. y_p_Ml4jCall recognises three call
 * forms: Dp4Host.name, a standard name or Dp4List.New, and a qualified id followed by a
 * parenthesised parameter list. For standard calls it checks and updates the shared ct counter,
 * then emits target text from the static stds table. y_p_Ml4jParL parses the comma-separated
 * parameters recursively. init must run first: it creates, installs and wires both procedures and
 * fills stds.
 */
package Ml4j;

import Dp4.Chars;
import Dp4.Flex;
import Dp4.Glob;
import Dp4.NTprocedure;
import Dp4.NonTerm;
import Dp4.NonTermT;
import Dp4.OP;
import Dp4.Prs;
import Dp4.Translator;
import Dp4.trgts;

/**
 * init builds two instances: index 0 parses Ml4jCall and index 1 parses Ml4jParL. parse dispatches
 * on that index, and each instance holds references to both.
 */
public final class Ml4jCall extends NTprocedure {
// Glob
private Glob ifpMark, ctMark, ttMark, extMark, errsMark;
// non-local access
private Ml4jCall y_ntp_Ml4jCall, y_ntp_Ml4jParL;
private Translator y_translator;
private Glob y_glob;
// NT
private NonTerm y_nt_Ml4jCall, y_nt_id, y_nt_Ml4jQualId, y_nt_Ml4jParL;
private NonTerm y_nt_Ml4jExpr;
// NT identity
private final int index;
// static fields: rows of [kind, name, target text]
static Object[] stds=createStdTable();
///////////////////////// NT Ml4jCall /////////////////////////
private trgts y_p_Ml4jCall(NonTermT y_curNT, Prs y_Prs){ trgts y_Result=new trgts();
/* locals */
 trgts x_id=null; trgts x_Ml4jQualId=null; trgts x_pars=null; Flex x_ids=new Flex(); int x_no=0; int x_hasPars=0; int x_type=0; int x_form=0; int x_stdno=0; int x_mode=0; String x_pos="";
/* get GLOB */
ifpMark.getOldi();
// The marks return int arrays whose element 0 is read and written in place. ct is checked and
// updated by standard calls, tt is zeroed while parameters are parsed, ext shapes INC/DEC output
// and errs counts reported errors.
int[] x_ct=ctMark.getOldi(); int[] x_tt=ttMark.getOldi();
int[] x_ext=extMark.getOldi(); int[] x_errors=errsMark.getOldi();
/* save curNT, switch to this NT */
NonTermT y_oldNT=y_translator.curNT;
// The previous curNT is restored just before return, so nested parses of id, Ml4jQualId or
// Ml4jParL do not leave their own NT in place.
y_translator.curNT=y_curNT;
/* SEQ */
 int y_alt;
 y_Prs.SetB(); switch(1) { case 1:
 x_id=y_nt_id.P.parse(y_nt_id,y_Prs);
 // Sub-case 1 accepts Dp4Host.name and keeps only the second id (x_type 1). Sub-case 2 accepts
 // Dp4List.New as row 20 with x_mode 1, or a name found in stds (x_type 2). An id matching neither
 // makes alternative 1 fail, so it is retried as a qualified id.
 if(y_Prs.A) { int y_sub; y_Prs.SetB(); switch(1) { case 1:
/* if id is Dp4Host and next is '.' id,
       then that second id replaces it */
 y_Prs.A=x_id.trg0.compareTo("Dp4Host")==0; 
 if(y_Prs.A) { y_Prs.CS(".");
 if(y_Prs.A) { x_id=y_nt_id.P.parse(y_nt_id,y_Prs);
 }}
 y_sub=1;
 if(y_Prs.A) break;
 y_Prs.BckTr();
 case 2:
 y_Prs.SetB();
 y_Prs.A=x_id.trg0.compareTo("Dp4List")==0; 
 if(y_Prs.A) { y_Prs.CS(".New");
 if(y_Prs.A) {
 x_mode=1; x_stdno=20;
 }}
/* else look the id up in the standard-call table stds */
 if(!y_Prs.A) { y_Prs.BckTr();
 String x_keyword=x_id.trg0; 
 x_stdno=0;
 // Linear search starting at row 1, so row 0 is never compared. It stops at the first row whose
 // name equals the id, or at stds.length: ABS stops at 1, Len at 3, and an unknown name reaches
 // 28, which the following test rejects.
 do { x_stdno++;
 y_Prs.SetB();
 y_Prs.A=x_stdno<stds.length &&  x_keyword.compareTo(((String)((Object[])stds[x_stdno])[1]).intern())!=0;
 if(!y_Prs.A) break;
 y_Prs.DelB();
 } while(true);
 y_Prs.BckTr();
 y_Prs.DelB();
 x_no=x_stdno-1;
 if(y_Prs.A) y_Prs.A=x_stdno<stds.length; } 
if(!y_Prs.A) { y_Prs.BckTr();
 y_Prs.A=false; } 
y_Prs.DelB();
 y_sub=2;
if(y_Prs.A) break;
y_Prs.BckTr(); default: y_Prs.A=false; y_sub=0; break; }
if(y_Prs.A) x_type=y_sub;
else{ y_Prs.BckTr(); y_Prs.A=false; }
y_Prs.DelB();
 }
 y_alt=1;
 if(y_Prs.A) break;
 y_Prs.BckTr();
 case 2:
/* Ml4jQualId {'.' id} */
 x_Ml4jQualId=y_nt_Ml4jQualId.P.parse(y_nt_Ml4jQualId,y_Prs);
 // Each trailing '.id' is stored in x_ids from index 1, and x_no ends as the count collected; a
 // qualified id followed by .b.c gives x_no 2.
 if(y_Prs.A) { int x_ids_ix=0; 
 do{ x_ids_ix++;
 y_Prs.SetB();
 y_Prs.CS(".");
 if(y_Prs.A){
 x_ids.at(x_ids_ix).val=y_nt_id.P.parse(y_nt_id,y_Prs);
 }
 if(!y_Prs.A) break;
 y_Prs.DelB();
 } while(true);
 y_Prs.BckTr();
 y_Prs.DelB();
 x_no=x_ids_ix-1;
/* NS(':') */
 if(y_Prs.A){ y_Prs.SetB();
 y_Prs.CS(":");
 int x_colon=y_Prs.A?1:0;
 if(!y_Prs.A)y_Prs.BckTr();
 y_Prs.DelB();
 if(y_Prs.A) y_Prs.A=x_colon==0;
 }
 }
 y_alt=2;
 if(y_Prs.A) break;
 y_Prs.BckTr(); default: y_Prs.A=false; y_alt=0; break;
}
if(y_Prs.A) x_form=y_alt;
else{ y_Prs.BckTr(); y_Prs.A=false; }
y_Prs.DelB();
 if(y_Prs.A){ x_pos=y_Prs.getPositionString();
/* tt is 0 while the parameters are parsed */
 int x_oldTt=x_tt[0];
 // tt[0] is held at 0 for the parameter list and restored only once the closing ')' has matched.
 x_tt[0]=0;
/* NT Ml4jParL */
 y_Prs.CS("(");
 if(y_Prs.A) { y_Prs.SetB();
 x_pars=y_nt_Ml4jParL.P.parse(y_nt_Ml4jParL,y_Prs);
 x_hasPars=y_Prs.A?1:0;
 if(!y_Prs.A) { y_Prs.BckTr(); }
 y_Prs.DelB();
 if(y_Prs.A) { y_Prs.CS(")");
 if(y_Prs.A){
 x_tt[0]=x_oldTt;
/* checks if syntax is correct   */
 y_Prs.SetB();
 // Only standard calls are checked; the row's kind selects which ct values are allowed and what ct
 // becomes.
 y_Prs.A=x_form==1 && x_type==2; 
 if(y_Prs.A) { y_Prs.SetB();
 switch((Integer)((Object[])stds[x_stdno])[0]) { 
 case 1:
 y_Prs.A=x_ct[0]==0||x_ct[0]==2||x_ct[0]==3;
 break;
 case 2:
 y_Prs.A=x_ct[0]==0||x_ct[0]==2;
 if(y_Prs.A) x_ct[0]=1;
 break;
 // Len: when ct is 5 the row switches to 14, so NoOfChrs is emitted; otherwise ct must be 0 or 4.
 // Either way ct becomes 2.
 case 3:
 y_Prs.SetB();
 y_Prs.A=x_ct[0]==5;
 if(y_Prs.A) x_stdno=14;
 if(!y_Prs.A) { y_Prs.BckTr();
 y_Prs.A=x_ct[0]==0||x_ct[0]==4;
 }
 if(!y_Prs.A) { y_Prs.BckTr(); y_Prs.A=false; }
y_Prs.DelB();
 if(y_Prs.A) x_ct[0]=2;
 break;
 case 4:
 case 7:
 case 8:
 case 12:
 break;
 case 5:
/* INC, DEC */
 y_Prs.A=x_ct[0]==2||x_ct[0]==3;
 if(y_Prs.A) x_mode=2;
 break;
 // ODD and HALT are reported as error 33 with their name and counted in errs, without changing A.
 case 6:
 y_Prs.LogPos(); OP.ERROR(33,((String)((Object[])stds[x_stdno])[1]).intern());
 x_errors[0]++;
 break;
 case 9:
 y_Prs.A=x_ct[0]==4;
 if(y_Prs.A) x_ct[0]=2;
 break;
 case 10:
 y_Prs.A=x_ct[0]==2;
 if(y_Prs.A) x_ct[0]=4;
 break;
 case 11:
 y_Prs.A=x_ct[0]==5;
 if(y_Prs.A) x_ct[0]=2;
 break;
 // BOOLEAN through TXT are rows 21 to 25, so ct becomes 1 to 5; for example, INTEGER at row 22
 // sets 2.
 case 13:
/* BOOLEAN, INTEGER, REAL, SYM, TXT */
 x_ct[0]=x_stdno-20;
 break;
 case 14:
 x_ct[0]=4;
 break;
   // Kind 0 (row 14) and any kind not listed fail here with error 14.
   default:
 y_Prs.A=false; y_Prs.LogPos(); OP.ERROR(14);
 break;
 }
 // A failed check is reported as error 4, giving the kind number, and counted in errs.
 if(!y_Prs.A) { y_Prs.BckTr();
 y_Prs.LogPos(); OP.ERROR(4,Chars.Int2Str(((Integer)((Object[])stds[x_stdno])[0]).intValue()));
 x_errors[0]++;
 }if(!y_Prs.A) { y_Prs.BckTr(); y_Prs.A=false; }
y_Prs.DelB();
} if(!y_Prs.A) { y_Prs.BckTr(); }
 if(!y_Prs.A) { y_Prs.BckTr();
 y_Prs.A=false; } 
y_Prs.DelB();
 if(y_Prs.A) { y_Prs.SetB();
 // ct survives only for standard rows 1 to 3 and 16 to 27; every other call resets it to 0. Len
 // with ct 0 leaves 2, but Len with ct 5 is redirected to row 14 and leaves 0.
 y_Prs.A=x_form==1 && x_type==2 && (x_stdno<4||x_stdno>15);if(!y_Prs.A) {
 y_Prs.BckTr();
 x_ct[0]=0;
 }if(!y_Prs.A) { y_Prs.BckTr(); y_Prs.A=false; }
y_Prs.DelB();
}
}
}
}
}if(y_Prs.A){
/* Output */
y_Result.trg1=null;
 // Form 1 type 1 emits the id and '('. A standard call with mode 0 emits its target text. Form 2
 // emits the qualified id, each extra '.id', then '('.
 switch(x_form) { 
 case 1:
 switch(x_type) { 
 case 1:
/* norm. ID */
 y_Result.trg1=Chars.appChn(y_Result.trg1,x_id.trg1);
 y_Result.trg1=Chars.appStr(y_Result.trg1,"(");
 break;
 case 2:
/* standard call */
 switch(1+x_mode) { 
 case 1:
 y_Result.trg1=Chars.appStr(y_Result.trg1,((String)((Object[])stds[x_stdno])[2]).intern());
 break;
   default:
 break;
 }
 break;
   default:
 break;
 }
 break;
 case 2:
/* Class or inst. */
 y_Result.trg1=Chars.appChn(y_Result.trg1,x_Ml4jQualId.trg1);
 for(int ii=1; ii<=x_no; ii++) {
 y_Result.trg1=Chars.appStr(y_Result.trg1,".");
 y_Result.trg1=Chars.appChn(y_Result.trg1,((trgts)x_ids.at(ii).val).trg1);
 }
 y_Result.trg1=Chars.appStr(y_Result.trg1,"(");
 break;
   default:
 break;
 }
 // Mode 1 (Dp4List.New) puts the parameters before row 20's text, so Dp4List.New(a) yields a=
 // Dp4.List.New() followed by the position comment.
 if(x_mode<2) { 
 if(x_hasPars!=0) 
 y_Result.trg1=Chars.appChn(y_Result.trg1,x_pars.trg1);
 if(x_mode!=0) 
 y_Result.trg1=Chars.appStr(y_Result.trg1,((String)((Object[])stds[x_stdno])[2]).intern());
 } else {
/* INC, DEC: assignment to the parameter */
 switch(x_ext[0]+1) { 
 case 1:
 y_Result.trg1=Chars.appChn(y_Result.trg1,x_pars.trg1);
 y_Result.trg1=Chars.appStr(y_Result.trg1,"=(");
 y_Result.trg1=Chars.appChn(y_Result.trg1,x_pars.trg1);
 break;
 case 2:
 y_Result.trg1=Chars.appChn(y_Result.trg1,x_pars.trg2);
 y_Result.trg1=Chars.appStr(y_Result.trg1,"=new Integer(");
 y_Result.trg1=Chars.appChn(y_Result.trg1,x_pars.trg1);
 break;
   default:
 break;
 }
 y_Result.trg1=Chars.appStr(y_Result.trg1,((String)((Object[])stds[x_stdno])[2]).intern());
 }
/* ) and source position */
 y_Result.trg1=Chars.appStr(y_Result.trg1,")/*$");
 y_Result.trg1=Chars.appStr(y_Result.trg1,x_pos);
 y_Result.trg1=Chars.appStr(y_Result.trg1,"*/");
}
y_translator.curNT = y_oldNT;
return y_Result;
}
///////////////////////// NT Ml4jParL /////////////////////////
private trgts y_p_Ml4jParL(NonTermT y_curNT, Prs y_Prs){ trgts y_Result=new trgts();
/* locals */
 trgts x_pars=null; int x_more=0;
/* get GLOB */
int[] x_ext=extMark.getOldi();
/* save curNT, switch to this NT */
NonTermT y_oldNT=y_translator.curNT;
y_translator.curNT=y_curNT;
/* Recursive */
/* NT Ml4jExpr */
 trgts x_expr=y_nt_Ml4jExpr.P.parse(y_nt_Ml4jExpr,y_Prs);
 if(y_Prs.A){
 // ext[0] is reset to its value after the first expression, so INC/DEC output in the caller sees
 // what the first parameter left, not the later ones.
 int x_oldExt=x_ext[0];
 y_Prs.SetB();
 y_Prs.CS(",");
 if(y_Prs.A){
/* NT Ml4jParL */
 x_pars=y_nt_Ml4jParL.P.parse(y_nt_Ml4jParL,y_Prs);
 }
 x_more=y_Prs.A?1:0;
 if(!y_Prs.A)y_Prs.BckTr();
 y_Prs.DelB();
 if(y_Prs.A) x_ext[0]=x_oldExt;
}
if(y_Prs.A){
 y_Result.trg1=null;
 y_Result.trg1=Chars.appChn(y_Result.trg1,x_expr.trg1);
 if(x_more!=0) 
{ 
 y_Result.trg1=Chars.appStr(y_Result.trg1,", ");
 y_Result.trg1=Chars.appChn(y_Result.trg1,x_pars.trg1);
}
 y_Result.trg2=null;
 y_Result.trg2=Chars.appChn(y_Result.trg2,x_expr.trg3);
}
y_translator.curNT = y_oldNT;
return y_Result;
}
public void init(Translator y_t){
// rename 
y_t.modNT("Ml4jParL", "Ml4jCall");
// create proc.
Ml4jCall[] y_ntp=new Ml4jCall[2];
// Both procedures are created and installed first; each then receives the translator, the global
// marks, NT handles and references to both instances.
for(int z_Loop=0;z_Loop<y_ntp.length;z_Loop++) y_ntp[z_Loop]=new Ml4jCall(z_Loop);
// engage Nterm Nr. 0..
 y_t.installNT("Ml4jCall", y_ntp[0]);
// engage Nterm Nr. 1..
 y_t.installNT("Ml4jParL", y_ntp[1]);
// init. proc.
for(int z_Loop=0;z_Loop<y_ntp.length;z_Loop++) {
y_ntp[z_Loop].y_translator=y_t;
// globals
y_ntp[z_Loop].y_init_globals(y_t);
// register NT's
y_ntp[z_Loop].y_nt_Ml4jCall=y_t.registNT("Ml4jCall");
y_ntp[z_Loop].y_nt_id=y_t.registNT("id");
y_ntp[z_Loop].y_nt_Ml4jQualId=y_t.registNT("Ml4jQualId");
y_ntp[z_Loop].y_nt_Ml4jParL=y_t.registNT("Ml4jParL");
y_ntp[z_Loop].y_nt_Ml4jExpr=y_t.registNT("Ml4jExpr");
// sets proc. for all
y_ntp[z_Loop].y_ntp_Ml4jCall=y_ntp[0];
y_ntp[z_Loop].y_ntp_Ml4jParL=y_ntp[1];
} 
// init.s statics
{ Object[] x_std=(Object[])stds[1];
x_std[0]=new Integer(1);
x_std[1]="ABS";
x_std[2]="java.lang.Math.abs(";
} { Object[] x_std=(Object[])stds[2];
x_std[0]=new Integer(6);
x_std[1]="ODD";
x_std[2]="ODD(";
} { Object[] x_std=(Object[])stds[3];
x_std[0]=new Integer(3);
x_std[1]="Len";
x_std[2]="Dp4.Chars.Len(";
} { Object[] x_std=(Object[])stds[4];
x_std[0]=new Integer(4);
x_std[1]="LogPos";
x_std[2]="y_Prs.LogPos(";
} { Object[] x_std=(Object[])stds[5];
x_std[0]=new Integer(4);
x_std[1]="Back";
x_std[2]="y_Prs.Cut(";
} { Object[] x_std=(Object[])stds[6];
x_std[0]=new Integer(4);
x_std[1]="getChr";
x_std[2]="y_Prs.acc(";
} { Object[] x_std=(Object[])stds[7];
x_std[0]=new Integer(4);
x_std[1]="NoSkip";
x_std[2]="y_Prs.NoSkip(";
} { Object[] x_std=(Object[])stds[8];
x_std[0]=new Integer(4);
x_std[1]="ReSkip";
x_std[2]="y_Prs.ReSkip(";
} { Object[] x_std=(Object[])stds[9];
x_std[0]=new Integer(5);
x_std[1]="INC";
x_std[2]="+1";
} { Object[] x_std=(Object[])stds[10];
x_std[0]=new Integer(5);
x_std[1]="DEC";
x_std[2]="-1";
} { Object[] x_std=(Object[])stds[11];
x_std[0]=new Integer(6);
x_std[1]="HALT";
x_std[2]="HALT(";
} { Object[] x_std=(Object[])stds[12];
x_std[0]=new Integer(7);
x_std[1]="From";
x_std[2]="y_Prs.From(";
} { Object[] x_std=(Object[])stds[13];
x_std[0]=new Integer(8);
x_std[1]="DefCom";
x_std[2]="y_Prs.DefCo(";
} { Object[] x_std=(Object[])stds[14];
x_std[0]=new Integer(0);
x_std[1]=" ";
x_std[2]="Dp4.Chars.NoOfChrs(";
} { Object[] x_std=(Object[])stds[15];
x_std[0]=new Integer(4);
x_std[1]="Skip";
x_std[2]="y_Prs.Skip(";
} { Object[] x_std=(Object[])stds[16];
x_std[0]=new Integer(9);
x_std[1]="Str2Int";
x_std[2]="Dp4.Chars.Str2Int(";
} { Object[] x_std=(Object[])stds[17];
x_std[0]=new Integer(10);
x_std[1]="Int2Str";
x_std[2]="Dp4.Chars.Int2Str(";
} { Object[] x_std=(Object[])stds[18];
x_std[0]=new Integer(11);
x_std[1]="Txt2Int";
x_std[2]="Dp4.Chars.Txt2Int(";
} { Object[] x_std=(Object[])stds[19];
x_std[0]=new Integer(4);
x_std[1]="ERROR";
x_std[2]="y_Prs.LogPos();Dp4.OP.ERROR(";
} { Object[] x_std=(Object[])stds[20];
x_std[0]=new Integer(12);
x_std[1]="";
x_std[2]="= Dp4.List.New(";
} { Object[] x_std=(Object[])stds[21];
x_std[0]=new Integer(13);
x_std[1]="BOOLEAN";
x_std[2]="(";
} { Object[] x_std=(Object[])stds[22];
x_std[0]=new Integer(13);
x_std[1]="INTEGER";
x_std[2]="(";
} { Object[] x_std=(Object[])stds[23];
x_std[0]=new Integer(13);
x_std[1]="REAL";
x_std[2]="(";
} { Object[] x_std=(Object[])stds[24];
x_std[0]=new Integer(13);
x_std[1]="SYM";
x_std[2]="(";
} { Object[] x_std=(Object[])stds[25];
x_std[0]=new Integer(13);
x_std[1]="TXT";
x_std[2]="(";
} { Object[] x_std=(Object[])stds[26];
x_std[0]=new Integer(14);
x_std[1]="SourcePosition";
x_std[2]="y_Prs.getPositionString(";
} { Object[] x_std=(Object[])stds[27];
x_std[0]=new Integer(4);
x_std[1]="WARNING";
x_std[2]="if (Dp4.OP.WARNON())y_Prs.LogPos();Dp4.OP.WARNING(";
}
} 
/**
 * Looks up the five integer marks by name in the translator's Glob; parsing reads them on every
 * call, so this must run first.
 */
private void y_init_globals(Translator y_translator){
// get glob.
y_glob=y_translator.getGlob();
// find marks
ifpMark=y_glob.Mark("ifp","I");
ctMark=y_glob.Mark("ct","I");
ttMark=y_glob.Mark("tt","I");
extMark=y_glob.Mark("ext","I");
errsMark=y_glob.Mark("errs","I");
}
// standard NTprocedure methods..
public trgts parse(NonTermT y_curNT, Prs y_Prs) {
// Indices 0 and 1 come from init; the public constructor sets -1, which yields an empty trgts.
switch (index) {
	case 0: return y_p_Ml4jCall(y_curNT,y_Prs);
	case 1: return y_p_Ml4jParL(y_curNT,y_Prs);
default: return new trgts();
}
}
protected Ml4jCall(int index) {this.index=index;}
public Ml4jCall() {this.index=-1;}
/**
 * Builds 28 rows of three null slots when the class loads, for init to fill.
 */
static Object[] createStdTable() {
 Object[] y_calls = new Object[28];
 for (int z_Loop=0;z_Loop<y_calls.length;z_Loop++) y_calls[z_Loop]=createStdRow();
 return y_calls; }
static Object[] createStdRow() {
 return new Object[3]; }
}
