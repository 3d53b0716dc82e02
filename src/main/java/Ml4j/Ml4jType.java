/*
 * Parses type expressions and record field lists for a translator and turns each parsed type into
 * five pieces of generated Java text. y_p_Ml4jType tries eleven alternatives in order and keeps
 * the one that matched in y_22oper. It updates the shared type tables, then fills trg1 to trg5 by
 * switching on that choice. y_p_Ml4jFieldList parses "ids : type", calling back into the type
 * procedure, and records each field; the two procedures recurse through each other and share state
 * through Glob globals (type counter, type tables, ct, rt, error count, variable tables) and the
 * static fieldNo. init must run first: it builds one instance per procedure and wires both to the
 * translator and the globals.
 */
package Ml4j;

import Dp4.Chars;
import Dp4.Flex;
import Dp4.Flx;
import Dp4.Glob;
import Dp4.List;
import Dp4.List_List;
import Dp4.NTprocedure;
import Dp4.NonTerm;
import Dp4.NonTermT;
import Dp4.OP;
import Dp4.Prs;
import Dp4.Translator;
import Dp4.tNode;
import Dp4.trgts;

/**
 * One instance serves each nonterminal, and the field m chosen at construction decides which
 * procedure parse runs.
 */
public final class Ml4jType extends NTprocedure

{protected Ml4jType(int n) {m=n;}
 /**
  * These have the same shape as the record helpers this class emits in trg3: the name is y_24
  * followed by a type number, and the array holds one value per field, all null here.
  */
 static Object[] y_2411() {return new Object[]{null, null,null,null,null};}
 static Object[] y_2413() {return new Object[]{null, null};}
 static Object[] y_2415() { return new Object[]{null, null};}
 
 // running field number inside the record being parsed
 static int fieldNo = 0;

 /**
  * Handles to globals registered by name in y_init_globals; their current values are read into
  * local arrays or tables at the start of each parse call.
  */
 private Glob y_10typnr;
 private Glob y_10TypL;
 private Glob y_10Tpdsc;
 private Glob y_10Types;
 private Glob y_10ct;
 private Glob y_10errs;
 /**
  * Each Ml4jType call passes a new one-element array to Glob.New and calls free before returning;
  * a RECORD stores its number there, and Ml4jFieldList reads it back with getOldi to build field
  * keys.
  */
 private Glob y_10rt;
 private Glob y_10VarL;
 private Glob y_10Vars;
 /**
  * Both are set in init to the two installed instances, procs[0] and procs[1].
  */
 private Ml4jType y_ntp_Ml4jType;
 private Ml4jType y_ntp_Ml4jFieldList;

 private Translator y_translator;
 private Glob y_glob;

 /**
  * Nonterminal handles are looked up with registNT in init; subparses go through their P.parse,
  * which is how the two procedures here reach each other and the num, Ml4jQualId and id rules.
  */
 private NonTerm y_nt_Ml4jType;
 private NonTerm y_nt_Ml4jFieldList;
 private NonTerm y_nt_num;
 private NonTerm y_nt_Ml4jQualId;
 private NonTerm y_nt_id;

 /**
  * 0 selects the type procedure and 1 the field-list procedure; the public no-argument constructor
  * sets -1, for which parse returns an empty trgts.
  */
 private final int m; 

