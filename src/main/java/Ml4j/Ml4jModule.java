/*
 * Parses a whole Ml4 module and writes the source of one Java class into trg1 of the result. On
 * each call, y_p_Ml4jModule gives every shared global a fresh cell, parses the TYPE, VAR, rule,
 * INIT and END parts through the other Ml4j nonterminals, and frees those cells before returning.
 * The rules read and fill these globals as they run. From the collected targets it then emits, in
 * order: the fields, the rules' methods, init, y_init_globals, parse and two constructors. init
 * must run first, because it marks the Glob handles that the parse uses.
 */
package Ml4j;

import java.text.SimpleDateFormat;
import java.util.Date;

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
 * Parses one Ml4 module, [TYPE Ml4jTypeDecl TYPEND] [VAR Ml4jVars] Ml4jRule {Ml4jRule} [INIT
 * Ml4jSrcFact] END, and builds its Java class in trg1. It owns the globals the Ml4j rules read.
 */
public final class Ml4jModule extends NTprocedure {

   // Global Variables :
   private Glob y_10ntL;
   /**
    * Each y_10 field is a handle that y_init_globals gets from the translator's global table. The
    * parse gives each handle a new cell per module, except ModuleIdent and errs.
    */
   private Glob y_10nt1L;
   private Glob y_10ntxL;
   private Glob y_10ntmL;
   private Glob y_10impL;
   private Glob y_10VarL;
   private Glob y_10TypL;
   private Glob y_10gvL;
   private Glob y_10HVars;
   private Glob y_10Vars;
   private Glob y_10Types;
   private Glob y_10Tpdsc;
   private Glob y_10gvT;
   private Glob y_10RuleId;
   private Glob y_10Dp4Date;
   private Glob y_10ct;
   private Glob y_10ext;
   private Glob y_10stat;
   private Glob y_10globd;
   private Glob y_10srctxt;
   private Glob y_10UsN;
   private Glob y_10UsO;
   private Glob y_10Usc;
   private Glob y_10init;
   private Glob y_10typnr;
   private Glob y_10ModuleIdent;
   private Glob y_10errs;

   // NTprocedure Instances :
   private Ml4jModule y_ntp_Ml4jModule;

   // Translator and non-terminals :
   private Translator y_translator;
   /**
    * The translator's global table, set in y_init_globals.
    */
   private Glob y_glob;
   private NonTerm y_nt_Ml4jModule;
   private NonTerm y_nt_Ml4jTypeDecl;
   private NonTerm y_nt_Ml4jVars;
   private NonTerm y_nt_Ml4jRule;
   private NonTerm y_nt_Ml4jSrcFact;

   // Parameter :
   private final int m;

   /**
    * m selects the rule that parse runs. Only 0 is dispatched; any other value gives an empty
    * trgts.
    */
   protected
   Ml4jModule ( int m ) {
      this.m= m;
   }

   // ----------- grammar rule Ml4jModule -----------

