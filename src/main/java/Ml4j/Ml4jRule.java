/*
 * Translates one Ml4j grammar rule into the Java text of a parsing method, through four
 * cooperating parse procedures that the Dp4 translator calls by non-terminal name. The rule
 * procedure reads the rule header, the optional parameter, global-variable and local sections, the
 * source expression, an optional result expression and a list of targets. It then builds the
 * method text from the chains its sub-parses returned. The source-expression procedure picks one
 * of four choice forms and emits either plain sequence code or a switch over alternatives. The
 * factor procedure chains elements with nested success tests, and the check procedure reports an
 * error from the shared ct value. All four share state through named Glob globals, and each one
 * saves and restores the translator's current non-terminal around its work.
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
import Dp4.trgts;

/**
 * One class serves all four procedures: each instance runs the procedure picked by m, and init
 * builds the four instances and links them to each other.
 */
public final class Ml4jRule extends NTprocedure {

   // Global Variables :
   private Glob y_10ntL;
   /**
    * Names collected here become the yy_ trgts declarations of the generated method; the list is
    * replaced with a new one at the start of every rule.
    */
   private Glob y_10nt1L;
   /**
    * Names collected here become the yy_x_ Flex declarations of the generated method; it is also
    * replaced for every rule.
    */
   private Glob y_10ntxL;
   private Glob y_10ntmL;
   private Glob y_10impL;
   private Glob y_10HVars;
   /**
    * tt and isSrc get a fresh value for each rule through Glob.New, and the rule procedure frees
    * both before it returns.
    */
   private Glob y_10tt;
   private Glob y_10isSrc;
   private Glob y_10VarL;
   private Glob y_10Vars;
   private Glob y_10RuleId;
   private Glob y_10ct;
   private Glob y_10srctxt;
   private Glob y_10UsN;
   private Glob y_10UsO;
   /**
    * Counts the choices in the current rule that have no prefix and more than one alternative; it
    * is reset to 0 when a rule starts.
    */
   private Glob y_10Usc;
   private Glob y_10check;
   /**
    * Read right after Ml4jVarUse parses: 0 makes a kind-2 choice assign a plain int, and 1 makes
    * it assign a boxed Integer.
    */
   private Glob y_10ext;
   /**
    * Gets a fresh value for each factor; it is set to 1 before each element is parsed and read
    * back after that element.
    */
   private Glob y_10ifp;
   private Glob y_10stat;

   // NTprocedure Instances :
   private Ml4jRule y_ntp_Ml4jRule;
   /**
    * init sets these fields in every instance to the same four objects, so instance k is always
    * the one that parse runs with m equal to k.
    */
   private Ml4jRule y_ntp_Ml4jSrcExp;
   private Ml4jRule y_ntp_Ml4jSrcFact;
   private Ml4jRule y_ntp_Ml4jSrcChk;

   // Translator and non-terminals :
   private Translator y_translator;
   /**
    * The translator's global store; each y_10 handle below is looked up in it by name.
    */
   private Glob y_glob;
   /**
    * Handles obtained from registNT; a sub-parse runs through the handle's P.parse, so it reaches
    * whichever procedure the translator installed for that name.
    */
   private NonTerm y_nt_Ml4jRule;
   private NonTerm y_nt_id;
   private NonTerm y_nt_Ml4jFParams;
   private NonTerm y_nt_Ml4jGlobVars;
   private NonTerm y_nt_Ml4jVars;
   private NonTerm y_nt_Ml4jLocals;
   private NonTerm y_nt_Ml4jSrcExp;
   private NonTerm y_nt_Ml4jExpr;
   private NonTerm y_nt_Ml4jTrgExp;
   private NonTerm y_nt_Ml4jVarUse;
   private NonTerm y_nt_Ml4jSrcChk;
   private NonTerm y_nt_Ml4jSrcFact;
   private NonTerm y_nt_Ml4jSrcElem;

   // Parameter :
   private final int m;

   /**
    * init uses m from 0 to 3, and these values match the cases of parse.
    */
   protected
   Ml4jRule ( int m ) {
      this.m= m;
   }

   /**
    * Returns a new four-element Object array with every element null, so each call gives a
    * separate array.
    */
   static
   Object[] y_2411(
   ) {
      return ( new Object[]
      { null, null, null, null
      });
   }

   /**
    * Returns a new two-element Object array with both elements null.
    */
   static
   Object[] y_2412(
   ) {
      return ( new Object[]
      { null, null
      });
   }

   // ----------- grammar rule Ml4jRule -----------