 /**
  * Keeps the matched alternative in y_22oper (1 to 6 basic types, 7 RECORD, 8 FLEX, 9 ARRAY, 10
  * qualified name, 11 named type) and sets ct[0] for the caller. Only when the parse succeeded
  * does it build trg1 Java type, trg2 initializer, trg3 helper methods, trg4 signature and trg5
  * value expression.
  */
 private trgts y_p_Ml4jType(NonTermT y_22$NT, Prs y_22$p) 
  {trgts y_22t = new trgts();
  trgts y_22b=null;   // element type of FLEX / ARRAY
  trgts y_22c=null;   // array size
  trgts y_22d=null;   // qualified or named type
  // Holds the trgts of each RECORD field list at indexes 1 to y_22$el+1.
  Flex y_22flex = new Flex();
  // y_22$I1 stays 1, so every switch below starts at case 1, and a failed case falls through to
  // the next one.
  int y_22n=0, y_22$I1=1, y_22sel=0;
  // y_22$el counts the field lists after the first for RECORD, but holds the element type's ct[0]
  // for FLEX and ARRAY; y_22$fl records which inner alternative matched in FLEX or in the
  // named-type case.
  int y_22oper=0, y_22$fl=0, y_22$el=0, typeNo=0;

  int[] typnr=y_10typnr.getOldi();
  List_List[] typL=(List_List[]) y_10TypL.getOld();
  Flx tpdsc=(Flx)y_10Tpdsc.getOldo();
  Flx types=(Flx)y_10Types.getOldo();
  int[] ct=y_10ct.getOldi();
  int[] errs=y_10errs.getOldi();
  int[] rt = new int[1];
  Glob.New(rt, y_10rt);
  // The previous curNT is restored at the end, so a nested type parse leaves the caller's value
  // intact.
  NonTermT savedNT = y_translator.curNT; y_translator.curNT = y_22$NT;
  y_22$p.Skip();
  y_22$p.SetB();
  // alternatives are tried in order; a failed one backtracks and falls through to the next
  switch (y_22$I1){

  // The codes 1 to 6 set here become ct[0] for the caller, and ARRAY later tests whether an
  // element code is below 7 to pick a literal initializer.
  case 1:
                   y_22$p.CS("$4BOOLEAN");
                   y_22oper = 1;
                   if (y_22$p.A) break;
                   y_22$p.BckTr();
  case 2:
                   y_22$p.CS("$3INTEGER");
                   y_22oper=2;
                   if (y_22$p.A) break;
                   y_22$p.BckTr();
  case 3:
                   y_22$p.CS("$4REAL");
                   y_22oper=3;
                   if (y_22$p.A) break;
                   y_22$p.BckTr();
  case 4:
                   y_22$p.CS("$3SYM");
                   y_22oper=4;
                   if (y_22$p.A) break;
                   y_22$p.BckTr();
  case 5:
                   y_22$p.CS("$3TXT");
                   y_22oper=5;
                   if (y_22$p.A) break;
                   y_22$p.BckTr();
  case 6:
                   y_22$p.CS("$3TARGET");
                   y_22oper = 6;
                   if (y_22$p.A) break;
                   y_22$p.BckTr();
  //-------------Records (TYPES)
  case 7:
                   // The record number is taken from typnr and stored in rt[0] before any field
                   // list is parsed, so every field of this record is keyed with it. fieldNo
                   // starts again at 0 for the record's fields.
                   y_22$p.CS("$3RECORD");
                   if (y_22$p.A) {y_22$p.ND();
                     fieldNo = 0;
                     typnr[0]=typnr[0]+1;
                     typeNo=typnr[0];
                     rt[0] = typeNo;
                     y_22flex.at(1).val = y_nt_Ml4jFieldList.P.parse(y_nt_Ml4jFieldList, y_22$p);
                    if (y_22$p.A) {y_22n=0;
                   // Each pass tries ";" and then another field list into slot n+1, and the loop
                   // stops at the first failure. For RECORD a: INTEGER; b: REAL END, list one goes
                   // to slot 1, pass n=1 fills slot 2 and pass n=2 fails, so y_22$el is 1 and
                   // slots 1 and 2 hold the lists.
                   while (true) {
                       y_22n=y_22n+1; y_22$p.SetB();
                      y_22$p.CS(";");
                          if (y_22$p.A) {y_22flex.at(y_22n+1).val = y_nt_Ml4jFieldList.P.parse(y_nt_Ml4jFieldList, y_22$p);
                  } //endA
                       if (!y_22$p.A) break;
                       y_22$p.DelB();
                   } y_22$p.BckTr(); y_22$p.DelB();
                   y_22$el=y_22n-1; 
                   if (y_22$p.A) {
                     y_22$p.CS("$3END");
                        // Only after END matches is the record's Types entry written, with kind 1
                        // and the record's own number.
                        if (y_22$p.A) {
                        ((Object[]) types.at(typeNo).val)[0] = new Integer(1);
                        ((Object[]) types.at(typeNo).val)[1] = new Integer(typeNo);
                            } //endA
                          } //endA
                        } //endA
                      } //endA
                   y_22oper=7;
                   if (y_22$p.A) break;
                   y_22$p.BckTr();
  //-------------Flex
  case 8:
                   y_22$p.CS("FLEX");
                   // The digit after FLEX is optional: "1" gives y_22$fl 1 and "2" gives 2, while
                   // case 3 makes no match call and sets 3.
                   if (y_22$p.A) {y_22$p.SetB();
                  switch (y_22$I1){
                  case 1:   
                              y_22$p.CS("1");
                              y_22sel=1;
                              if (y_22$p.A) break;
                              y_22$p.BckTr();
                  case 2:
                              y_22$p.CS("2");
                              y_22sel=2;
                              if (y_22$p.A) break;
                              y_22$p.BckTr();
                  case 3:
                              y_22sel=3;
                              if (y_22$p.A) break;
                              y_22$p.BckTr();
                  default: y_22$p.A=false; y_22sel=0; break;}
                      if (y_22$p.A) {y_22$fl=y_22sel;} else{y_22$p.BckTr(); y_22$p.A=false;} y_22$p.DelB();
                      if (y_22$p.A) {y_22$p.A = !Character.isLetterOrDigit( y_22$p.AC());
                      if (y_22$p.A) {y_22$p.ND();
                       y_22$p.CS("$2OF");
                         if (y_22$p.A) {
                          y_22b=y_nt_Ml4jType.P.parse(y_nt_Ml4jType, y_22$p);
                          // After the element type parses, ct[0] holds the element's code, which
                          // is kept in y_22$el. A new type number is then taken, and its Types
                          // entry gets kind 3 and that element code; ARRAY below does the same
                          // with kind 2.
                          if (y_22$p.A) {y_22$el= ct[0];
                           typnr[0] = typnr[0] + 1;
                            typeNo = typnr[0];
                            ((Object[]) types.at(typeNo).val)[0] = new Integer(3);
                            ((Object[]) types.at(typeNo).val)[1] = new Integer(ct[0]);
                            }}}}}
                   y_22oper=8;
                   if (y_22$p.A) break;
                   y_22$p.BckTr();
  //-------------Array
  case 9:
          y_22$p.CS("$3ARRAY");
            if (y_22$p.A) {y_22$p.ND(); 
                   y_22$p.SetB();
                   // The size is a num, or else an Ml4jQualId. y_22c keeps it: its trg0 gives the
                   // entry count of a literal initializer, and its trg1 is the size text in
                   // generated code.
                   y_22c=y_nt_num.P.parse(y_nt_num, y_22$p);
                 if (!y_22$p.A) {y_22$p.BckTr();
                                 y_22c = y_nt_Ml4jQualId.P.parse(y_nt_Ml4jQualId, y_22$p);
                                 }
                 if (!y_22$p.A) {y_22$p.BckTr(); y_22$p.A=false;}
                 y_22$p.DelB();
                   if (y_22$p.A) {
                     y_22$p.CS("$2OF");
                     if (y_22$p.A) {
                          y_22b=y_nt_Ml4jType.P.parse(y_nt_Ml4jType, y_22$p);
                          if (y_22$p.A) {y_22$el = ct[0];
                            typnr[0] = typnr[0] + 1;
                            typeNo = typnr[0];
                            ((Object[]) types.at(typeNo).val)[0] = new Integer(2);
                            ((Object[]) types.at(typeNo).val)[1] = new Integer(ct[0]);
                              }}}}
           y_22oper=9;
           if (y_22$p.A) break;
           y_22$p.BckTr();
  //-------------qualified type name; an unknown id.id is reported
  case 10:
           y_22$p.SetB();
           // A matching Ml4jQualId ends this alternative. Otherwise an id followed by "." and
           // another id (the dot checked between NoSkip and ReSkip) still matches, but logs error
           // 18 and increments errs. A plain id with no dot fails here and is left to case 11.
           y_22d=y_nt_Ml4jQualId.P.parse(y_nt_Ml4jQualId, y_22$p);
           if (!y_22$p.A) {
           y_22$p.BckTr();
           y_22d=y_nt_id.P.parse(y_nt_id, y_22$p);
                     if (y_22$p.A) {y_22$p.NoSkip();
        y_22$p.CS(".");
        if (y_22$p.A) {
                     y_nt_id.P.parse(y_nt_id, y_22$p);
        } //endA
         y_22$p.ReSkip();
              if (y_22$p.A) {y_22$p.LogPos(); OP.ERROR(18); errs[0]++;
         } //endA
      }}
                      if (!y_22$p.A) {y_22$p.BckTr(); y_22$p.A=false;}
           y_22$p.DelB();
          if (y_22$p.A) {ct[0]=0;}
           y_22oper=10;
           if (y_22$p.A) break;
           y_22$p.BckTr();
  //-------------named type
  case 11:
           y_22d=y_nt_id.P.parse(y_nt_id, y_22$p);
                    // The id's trg0 is looked up in TypL[0]. A nonzero index passes case 1, takes
                    // ct[0] from slot 0 of that type's Tpdsc entry and sets y_22$fl to 1; an index
                    // of 0 goes to case 2, which logs error 18, sets ct[0] to 0 and y_22$fl to 2.
                    if (y_22$p.A) {typeNo=List.Idx(typL[0], y_22d.trg0);
           y_22$p.SetB();  
                            switch(y_22$I1){
                            case 1: y_22$p.A = (typeNo != 0);
        if (y_22$p.A) {
               ct[0]= (Integer) ((Object[]) tpdsc.at(typeNo).val)[0];
              }
                                    y_22sel=1;
                                    if (y_22$p.A) break;
                                    y_22$p.BckTr();
                            case 2: ct[0]=0;
                                    y_22$p.LogPos(); OP.ERROR(18); errs[0]++;
                                    y_22sel=2;
                                    if (y_22$p.A) break;
                                    y_22$p.BckTr();
                            default: y_22$p.A=false; y_22sel=0; break;}
                            if (y_22$p.A) {y_22$fl=y_22sel;} else {y_22$p.BckTr();
                                                  y_22$p.A=false;
                                                 }
                            y_22$p.DelB();
      }
           y_22oper=11;
           if (y_22$p.A) break;
           y_22$p.BckTr();
  // Reached only when case 11 also failed, so the whole type parse fails with y_22oper 0.
  default: y_22$p.A=false; y_22oper=0; break;}
  if (!y_22$p.A) {y_22$p.BckTr(); y_22$p.A=false;}
  y_22$p.DelB();
   if (y_22$p.A) {
         y_22$p.SetB();
         // For a basic type ct[0] becomes its code 1 to 6; for RECORD, FLEX and ARRAY it becomes
         // the new typeNo, which is the value an enclosing FLEX, ARRAY or field list reads from
         // ct[0].
         y_22$p.A = (y_22oper < 7);
        if (y_22$p.A) {
                  ct[0]=y_22oper;
                  }
         if (!y_22$p.A) {y_22$p.BckTr();
                  y_22$p.A = (y_22oper < 10);
         if (y_22$p.A) {
                  ct[0]=typeNo;
                              } //endA
                        }
         if (!y_22$p.A) {y_22$p.BckTr();}
         if (!y_22$p.A) {y_22$p.BckTr(); y_22$p.A=false;}
         y_22$p.DelB();} 
    // The five outputs are built only when the parse succeeded, and each switch below keys on
    // y_22oper.
    if (y_22$p.A) {
  // trg1: Java type
  y_22t.trg1 = null;
  // Basic types map directly to a Java type; RECORD gives "Object ", FLEX gives Dp4.Flx, and ARRAY
  // copies its element type's trg1 unchanged.
  switch (y_22oper) {
 case 1:
        {y_22t.trg1 = Chars.appStr(y_22t.trg1, "boolean");
        break;
        }
 case 2:
        {y_22t.trg1 = Chars.appStr(y_22t.trg1, "int");
        break;
        }
case 3:
        {y_22t.trg1 = Chars.appStr(y_22t.trg1, "float");
        break;
        }
case 4:
        {y_22t.trg1 = Chars.appStr(y_22t.trg1, "String");
        break;
        }
case 5:
        {y_22t.trg1 = Chars.appStr(y_22t.trg1, "Dp4.tNode");
        break;
        }
case 6:
	{y_22t.trg1 = Chars.appStr(y_22t.trg1, "Dp4.trgts");
	break;
	}
case 7:
        {y_22t.trg1 = Chars.appStr(y_22t.trg1, "Object ");
        break;
        }
case 8:
        {y_22t.trg1 = Chars.appStr(y_22t.trg1, "Dp4.Flx");
        break;
        }
case 9:
        {
        y_22t.trg1 = Chars.appChn(y_22t.trg1, y_22b.trg1);
        break;
        }
case 10:
        {
        // The qualified name's trg2 and trg3 are joined with "_".
        y_22t.trg1 = Chars.appChn(y_22t.trg1, y_22d.trg2);
        y_22t.trg1 = Chars.appStr(y_22t.trg1, "_");
        y_22t.trg1 = Chars.appChn(y_22t.trg1, y_22d.trg3);
        break;
        }
case 11:
{
        // A named type reuses the Java type text stored in slot 3 of its Tpdsc entry.
        y_22t.trg1 = Chars.appChn(y_22t.trg1, (tNode) ((Object[]) tpdsc.at(typeNo).val)[3]);
break;
}
 default:  break;}

 // trg2: initializer
 y_22t.trg2 = null;
 // Every initializer built here starts with "=", except the named-type one, which is copied from
 // Tpdsc.
 switch ( y_22oper) {
 case 1:
        {y_22t.trg2 = Chars.appStr(y_22t.trg2, "= false");
        break;
        }
 case 2:
        {y_22t.trg2 = Chars.appStr(y_22t.trg2, "= 0");
        break;
        }
case 3:
        {y_22t.trg2 = Chars.appStr(y_22t.trg2, "= 0");
        break;
        }
case 4:
        {y_22t.trg2 = Chars.appStr(y_22t.trg2, "= \"\"");
        break;
        }
case 5:
        {y_22t.trg2 = Chars.appStr(y_22t.trg2, "= null");
        break;
        }
case 6:
	{y_22t.trg2 = Chars.appStr(y_22t.trg2, "= null");
	break;
	}
case 7:
        {
        // The record's initializer calls its helper, so type number 11 gives "= y_2411()".
        y_22t.trg2 = Chars.appStr(y_22t.trg2, "= y_24"); y_22t.trg2 = Chars.appInt(y_22t.trg2, ct[0]);
          y_22t.trg2 = Chars.appStr(y_22t.trg2, "()");
        break;
        }
case 8:
        {
         // FLEX OF INTEGER gives "= new Dp4.Flx(null)", because the element's trg5 is "null".
         y_22t.trg2 = Chars.appStr(y_22t.trg2, "= new Dp4.Flx("); y_22t.trg2 = Chars.appChn(y_22t.trg2, y_22b.trg5);
         y_22t.trg2 = Chars.appStr(y_22t.trg2, ")");

          break;
        }

case 9:
        {
          // An element code below 7 means a basic element, written as a literal with one entry per
          // element: ARRAY 3 OF INTEGER gives "= {0,0,0}". A line break follows the comma before
          // entries 10, 20 and so on, and BOOLEAN entries carry a leading space.
          if (y_22$el < 7){
            // array of a simple type: literal initializer
            y_22t.trg2 = Chars.appStr(y_22t.trg2, "= {");
            for (int u=1; u<=Chars.Str2Int(y_22c.trg0); u++) {
              if (u != 1) {
                y_22t.trg2 = Chars.appStr(y_22t.trg2, ",");
                if (u % 10 == 0) {y_22t.trg2 = Chars.appStr(y_22t.trg2, "\n");}
              }
              switch (y_22$el) {
              case 1: y_22t.trg2 = Chars.appStr(y_22t.trg2, " false"); break;
              case 2: y_22t.trg2 = Chars.appStr(y_22t.trg2, "0"); break;
              case 3: y_22t.trg2 = Chars.appStr(y_22t.trg2, "0"); break;
              case 4: y_22t.trg2 = Chars.appStr(y_22t.trg2, "\"\""); break;
              case 5: y_22t.trg2 = Chars.appStr(y_22t.trg2, "null"); break;
              case 6: y_22t.trg2 = Chars.appStr(y_22t.trg2, "null"); break;
              default: break;}
            }
            y_22t.trg2 = Chars.appStr(y_22t.trg2, "}");
            break;
          }
          // A composite element instead calls the helper emitted in trg3 case 9, named y_24
          // followed by this array's own type number.
          y_22t.trg2 = Chars.appStr(y_22t.trg2, "= y_24"); y_22t.trg2 = Chars.appInt(y_22t.trg2, ct[0]);
          y_22t.trg2 = Chars.appStr(y_22t.trg2, "()");
          break;
        }
case 11:
        {
          // Slot 4 of the named type's Tpdsc entry holds its initializer text.
          y_22t.trg2 = Chars.appChn(y_22t.trg2, (tNode) ((Object[]) tpdsc.at(typeNo).val)[4]);
          break;
        }

 default:  break;}

 // trg3: generated helper methods
 y_22t.trg3 = null;
 switch ( y_22oper) {
 case 7: // RECORD
        { 
          // Helpers needed by the fields' own types (each field list's trg1) come first, then this
          // record's own helper.
          for(int u=1; u<=y_22$el+1; u++) {
          y_22t.trg3 = Chars.appChn(y_22t.trg3, ((trgts) y_22flex.at(u).val).trg1);
          }
          // The helper returns the field values in order; RECORD a, b: INTEGER END numbered 11
          // gives y_2411 returning {null,null}.
          y_22t.trg3 = Chars.appStr(y_22t.trg3, "  static Object [] y_24");
          y_22t.trg3 = Chars.appInt(y_22t.trg3, ct[0]);
          y_22t.trg3 = Chars.appStr(y_22t.trg3, "()\n   {  Object[] _aux = {");
          y_22t.trg3 = Chars.appChn(y_22t.trg3, ((trgts) y_22flex.at(1).val).trg3);
            for (int u=2; u<=y_22$el+1; u++) {
            y_22t.trg3 = Chars.appStr(y_22t.trg3, ",");
            y_22t.trg3 = Chars.appChn(y_22t.trg3, ((trgts) y_22flex.at(u).val).trg3);
                            } 
          y_22t.trg3 = Chars.appStr(y_22t.trg3, "};\n   return _aux;}\n");
                  break;
        }
 case 8:                                     
        {y_22t.trg3 = Chars.appChn(y_22t.trg3, y_22b.trg3);
          break;
        }
 case 9:
        // array of record: element helper first
         { 
        y_22t.trg3 = Chars.appChn(y_22t.trg3, y_22b.trg3);
         // A composite element needs a helper that builds the array and fills each slot. With size
         // 4 and element initializer "= y_2411()" the loop body reads "_aux[i]= y_2411()".
         if (y_22$el > 6) {
         y_22t.trg3 = Chars.appStr(y_22t.trg3, "  static Object [] y_24");
         y_22t.trg3 = Chars.appInt(y_22t.trg3, ct[0]);
         y_22t.trg3 = Chars.appStr(y_22t.trg3, "()\n{  Object[] _aux = new ");
         y_22t.trg3 = Chars.appChn(y_22t.trg3, y_22b.trg1);
         y_22t.trg3 = Chars.appStr(y_22t.trg3, "[");
         y_22t.trg3 = Chars.appChn(y_22t.trg3, y_22c.trg1);
         y_22t.trg3 = Chars.appStr(y_22t.trg3, "];\n   for (int i=0; i<");
         y_22t.trg3 = Chars.appChn(y_22t.trg3, y_22c.trg1);
         y_22t.trg3 = Chars.appStr(y_22t.trg3, ";i++){_aux[i]");
         y_22t.trg3 = Chars.appChn(y_22t.trg3, y_22b.trg2);
         y_22t.trg3 = Chars.appStr(y_22t.trg3, "; }; return _aux;}\n");
          }
             break;
        }
 default:  break;}

 // trg4: type signature
 y_22t.trg4 = null;
 // The signature letters match those used in the Mark calls of y_init_globals. RECORD a, b:
 // INTEGER; c: REAL END gives "(IIR)", because each field list repeats its type's letter once per
 // id.
 switch ( y_22oper) {
 case 1:
        {y_22t.trg4 = Chars.appStr(y_22t.trg4, "B");
        break;
        }
 case 2:
        {y_22t.trg4 = Chars.appStr(y_22t.trg4, "I");
        break;
        }
case 3:
        {y_22t.trg4 = Chars.appStr(y_22t.trg4, "R");
        break;
        }
case 4:
        {y_22t.trg4 = Chars.appStr(y_22t.trg4, "Y");
        break;
        }
case 5:
        {y_22t.trg4 = Chars.appStr(y_22t.trg4, "T");
        break;
        }
case 6:
	{y_22t.trg4 = Chars.appStr(y_22t.trg4, "G");
	break;
	}
case 7:
        {
        y_22t.trg4 = Chars.appStr(y_22t.trg4, "(");
        for(int u=1; u<=y_22$el+1; u++) {
        y_22t.trg4 = Chars.appChn(y_22t.trg4, ((trgts) y_22flex.at(u).val).trg2);
  }
        y_22t.trg4 = Chars.appStr(y_22t.trg4, ")");
        break;
        }
case 8:
        {
         // FLEX OF INTEGER gives "XI".
         y_22t.trg4 = Chars.appStr(y_22t.trg4, "X"); y_22t.trg4 = Chars.appChn(y_22t.trg4, y_22b.trg4);
          break;
        }

case 9:
        {
        // The size text comes first, so ARRAY 5 OF REAL gives "5R".
        y_22t.trg4 = Chars.appChn(y_22t.trg4, y_22c.trg1); y_22t.trg4 = Chars.appChn(y_22t.trg4, y_22b.trg4);
        break;
        }
case 10:
{
        y_22t.trg4 = Chars.appStr(y_22t.trg4, "U");
        break;
        }
case 11:
{
         // y_22$fl 1 copies the stored signature from slot 2 of Tpdsc, while 2, the unknown-name
         // case, gives "?".
         switch(y_22$fl){
         case 1: y_22t.trg4 = Chars.appChn(y_22t.trg4, (tNode) ((Object[]) tpdsc.at(typeNo).val)[2]);
            break;       
         case 2: y_22t.trg4 = Chars.appStr(y_22t.trg4, "?"); break; 
         default:   break;}
           break;
        }
 default:  break;}

 // trg5: value expression
 y_22t.trg5 = null;
 // Basic types give "null", and RECORD calls its helper, for example "y_2411()".
 switch ( y_22oper) {
 case 1:
        {y_22t.trg5 = Chars.appStr(y_22t.trg5, "null");
        break;
        }
 case 2:
        {y_22t.trg5 = Chars.appStr(y_22t.trg5, "null");
        break;
        }
case 3:
        {y_22t.trg5 = Chars.appStr(y_22t.trg5, "null");
        break;
        }
case 4:
        {y_22t.trg5 = Chars.appStr(y_22t.trg5, "null");
        break;
        }
case 5:
        {y_22t.trg5 = Chars.appStr(y_22t.trg5, "null");
        break;
        }
case 6:
	{y_22t.trg5 = Chars.appStr(y_22t.trg5, "null");
	break;
	}
case 7:
        {
        y_22t.trg5 = Chars.appStr(y_22t.trg5, "y_24");
        y_22t.trg5 = Chars.appInt(y_22t.trg5, ct[0]);
          y_22t.trg5 = Chars.appStr(y_22t.trg5, "()");
        break;
        }
case 8:
        {
         y_22t.trg5 = Chars.appStr(y_22t.trg5, "new Dp4.Flx("); y_22t.trg5 = Chars.appChn(y_22t.trg5, y_22b.trg5);
         y_22t.trg5 = Chars.appStr(y_22t.trg5, ")");

          break;
        }

case 9:
        {y_22t.trg5 = Chars.appStr(y_22t.trg5, "new "); y_22t.trg5 = Chars.appChn(y_22t.trg5, y_22b.trg1); y_22t.trg5 = Chars.appStr(y_22t.trg5, "["); y_22t.trg5 = Chars.appChn(y_22t.trg5, y_22c.trg1);
        y_22t.trg5 = Chars.appStr(y_22t.trg5, "]");
        break;
        }

 default:  break;}
  }
  // rt was created with Glob.New at the start and is freed here on both success and failure, since
  // this is the only return; curNT is restored after it.
  y_10rt.free(); y_translator.curNT = savedNT; // free locals
   return y_22t;}