   private trgts y_p_Ml4jModule (
      Dp4.NonTermT y_NT,  Prs y_Prs
   ){
      // y_1tg, y_2tg and y_4tg hold the targets of the TYPE, VAR and INIT parts. y_9al holds each
      // rule's targets and y_8al each rule's name, both indexed from 1. The has* flags record
      // which of those parts were parsed.
      trgts y_0tg= new trgts();
      Dp4.trgts y_1tg= null; Dp4.trgts y_2tg= null; Dp4.trgts y_4tg= null;
      Flex y_8al= new Flex(); Flex y_9al= new Flex();
      int hasTypes= 0, hasVars= 0, hasInit= 0, rules= 0, done= 0;
      int i, len;
      String M;

      // Every global below gets a fresh cell for this module; all are freed before the return.
      List_List[] p_ntL= new List_List[1];
      List_List[] p_nt1L= new List_List[1];
      List_List[] p_ntxL= new List_List[1];
      List_List[] p_ntmL= new List_List[1];
      List_List[] p_impL= new List_List[1];
      List_List[] p_VarL= new List_List[1];
      List_List[] p_TypL= new List_List[1];
      List_List[] p_gvL= new List_List[1];
      Object[] x_HVars= new Object[4];
      Flx p_Vars= new Flx(new Object[2]);
      Flx p_Types= new Flx(new Object[2]);
      Flx p_Tpdsc= new Flx(new Object[5]);
      Flx p_gvT= new Flx(null);
      String[] p_RuleId= new String[1];
      String[] p_Dp4Date= new String[1];
      int[] p_ct= new int[1];
      int[] p_ext= new int[1];
      int[] p_stat= new int[1];
      int[] p_globd= new int[1];
      int[] p_srctxt= new int[1];
      int[] p_UsN= new int[1];
      int[] p_UsO= new int[1];
      int[] p_Usc= new int[1];
      int[] p_init= new int[1];
      int[] p_typnr= new int[1];
      Glob.New(p_ntL,y_10ntL);
      Glob.New(p_nt1L,y_10nt1L);
      Glob.New(p_ntxL,y_10ntxL);
      Glob.New(p_ntmL,y_10ntmL);
      Glob.New(p_impL,y_10impL);
      Glob.New(p_VarL,y_10VarL);
      Glob.New(p_TypL,y_10TypL);
      Glob.New(p_gvL,y_10gvL);
      Glob.New(x_HVars,y_10HVars);
      Glob.New(p_Vars,y_10Vars);
      Glob.New(p_Types,y_10Types);
      Glob.New(p_Tpdsc,y_10Tpdsc);
      Glob.New(p_gvT,y_10gvT);
      Glob.New(p_RuleId,y_10RuleId);
      Glob.New(p_Dp4Date,y_10Dp4Date);
      Glob.New(p_ct,y_10ct);
      Glob.New(p_ext,y_10ext);
      Glob.New(p_stat,y_10stat);
      Glob.New(p_globd,y_10globd);
      Glob.New(p_srctxt,y_10srctxt);
      Glob.New(p_UsN,y_10UsN);
      Glob.New(p_UsO,y_10UsO);
      Glob.New(p_Usc,y_10Usc);
      Glob.New(p_init,y_10init);
      Glob.New(p_typnr,y_10typnr);
      // These two are read with getOld rather than given a new cell. The module name and the error
      // count therefore go to a cell made outside this rule, and they are left out of the frees
      // below.
      String[] p_ModuleIdent=(String[])y_10ModuleIdent.getOld();
      int[] p_errs=y_10errs.getOldi();
      // curNT is saved here and restored just before the return.
      Dp4.NonTermT y_N=y_translator.curNT;
      y_translator.curNT=y_NT;
      // Each list starts empty for this module.
      p_ntL[0]=List.New();
      p_nt1L[0]=List.New();
      p_ntxL[0]=List.New();
      p_ntmL[0]=List.New();
      p_impL[0]=List.New();
      p_VarL[0]=List.New();
      p_TypL[0]=List.New();
      p_gvL[0]=List.New();
      // The translation day, formatted as day.month.year, goes into the header comment of the
      // generated class.
      p_Dp4Date[0]=new SimpleDateFormat("dd.MM.yyyy").format(new Date());
      // type numbers start above the simple type codes 1 to 6
      p_typnr[0]=10;
      // Only blanks and comments left: no module, so the caller's loop ends.
      y_Prs.Skip();
      // '\000' is read as the end of input, the same test the error path's skip loop uses.
      y_Prs.A= y_Prs.AC()!='\000';
      if (y_Prs.A) {
         // From here on every failure is a syntax error: it is reported and counted in errs,
         // and the module still succeeds, so that the caller reports the count.
         y_Prs.SetB();
         // The outer SetB is matched by the DelB after the error branch. The inner one is matched
         // by the DelB that follows the TYPE attempt.
         y_Prs.SetB();
         y_Prs.CS("$4TYPE");
         if (y_Prs.A) {
            y_Prs.ND();
            y_1tg=y_nt_Ml4jTypeDecl.P.parse( y_nt_Ml4jTypeDecl,  y_Prs);
            if (y_Prs.A) {
               y_Prs.CS("$3TYPEND");
            }
         }
         hasTypes= y_Prs.A ? 1 : 0;
         if ( ! y_Prs.A ) y_Prs.BckTr();
         y_Prs.DelB();
         if (y_Prs.A) {
            y_Prs.SetB();
            y_Prs.CS("$3VAR");
            if (y_Prs.A) {
               y_Prs.ND();
               // module variables become static fields of the class
               p_stat[0]=1;
               y_2tg=y_nt_Ml4jVars.P.parse( y_nt_Ml4jVars,  y_Prs);
               // stat is back to 0 before the rules are parsed, so only VAR and INIT run with it
               // set.
               p_stat[0]=0;
            }
            hasVars= y_Prs.A ? 1 : 0;
            if ( ! y_Prs.A ) y_Prs.BckTr();
            y_Prs.DelB();
            if (y_Prs.A) {
               // The attempt that fails ends the loop, so rules = i - 1. VarL is cut back after
               // every attempt: a rule's names do not reach the next rule.
               i=0;
               do {
                  i=(i + 1);
                  y_Prs.SetB();
                  len=List.len(p_VarL[0]);
                  y_9al.at(i).val=y_nt_Ml4jRule.P.parse( y_nt_Ml4jRule,  y_Prs);
                  List.Cut(p_VarL[0],len);
                  // the first rule names the module
                  if (i==1) p_ModuleIdent[0]=p_RuleId[0];
                  if (y_Prs.A) {
                     // Only rules that succeed get their name stored. The failed last attempt
                     // leaves targets at index i, but every loop below stops at rules = i - 1, so
                     // they are never read.
                     y_8al.at(i).val=p_RuleId[0];
                     y_Prs.DelB();
                  }
               } while(y_Prs.A);
               y_Prs.BckTr();
               y_Prs.DelB();
               rules=(i - 1);
               // A module needs at least one rule. With none, INIT and END are not tried, and the
               // error path runs.
               y_Prs.A= rules!=0;
               if (y_Prs.A) {
                  y_Prs.SetB();
                  y_Prs.CS("$4INIT");
                  if (y_Prs.A) {
                     y_Prs.ND();
                     p_stat[0]=1;
                     y_4tg=y_nt_Ml4jSrcFact.P.parse( y_nt_Ml4jSrcFact,  y_Prs);
                     p_stat[0]=0;
                  }
                  hasInit= y_Prs.A ? 1 : 0;
                  if ( ! y_Prs.A ) y_Prs.BckTr();
                  y_Prs.DelB();
                  if (y_Prs.A) {
                     y_Prs.CS("$3END");
                  }
               }
            }
         }
         // done says the whole module parsed up to END. Only then is a class written. Otherwise,
         // and also on empty input, trg1 stays null.
         done= y_Prs.A ? 1 : 0;
         if ( ! y_Prs.A ) {
            y_Prs.BckTr();
            y_Prs.LogPos();
            // The error is logged at the position reached after BckTr. errs counts it in the
            // shared cell, so the caller sees it.
            OP.ERROR(5);
            p_errs[0]++;
            // the rest of the source is passed over, so the caller's loop ends there
            while (y_Prs.AC()!='\000') y_Prs.acc();
         }
         y_Prs.DelB();
      }
      y_0tg.trg1=null;
      if ((done!=0)) {
         // M, the first rule's name, is used as the class name and the constructor names in every
         // fragment below.
         M=p_ModuleIdent[0];
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"// Ml4 module ");
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,M);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,", translated ");
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,p_Dp4Date[0]);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\npublic final class ");
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,M);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1," extends Dp4.NTprocedure {\n");
         y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I 1");
         y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
         // type helpers and static fields
         if ((hasTypes!=0)) {
            y_0tg.trg1=Chars.appChn(y_0tg.trg1,y_1tg.trg1);
         }
         // Field order is: the TYPE targets, each rule's trg2 in rule order, VAR's trg2 then trg1,
         // the Glob fields, translator and glob, the NonTerm fields, and m.
         for (int k=1; (k<=rules); k++){
            y_0tg.trg1=Chars.appChn(y_0tg.trg1,((trgts) y_9al.at(k).val).trg2);
         }
         if ((hasVars!=0)) {
            y_0tg.trg1=Chars.appChn(y_0tg.trg1,y_2tg.trg2);
            y_0tg.trg1=Chars.appChn(y_0tg.trg1,y_2tg.trg1);
         }
         // One Glob field per name in gvL. Each uses the y_10 prefix, as this class's own fields
         // do.
         for (int k=1; (k<=List.len(p_gvL[0])); k++){
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"private Dp4.Glob y_10");
            y_0tg.trg1=Chars.appChn(y_0tg.trg1,List.Item(p_gvL[0],k));
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,";\n");
         }
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"private Dp4.Translator y_translator;\nprivate Dp4.Glob y_glob;\n");
         // One NonTerm field per name in ntmL. The wiring loop in the generated init fills these
         // through registNT.
         for (int k=1; (k<=List.len(p_ntmL[0])); k++){
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"private Dp4.NonTerm y_nt_");
            y_0tg.trg1=Chars.appChn(y_0tg.trg1,List.Item(p_ntmL[0],k));
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,";\n");
         }
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"private final int m;\n");
         // the rules' methods
         for (int k=1; (k<=rules); k++){
            y_0tg.trg1=Chars.appChn(y_0tg.trg1,((trgts) y_9al.at(k).val).trg1);
         }
         // init: the rules but the first are said to be this module's, one instance per rule
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"public void init(Dp4.Translator y_translator){\n");
         y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I +");
         y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
         for (int k=2; (k<=rules); k++){
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"y_translator.modNT(\"");
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,(String) y_8al.at(k).val);
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\",\"");
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,M);
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\");\n");
         }
         // The generated array has one instance per rule. With 3 rules this gives `new M[3]` and
         // instances M(0), M(1) and M(2).
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,M);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"[] y_ntps= new ");
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,M);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"[");
         y_0tg.trg1=Chars.appInt(y_0tg.trg1,rules);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"];\nfor (int k= 0; k<y_ntps.length; k++) y_ntps[k]= new ");
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,M);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"(k);\n");
         // Rule k is installed with instance k - 1, the same index the generated parse switch maps
         // to y_p_ plus that rule's name. If rule 2 is named Expr, this emits installNT("Expr",
         // y_ntps[1]), and the switch gets "case 1: return y_p_Expr".
         for (int k=1; (k<=rules); k++){
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"y_translator.installNT(\"");
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,(String) y_8al.at(k).val);
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\", y_ntps[");
            y_0tg.trg1=Chars.appInt(y_0tg.trg1,(k - 1));
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"]);\n");
         }
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"for (int k= 0; k<y_ntps.length; k++){\n");
         y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I +");
         y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
         // Each instance gets the translator before y_init_globals runs, and y_init_globals reads
         // the glob table through it.
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"y_ntps[k].y_translator= y_translator;\ny_ntps[k].y_init_globals(y_translator);\n");
         for (int k=1; (k<=List.len(p_ntmL[0])); k++){
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"y_ntps[k].y_nt_");
            y_0tg.trg1=Chars.appChn(y_0tg.trg1,List.Item(p_ntmL[0],k));
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"= y_translator.registNT(\"");
            y_0tg.trg1=Chars.appChn(y_0tg.trg1,List.Item(p_ntmL[0],k));
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\");\n");
         }
         y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I -");
         y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"}\n");
         // INIT's code is placed after the wiring loop has closed. It therefore runs once per init
         // call, after every instance has its globals marked.
         if ((hasInit!=0)) {
            y_0tg.trg1=Chars.appChn(y_0tg.trg1,y_4tg.trg1);
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\n");
         }
         y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I -");
         y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"}\n\nprivate void y_init_globals(Dp4.Translator y_translator){\n");
         y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I +");
         y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"y_glob= y_translator.getGlob();\n");
         // each global is marked with the signature of its declared type
         for (int k=1; (k<=List.len(p_gvL[0])); k++){
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"y_10");
            y_0tg.trg1=Chars.appChn(y_0tg.trg1,List.Item(p_gvL[0],k));
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"= y_glob.Mark(\"");
            y_0tg.trg1=Chars.appChn(y_0tg.trg1,List.Item(p_gvL[0],k));
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\",\"");
            // gvT's k-th entry is paired with gvL's k-th name, so whatever fills these two must
            // keep them the same length and order.
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,Chars.MkSym((tNode) p_gvT.at(k).val));
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"\");\n");
         }
         y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I -");
         y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"}\n\npublic Dp4.trgts parse(Dp4.NonTermT y_NT, Dp4.Prs y_Prs){\n");
         y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I +");
         y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
         // The generated parse dispatches on m, with the same empty-trgts default as this class's
         // own parse.
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"switch (m) {\n");
         for (int k=1; (k<=rules); k++){
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"case ");
            y_0tg.trg1=Chars.appInt(y_0tg.trg1,(k - 1));
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,": return y_p_");
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,(String) y_8al.at(k).val);
            y_0tg.trg1=Chars.appStr(y_0tg.trg1,"(y_NT, y_Prs);\n");
         }
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"default: return new Dp4.trgts();\n}\n");
         y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I -");
         y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"}\n\nprotected ");
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,M);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"(int m){ this.m= m; }\n\npublic ");
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,M);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"(){ m= -1; }\n");
         y_0tg.trg1=Chars.appXBeg(y_0tg.trg1);
         // "I 0" takes indentation back to level 0 for the class's closing brace.
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"I 0");
         y_0tg.trg1=Chars.appXEnd(y_0tg.trg1);
         y_0tg.trg1=Chars.appStr(y_0tg.trg1,"}\n");
      }
      // ModuleIdent and errs got no cell here, so they are not freed.
      y_10ntL.free();
      y_10nt1L.free();
      y_10ntxL.free();
      y_10ntmL.free();
      y_10impL.free();
      y_10VarL.free();
      y_10TypL.free();
      y_10gvL.free();
      y_10HVars.free();
      y_10Vars.free();
      y_10Types.free();
      y_10Tpdsc.free();
      y_10gvT.free();
      y_10RuleId.free();
      y_10Dp4Date.free();
      y_10ct.free();
      y_10ext.free();
      y_10stat.free();
      y_10globd.free();
      y_10srctxt.free();
      y_10UsN.free();
      y_10UsO.free();
      y_10Usc.free();
      y_10init.free();
      y_10typnr.free();
      y_translator.curNT=y_N;
      return(y_0tg);
   }

   // ---------------- installation of all parsing procedures --------------

   public void
   init ( Translator  y_translator ){
      // The Ml4 lexer reads Ml4 sources, whatever module served these names before.
      y_translator.modNT("id","Ml4jLex");
      y_translator.modNT("str","Ml4jLex");
      y_translator.modNT("num","Ml4jLex");
      y_translator.modNT("srcstr","Ml4jLex");
      // One instance, installed under the name Ml4jModule.
      Ml4jModule procedures[]= new Ml4jModule[1];
      for (int m=0 ; m < procedures.length ; m++)
          procedures[m]= new Ml4jModule(m);
      y_translator.installNT("Ml4jModule",procedures[0]);

      for (int m = 0 ; m < procedures.length ; m++){
         procedures[m].y_translator= y_translator;
         // The Glob handles are marked here, before any parse, because y_p_Ml4jModule passes them
         // to Glob.New and free.
         procedures[m].y_init_globals(y_translator);
         procedures[m].y_nt_Ml4jModule= y_translator.registNT(
         "Ml4jModule");
         procedures[m].y_nt_Ml4jTypeDecl= y_translator.registNT(
         "Ml4jTypeDecl");
         procedures[m].y_nt_Ml4jVars= y_translator.registNT(
         "Ml4jVars");
         procedures[m].y_nt_Ml4jRule= y_translator.registNT(
         "Ml4jRule");
         procedures[m].y_nt_Ml4jSrcFact= y_translator.registNT(
         "Ml4jSrcFact");
         procedures[m].y_ntp_Ml4jModule= procedures[0];
      }
   }

   private void
   y_init_globals ( Translator  y_translator ){
      y_glob= y_translator.getGlob();
      // The second argument is the global's signature. In the parse method, "U" globals get
      // List_List cells, "I" int[] cells, "Y" String[] cells, "(IIII)" an Object[4], and the X
      // forms Flx cells.
      y_10ntL= y_glob.Mark("ntL","U");
      y_10nt1L= y_glob.Mark("nt1L","U");
      y_10ntxL= y_glob.Mark("ntxL","U");
      y_10ntmL= y_glob.Mark("ntmL","U");
      y_10impL= y_glob.Mark("impL","U");
      y_10VarL= y_glob.Mark("VarL","U");
      y_10TypL= y_glob.Mark("TypL","U");
      y_10gvL= y_glob.Mark("gvL","U");
      y_10HVars= y_glob.Mark("HVars","(IIII)");
      y_10Vars= y_glob.Mark("Vars","X(II)");
      y_10Types= y_glob.Mark("Types","X(II)");
      y_10Tpdsc= y_glob.Mark("Tpdsc","X(IITTT)");
      y_10gvT= y_glob.Mark("gvT","XT");
      y_10RuleId= y_glob.Mark("RuleId","Y");
      y_10Dp4Date= y_glob.Mark("Dp4Date","Y");
      y_10ct= y_glob.Mark("ct","I");
      y_10ext= y_glob.Mark("ext","I");
      y_10stat= y_glob.Mark("stat","I");
      y_10globd= y_glob.Mark("globd","I");
      y_10srctxt= y_glob.Mark("srctxt","I");
      y_10UsN= y_glob.Mark("UsN","I");
      y_10UsO= y_glob.Mark("UsO","I");
      y_10Usc= y_glob.Mark("Usc","I");
      y_10init= y_glob.Mark("init","I");
      y_10typnr= y_glob.Mark("typnr","I");
      y_10ModuleIdent= y_glob.Mark("ModuleIdent","Y");
      y_10errs= y_glob.Mark("errs","I");
   }

   public trgts parse(
      NonTermT y_NT, Prs y_Prs
   ){
      // Only m = 0 runs the rule. The public no-argument constructor sets m to -1, so an instance
      // made with it returns an empty trgts.
      switch (m) {
       case 0: return(y_p_Ml4jModule (y_NT, y_Prs));
      default: return(new trgts());
      }
   }

   public Ml4jModule() {
        m = -1 ;
   }

}
