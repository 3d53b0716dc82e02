/*
 * Parses expressions and emits Java source text for them, as a recursive-descent translator on the
 * Dp4 parser classes. Three instances of one class, chosen by m, handle the expression with an
 * optional relational tail, the simple expression and the factor. Expr calls SimEx, SimEx calls
 * Fact, and Fact calls Expr again inside parentheses. The methods share translator globals: tt[0]
 * decides which SimEx forms may apply, ct[0] carries a class code from each parsed piece up to its
 * caller, ext[0] decides whether Fact fills trg3, and errs[0] counts mismatches. Each result is a
 * trgts whose trg1, trg2 and trg3 chains are built with Chars.appStr and appChn; init must run
 * before parse.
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
 * One class serves three nonterminals: m picks the method that parse runs, and the instances built
 * by init share the same globals and nonterminal handles.
 */
public final class Ml4jExpr extends NTprocedure
{
  /*
  **  Globale Objekte von Ml4jExpr
  */
  private Glob y_10tt;
  /**
   * Handle to the global ct; its int at index 0 is the class code each factor sets and SimEx and
   * Expr read, for example 2 after an integer literal and 3 after one with a fraction.
   */
  private Glob y_10ct;
  /**
   * Global counter at index 0; Expr adds one when the two sides of a relation have incompatible
   * codes.
   */
  private Glob y_10errs;
  /**
   * Global flag at index 0; while it is non-zero after a factor, Fact writes trg3 for that factor.
   */
  private Glob y_10ext;
  /**
   * Global String array; element 0 is pasted between quotes when a factor is the Ml4Date keyword.
   */
  private Glob y_10Dp4Date;
  /**
   * Global that Fact replaces with a new int[1] on entry and frees before it returns.
   */
  private Glob y_10ifp;

  private Ml4jExpr y_ntp_Ml4jExpr;
  private Ml4jExpr y_ntp_Ml4jSimEx;
  private Ml4jExpr y_ntp_Ml4jFact;

  /**
   * The translator whose curNT each parse method swaps in and restores.
   */
  private Translator y_translator;
  private Glob y_glob;
  /**
   * Handles from registNT in init; every nested parse goes through the handle's P.parse, including
   * num, str, Ml4jCall and Ml4jVarUse, which this class does not install.
   */
  private NonTerm y_nt_Ml4jExpr;
  private NonTerm y_nt_Ml4jSimEx;
  private NonTerm y_nt_Ml4jFact;
  private NonTerm y_nt_num;
  private NonTerm y_nt_str;
  private NonTerm y_nt_Ml4jCall;
  private NonTerm y_nt_Ml4jVarUse;