 /**
  * Parses one or more ids separated by commas, then ":" and a type, and registers each id as a
  * field of the record numbered rt[0]. It returns three texts built from that type: its helpers,
  * its signature once per id, and its value expression once per id, joined by commas.
  */
 private trgts y_p_Ml4jFieldList(NonTermT y_28$NT, Prs y_28$p) 
  {trgts y_28t = new trgts();
  int y_28n=0; 
  trgts y_28b=null; 
  Flex y_28flex = new Flex();
  int y_28$el=0;

  int[] rt=y_10rt.getOldi();
  int[] ct=y_10ct.getOldi();
  List_List[] varL=(List_List[]) y_10VarL.getOld();
  Flx vars=(Flx)y_10Vars.getOldo();

  NonTermT savedNT = y_translator.curNT; y_translator.curNT = y_28$NT;
                // As in RECORD, the ids go to slots 1 to y_28$el+1, so "a, b" ends with y_28$el at
                // 1.
                y_28flex.at(1).val = y_nt_id.P.parse(y_nt_id, y_28$p);
         if (y_28$p.A) {y_28n=0;
                      while (true) {
                       y_28n=y_28n+1; y_28$p.SetB();
                       y_28$p.CS(",");
              if (y_28$p.A) {y_28$p.ND();
         y_28flex.at(y_28n+1).val = y_nt_id.P.parse(y_nt_id, y_28$p);
                        } //endA
                       if (!y_28$p.A) break;
                       y_28$p.DelB();
                      } y_28$p.BckTr(); y_28$p.DelB();
                      y_28$el=y_28n-1;
                      if (y_28$p.A) {y_28$p.CS(":");
                      if (y_28$p.A) {
                        // a nested record resets fieldNo, so keep the current count
                        int savedFieldNo = fieldNo;
                        y_28b = y_nt_Ml4jType.P.parse(y_nt_Ml4jType, y_28$p);
                        if (y_28$p.A) {fieldNo = savedFieldNo;
                          // Each id is added to VarL under the key rt[0] followed by its name, and
                          // the Vars entry at the new list length records the type code ct[0] and
                          // the running field number. In record 11 with fieldNo 0, "a, b: INTEGER"
                          // adds "11a" with (2, 0) and "11b" with (2, 1).
                          for (int u=1; y_28$el+1 >= u; u++) {
                            // The key puts the enclosing record's number before the field name, so
                            // field x of record 11 gives "11x" and equal field names in different
                            // records stay apart.
                            String key = "" + rt[0] + ((trgts) y_28flex.at(u).val).trg0;
                            List.Extend(varL[0], key);
                            int len = List.len(varL[0]);
                            ((Object[]) vars.at(len).val)[0] = new Integer(ct[0]);
                            ((Object[]) vars.at(len).val)[1] = new Integer(fieldNo);
                            fieldNo++;
                          }
                        } //endA
                      } //endA
                      } //endA
                    }
   // The outputs are built only when the whole list parsed.
   if (y_28$p.A) {
    y_28t.trg1 = null;
    y_28t.trg1 = Chars.appChn(y_28t.trg1, y_28b.trg3);

    y_28t.trg2 = null;
          for(int u=1; u<=y_28$el+1; u++) {
          y_28t.trg2 = Chars.appChn(y_28t.trg2, y_28b.trg4);
          }

    y_28t.trg3 = null;
          // y_28$el commas separate the y_28$el+1 copies, so "a, b: INTEGER" gives "null,null".
          for(int u=1; u<=y_28$el; u++) {
          y_28t.trg3 = Chars.appChn(y_28t.trg3, y_28b.trg5);
          y_28t.trg3 = Chars.appStr(y_28t.trg3, ",");
          }
          y_28t.trg3 = Chars.appChn(y_28t.trg3, y_28b.trg5);
  }
  // Unlike the type procedure, this one creates no rt of its own and only restores curNT.
  y_translator.curNT = savedNT;
   return y_28t;}