   private trgts y_p_Ml4jRule (
      Dp4.NonTermT y_NT,  Prs y_Prs
   ){
      // Parses one rule and, on success, puts the method text in trg1 and the pieces from the
      // variable and parameter sections in trg2, trg3 and trg4; y_0tg is returned empty when the
      // parse fails.
      trgts y_0tg= new trgts();
      trgts y_idTg;
      // y_9al holds the trgts of each target by its number, starting at 1.
      Dp4.trgts y_1tg= null; Dp4.trgts y_2tg= null; Dp4.trgts y_3tg= null; Dp4.trgts y_4tg= null; Dp4.trgts y_5tg= null; Dp4.trgts y_6tg= null; Dp4.Flex y_9al= new  Dp4.Flex();
      // Each has-flag is 1 only if its optional section matched, and later it decides whether that
      // section's chains go into the output.
      int hasParams= 0, hasGlobVars= 0, hasVars= 0, hasLocals= 0, hasExpr= 0, targets= 0;
      int i;

      List_List[] p_ntL=(List_List[])y_10ntL.getOld();
      List_List[] p_nt1L=(List_List[])y_10nt1L.getOld();
      List_List[] p_ntxL=(List_List[])y_10ntxL.getOld();
      List_List[] p_ntmL=(List_List[])y_10ntmL.getOld();
      List_List[] p_impL=(List_List[])y_10impL.getOld();
      Object[] x_HVars=y_10HVars.getOld();
      // Pushing new values lets sub-parses read tt and isSrc for this rule only; they are popped
      // at the end whether or not the parse succeeded.
      int[] tt= new int[1];
      int[] isSrc= new int[1];
      Glob.New(tt,y_10tt);
      Glob.New(isSrc,y_10isSrc);
      List_List[] p_VarL=(List_List[])y_10VarL.getOld();
      Flx p_Var=(Flx)y_10Vars.getOldo();
      String[] p_RuleId=(String[])y_10RuleId.getOld();
      int[] p_ct=y_10ct.getOldi();
      int[] p_srctxt=y_10srctxt.getOldi();
      int[] p_UsN=y_10UsN.getOldi();
      int[] p_UsO=y_10UsO.getOldi();
      int[] p_Usc=y_10Usc.getOldi();
      y_10check.getOldi();
      // The caller's current non-terminal is restored just before the return, on every path.
      Dp4.NonTermT y_N=y_translator.curNT;
      y_translator.curNT=y_NT;
      // New lists each rule keep declarations from an earlier rule out of this rule's method.
      p_ntL[0]=List.New();
      p_nt1L[0]=List.New();
      p_ntxL[0]=List.New();
      // register the generated locals i, c, N and O as variables
      i=List.len(p_VarL[0]);
      List.Extend(p_VarL[0],"i");
      List.Extend(p_VarL[0],"c");
      List.Extend(p_VarL[0],"N");
      List.Extend(p_VarL[0],"O");
      // The entries of Vars are reached at the same positions as the names just added to VarL.
      // With 5 names already present, positions 6 to 9 get the pair 2 and 0.
      for (int v=(i + 1); (v<=(i + 4)); v++){
         ((Object[])p_Var.at(v).val)[0]=new Integer(2);
         ((Object[])p_Var.at(v).val)[1]=new Integer(0);
      }
      // These counters apply to a single rule, so they are cleared before the body is parsed.
      if (y_Prs.A) {
         p_srctxt[0]=0;
         p_UsO[0]=0;
         p_UsN[0]=0;
         p_Usc[0]=0;
         y_idTg=y_nt_id.P.parse( y_nt_id,  y_Prs);
         if (y_Prs.A) {
            // RuleId feeds the header comment and the generated method name y_p_<id>.
            p_RuleId[0]= y_idTg.trg0;
            List.Unite(p_ntmL[0],y_idTg.trg0);
            // Optional section: SetB marks the position, a failed attempt is undone with BckTr,
            // and DelB drops the mark, so hasParams shows whether the brackets and parameters
            // matched.
            y_Prs.SetB();
            y_Prs.CS("(");
            if (y_Prs.A) {
               y_Prs.ND();
               y_1tg=y_nt_Ml4jFParams.P.parse( y_nt_Ml4jFParams,  y_Prs);
               if (y_Prs.A) {
                  y_Prs.CS(")");
                  if (y_Prs.A) {
                     List.Unite(p_impL[0],"Dp4Param");
                  }
               }
            }
            hasParams= y_Prs.A ? 1 : 0;
            if ( ! y_Prs.A ) y_Prs.BckTr();
            y_Prs.DelB();
            if (y_Prs.A) {
               y_Prs.CS("=");
               if (y_Prs.A) {
                  y_Prs.ND();
                  // Prints the rule name as a progress line before its body is parsed.
                  OP.WrStr("  translating ");
                  OP.WrStr(y_idTg.trg0);
                  OP.WrLn();
                  y_Prs.SetB();
                  y_Prs.CS("GLOBVAR");
                  if (y_Prs.A) {
                     y_Prs.ND();
                     y_2tg=y_nt_Ml4jGlobVars.P.parse( y_nt_Ml4jGlobVars,  y_Prs);
                  }
                  hasGlobVars= y_Prs.A ? 1 : 0;
                  if ( ! y_Prs.A ) y_Prs.BckTr();
                  y_Prs.DelB();
                  if (y_Prs.A) {
                     y_Prs.SetB();
                     y_Prs.CS("VAR");
                     if (y_Prs.A) {
                        y_Prs.ND();
                        y_3tg=y_nt_Ml4jVars.P.parse( y_nt_Ml4jVars,  y_Prs);
                     }
                     hasVars= y_Prs.A ? 1 : 0;
                     if ( ! y_Prs.A ) y_Prs.BckTr();
                     y_Prs.DelB();
                     if (y_Prs.A) {
                        y_Prs.SetB();
                        y_Prs.CS("$3LOCAL");
                        if (y_Prs.A) {
                           y_4tg=y_nt_Ml4jLocals.P.parse( y_nt_Ml4jLocals,  y_Prs);
                           if (y_Prs.A) {
                              y_Prs.SetB();
                              // The semicolon after the locals is itself optional, inside the
                              // optional locals section.
                              y_Prs.CS(";");
                              if ( ! y_Prs.A ) y_Prs.BckTr();
                              y_Prs.DelB();
                           }
                        }
                        hasLocals= y_Prs.A ? 1 : 0;
                        if ( ! y_Prs.A ) y_Prs.BckTr();
                        y_Prs.DelB();
                        if (y_Prs.A) {
                           // isSrc stays 1 only while the source expression parses, so nested
                           // procedures can tell they are inside it.
                           isSrc[0]=1;
                           y_5tg=y_nt_Ml4jSrcExp.P.parse( y_nt_Ml4jSrcExp,  y_Prs);
                           if (y_Prs.A) {
                              isSrc[0]=0;
                              y_Prs.SetB();
                              // The result expression after => is optional; hasExpr records
                              // whether it was there.
                              y_Prs.CS("=>");
                              if (y_Prs.A) {
                                 // tt 4 rules out Ml4jSimEx's operator chain, and ct 4 makes its
                                 // '+' join emit text, so y_0tg.trg0 gets a String. The Ml4jExpr
                                 // then overwrites ct.
                                 tt[0]=4;
                                 p_ct[0]=4;
                                 y_6tg=y_nt_Ml4jExpr.P.parse( y_nt_Ml4jExpr,  y_Prs);
                              }
                              hasExpr= y_Prs.A ? 1 : 0;
                              if ( ! y_Prs.A ) y_Prs.BckTr();
                              y_Prs.DelB();
                              if (y_Prs.A) {
                                 // Reads any number of -> targets; HVars[2] tells each Ml4jTrgExp
                                 // its own target number before it parses.
                                 i=0;
                                 do {
                                    i=(i + 1);
                                    y_Prs.SetB();
                                    y_Prs.CS("->");
                                    if (y_Prs.A) {
                                       y_Prs.ND();
                                       x_HVars[2]=new Integer(i);
                                       y_9al.at(i).val=y_nt_Ml4jTrgExp.P.parse( y_nt_Ml4jTrgExp,  y_Prs);
                                    }
                                    if (y_Prs.A) y_Prs.DelB();
                                 } while(y_Prs.A);
                                 // The last attempt is the one that failed, and it is undone here.
                                 // With two targets, i reaches 3, so targets is 2.
                                 y_Prs.BckTr();
                                 y_Prs.DelB();
                                 targets=(i - 1);
                                 if (y_Prs.A) {
                                    // The closing period is required; if it is missing, A stays
                                    // false and nothing is generated.
                                    y_Prs.CS(".");
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // The method text is put together in a fixed order: declarations, parameter and local
      // set-up, the source code, the result and target code, then the clean-up and the return.
      if (y_Prs.A) {
         y_0tg.trg1=null;
         if ((hasVars!=0)) {
            // The Vars section's trg2 goes before the method header, outside the generated method.
            y_0tg.trg1=Chars.appChn(y_0tg.trg1,y_3tg.trg2);
         }
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\n//------------------------ ");
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,p_RuleId[0]);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1," ------------------------\n");
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"private Dp4.trgts y_p_");
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,p_RuleId[0]);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"(Dp4.NonTermT y_NT, Dp4.Prs y_Prs){\n");
         // Chars.appXBeg and appXEnd enclose a marker such as "I +" inside the text chain instead
         // of plain code.
         y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I +");
         y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"String y_SYM;\nchar y_CHAR;\nDp4.trgts y_0tg= new Dp4.trgts();\nint _c= 0;\n");
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"Dp4.NonTermT y_yNT;\nDp4.tNode y_TXT;\n");
         if ((List.len(p_nt1L[0])!=0)) {
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"Dp4.trgts ");
            for (int k=1; (k<=List.len(p_nt1L[0])); k++){
               if ((k!=1)) {
                  y_0tg.trg1=Chars.appStr(y_0tg.trg1,",");
               }
               // A line break comes before every fourth name. With five names, item 4 starts a new
               // line.
               if (((k%4)==0)) {
                  y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\n         ");
               }
               y_0tg.trg1=Chars.appStr(y_0tg.trg1,"yy_");
               y_0tg.trg1=Chars.appChn(y_0tg.trg1,List.Item(p_nt1L[0],k));
               y_0tg.trg1=Chars.appStr(y_0tg.trg1,"= null");
            }
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,";\n");
         }
         if ((List.len(p_ntxL[0])!=0)) {
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"Dp4.Flex ");
            for (int k=1; (k<=List.len(p_ntxL[0])); k++){
               if ((k!=1)) {
                  y_0tg.trg1=Chars.appStr(y_0tg.trg1,", ");
               }
               // Here a line break comes before every sixth Flex name.
               if (((k%6)==0)) {
                  y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\n       ");
               }
               y_0tg.trg1=Chars.appStr(y_0tg.trg1,"yy_x_");
               y_0tg.trg1=Chars.appChn(y_0tg.trg1,List.Item(p_ntxL[0],k));
               y_0tg.trg1=Chars.appStr(y_0tg.trg1,"= new Dp4.Flex()");
            }
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,";\n");
         }
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,";\n");
         // Declares the four locals whose names were added to VarL at the start, so the generated
         // code can use i, c, N and O.
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"int i= 0, c= 1, N= 0, O= 0;\n");
         if ((hasParams!=0)) {
            y_0tg.trg1=Chars.appChn(y_0tg.trg1,y_1tg.trg2);
         }
         if ((hasVars!=0)) {
            y_0tg.trg1=Chars.appChn(y_0tg.trg1,y_3tg.trg1);
         }
         if ((hasGlobVars!=0)) {
            y_0tg.trg1=Chars.appChn(y_0tg.trg1,y_2tg.trg1);
         }
         // srctxt is nonzero only if something set it while the body was parsed. Then the source
         // positions before and after the source code are recorded.
         if ((p_srctxt[0]!=0)) {
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"Dp4.SourcePos yysrctxt1, yysrctxt2;\n");
         }
         // The generated method saves and restores curNT the same way this procedure does.
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\ny_yNT= y_translator.curNT; y_translator.curNT= y_NT;\n");
         if ((hasParams!=0)) {
            y_0tg.trg1=Chars.appChn(y_0tg.trg1,y_1tg.trg3);
         }
         if ((hasLocals!=0)) {
            y_0tg.trg1=Chars.appChn(y_0tg.trg1,y_4tg.trg1);
         }
         if ((p_srctxt[0]!=0)) {
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"y_CHAR= y_Prs.AC(); yysrctxt1= y_Prs.GetPos();\n");
         }
         y_0tg.trg1=Chars.appChn(y_0tg.trg1,y_5tg.trg1);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\n");
         if ((p_srctxt[0]!=0)) {
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"y_CHAR= y_Prs.AC(); yysrctxt2= y_Prs.GetPos();\n");
         }
         // Both counts are zero or more, so the success block is generated only when there is a
         // result expression or at least one target.
         if (((targets + hasExpr)!=0)) {
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"if (y_Prs.A) {\n");
            y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I +");
            y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
            if ((hasExpr!=0)) {
               // The expression's trg2 text comes first, and then its trg1 becomes the value given
               // to y_0tg.trg0.
               y_0tg.trg1=Chars.appChn(y_0tg.trg1,y_6tg.trg2);
               y_0tg.trg1=Chars.appStr(y_0tg.trg1,"y_0tg.trg0= ");
               y_0tg.trg1=Chars.appChn(y_0tg.trg1,y_6tg.trg1);
               y_0tg.trg1=Chars.appStr(y_0tg.trg1,";\n");
            }
            y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I 2");
            y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
            // Target k writes its output to y_0tg.trg<k>, which is first set to null, followed by
            // that target's code.
            for (int k=1; (k<=targets); k++){
               y_0tg.trg1=Chars.appStr(y_0tg.trg1,"//------------------------- target no ");
               y_0tg.trg1=Chars.appInt(y_0tg.trg1,k);
               y_0tg.trg1=Chars.appStr(y_0tg.trg1," ------------------------\n");
               y_0tg.trg1=Chars.appStr(y_0tg.trg1,"y_0tg.trg");
               y_0tg.trg1=Chars.appInt(y_0tg.trg1,k);
               y_0tg.trg1=Chars.appStr(y_0tg.trg1,"= null;\n");
               y_0tg.trg1=Chars.appChn(y_0tg.trg1,((trgts) y_9al.at(k).val).trg1);
            }
            y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I -");
            y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\n}\n");
         }
         y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I +");
         y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
         // The clean-up from the global-variable and local sections runs after the success block
         // and before the return.
         if ((hasGlobVars!=0)) {
            y_0tg.trg1=Chars.appChn(y_0tg.trg1,y_2tg.trg4);
         }
         if ((hasLocals!=0)) {
            y_0tg.trg1=Chars.appChn(y_0tg.trg1,y_4tg.trg2);
         }
         y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I 2");
         y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"y_translator.curNT= y_yNT;\nreturn y_0tg;\n");
         y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I 1");
         y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"}\n\n");
         // These go to the caller separately from the method text: trg2 from GlobVars trg3, trg3
         // from FParams trg4, and trg4 from FParams trg1.
         y_0tg.trg2=null;
         if ((hasGlobVars!=0)) {
            y_0tg.trg2=Chars.appChn(y_0tg.trg2,y_2tg.trg3);
         }
         y_0tg.trg3=null;
         if ((hasParams!=0)) {
            y_0tg.trg3=Chars.appChn(y_0tg.trg3,y_1tg.trg4);
         }
         y_0tg.trg4=null;
         if ((hasParams!=0)) {
            y_0tg.trg4=Chars.appChn(y_0tg.trg4,y_1tg.trg1);
         }
      }
      // Pops the values pushed by Glob.New; the pushes and pops must stay paired, and there is
      // only one return.
      y_10tt.free();
      y_10isSrc.free();
      y_translator.curNT=y_N;
      return(y_0tg);
   }

   private trgts y_p_Ml4jSrcExp (
      Dp4.NonTermT y_NT,  Prs y_Prs
   ){
      // Parses an optional choice prefix, then one factor, then any number of | alternatives, and
      // emits code that tries the alternatives in the form the prefix chose.
      trgts y_0tg= new trgts();
      Dp4.trgts y_1tg= null; Dp4.trgts y_3tg= null; Dp4.trgts y_5tg= null; Dp4.Flex y_7al= new  Dp4.Flex();
      int p_kind; int p_alts= 0; int extVal= 0;
      int[] p_Usc=y_10Usc.getOldi();
      int[] p_UsN=y_10UsN.getOldi();
      int[] p_UsO=y_10UsO.getOldi();
      int[] p_ext=y_10ext.getOldi();
      Dp4.NonTermT y_N=y_translator.curNT;
      y_translator.curNT=y_NT;
      // each alternative starts with the same UsN/UsO state
      int savedUsN=p_UsN[0];
      int savedUsO=p_UsO[0];

      // p_kind 1 is //, 2 is a variable between slashes, 3 is an expression between slashes, and 4
      // means no prefix.
      p_kind=0;
      y_Prs.SetB();
      // switch (1) with fall-through makes an ordered choice: each case tries its form and breaks
      // on success, or backtracks and falls into the next case.
      switch (1) {
         case 1:
            y_Prs.CS("/");
            if (y_Prs.A) {
               y_Prs.CS("/");
               if (y_Prs.A) {
                  y_Prs.ND();
               }
            }
            p_kind=1;
            if (y_Prs.A) break;
            y_Prs.BckTr();
         case 2:
            y_Prs.CS("/");
            if (y_Prs.A) {
               y_1tg=y_nt_Ml4jVarUse.P.parse( y_nt_Ml4jVarUse,  y_Prs);
               if (y_Prs.A) {
                  // ext is read right after the variable is parsed, before Ml4jSrcChk, and it
                  // later picks the form of the assignment.
                  extVal= p_ext[0];
                  y_nt_Ml4jSrcChk.P.parse( y_nt_Ml4jSrcChk,  y_Prs);
                  if (y_Prs.A) {
                     y_Prs.CS("/");
                     if (y_Prs.A) {
                        y_Prs.ND();
                     }
                  }
               }
            }
            p_kind=2;
            if (y_Prs.A) break;
            y_Prs.BckTr();
         case 3:
            y_Prs.CS("/");
            if (y_Prs.A) {
               y_3tg=y_nt_Ml4jExpr.P.parse( y_nt_Ml4jExpr,  y_Prs);
               if (y_Prs.A) {
                  y_nt_Ml4jSrcChk.P.parse( y_nt_Ml4jSrcChk,  y_Prs);
                  if (y_Prs.A) {
                     y_Prs.CS("/");
                     if (y_Prs.A) {
                        y_Prs.ND();
                     }
                  }
               }
            }
            p_kind=3;
            if (y_Prs.A) break;
            y_Prs.BckTr();
         // The empty prefix consumes nothing and is used once the three slash forms have failed.
         case 4:
            p_kind=4;
            if (y_Prs.A) break;
            y_Prs.BckTr();
         default:
            y_Prs.A=false;
            p_kind=0;
         break;
      }
      if ( ! y_Prs.A ) {
         y_Prs.BckTr();
         y_Prs.A=false;
      }
      y_Prs.DelB();
      if (y_Prs.A) {
         // The first factor is kept in y_5tg, and the factors after | go into y_7al starting at
         // index 1.
         y_5tg=y_nt_Ml4jSrcFact.P.parse( y_nt_Ml4jSrcFact,  y_Prs);
         if (y_Prs.A) {
            int n=0;
            do {
               n=(n + 1);
               y_Prs.SetB();
               y_Prs.CS("|");
               if (y_Prs.A) {
                  y_Prs.ND();
                  // The saved values are restored before each alternative, so no alternative sees
                  // the changes the one before it made.
                  p_UsN[0]= savedUsN;
                  p_UsO[0]= savedUsO;
                  y_7al.at(n).val=y_nt_Ml4jSrcFact.P.parse( y_nt_Ml4jSrcFact,  y_Prs);
               }
               if (y_Prs.A) y_Prs.DelB();
            } while(y_Prs.A);
            y_Prs.BckTr();
            y_Prs.DelB();
            p_alts=(n - 1);
            if (y_Prs.A) {
               y_Prs.SetB();
               // The rule-wide count goes up only for a choice with no prefix and at least one |.
               // Each such choice writes the same c in the generated method, so warning 24 is
               // reported from the second one on.
               y_Prs.A= ((p_alts>0) && (p_kind==4));
               if (y_Prs.A) {
                  p_Usc[0]++;
                  y_Prs.SetB();
                  y_Prs.A=(p_Usc[0]>1);
                  if (y_Prs.A) {
                     // The position is logged only when warnings are switched on, but the warning
                     // is issued either way.
                     if (OP.WARNON()) {
                        y_Prs.LogPos();
                     }
                     OP.WARNING(24);
                  }
                  // This check only decides whether the warning step runs; it does not change the
                  // overall result, which is still tested on A afterwards.
                  if ( ! y_Prs.A ) y_Prs.BckTr();
                  if ( ! y_Prs.A ) {
                     y_Prs.BckTr();
                     y_Prs.A= false;
                  }
                  y_Prs.DelB();
               }
               if ( ! y_Prs.A ) y_Prs.BckTr();
               if ( ! y_Prs.A ) {
                  y_Prs.BckTr();
                  y_Prs.A= false;
               }
               y_Prs.DelB();
            }
         }
      }
      if (y_Prs.A) {
         y_0tg.trg1=null;
         // With no | there is nothing to choose, so the single factor's code is passed on
         // unchanged.
         if ((p_alts==0)) {
            y_0tg.trg1=Chars.appChn(y_0tg.trg1,y_5tg.trg1);
         } else {
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"// * case begin * /\n");
            switch ( p_kind ) {
               case 1:
                  y_0tg.trg1=Chars.appStr(y_0tg.trg1,"y_Prs.SetB();\n");
                  break;
               case 2:
                  y_0tg.trg1=Chars.appStr(y_0tg.trg1,"y_Prs.SetB();\n");
                  break;
               case 4:
                  y_0tg.trg1=Chars.appStr(y_0tg.trg1,"y_Prs.SetB();\n");
                  break;
            }
            // Every form except // wraps the alternatives in a switch: 2 and 4 switch on 1 and
            // fall through, and 3 switches on the expression's value.
            if ((p_kind!=1)) {
               y_0tg.trg1=Chars.appStr(y_0tg.trg1,"switch (");
               switch ( p_kind ) {
                  case 2:
                     y_0tg.trg1=Chars.appStr(y_0tg.trg1,"1");
                     break;
                  case 3:
                     // For kind 3 the expression's value picks the alternative directly, without
                     // backtracking through the others.
                     y_0tg.trg1=Chars.appChn(y_0tg.trg1,y_3tg.trg1);
                     break;
                  case 4:
                     y_0tg.trg1=Chars.appStr(y_0tg.trg1,"1");
                     break;
               }
               y_0tg.trg1=Chars.appStr(y_0tg.trg1,"){");
               y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
               y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I +");
               y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
               y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\ncase 1: ");
               y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
               y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I +");
               y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
            }
            y_0tg.trg1=Chars.appChn(y_0tg.trg1,y_5tg.trg1);
            if ((p_kind!=1)) {
               y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\n");
               switch ( p_kind ) {
                  case 2:
                     // Kind 2 records the number of the alternative that succeeded in _c; kind 4
                     // records it in the rule-wide c.
                     y_0tg.trg1=Chars.appStr(y_0tg.trg1,"_c= 1;\nif (y_Prs.A) break; else y_Prs.BckTr();");
                     break;
                  case 3:
                     y_0tg.trg1=Chars.appStr(y_0tg.trg1," break;");
                     break;
                  case 4:
                     y_0tg.trg1=Chars.appStr(y_0tg.trg1,"c= 1;\nif (y_Prs.A) break; else y_Prs.BckTr();");
                     break;
               }
               y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
               y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I -");
               y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
            }
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\n");
            if ((p_kind!=1)) {
               for (int k=1; (k<=p_alts); k++){
                  y_0tg.trg1=Chars.appStr(y_0tg.trg1,"case ");
                  // The first factor is case 1, and alternative k after a | is case k+1. For a | b
                  // | c, a is case 1, b is case 2 and c is case 3.
                  y_0tg.trg1=Chars.appInt(y_0tg.trg1,(k + 1));
                  y_0tg.trg1=Chars.appStr(y_0tg.trg1,": ");
                  y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
                  y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I +");
                  y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
                  y_0tg.trg1=Chars.appChn(y_0tg.trg1,((trgts) y_7al.at(k).val).trg1);
                  y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\n");
                  switch ( p_kind ) {
                     case 2:
                        y_0tg.trg1=Chars.appStr(y_0tg.trg1,"_c= ");
                        y_0tg.trg1=Chars.appInt(y_0tg.trg1,(k + 1));
                        y_0tg.trg1=Chars.appStr(y_0tg.trg1,";\nif (y_Prs.A) break; else y_Prs.BckTr();");
                        break;
                     case 3:
                        y_0tg.trg1=Chars.appStr(y_0tg.trg1," break;");
                        break;
                     case 4:
                        y_0tg.trg1=Chars.appStr(y_0tg.trg1,"c= ");
                        y_0tg.trg1=Chars.appInt(y_0tg.trg1,(k + 1));
                        y_0tg.trg1=Chars.appStr(y_0tg.trg1,";\nif (y_Prs.A) break; else y_Prs.BckTr();");
                        break;
                  }
                  y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\n");
                  y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
                  y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I -");
                  y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
               }
            }
            if ((p_kind!=1)) {
               // When every alternative fails, control falls into default. Kinds 2 and 4 reset the
               // recorded number to 0, and kind 3 reports error 14, since no case matched the
               // value.
               y_0tg.trg1=Chars.appStr(y_0tg.trg1,"default: y_Prs.A= false;\n  ");
               switch ( p_kind ) {
                  case 2:
                     y_0tg.trg1=Chars.appStr(y_0tg.trg1,"_c= 0;");
                     break;
                  case 3:
                     y_0tg.trg1=Chars.appStr(y_0tg.trg1,"y_Prs.LogPos();Dp4.OP.ERROR(14);");
                     break;
                  case 4:
                     y_0tg.trg1=Chars.appStr(y_0tg.trg1,"c= 0;");
                     break;
               }
            }
            switch ( p_kind ) {
               case 1:
                  // Kind 1 records nothing: each later alternative runs only if the ones before it
                  // failed, and it first backtracks to the mark.
                  for (int k=1; (k<=p_alts); k++){
                     y_0tg.trg1=Chars.appStr(y_0tg.trg1,"if (!y_Prs.A){\n");
                     y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
                     y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I +");
                     y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
                     y_0tg.trg1=Chars.appStr(y_0tg.trg1,"y_Prs.BckTr();\n");
                     y_0tg.trg1=Chars.appChn(y_0tg.trg1,((trgts) y_7al.at(k).val).trg1);
                     y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
                     y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I -");
                     y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
                     y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\n}\n");
                  }
                  y_0tg.trg1=Chars.appStr(y_0tg.trg1,"if (!y_Prs.A) {\n  y_Prs.BckTr();\n  y_Prs.A= false;\n}\ny_Prs.DelB();");
                  break;
               case 2:
                  y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
                  y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I -");
                  y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
                  y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\n}\nif (y_Prs.A) {\n  ");
                  // ext 0 assigns _c to the variable's trg1 text, and ext 1 wraps it in an Integer
                  // for its trg2 text; any other value leaves no assignment.
                  switch ( (extVal+1) ) {
                     case 1:
                        y_0tg.trg1=Chars.appChn(y_0tg.trg1,y_1tg.trg1);
                        y_0tg.trg1=Chars.appStr(y_0tg.trg1,"= _c;");
                        break;
                     case 2:
                        y_0tg.trg1=Chars.appChn(y_0tg.trg1,y_1tg.trg2);
                        y_0tg.trg1=Chars.appStr(y_0tg.trg1,"= new Integer(_c);");
                        break;
                  }
                  y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\n} else {\n  y_Prs.BckTr(); y_Prs.A= false;\n}\ny_Prs.DelB();");
                  break;
               // Kind 3 closes only the switch, because the SetB and DelB pair was not emitted for
               // it.
               case 3:
                  y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
                  y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I -");
                  y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
                  y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\n} ");
                  break;
               // Kind 4 matches kind 2 except that no variable is assigned.
               case 4:
                  y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
                  y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I -");
                  y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
                  y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\n}\nif (!y_Prs.A) {\n  y_Prs.BckTr(); y_Prs.A= false;\n}\ny_Prs.DelB();");
                  break;
            }
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\n// * case end * /");
         }
      }
      y_translator.curNT=y_N;
      return(y_0tg);
   }

   private trgts y_p_Ml4jSrcFact (
      Dp4.NonTermT y_NT,  Prs y_Prs
   ){
      // Parses a sequence of elements and emits their code. An element after one that set ifp is
      // nested in if (y_Prs.A), and all of these blocks are closed at the end.
      trgts y_0tg= new trgts();
      Dp4.Flex y_4al= new  Dp4.Flex();
      int p_i; Flx p_iCS; int i; int n;

      // p_iCS at k+1 holds the ifp flag set while parsing element k
      p_iCS= new  Flx(null);
      // A fresh ifp for each factor keeps the flags of elements in an enclosing factor apart from
      // this one.
      int[] p_ifp= new int[1];
      Glob.New(p_ifp,y_10ifp);
      int[] p_stat=y_10stat.getOldi();
      Dp4.NonTermT y_N=y_translator.curNT;
      y_translator.curNT=y_NT;
      p_i=0;
      // A flag of 0 at position 1 means the first element is never wrapped.
      p_iCS.at(1).val=new Integer(0);
      i=0;
      do {
         i=(i + 1);
         y_Prs.SetB();
         // Each element starts with the flag at 1, and its own sub-parses may change it.
         p_ifp[0]= 1;
         y_4al.at(i).val=y_nt_Ml4jSrcElem.P.parse( y_nt_Ml4jSrcElem,  y_Prs);
         if (y_Prs.A) {
            p_iCS.at(i + 1).val=new Integer(p_ifp[0]);
            // p_i adds the flag of the element before this one, so it ends up equal to the number
            // of if blocks that are opened. With flags 1, 0, 1 on three elements, only element 2
            // is wrapped and p_i is 1.
            p_i+= ((Integer) p_iCS.at(i).val).intValue();
         }
         if (y_Prs.A) y_Prs.DelB();
      } while(y_Prs.A);
      y_Prs.BckTr();
      y_Prs.DelB();
      // The loop stops at the first element that fails, and that attempt is undone, so n counts
      // the elements that matched and may be 0.
      n=(i - 1);
      if (y_Prs.A) {
         y_0tg.trg1=null;
         for (int k=1; (k<=n); k++){
            // The if wrappers and closing braces are emitted only when stat is not 1, and a line
            // break follows each element only when stat is not 0.
            if (((1 - p_stat[0])!=0)) {
               if ((k>1)) {
                  y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\n");
               }
               if ((((Integer) p_iCS.at(k).val).intValue()!=0)) {
                  y_0tg.trg1=Chars.appStr(y_0tg.trg1,"if (y_Prs.A) {\n");
                  y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
                  y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I +");
                  y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
               }
            }
            y_0tg.trg1=Chars.appChn(y_0tg.trg1,((trgts) y_4al.at(k).val).trg1);
            if ((p_stat[0]!=0)) {
               y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\n");
            }
         }
         // The same stat test and the same flags control both the opening ifs and these closing
         // braces, so their counts stay equal.
         if (((1 - p_stat[0])!=0)) {
            if ((p_i!=0)) {
               y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\n");
            }
            for (int k=1; (k<=p_i); k++){
               y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
               y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I -");
               y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
               y_0tg.trg1=Chars.appStr(y_0tg.trg1,"} ");
               // A line break comes after every tenth closing brace.
               if (((k%10)==0)) {
                  y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\n");
               }
            }
         }
      }
      // Pops the ifp value pushed at the start; this runs whether or not the parse succeeded.
      y_10ifp.free();
      y_translator.curNT=y_N;
      return(y_0tg);
   }

   private trgts y_p_Ml4jSrcChk (
      Dp4.NonTermT y_NT,  Prs y_Prs
   ){
      // Checks the shared ct value left by the variable or expression parsed just before, and
      // returns an empty trgts.
      trgts y_0tg= new trgts();
      int[] p_ct=y_10ct.getOldi();
      Dp4.NonTermT y_N=y_translator.curNT;
      y_translator.curNT=y_NT;
      y_Prs.SetB();
      // Error 3 is reported when ct is neither 0 nor 2. In that case A stays true, so the error
      // does not make this parse fail.
      y_Prs.A= ((p_ct[0]!=0) && (p_ct[0]!=2));
      if (y_Prs.A) {
         y_Prs.LogPos();
         OP.ERROR(3);
      }
      if ( ! y_Prs.A ) y_Prs.BckTr();
      y_Prs.DelB();
      y_translator.curNT=y_N;
      return(y_0tg);
   }

   // ---------------- installation of all parsing procedures --------------

   public void
   init ( Translator  y_translator ){
      // NonTerms extended :
      y_translator.modNT("Ml4jSrcExp","Ml4jRule");
      y_translator.modNT("Ml4jSrcFact","Ml4jRule");
      y_translator.modNT("Ml4jSrcChk","Ml4jRule");
      // The array index becomes m, and the install order below must match the cases in parse.
      Ml4jRule procedures[]= new Ml4jRule[4];
      for (int m=0 ; m < procedures.length ; m++)
          procedures[m]= new Ml4jRule(m);
      y_translator.installNT("Ml4jRule",procedures[0]);
      y_translator.installNT("Ml4jSrcExp",procedures[1]);
      y_translator.installNT("Ml4jSrcFact",procedures[2]);
      y_translator.installNT("Ml4jSrcChk",procedures[3]);

      // Each instance gets the translator, its own global handles, every non-terminal handle and
      // links to all four procedures before any parse runs.
      for (int m = 0 ; m < procedures.length ; m++){
         procedures[m].y_translator= y_translator;
         procedures[m].y_init_globals(y_translator);
         procedures[m].y_nt_Ml4jRule= y_translator.registNT(
         "Ml4jRule");
         procedures[m].y_nt_id= y_translator.registNT(
         "id");
         procedures[m].y_nt_Ml4jFParams= y_translator.registNT(
         "Ml4jFParams");
         procedures[m].y_nt_Ml4jGlobVars= y_translator.registNT(
         "Ml4jGlobVars");
         procedures[m].y_nt_Ml4jVars= y_translator.registNT(
         "Ml4jVars");
         procedures[m].y_nt_Ml4jLocals= y_translator.registNT(
         "Ml4jLocals");
         procedures[m].y_nt_Ml4jSrcExp= y_translator.registNT(
         "Ml4jSrcExp");
         procedures[m].y_nt_Ml4jExpr= y_translator.registNT(
         "Ml4jExpr");
         procedures[m].y_nt_Ml4jTrgExp= y_translator.registNT(
         "Ml4jTrgExp");
         procedures[m].y_nt_Ml4jVarUse= y_translator.registNT(
         "Ml4jVarUse");
         procedures[m].y_nt_Ml4jSrcChk= y_translator.registNT(
         "Ml4jSrcChk");
         procedures[m].y_nt_Ml4jSrcFact= y_translator.registNT(
         "Ml4jSrcFact");
         procedures[m].y_nt_Ml4jSrcElem= y_translator.registNT(
         "Ml4jSrcElem");
         procedures[m].y_ntp_Ml4jRule= procedures[0];
         procedures[m].y_ntp_Ml4jSrcExp= procedures[1];
         procedures[m].y_ntp_Ml4jSrcFact= procedures[2];
         procedures[m].y_ntp_Ml4jSrcChk= procedures[3];
      }
   }

   private void
   y_init_globals ( Translator  y_translator ){
      // Mark looks up a global by name with a shape code; the casts in the parse procedures depend
      // on these codes.
      y_glob= y_translator.getGlob();
      y_10ntL= y_glob.Mark("ntL","U");
      y_10nt1L= y_glob.Mark("nt1L","U");
      y_10ntxL= y_glob.Mark("ntxL","U");
      y_10ntmL= y_glob.Mark("ntmL","U");
      y_10impL= y_glob.Mark("impL","U");
      y_10HVars= y_glob.Mark("HVars","(IIII)");
      y_10tt= y_glob.Mark("tt","I");
      y_10isSrc= y_glob.Mark("isSrc","I");
      y_10VarL= y_glob.Mark("VarL","U");
      y_10Vars= y_glob.Mark("Vars","X(II)");
      y_10RuleId= y_glob.Mark("RuleId","Y");
      y_10ct= y_glob.Mark("ct","I");
      y_10srctxt= y_glob.Mark("srctxt","I");
      y_10UsN= y_glob.Mark("UsN","I");
      y_10UsO= y_glob.Mark("UsO","I");
      y_10Usc= y_glob.Mark("Usc","I");
      y_10check= y_glob.Mark("check","I");
      y_10ext= y_glob.Mark("ext","I");
      y_10ifp= y_glob.Mark("ifp","I");
      y_10stat= y_glob.Mark("stat","I");
   }

   // -------------- dispatch to the parsing procedure selected by m --------------

   public trgts parse(
      NonTermT y_NT, Prs y_Prs
   ){
      // Any m outside 0 to 3, such as the -1 set by the no-argument constructor, returns an empty
      // trgts without parsing.
      switch (m) {
       case 0: return(y_p_Ml4jRule (y_NT, y_Prs));
       case 1: return(y_p_Ml4jSrcExp (y_NT, y_Prs));
       case 2: return(y_p_Ml4jSrcFact (y_NT, y_Prs));
       case 3: return(y_p_Ml4jSrcChk (y_NT, y_Prs));
      default: return(new trgts());
      }
   }

   /**
    * An instance made this way parses nothing; init makes the working instances through the
    * protected constructor.
    */
   public Ml4jRule() {
        m = -1 ;
   }

}