  /**
   * Which grammar method parse dispatches to: 0 Expr, 1 SimEx, 2 Fact, -1 none.
   */
  private final int m;

/**
 * init calls this with 0, 1 and 2, the indices that parse switches on.
 */
protected Ml4jExpr(int a_NtId)
  {
    m=a_NtId;
  }

/**
 * Parses a simple expression, then an optional relational operator and a second simple expression,
 * and emits the comparison. The left operand's ct code decides the output form: with code 4 the
 * pair becomes a compareTo call compared against 0, otherwise the operator sits between the
 * operands. A completed relation leaves code 1 in ct[0].
 */
private trgts y_p_Ml4jExpr (NonTermT y_nt, Prs y_Prs)
  {
    trgts y_trgts = new trgts();
    trgts y_trgt;
    trgts s_trgt2=null;
    int[] Flg = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    // relop codes follow the order the operators are tried: 1 '=', 2 '#', 3 '<=', 4 '>=', 5 '<', 6
    // '>'.
    int relop=1;
    int k2=0;
    int s_ifp=0;
    int i=0;
    int[] tt = y_10tt.getOldi();
    int[] ct = y_10ct.getOldi();
    int[] errs = y_10errs.getOldi();
    int[] ext = y_10ext.getOldi();
    // curNT is set to this nonterminal for the nested parses and put back just before the single
    // return.
    NonTermT y_ont = y_translator.curNT;
    y_translator.curNT=y_nt;
    int relcs = 1;
    int rel = 0;
    int s_ignore= 0;
    int s_ignore2=0;
    s_ifp=tt[0];
    // The left operand; it leaves its class code in ct[0], which the tail checks below.
    y_trgt=y_nt_Ml4jSimEx.P.parse(y_nt_Ml4jSimEx,y_Prs);
    if(y_Prs.A)
    {
      // relcs keeps the left operand's code, because parsing the right operand overwrites ct[0].
      relcs=ct[0];
      y_Prs.SetB();
      // A relation is attempted only when the left code is below 5; with 5 or 6 the tail is not
      // tried.
      y_Prs.A=(ct[0]<5);
      if(y_Prs.A)
      {
        y_Prs.SetB();
        // Ordered alternatives: each case tries one operator and breaks on a match, otherwise
        // BckTr is called before falling into the next case. '<=' and '>=' come before '<' and '>'
        // so that '<=' is not read as '<' with '=' left over.
        switch(1) {
          case 1: y_Prs.CS("=");
                  relop=1;
                  if(y_Prs.A) break;
                  y_Prs.BckTr();
          case 2: y_Prs.CS("#");
                  relop=2;
                  if(y_Prs.A) break;
                  y_Prs.BckTr();
          case 3: y_Prs.CS("<=");
                  relop=3;
                  if(y_Prs.A) break;
                  y_Prs.BckTr();
          case 4: y_Prs.CS(">=");
                  relop=4;
                  if(y_Prs.A) break;
                  y_Prs.BckTr();
          case 5: y_Prs.CS("<");
                  relop=5;
                  if(y_Prs.A) break;
                  y_Prs.BckTr();
          case 6: y_Prs.CS(">");
                  relop=6;
                  if(y_Prs.A) break;
                  y_Prs.BckTr();
          // No operator matched, so relop becomes 0 and the tail fails here.
          default: y_Prs.A=false;
                  relop=0;
                  break;
        }
        if(!y_Prs.A)
        { y_Prs.BckTr();
          y_Prs.A=false;
        }
        y_Prs.DelB();
        if(y_Prs.A)
        {
          // Right operand; its code replaces ct[0].
          s_trgt2=y_nt_Ml4jSimEx.P.parse(y_nt_Ml4jSimEx,y_Prs);
          if(y_Prs.A)
          {
            s_ignore=ct[0];
            y_Prs.SetB();
            // The sides agree when their codes are equal or either one is 0; 2 against 2 passes, 2
            // against 0 passes, 2 against 4 does not.
            y_Prs.A=(ct[0]==relcs || ct[0]==0 || relcs==0);
            if(!y_Prs.A)
            {
              // On a mismatch error 3 is logged at the current position and errs[0] counted; this
              // path goes through BckTr instead of setting A false.
              y_Prs.BckTr();
              y_Prs.LogPos();
              OP.ERROR(3);
              errs[0]++;
            }
            if(!y_Prs.A)
            { y_Prs.BckTr();
              y_Prs.A=false;
            }
            y_Prs.DelB();
            if(y_Prs.A)
            {
              ct[0]=1;
            }
          }
        }
      }
      // rel records whether the whole tail matched; s_trgt2 is only set when the tail got that
      // far, so every read of it below sits behind rel!=0.
      rel=(y_Prs.A?1:0);
      // The tail is treated as optional: a failure is undone with BckTr and A is not forced false,
      // unlike the mandatory steps.
      if(!y_Prs.A) { y_Prs.BckTr(); }
      y_Prs.DelB();
    }
    if(y_Prs.A)
    {
      y_trgts.trg1 = null ;
      // With left code 4 the text is '(left).compareTo(right)', then the operator, then 0, so
      // 'a<b' becomes '(a).compareTo(b)<0'; with other codes it is simply 'a<b'.
      if(relcs==4 && rel==1) y_trgts.trg1 = Chars.appStr(y_trgts.trg1, ("("));
      y_trgts.trg1 = Chars.appChn(y_trgts.trg1,y_trgt.trg1);
      if(rel!=0) { 
      if(relcs==4) y_trgts.trg1 = Chars.appStr(y_trgts.trg1, (").compareTo(")); 
      if(relcs==4) y_trgts.trg1 = Chars.appChn(y_trgts.trg1,s_trgt2.trg1); 
      if(relcs==4) y_trgts.trg1 = Chars.appStr(y_trgts.trg1, (")")); 
      // '=' becomes '==' and '#' becomes '!='; the other four operators are copied as they are.
      switch (relop) {
        case 1:
                 y_trgts.trg1 = Chars.appStr(y_trgts.trg1, ("=="));
                 break;
        case 2:
                 y_trgts.trg1 = Chars.appStr(y_trgts.trg1, ("!="));
                 break;
        case 3:
                 y_trgts.trg1 = Chars.appStr(y_trgts.trg1, ("<="));
                 break;
        case 4:
                 y_trgts.trg1 = Chars.appStr(y_trgts.trg1, (">="));
                 break;
        case 5:
                 y_trgts.trg1 = Chars.appStr(y_trgts.trg1, ("<"));
                 break;
        case 6:
                 y_trgts.trg1 = Chars.appStr(y_trgts.trg1, (">"));
                 break;
      }
      if(relcs==4) y_trgts.trg1 = Chars.appStr(y_trgts.trg1, ("0"));
      if(relcs!=4) y_trgts.trg1 = Chars.appChn(y_trgts.trg1,s_trgt2.trg1); 
      }
      // trg2 and trg3 are the two operands' chains joined in order, with no operator text.
      y_trgts.trg2 = null ;
      y_trgts.trg2 = Chars.appChn(y_trgts.trg2,y_trgt.trg2);
      if(rel!=0) y_trgts.trg2 = Chars.appChn(y_trgts.trg2,s_trgt2.trg2);
      y_trgts.trg3 = null ;
      y_trgts.trg3 = Chars.appChn(y_trgts.trg3,y_trgt.trg3);
      if(rel!=0) y_trgts.trg3 = Chars.appChn(y_trgts.trg3,s_trgt2.trg3);
    }
    y_translator.curNT=y_ont;
    return y_trgts;
  }

/**
 * Parses a simple expression in one of four forms tried in order, each allowed only for some
 * values of tt[0]: form 1 (below 4) is a signed chain of factors with arithmetic and logical
 * operators, forms 2 (below 5) and 3 (below 6) are factors joined by '+', and form 4 (exactly 6)
 * is one factor. Forms 2 to 4 store each factor's ct code in s_SOP instead of an operator and set
 * ct[0] to 4, 5 or 6 on success. The terms in s_Eliste and codes in s_SOP then drive the output.
 */
private trgts y_p_Ml4jSimEx (NonTermT y_nt, Prs y_Prs)
  {
    trgts y_trgts = new trgts();
    trgts y_trgt;
    trgts s_trgt2=null;
    int s_form=1;
    // Term results indexed from 1 by term number; each val holds that factor's trgts.
    Flex s_Eliste = new Flex();
    int s_op=3;
    // Per-term codes indexed by term number from 1: an operator code in form 1, a factor's ct code
    // in forms 2 to 4.
    int[] s_SOP = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    int i=0;
    int[] tt = y_10tt.getOldi();
    int[] ct = y_10ct.getOldi();
    int[] errs = y_10errs.getOldi();
    int[] ext = y_10ext.getOldi();
    NonTermT y_ont = y_translator.curNT;
    y_translator.curNT=y_nt;
    // Term count; it stays 1 when form 4 matches or a form has a single factor, which the output
    // loops rely on.
    int s_i=1;
    int s_termNo=0;
    // ct[0] captured by the matching form: form 1 reads it after its factors, forms 2 to 4 before
    // their first factor.
    int s_entryCt=0;
    int s_k=0;
    s_k=tt[0];
    y_Prs.SetB();
    switch(1) {
      case 1: y_Prs.A=(tt[0]<4);
              if(y_Prs.A)
              {
                y_Prs.SetB();
                switch(1) {
                  // Leading sign: '+' gives 1, '-' gives 2, and case 3 consumes nothing and
                  // records 3, for which the output emits no sign.
                  case 1: y_Prs.CS("+");
                          s_op=1;
                          if(y_Prs.A) break;
                          y_Prs.BckTr();
                  case 2: y_Prs.CS("-");
                          s_op=2;
                          if(y_Prs.A) break;
                          y_Prs.BckTr();
                  case 3: s_op=3;
                          if(y_Prs.A) break;
                          y_Prs.BckTr();
                  default: y_Prs.A=false;
                          s_op=0;
                          break;
                }
                if(y_Prs.A)
                {
                  s_SOP[1]=s_op;
                }
                else
                {
                  y_Prs.BckTr();
                  y_Prs.A=false;
                }
                y_Prs.DelB();
                if(y_Prs.A) s_Eliste.at(1).val=y_nt_Ml4jFact.P.parse(y_nt_Ml4jFact,y_Prs);
                if(y_Prs.A)
                {
                  s_termNo = 1;
                  // Each pass reads one operator and one factor into slot s_termNo. Operators have
                  // no precedence here: they are stored and emitted left to right, so 'a+b*c'
                  // comes out as 'a+b*c' and Java's precedence applies to the result.
                  do {
                    s_termNo++;
                    y_Prs.SetB();
                    y_Prs.SetB();
                    switch(1) {
                      case 1: y_Prs.CS("+");
                              s_op=1;
                              if(y_Prs.A) break;
                              y_Prs.BckTr();
                      case 2: y_Prs.CS("-");
                              s_op=2;
                              if(y_Prs.A) break;
                              y_Prs.BckTr();
                      // This case sets A false, so code 3 can only come from the leading sign,
                      // never from inside the chain.
                      case 3: y_Prs.A=false;
                              s_op=3;
                              if(y_Prs.A) break;
                              y_Prs.BckTr();
                      case 4: y_Prs.CS("*");
                              s_op=4;
                              if(y_Prs.A) break;
                              y_Prs.BckTr();
                      case 5: y_Prs.CS("$3DIV");
                              s_op=5;
                              if(y_Prs.A) break;
                              y_Prs.BckTr();
                      case 6: y_Prs.CS("$3MOD");
                              s_op=6;
                              if(y_Prs.A) break;
                              y_Prs.BckTr();
                      case 7: y_Prs.CS("&");
                              s_op=7;
                              if(y_Prs.A) break;
                              y_Prs.BckTr();
                      case 8: y_Prs.CS("$2OR");
                              s_op=8;
                              if(y_Prs.A) break;
                              y_Prs.BckTr();
                      default: y_Prs.A=false;
                              s_op=0;
                              break;
                    }
                    if(y_Prs.A)
                    {
                      s_SOP[s_termNo]=s_op;
                    }
                    else
                    {
                      y_Prs.BckTr();
                      y_Prs.A=false;
                    }
                    y_Prs.DelB();
                    if(y_Prs.A) s_Eliste.at(s_termNo).val=y_nt_Ml4jFact.P.parse(y_nt_Ml4jFact,y_Prs);
                    // A successful pass drops its mark; the failed final pass keeps its mark for
                    // the BckTr after the loop.
                    if(y_Prs.A) y_Prs.DelB();
                  } while(y_Prs.A); y_Prs.BckTr();
                  y_Prs.DelB();
                  // s_termNo is one past the last term's index when the loop stops, because it
                  // is incremented before the attempt that fails. s_i is therefore the number of
                  // terms. For "a+b*c", s_termNo reaches 4 and s_i is 3.
                  s_i=s_termNo-1;
                  if(y_Prs.A)
                  {
                    s_entryCt=ct[0];
                  }
                }
              }
              s_form=1;
              if(y_Prs.A) break;
              y_Prs.BckTr();
      // Form 2: factors joined by '+', each factor's ct code kept in s_SOP; a later factor with
      // code 0 is stored as 4.
      case 2: y_Prs.A=(tt[0]<5);
              if(y_Prs.A)
              {
                s_entryCt=ct[0];
                s_Eliste.at(1).val=y_nt_Ml4jFact.P.parse(y_nt_Ml4jFact,y_Prs);
                if(y_Prs.A)
                {
                  s_SOP[1]=ct[0];
                  s_termNo = 1;
                  do {
                    s_termNo++;
                    y_Prs.SetB();
                    y_Prs.CS("+");
                    if(y_Prs.A)
                    {
                      s_Eliste.at(s_termNo).val=y_nt_Ml4jFact.P.parse(y_nt_Ml4jFact,y_Prs);
                      if(y_Prs.A)
                      {
                        y_Prs.SetB();
                        y_Prs.A=(ct[0]==0);
                        if(y_Prs.A)
                        {
                          s_SOP[s_termNo]=4;
                        }
                        if(!y_Prs.A)
                        {
                          y_Prs.BckTr();
                          s_SOP[s_termNo]=ct[0];
                        }
                        if(!y_Prs.A)
                        { y_Prs.BckTr();
                          y_Prs.A=false;
                        }
                        y_Prs.DelB();
                      }
                    }
                    if(y_Prs.A) y_Prs.DelB();
                  } while(y_Prs.A); y_Prs.BckTr();
                  y_Prs.DelB();
                  s_i=s_termNo-1;
                  if(y_Prs.A)
                  {
                    // A completed form 2 reports code 4 to the caller.
                    ct[0]=4;
                  }
                }
              }
              s_form=2;
              if(y_Prs.A) break;
              y_Prs.BckTr();
      // Form 3 mirrors form 2 but stores 5 for a later code-0 factor, then reports code 5 and sets
      // ext[0] to 1.
      case 3: y_Prs.A=(tt[0]<6);
              if(y_Prs.A)
              {
                s_entryCt=ct[0];
                s_Eliste.at(1).val=y_nt_Ml4jFact.P.parse(y_nt_Ml4jFact,y_Prs);
                if(y_Prs.A)
                {
                  s_SOP[1]=ct[0];
                  s_termNo = 1;
                  do {
                    s_termNo++;
                    y_Prs.SetB();
                    y_Prs.CS("+");
                    if(y_Prs.A)
                    {
                      s_Eliste.at(s_termNo).val=y_nt_Ml4jFact.P.parse(y_nt_Ml4jFact,y_Prs);
                      if(y_Prs.A)
                      {
                        y_Prs.SetB();
                        y_Prs.A=(ct[0]==0);
                        if(y_Prs.A)
                        {
                          s_SOP[s_termNo]=5;
                        }
                        if(!y_Prs.A)
                        {
                          y_Prs.BckTr();
                          s_SOP[s_termNo]=ct[0];
                        }
                        if(!y_Prs.A)
                        { y_Prs.BckTr();
                          y_Prs.A=false;
                        }
                        y_Prs.DelB();
                      }
                    }
                    if(y_Prs.A) y_Prs.DelB();
                  } while(y_Prs.A); y_Prs.BckTr();
                  y_Prs.DelB();
                  s_i=s_termNo-1;
                  if(y_Prs.A)
                  {
                    ct[0]=5;
                    ext[0]=1;
                  }
                }
              }
              s_form=3;
              if(y_Prs.A) break;
              y_Prs.BckTr();
      // Form 4 only when tt[0] is exactly 6: one factor whose trg1 is passed through, reporting
      // code 6.
      case 4: y_Prs.A=(tt[0]==6);
              if(y_Prs.A)
              {
                s_entryCt=ct[0];
                s_Eliste.at(1).val=y_nt_Ml4jFact.P.parse(y_nt_Ml4jFact,y_Prs);
                if(y_Prs.A)
                {
                  s_SOP[1]=ct[0];
                  ct[0]=6;
                }
              }
              s_form=4;
              if(y_Prs.A) break;
              y_Prs.BckTr();
      default: y_Prs.A=false;
              s_form=0;
              break;
    }
    if(y_Prs.A)
    {
    }
    else
    {
      y_Prs.BckTr();
      y_Prs.A=false;
    }
    y_Prs.DelB();
    if(y_Prs.A)
    {
      y_Prs.SetB();
      // With more than one term ext[0] is cleared, so a 1 set by a lone string or boolean factor,
      // or by form 3, survives only when the simple expression is a single factor.
      y_Prs.A=(s_i!=1);
      if(y_Prs.A)
      {
        ext[0]=0;
      }
      if(!y_Prs.A)
      {
        y_Prs.BckTr();
      }
      if(!y_Prs.A)
      { y_Prs.BckTr();
        y_Prs.A=false;
      }
      y_Prs.DelB();
    }
    if(y_Prs.A)
    {
      y_trgts.trg1 = null ;
      switch (s_form) {
        case 1:
                 // Form 1: each term's operator text, then its factor; code 3 has no case and adds
                 // nothing. For '-x*y', s_SOP holds 2 and 4 and the text is '-x*y'.
                 for ( int m = 1;m <= s_i; m++ ) {
                   switch (s_SOP[m]) {
                     case 1:
                              y_trgts.trg1 = Chars.appStr(y_trgts.trg1, ("+"));
                              break;
                     case 2:
                              y_trgts.trg1 = Chars.appStr(y_trgts.trg1, ("-"));
                              break;
                     case 4:
                              y_trgts.trg1 = Chars.appStr(y_trgts.trg1, ("*"));
                              break;
                     case 5:
                              y_trgts.trg1 = Chars.appStr(y_trgts.trg1, ("/"));
                              break;
                     case 6:
                              y_trgts.trg1 = Chars.appStr(y_trgts.trg1, ("%"));
                              break;
                     case 7:
                              y_trgts.trg1 = Chars.appStr(y_trgts.trg1, ("&&"));
                              break;
                     case 8:
                              y_trgts.trg1 = Chars.appStr(y_trgts.trg1, ("||"));
                              break;
                   }
                   y_trgts.trg1 = Chars.appChn(y_trgts.trg1,((trgts)s_Eliste.at(m).val).trg1) ;
                 }
                 break;
        case 2:
                 // Form 2 writes trg1 only when ct[0] was 4 before its first factor. Terms are
                 // joined with '+', a leading '""+' is added when the first factor's code is below
                 // 4, and code-5 factors are wrapped in Dp4.Chars.MkSym(...). With tt[0] at 4, 12
                 // + "x" gives '""+12+"x"'.
                 if(s_entryCt==4) { 
                 if(s_SOP[1]<4) y_trgts.trg1 = Chars.appStr(y_trgts.trg1, ("\"\"+")); 
                 for ( int m = 1;m <= s_i; m++ ) {
                   if(m>1) y_trgts.trg1 = Chars.appStr(y_trgts.trg1, ("+")); 
                   if(s_SOP[m]!=5) y_trgts.trg1 = Chars.appChn(y_trgts.trg1,((trgts)s_Eliste.at(m).val).trg1);
                   if(s_SOP[m]==5) y_trgts.trg1 = Chars.appStr(y_trgts.trg1, ("Dp4.Chars.MkSym(")); 
                   if(s_SOP[m]==5) y_trgts.trg1 = Chars.appChn(y_trgts.trg1,((trgts)s_Eliste.at(m).val).trg1);
                   if(s_SOP[m]==5) y_trgts.trg1 = Chars.appStr(y_trgts.trg1, (")")); 
                 }
                 }
                 break;
        case 3:
                 // Form 3's value is the variable y_TXT; trg2 carries the statements that build
                 // it.
                 y_trgts.trg1 = Chars.appStr(y_trgts.trg1, ("y_TXT"));
                 break;
        case 4:
                 y_trgts.trg1 = Chars.appChn(y_trgts.trg1,((trgts)s_Eliste.at(1).val).trg1);
                 break;
      }
      y_trgts.trg2 = null ;
      // Every form first collects the factors' own trg2 chains, so their text precedes any built
      // here.
      for ( int m = 1;m <= s_i; m++ ) {
        y_trgts.trg2 = Chars.appChn(y_trgts.trg2,((trgts)s_Eliste.at(m).val).trg2) ;
      }
      switch (s_form) {
        case 3:
                 y_trgts.trg2 = Chars.appStr(y_trgts.trg2, ("y_TXT= null;"));
                 // Each term becomes an append call chosen by its code mod 5 plus 1: code 4 gives
                 // appStr, 2 gives appInt, 0 or 5 give appChn, so the 0-to-5 mapping and an
                 // unmapped first factor with code 0 agree. A string factor "x" yields 'y_TXT=
                 // Dp4.Chars.appStr(y_TXT,"x");'.
                 for ( int m = 1;m <= s_i; m++ ) {
                   y_trgts.trg2 = Chars.appStr(y_trgts.trg2, ("y_TXT= Dp4.Chars.app"));
                   switch ((s_SOP[m]%5+1)) {
                     case 1:
                              y_trgts.trg2 = Chars.appStr(y_trgts.trg2, ("Chn"));
                              break;
                     case 2:
                              y_trgts.trg2 = Chars.appStr(y_trgts.trg2, ("??"));
                              break;
                     case 3:
                              y_trgts.trg2 = Chars.appStr(y_trgts.trg2, ("Int"));
                              break;
                     case 5:
                              y_trgts.trg2 = Chars.appStr(y_trgts.trg2, ("Str"));
                              break;
                   }
                   y_trgts.trg2 = Chars.appStr(y_trgts.trg2, ("(y_TXT,"));
                   y_trgts.trg2 = Chars.appChn(y_trgts.trg2,((trgts)s_Eliste.at(m).val).trg1) ;
                   y_trgts.trg2 = Chars.appStr(y_trgts.trg2, (");\n"));
                 }
                 break;
      }
      y_trgts.trg3 = null ;
      // trg3: form 1 passes on only the first factor's trg3, form 2 repeats its trg1 construction,
      // form 3 gives y_TXT, and form 4 leaves it null.
      switch (s_form) {
        case 1:
                 y_trgts.trg3 = Chars.appChn(y_trgts.trg3,((trgts)s_Eliste.at(1).val).trg3);
                 break;
        case 2:
                 if(s_entryCt==4) { 
                 if(s_SOP[1]<4) y_trgts.trg3 = Chars.appStr(y_trgts.trg3, ("\"\"+")); 
                 for ( int m = 1;m <= s_i; m++ ) {
                   if(m>1) y_trgts.trg3 = Chars.appStr(y_trgts.trg3, ("+")); 
                   if(s_SOP[m]!=5) y_trgts.trg3 = Chars.appChn(y_trgts.trg3,((trgts)s_Eliste.at(m).val).trg1);
                   if(s_SOP[m]==5) y_trgts.trg3 = Chars.appStr(y_trgts.trg3, ("Dp4.Chars.MkSym(")); 
                   if(s_SOP[m]==5) y_trgts.trg3 = Chars.appChn(y_trgts.trg3,((trgts)s_Eliste.at(m).val).trg1);
                   if(s_SOP[m]==5) y_trgts.trg3 = Chars.appStr(y_trgts.trg3, (")")); 
                 }
                 }
                 break;
        case 3:
                 y_trgts.trg3 = Chars.appStr(y_trgts.trg3, ("y_TXT"));
                 break;
      }
    }
    y_translator.curNT=y_ont;
    return y_trgts;
  }

/**
 * Parses one factor by trying eleven alternatives in order: a parenthesised expression, the
 * keywords Ml4Date, curChr and nxtChr, a number, a string, TRUE, FALSE, NOT with a factor, a call
 * and a variable use. Most branches set ct[0] for the caller; parentheses and calls leave what
 * their nested parse set. alt records the matching branch and selects the trg1 and trg3 text
 * afterwards.
 */
private trgts y_p_Ml4jFact (NonTermT y_nt, Prs y_Prs)
  {
    trgts y_trgts = new trgts();
    trgts y_trgt;
    trgts s_trgt2=null;
    trgts s_trgt3=null;
    trgts s_trgt4=null;
    trgts s_trgt5=null;
    trgts s_trgt6=null;
    trgts s_trgt7=null;
    trgts s_trgt8=null;
    int s_fp=0;
    int alt=1;
    int ign3=0;
    int p_hasFrac=0;
    int[] ct = y_10ct.getOldi();
    int[] tt = y_10tt.getOldi();
    int[] ext = y_10ext.getOldi();
    String[] Dp4Date = (String[])y_10Dp4Date.getOld();
    // There is no earlier return, so each call that reaches this line also reaches the free near
    // the end, including the recursive NOT and parenthesis cases.
    Glob.New(new int[1], y_10ifp);
    NonTermT y_ont = y_translator.curNT;
    y_translator.curNT=y_nt;
    // ext[0] is cleared for every factor. Ml4Date, strings, TRUE and FALSE set it to 1.
    // Parentheses, NOT, calls and variable uses keep what their nested parse left in it.
    ext[0]=0;
    y_Prs.SetB();
    switch(1) {
      case 1: y_Prs.CS("(");
              if(y_Prs.A)
              {
                y_Prs.SetB();
                // Inside parentheses a tt[0] above 3 is reset to 0, letting nested simple
                // expressions use forms 1 to 3; a value of 3 or less is kept, and tt[0] is not
                // restored after the ')'.
                y_Prs.A=(tt[0]>3);
                if(y_Prs.A)
                {
                  tt[0]=0;
                }
                if(!y_Prs.A) { y_Prs.BckTr(); }
                if(!y_Prs.A)
                { y_Prs.BckTr();
                  y_Prs.A=false;
                }
                y_Prs.DelB();
                if(y_Prs.A) s_trgt2=y_nt_Ml4jExpr.P.parse(y_nt_Ml4jExpr,y_Prs); 
                if(y_Prs.A)
                {
                  y_Prs.CS(")");
                }
              }
              alt=1;
              if(y_Prs.A) break;
              y_Prs.BckTr();
      case 2: y_Prs.CS("Ml4Date");
              if(y_Prs.A)
              {
                // The keyword counts only when the next character is neither a letter nor a digit,
                // so 'Ml4DateX' fails here and the later alternatives are tried.
                y_Prs.A=(!Character.isLetterOrDigit(y_Prs.AC()));
                if(y_Prs.A)
                {
                  ct[0]=4;
                  ext[0]=1;
                }
              }
              alt=2;
              if(y_Prs.A) break;
              y_Prs.BckTr();
      case 3: y_Prs.CS("curChr");
              if(y_Prs.A)
              {
                y_Prs.A=(!Character.isLetterOrDigit(y_Prs.AC()));
                if(y_Prs.A)
                {
                  ct[0]=4;
                }
              }
              alt=3;
              if(y_Prs.A) break;
              y_Prs.BckTr();
      case 4: y_Prs.CS("nxtChr");
              if(y_Prs.A)
              {
                y_Prs.A=(!Character.isLetterOrDigit(y_Prs.AC()));
                if(y_Prs.A)
                {
                  ct[0]=4;
                }
              }
              alt=4;
              if(y_Prs.A) break;
              y_Prs.BckTr();
      case 5: s_trgt3=y_nt_num.P.parse(y_nt_num,y_Prs);
              if(y_Prs.A)
              {
                ct[0]=2;
                y_Prs.SetB();
                // The '.' and fraction are read between NoSkip and ReSkip, and ReSkip runs whether
                // or not they matched; the fraction is optional. '3.25' sets ct[0] to 3 and emits
                // '3.25', while '3' alone gives code 2.
                y_Prs.NoSkip();
                y_Prs.CS(".");
                if(y_Prs.A) s_trgt4=y_nt_num.P.parse(y_nt_num,y_Prs);
                y_Prs.ReSkip();
                if(y_Prs.A) ct[0]=3;
                p_hasFrac=(y_Prs.A?1:0);
                if(!y_Prs.A) { y_Prs.BckTr(); }
                y_Prs.DelB();
              }
              alt=5;
              if(y_Prs.A) break;
              y_Prs.BckTr();
      case 6: s_trgt5=y_nt_str.P.parse(y_nt_str,y_Prs);
              if(y_Prs.A)
              {
                ct[0]=4;
                ext[0]=1;
              }
              alt=6;
              if(y_Prs.A) break;
              y_Prs.BckTr();
      case 7: y_Prs.CS("TRUE");
              if(y_Prs.A)
              {
                y_Prs.A=(!Character.isLetterOrDigit(y_Prs.AC()));
                if(y_Prs.A)
                {
                  ct[0]=1;
                  ext[0]=1;
                }
              }
              alt=7;
              if(y_Prs.A) break;
              y_Prs.BckTr();
      case 8: y_Prs.CS("FALSE");
              if(y_Prs.A)
              {
                y_Prs.A=(!Character.isLetterOrDigit(y_Prs.AC()));
                if(y_Prs.A)
                {
                  ct[0]=1;
                  ext[0]=1;
                }
              }
              alt=8;
              if(y_Prs.A) break;
              y_Prs.BckTr();
      case 9: y_Prs.CS("NOT");
              if(y_Prs.A)
              {
                y_Prs.A=(!Character.isLetterOrDigit(y_Prs.AC()));
                if(y_Prs.A) s_trgt6=y_nt_Ml4jFact.P.parse(y_nt_Ml4jFact,y_Prs); 
                if(y_Prs.A)
                {
                  ct[0]=1;
                }
              }
              alt=9;
              if(y_Prs.A) break;
              y_Prs.BckTr();
      // Call and variable use come last, so the keywords above win over identically spelled names.
      case 10: s_trgt7=y_nt_Ml4jCall.P.parse(y_nt_Ml4jCall,y_Prs);
              alt=10;
              if(y_Prs.A) break;
              y_Prs.BckTr();
      case 11: s_trgt8=y_nt_Ml4jVarUse.P.parse(y_nt_Ml4jVarUse,y_Prs);
              if(y_Prs.A)
              {
                y_Prs.SetB();
                // A variable use that leaves a negative ct[0] logs error 25 at the current
                // position and continues with code 4; the recovery goes through BckTr instead of
                // failing the factor.
                y_Prs.A=(ct[0]>=0);
                if(!y_Prs.A)
                {
                  y_Prs.BckTr();
                  ct[0]=4;
                  y_Prs.LogPos();
                  OP.ERROR(25);
                }
                if(!y_Prs.A)
                { y_Prs.BckTr();
                  y_Prs.A=false;
                }
                y_Prs.DelB();
              }
              alt=11;
              if(y_Prs.A) break;
              y_Prs.BckTr();
      default: y_Prs.A=false;
              alt=0;
              break;
    }
    if(!y_Prs.A)
    { y_Prs.BckTr();
      y_Prs.A=false;
    }
    y_Prs.DelB();
    if(y_Prs.A)
    {
      y_trgts.trg1 = null ;
      switch (alt) {
        case 1:
                 y_trgts.trg1 = Chars.appStr(y_trgts.trg1, ("("));
                 y_trgts.trg1 = Chars.appChn(y_trgts.trg1,s_trgt2.trg1); 
                 y_trgts.trg1 = Chars.appStr(y_trgts.trg1, (")"));
                 break;
        case 2:
                 y_trgts.trg1 = Chars.appStr(y_trgts.trg1, ("\""));
                 y_trgts.trg1 = Chars.appStr(y_trgts.trg1, (Dp4Date[0]));
                 y_trgts.trg1 = Chars.appStr(y_trgts.trg1, ("\""));
                 break;
        case 3:
                 y_trgts.trg1 = Chars.appStr(y_trgts.trg1, ("Dp4.Tools.c2s(y_Prs.AC())"));
                 break;
        case 4:
                 y_trgts.trg1 = Chars.appStr(y_trgts.trg1, ("Dp4.Tools.c2s(y_Prs.NC())"));
                 break;
        case 5:
                 // The integer part comes from the num result's trg0, the fraction from trg1.
                 y_trgts.trg1 = Chars.appStr(y_trgts.trg1, (s_trgt3.trg0));
                 if(p_hasFrac!=0) y_trgts.trg1 = Chars.appStr(y_trgts.trg1, (".")); 
                 if(p_hasFrac!=0) y_trgts.trg1 = Chars.appChn(y_trgts.trg1,s_trgt4.trg1); 
                 break;
        case 6:
                 y_trgts.trg1 = Chars.appStr(y_trgts.trg1, ("\""));
                 y_trgts.trg1 = Chars.appChn(y_trgts.trg1,s_trgt5.trg1); 
                 y_trgts.trg1 = Chars.appStr(y_trgts.trg1, ("\""));
                 break;
        case 7:
                 y_trgts.trg1 = Chars.appStr(y_trgts.trg1, (" true "));
                 break;
        case 8:
                 y_trgts.trg1 = Chars.appStr(y_trgts.trg1, (" false "));
                 break;
        case 9:
                 y_trgts.trg1 = Chars.appStr(y_trgts.trg1, (" !"));
                 y_trgts.trg1 = Chars.appChn(y_trgts.trg1,s_trgt6.trg1);
                 break;
        case 10:
                 y_trgts.trg1 = Chars.appChn(y_trgts.trg1,s_trgt7.trg1);
                 break;
        case 11:
                 y_trgts.trg1 = Chars.appChn(y_trgts.trg1,s_trgt8.trg1); 
                 break;
      }
      // Only parentheses and NOT pass a nested trg2 on; other factors contribute none.
      y_trgts.trg2 = null ;
      if (alt==1) {
        y_trgts.trg2 = Chars.appChn(y_trgts.trg2,s_trgt2.trg2);
      } else if (alt==9) {
        y_trgts.trg2 = Chars.appChn(y_trgts.trg2,s_trgt6.trg2);
      } 
      y_trgts.trg3 = null ;
      // trg3 is written only while ext[0] is non-zero, and then only for parentheses, Ml4Date,
      // strings, TRUE, FALSE and variable uses; booleans become Boolean.TRUE and Boolean.FALSE,
      // and a variable use supplies its trg2 here.
      if(ext[0]!=0) { 
      switch (alt) {
        case 1:
                 y_trgts.trg3 = Chars.appStr(y_trgts.trg3, ("("));
                 y_trgts.trg3 = Chars.appChn(y_trgts.trg3,s_trgt2.trg3);
                 y_trgts.trg3 = Chars.appStr(y_trgts.trg3, (")"));
                 break;
        case 2:
                 y_trgts.trg3 = Chars.appStr(y_trgts.trg3, ("\""));
                 y_trgts.trg3 = Chars.appStr(y_trgts.trg3, (Dp4Date[0]));
                 y_trgts.trg3 = Chars.appStr(y_trgts.trg3, ("\""));
                 break;
        case 6:
                 y_trgts.trg3 = Chars.appStr(y_trgts.trg3, ("\""));
                 y_trgts.trg3 = Chars.appChn(y_trgts.trg3,s_trgt5.trg1);
                 y_trgts.trg3 = Chars.appStr(y_trgts.trg3, ("\""));
                 break;
        case 7:
                 y_trgts.trg3 = Chars.appStr(y_trgts.trg3, (" Boolean.TRUE "));
                 break;
        case 8:
                 y_trgts.trg3 = Chars.appStr(y_trgts.trg3, (" Boolean.FALSE "));
                 break;
        case 11:
                 y_trgts.trg3 = Chars.appChn(y_trgts.trg3,s_trgt8.trg2); 
                 break;
      }
      }
    }
    y_10ifp.free();
    y_translator.curNT=y_ont;
    return y_trgts;
  }

/**
 * Creates the three working instances, installs them under Ml4jExpr, Ml4jSimEx and Ml4jFact in the
 * order of their m values, then gives each the translator, the global handles and handles for the
 * seven nonterminals it calls. Ml4jSimEx and Ml4jFact are first passed to modNT together with
 * Ml4jExpr.
 */
public void init (Translator a_Translator)
  {
   a_Translator.modNT("Ml4jSimEx","Ml4jExpr");
   a_Translator.modNT("Ml4jFact","Ml4jExpr");
   Ml4jExpr g_pp[] = new Ml4jExpr[3];
   for(int q=0;q<g_pp.length;q++)g_pp[q]=new Ml4jExpr(q);
   a_Translator.installNT("Ml4jExpr",g_pp[0]);
   a_Translator.installNT("Ml4jSimEx",g_pp[1]);
   a_Translator.installNT("Ml4jFact",g_pp[2]);
   for(int q=0;q<g_pp.length;q++)
     { g_pp[q].y_translator=a_Translator;
      g_pp[q].y_init_globals(a_Translator);
      g_pp[q].y_nt_Ml4jExpr=a_Translator.registNT("Ml4jExpr");
      g_pp[q].y_nt_Ml4jSimEx=a_Translator.registNT("Ml4jSimEx");
      g_pp[q].y_nt_Ml4jFact=a_Translator.registNT("Ml4jFact");
      g_pp[q].y_nt_num=a_Translator.registNT("num");
      g_pp[q].y_nt_str=a_Translator.registNT("str");
      g_pp[q].y_nt_Ml4jCall=a_Translator.registNT("Ml4jCall");
      g_pp[q].y_nt_Ml4jVarUse=a_Translator.registNT("Ml4jVarUse");
      // Every instance gets the same three handles. They are never read.
      g_pp[q].y_ntp_Ml4jExpr=g_pp[0];
      g_pp[q].y_ntp_Ml4jSimEx=g_pp[1];
      g_pp[q].y_ntp_Ml4jFact=g_pp[2];
 }
 }
/**
 * Looks up the six shared globals by name, 'I' for the int-valued ones and 'Y' for Dp4Date, which
 * Fact reads as a String[].
 */
private void y_init_globals (Translator a_Translator)
  {
    y_glob=a_Translator.getGlob();
    y_10tt=y_glob.Mark("tt","I");
    y_10ct=y_glob.Mark("ct","I");
    y_10errs=y_glob.Mark("errs","I");
    y_10ext=y_glob.Mark("ext","I");
    y_10Dp4Date=y_glob.Mark("Dp4Date","Y");
    y_10ifp=y_glob.Mark("ifp","I");
  }

/**
 * Dispatches on m; an instance built with the no-argument constructor has m at -1 and returns an
 * empty trgts without reading input.
 */
public trgts parse (NonTermT y_nt, Prs y_Prs) 
  { switch(m)
  {
    case 0: { return y_p_Ml4jExpr(y_nt,y_Prs);}
    case 1: { return y_p_Ml4jSimEx(y_nt,y_Prs);}
    case 2: { return y_p_Ml4jFact(y_nt,y_Prs);}
    default: return new trgts();
  }
  }
 /**
  * Leaves m at -1, so this instance's parse does nothing; the instances that parse are the ones
  * init builds.
  */
 public Ml4jExpr(){m=-1;}
}