 public void init(Translator translator)
   { translator.modNT("Ml4jFieldList", "Ml4jType"); Ml4jType[] procs = new Ml4jType[2];
   for (int i=0; i<procs.length; i++) {procs[i] = new Ml4jType(i);}
    translator.installNT("Ml4jType", procs[0]);
    translator.installNT("Ml4jFieldList", procs[1]);
    for (int i=0; i<procs.length; i++) {procs[i].y_translator = translator;procs[i].y_init_globals(translator);
      procs[i].y_nt_Ml4jType = translator.registNT("Ml4jType");
      procs[i].y_nt_Ml4jFieldList = translator.registNT("Ml4jFieldList");
      procs[i].y_nt_num = translator.registNT("num");
      procs[i].y_nt_Ml4jQualId = translator.registNT("Ml4jQualId");
      procs[i].y_nt_id = translator.registNT("id");
      
      procs[i].y_ntp_Ml4jType = procs[0];
      procs[i].y_ntp_Ml4jFieldList = procs[1];
    }}

 private void y_init_globals(Translator translator)
   {y_glob = translator.getGlob();
    // Each Mark call names a global and gives its shape in signature letters. The parse code reads
    // a Tpdsc entry's slot 0 as an Integer type code and slots 2 to 4 as tNode texts, and reads
    // Types and Vars entries as two Integers.
    y_10typnr = y_glob.Mark("typnr", "I");
    y_10TypL = y_glob.Mark("TypL", "U");
    y_10Tpdsc = y_glob.Mark("Tpdsc", "X(IITTT)");
    y_10Types = y_glob.Mark("Types", "X(II)");
    y_10ct = y_glob.Mark("ct", "I");
    y_10errs = y_glob.Mark("errs", "I");
    y_10rt = y_glob.Mark("rt", "I");
    y_10VarL = y_glob.Mark("VarL", "U");
    y_10Vars = y_glob.Mark("Vars", "X(II)");
    }

 /**
  * Dispatches on m; any other value yields an empty trgts without touching the parser.
  */
 public trgts parse(NonTermT t, Prs prs) {switch(m){
   case 0:  return y_p_Ml4jType(t, prs);
   case 1:  return y_p_Ml4jFieldList(t, prs);
   default: return new trgts();}
 }

 /**
  * m is -1 here, so parse on such an instance returns an empty trgts; init builds its working
  * instances with the int constructor.
  */
 public Ml4jType() {m=-1;}
}
