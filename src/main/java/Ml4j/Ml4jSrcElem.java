/*
 * Recognises one source element, with optional semicolons before and after it, and returns in the
 * trg1 chain of a trgts the Java statements that carry that element out against a y_Prs object.
 * init builds the single installed instance, binds it to the translator, looks up the shared Glob
 * entries by name and registers the nonterminals it calls; parse then forwards to y_p_Ml4jSrcElem.
 * That method tries twelve alternatives in a fixed order and hands sub-parts to the id, Ml4jExpr,
 * Ml4jSrcChk, Ml4jVarUse, Ml4jSrcExp, srcstr and Ml4jCall nonterminals, keeping their trgts
 * results in locals. While recognising, it records which alternative and options were taken and
 * updates shared lists and counters. A second switch on alt2 emits text from those locals only
 * when y_Prs.A is true at the end. init must run before parse, because the Glob handles and
 * nonterminal references it sets are otherwise null.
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
import Dp4.Tools;
import Dp4.Translator;
import Dp4.trgts;

/**
 * A nonterminal procedure installed under the name "Ml4jSrcElem"; apart from the handles and
 * references init sets, each parse keeps its working state in locals and in the translator's Glob,
 * not in fields.
 */
public final class Ml4jSrcElem extends NTprocedure {

  /**
   * Handles to named Glob entries, set by y_init_globals; each parse reads their current values
   * once at its start through getOld, getOldi or getOldo.
   */
  private Glob y_10ntL;
  private Glob y_10impL;
  private Glob y_10nt1L;
  private Glob y_10ntxL;
  private Glob y_10ntmL;
  private Glob y_10VarL;
  private Glob y_10ifp;
  private Glob y_10ct;
  private Glob y_10ext;
  private Glob y_10UsN;
  private Glob y_10UsO;
  private Glob y_10tt;
  private Glob y_10Types;
  /**
   * Set by init to the one instance it installs.
   */
  private Ml4jSrcElem y_ntp_Ml4jSrcElem;
  /**
   * Translator whose curNT is swapped for the caller's nonterminal for the length of each parse
   * and then restored.
   */
  private Translator y_translator;
  private Glob y_glob;
  /**
   * Looked up by name in init through registNT; each is parsed by calling its P field with the
   * reference itself as first argument.
   */
  private NonTerm y_nt_Ml4jSrcElem;
  private NonTerm y_nt_id;
  private NonTerm y_nt_Ml4jExpr;
  private NonTerm y_nt_Ml4jSrcChk;
  private NonTerm y_nt_Ml4jVarUse;
  private NonTerm y_nt_Ml4jSrcExp;
  private NonTerm y_nt_srcstr;
  private NonTerm y_nt_Ml4jCall;
  /**
   * Index given by init's loop, which is 0 for the one instance it builds; the public constructor
   * leaves it at -1.
   */
  private final int m;

  /**
   * Used by init to build the instance that gets installed.
   */
  protected Ml4jSrcElem(int i) {
    m = i;
  }

  static Object[] newNullPair() {
    return new Object[] { null, null };
  }

  /**
   * Recognition and generation happen in one call. The first part leaves its choices in alt2, prs,
   * loopAlt, hasRef, lhs, rhs, varExt, exprExt, assignAlt, idAlt, argCount and pKind, plus the
   * sub-nonterminals' trgts. The second part reads them to build trg.trg1 and runs only if y_Prs.A
   * is true after the trailing semicolons. When y_Prs.A ends false, this method leaves the
   * returned trgts as its constructor made it.
   */
  private trgts y_p_Ml4jSrcElem(NonTermT curNT, Prs y_Prs) {
    trgts trg = new trgts();
    int y_startAlt = 0;
    trgts y_trgid = null, y_trgexp = null, y_trgvar = null, y_trgexp1 = null,
        y_trgdiKo = null, y_trgcs = null, y_trgdir = null, y_trguse = null,
        y_trgid1 = null, y_trgexp2 = null;
    Object y_trge = null;
    // All three are indexed from 1 by position. args holds the call arguments of the variable-call
    // form; pNam and pMark hold the name and value trgts of each parameter of the identifier form.
    Flex args = new Flex();
    Flex pNam = new Flex();
    Flex pMark = new Flex();
    int alt4 = 0, alt2 = 1, argCount = 0, hasRef = 0, idxAlt = 0, pt = 0,
        px = 0, idAlt = 0, lhs = 0, rhs = 0, loopAlt = 0, hasArgs = 0,
        assignAlt = 0, varExt = 0, exprExt = 0, pu = 0;
    // Parameter kind by position: 1 for name := variable, 2 for an expression, 3 for an empty
    // slot. Slot 0 is never written.
    int pKind[] = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    // Current values of the shared lists and counters; the int entries are one-element arrays read
    // and written through index 0.
    List_List[] ntL = (List_List[]) y_10ntL.getOld();
    List_List[] impL = (List_List[]) y_10impL.getOld();
    List_List[] nt1L = (List_List[]) y_10nt1L.getOld();
    List_List[] ntxL = (List_List[]) y_10ntxL.getOld();
    List_List[] ntmL = (List_List[]) y_10ntmL.getOld();
    List_List[] VarL = (List_List[]) y_10VarL.getOld();
    int[] ifp = y_10ifp.getOldi();
    int[] ct = y_10ct.getOldi();
    int[] ext = y_10ext.getOldi();
    int[] UsN = y_10UsN.getOldi();
    int[] UsO = y_10UsO.getOldi();
    // A fresh one-element array, handed to Glob.New with the tt handle and released through
    // y_10tt.free() just before returning.
    int[] tt = new int[1];
    Glob.New(tt, y_10tt);
    Flx Types = (Flx) y_10Types.getOldo();
    NonTermT y_oldNT;
    // Saved so the caller's current nonterminal can be put back at the end.
    y_oldNT = y_translator.curNT;
    y_translator.curNT = curNT;
    // prs defaults to 1, so a "{" header ending in a plain "/" is generated by the prs 1 branch. A
    // "[" element without a header is generated there too.
    int prs = 1;
    tt[0] = 0;
    // Leading semicolons. Each pass opens a point with SetB. The pass whose CS(";") step leaves
    // y_Prs.A false exits with its point still open, and the BckTr and DelB after the loop close
    // it.
    for (; ; ) {
      y_Prs.SetB();
      y_Prs.CS(";");
      if (y_Prs.A)
        y_Prs.ND();
      if (!y_Prs.A)
        break;
      y_Prs.DelB();
    }
    y_Prs.BckTr();
    y_Prs.DelB();
    // Only this block tries the twelve alternatives and the trailing semicolons.
    if (y_Prs.A) {
      y_Prs.Skip();
      y_Prs.SetB();
      // alternatives are tried in order; a failed one backtracks and falls through to the next
      switch (1) {
      case 1:
        // Loop element: "{", an optional header between slashes, a body parsed by Ml4jSrcExp, and
        // "}". In the header, an optional identifier sets lhs and an optional "= expression" with
        // its check sets rhs. Together these pick the counter name and start value in the
        // generated loop.
        y_Prs.CS("{");
        if (y_Prs.A) {
          y_Prs.ND();
          y_Prs.SetB();
          y_Prs.CS("/");
          if (y_Prs.A) {
            y_Prs.ND();
            y_Prs.SetB();
            y_trgid = y_nt_id.P.parse(y_nt_id, y_Prs);
            lhs = y_Prs.A ? 1 : 0;
            if (!y_Prs.A)
              y_Prs.BckTr();
            y_Prs.DelB();
            if (y_Prs.A) {
              y_Prs.SetB();
              y_Prs.CS("=");
              if (y_Prs.A) {
                y_trgexp = y_nt_Ml4jExpr.P.parse(y_nt_Ml4jExpr, y_Prs);
                if (y_Prs.A) {
                  y_nt_Ml4jSrcChk.P.parse(y_nt_Ml4jSrcChk, y_Prs);
                }
              }
              rhs = y_Prs.A ? 1 : 0;
              if (!y_Prs.A)
                y_Prs.BckTr();
              y_Prs.DelB();
              if (y_Prs.A) {
                // The header ends either with "/" (bound 1) or with ".." followed by a variable or
                // expression and "/" (bound 2). bound is copied into loopAlt.
                y_Prs.SetB();
                int bound;
                switch (1) {
                case 1:
                  y_Prs.CS("/");
                  // With a named counter or a start value, this ending bumps the shared UsN count.
                  // It is kept only while that count is above 1, and warning 22 is raised when it
                  // is kept; otherwise case 2 is tried.
                  if (y_Prs.A && lhs + rhs != 0) {
                    UsN[0]++;
                    y_Prs.SetB();
                    y_Prs.A = UsN[0] > 1;
                    if (y_Prs.A) {
                      if (OP.WARNON())
                        y_Prs.LogPos();
                      OP.WARNING(22);
                    }
                    if (!y_Prs.A) {
                      y_Prs.BckTr();
                    }
                    if (!y_Prs.A) {
                      y_Prs.BckTr();
                      y_Prs.A = false;
                    }
                    y_Prs.DelB();
                  }
                  bound = 1;
                  if (y_Prs.A)
                    break;
                  y_Prs.BckTr();

                case 2:
                  // After "..", a variable followed by "/" gives limit 1 and saves its ext in
                  // varExt. Otherwise an expression followed by "/" gives limit 2. limit goes to
                  // prs, so a variable selects the counting form and an expression selects the
                  // bounded for loop.
                  y_Prs.CS("..");
                  if (y_Prs.A) {
                    y_Prs.ND();
                    y_Prs.SetB();
                    int limit;
                    switch (1) {
                    case 1:
                      y_trgvar = y_nt_Ml4jVarUse.P.parse(y_nt_Ml4jVarUse, y_Prs);
                      if (y_Prs.A) {
                        varExt = ext[0];
                        y_Prs.CS("/");
                      }
                      limit = 1;
                      if (y_Prs.A)
                        break;
                      y_Prs.BckTr();

                    case 2:
                      y_trgvar = y_nt_Ml4jExpr.P.parse(y_nt_Ml4jExpr, y_Prs);
                      if (y_Prs.A) {
                        y_Prs.CS("/");
                      }
                      limit = 2;
                      if (y_Prs.A)
                        break;
                      y_Prs.BckTr();

                    default:
                      y_Prs.A = false;
                      limit = 0;
                      break;
                    }
                    if (y_Prs.A)
                      prs = limit;
                    else {
                      y_Prs.BckTr();
                      y_Prs.A = false;
                    }
                    y_Prs.DelB();
                    if (y_Prs.A) {
                      y_nt_Ml4jSrcChk.P.parse(y_nt_Ml4jSrcChk, y_Prs);
                    }
                  }
                  bound = 2;
                  if (y_Prs.A)
                    break;
                  y_Prs.BckTr();

                default:
                  y_Prs.A = false;
                  bound = 0;
                  break;
                }
                if (y_Prs.A)
                  loopAlt = bound;
                else {
                  y_Prs.BckTr();
                  y_Prs.A = false;
                }
                y_Prs.DelB();
              }
            }
          }
          // hasRef is 1 when the whole slash header was taken and 0 when it was skipped. The
          // generator multiplies lhs, rhs and loopAlt by it.
          hasRef = y_Prs.A ? 1 : 0;
          if (!y_Prs.A)
            y_Prs.BckTr();
          y_Prs.DelB();
          if (y_Prs.A) {
            // Without a header, the element still bumps UsN. It goes on only while the count is
            // above 1, raising warning 22 then.
            if (1 - hasRef != 0) {
              UsN[0]++;
              y_Prs.SetB();
              y_Prs.A = UsN[0] > 1;
              if (y_Prs.A) {
                if (OP.WARNON())
                  y_Prs.LogPos();
                OP.WARNING(22);
              }
              if (!y_Prs.A) {
                y_Prs.BckTr();
              }
              if (!y_Prs.A) {
                y_Prs.BckTr();
                y_Prs.A = false;
              }
              y_Prs.DelB();
            }
            if (y_Prs.A) {
              // The body's trgts goes to y_trgexp1, which every generated form of this alternative
              // embeds.
              y_trgexp1 = y_nt_Ml4jSrcExp.P.parse(y_nt_Ml4jSrcExp, y_Prs);
              if (y_Prs.A) {
                y_Prs.CS("}");
              }
            }
          }
        }
        alt2 = 1;
        if (y_Prs.A)
          break;
        y_Prs.BckTr();

      case 2:
        // Option element: "[", an optional header between slashes, a body, and "]". The header is
        // a variable with a check and "/" (sel 1, its ext saved in varExt), an expression with a
        // check and "/" (sel 2), or a bare "/" (sel 3). sel goes to prs.
        y_Prs.CS("[");
        if (y_Prs.A) {
          y_Prs.ND();
          y_Prs.SetB();
          y_Prs.CS("/");
          if (y_Prs.A) {
            y_Prs.ND();
            y_Prs.SetB();
            int sel;
            switch (1) {
            case 1:
              y_trgdiKo = y_nt_Ml4jVarUse.P.parse(y_nt_Ml4jVarUse, y_Prs);
              if (y_Prs.A) {
                varExt = ext[0];
                y_nt_Ml4jSrcChk.P.parse(y_nt_Ml4jSrcChk, y_Prs);
                if (y_Prs.A) {
                  y_Prs.CS("/");
                }
              }
              sel = 1;
              if (y_Prs.A)
                break;
              y_Prs.BckTr();

            case 2:
              y_trgdiKo = y_nt_Ml4jExpr.P.parse(y_nt_Ml4jExpr, y_Prs);
              if (y_Prs.A) {
                y_nt_Ml4jSrcChk.P.parse(y_nt_Ml4jSrcChk, y_Prs);
                if (y_Prs.A) {
                  y_Prs.CS("/");
                }
              }
              sel = 2;
              if (y_Prs.A)
                break;
              y_Prs.BckTr();

            case 3:
              y_Prs.CS("/");
              sel = 3;
              if (y_Prs.A)
                break;
              y_Prs.BckTr();

            default:
              y_Prs.A = false;
              sel = 0;
              break;
            }
            if (y_Prs.A)
              prs = sel;
            else {
              y_Prs.BckTr();
              y_Prs.A = false;
            }
            y_Prs.DelB();
          }
          // As in the loop element, hasRef records whether the header was taken.
          hasRef = y_Prs.A ? 1 : 0;
          if (!y_Prs.A)
            y_Prs.BckTr();
          y_Prs.DelB();
          if (y_Prs.A) {
            // Kept only when hasRef is 0 and the shared UsO count, bumped here, is above 1;
            // warning 23 is raised in that case.
            y_Prs.SetB();
            y_Prs.A = hasRef == 0;
            if (y_Prs.A) {
              UsO[0]++;
              y_Prs.SetB();
              y_Prs.A = UsO[0] > 1;
              if (y_Prs.A) {
                if (OP.WARNON())
                  y_Prs.LogPos();
                OP.WARNING(23);
              }
              if (!y_Prs.A) {
                y_Prs.BckTr();
              }
              if (!y_Prs.A) {
                y_Prs.BckTr();
                y_Prs.A = false;
              }
              y_Prs.DelB();
            }
            if (!y_Prs.A) {
              y_Prs.BckTr();
            }
            if (!y_Prs.A) {
              y_Prs.BckTr();
              y_Prs.A = false;
            }
            y_Prs.DelB();
            if (y_Prs.A) {
              y_trgexp1 = y_nt_Ml4jSrcExp.P.parse(y_nt_Ml4jSrcExp, y_Prs);
              if (y_Prs.A) {
                y_Prs.CS("]");
              }
            }
          }
        }
        alt2 = 2;
        if (y_Prs.A)
          break;
        y_Prs.BckTr();

      case 3:
        // Group: the body's generated code is emitted unchanged.
        y_Prs.CS("(");
        if (y_Prs.A) {
          y_Prs.ND();
          y_trgexp1 = y_nt_Ml4jSrcExp.P.parse(y_nt_Ml4jSrcExp, y_Prs);
          if (y_Prs.A) {
            y_Prs.CS(")");
          }
        }
        alt2 = 3;
        if (y_Prs.A)
          break;
        y_Prs.BckTr();

      case 4:
        // Unlike "(", no ND step follows "<". The body's code is emitted between y_Prs.NoSkip()
        // and y_Prs.ReSkip().
        y_Prs.CS("<");
        if (y_Prs.A) {
          y_trgexp1 = y_nt_Ml4jSrcExp.P.parse(y_nt_Ml4jSrcExp, y_Prs);
          if (y_Prs.A) {
            y_Prs.CS(">");
          }
        }
        alt2 = 4;
        if (y_Prs.A)
          break;
        y_Prs.BckTr();

      case 5:
        // The srcstr result's trg0 text is later placed, as is, inside the quotes of a generated
        // y_Prs.CS("...") call.
        y_trgcs = y_nt_srcstr.P.parse(y_nt_srcstr, y_Prs);
        alt2 = 5;
        if (y_Prs.A)
          break;
        y_Prs.BckTr();

      case 6:
        // Tried before case 7, whose "!" is a prefix of "!!". This form emits y_Prs.ND(); and sets
        // the shared ifp to 0.
        y_Prs.CS("!!");
        if (y_Prs.A) {
          y_Prs.ND();
          ifp[0] = 0;
        }
        alt2 = 6;
        if (y_Prs.A)
          break;
        y_Prs.BckTr();

      case 7:
        // "!" followed by an expression emits an assignment of that expression's code to y_Prs.A.
        y_Prs.CS("!");
        if (y_Prs.A) {
          y_trgexp = y_nt_Ml4jExpr.P.parse(y_nt_Ml4jExpr, y_Prs);
        }
        alt2 = 7;
        if (y_Prs.A)
          break;
        y_Prs.BckTr();

      case 8:
        // Tried before case 12, whose "$" is a prefix of "$3any".
        y_Prs.CS("$3any");
        alt2 = 8;
        if (y_Prs.A)
          break;
        y_Prs.BckTr();

      case 9:
        // The call's own generated code is emitted with ";" added, and ifp is set to 0.
        y_trgdir = y_nt_Ml4jCall.P.parse(y_nt_Ml4jCall, y_Prs);
        if (y_Prs.A) {
          ifp[0] = 0;
        }
        alt2 = 9;
        if (y_Prs.A)
          break;
        y_Prs.BckTr();

      case 10:
        // This alternative needs ct, as left by the variable, to be non-negative. varExt is taken
        // from ext right after it.
        y_trguse = y_nt_Ml4jVarUse.P.parse(y_nt_Ml4jVarUse, y_Prs);
        if (y_Prs.A) {
          y_Prs.A = ct[0] >= 0;
          if (y_Prs.A) {
            varExt = ext[0];
            int chgOld = ct[0];
            y_Prs.SetB();
            int assSel;
            switch (1) {
            case 1:
              // Assignment. tt takes the variable's type from ct before Ml4jExpr runs; afterwards
              // ct is compared with tt. They must be equal or one must be 0, otherwise error 3 is
              // raised. For example, 2 and 2 pass, while 2 and 3 give 2 != 3 and 2*3 = 6, so error
              // 3. ct is then set back to tt for the generator. The check runs only when tt is 1
              // to 6; for any other tt, y_Prs.A ends false and case 2 is tried.
              y_Prs.CS(":=");
              if (y_Prs.A) {
                y_Prs.ND();
                tt[0] = ct[0];
                y_trgexp = y_nt_Ml4jExpr.P.parse(y_nt_Ml4jExpr, y_Prs);
                if (y_Prs.A) {
                  exprExt = ext[0];
                  ifp[0] = 0;
                  y_Prs.SetB();
                  y_Prs.A = tt[0] > 0 && tt[0] < 7;
                  if (y_Prs.A) {
                    y_Prs.SetB();
                    y_Prs.A = ct[0] == tt[0] || ct[0] * tt[0] == 0;
                    if (!y_Prs.A) {
                      y_Prs.BckTr();
                      y_Prs.LogPos();
                      OP.ERROR(3);
                    }
                    if (!y_Prs.A) {
                      y_Prs.BckTr();
                      y_Prs.A = false;
                    }
                    y_Prs.DelB();
                    if (y_Prs.A) {
                      ct[0] = tt[0];
                    }
                  }
                  if (!y_Prs.A) {
                    y_Prs.BckTr();
                  }
                  if (!y_Prs.A) {
                    y_Prs.BckTr();
                    y_Prs.A = false;
                  }
                  y_Prs.DelB();
                }
              }
              assSel = 1;
              if (y_Prs.A)
                break;
              y_Prs.BckTr();

            case 2:
              // Call form, only for a variable whose ct is 0: a parenthesised, comma-separated
              // list of expressions, each stored in args under its position. ifp is set to 0 after
              // ")".
              y_Prs.A = ct[0] == 0;
              if (y_Prs.A) {
                y_Prs.CS("(");
                if (y_Prs.A) {
                  int argNo = 0;
                  // The first pass needs no comma and each later pass needs ","; the first pass
                  // that fails ends the loop. For "(a, b)", passes 1 and 2 succeed and pass 3
                  // finds no comma, so argCount = 3 - 1 = 2. For "()", pass 1 fails and argCount
                  // is 0.
                  for (; ; ) {
                    argNo++;
                    y_Prs.SetB();
                    y_Prs.SetB();
                    y_Prs.A = argNo == 1;
                    if (!y_Prs.A) {
                      y_Prs.BckTr();
                      y_Prs.CS(",");
                    }
                    if (!y_Prs.A) {
                      y_Prs.BckTr();
                      y_Prs.A = false;
                    }
                    y_Prs.DelB();
                    if (y_Prs.A) {
                      args.at(argNo).val = y_nt_Ml4jExpr.P.parse(y_nt_Ml4jExpr, y_Prs);
                    }
                    if (!y_Prs.A)
                      break;
                    y_Prs.DelB();
                  }
                  // Closes the point left open by the pass that failed.
                  y_Prs.BckTr();
                  y_Prs.DelB();
                  argCount = argNo - 1;
                  if (y_Prs.A) {
                    y_Prs.CS(")");
                    if (y_Prs.A) {
                      ifp[0] = 0;
                    }
                  }
                }
              }
              assSel = 2;
              if (y_Prs.A)
                break;
              y_Prs.BckTr();

            case 3:
              // A variable whose ct is 4, standing alone, is later emitted as y_Prs.CS(variable).
              y_Prs.A = ct[0] == 4;
              assSel = 3;
              if (y_Prs.A)
                break;
              y_Prs.BckTr();

            default:
              y_Prs.A = false;
              assSel = 0;
              break;
            }
            if (y_Prs.A)
              assignAlt = assSel;
            else {
              y_Prs.BckTr();
              y_Prs.A = false;
            }
            y_Prs.DelB();
          }
        }
        alt2 = 10;
        if (y_Prs.A)
          break;
        y_Prs.BckTr();

      case 11: {
        // Nonterminal call: either "target : name" (idSel 1) or a bare name (idSel 2). The
        // nonterminal's name, the second identifier in the first form or the only one in the
        // second, is added to ntmL. In the first form the target must not be in VarL, otherwise
        // error 19 is raised.
        y_Prs.SetB();
        int idSel;
        switch (1) {
        case 1:
          y_trgid = y_nt_id.P.parse(y_nt_id, y_Prs);
          if (y_Prs.A) {
            y_Prs.CS(":");
            if (y_Prs.A) {
              y_trgid1 = y_nt_id.P.parse(y_nt_id, y_Prs);
              if (y_Prs.A) {
                List.Unite(ntmL[0], y_trgid1.trg0);
                y_Prs.SetB();
                y_Prs.A = List.Idx(VarL[0], y_trgid.trg0) == 0;
                if (!y_Prs.A) {
                  y_Prs.BckTr();
                  y_Prs.LogPos();
                  OP.ERROR(19);
                }
                if (!y_Prs.A) {
                  y_Prs.BckTr();
                  y_Prs.A = false;
                }
                y_Prs.DelB();
              }
            }
          }
          idSel = 1;
          if (y_Prs.A)
            break;
          y_Prs.BckTr();

        case 2:
          y_trgid = y_nt_id.P.parse(y_nt_id, y_Prs);
          if (y_Prs.A) {
            List.Unite(ntmL[0], y_trgid.trg0);
          }
          idSel = 2;
          if (y_Prs.A)
            break;
          y_Prs.BckTr();

        default:
          y_Prs.A = false;
          idSel = 0;
          break;
        }
        if (y_Prs.A)
          idAlt = idSel;
        else {
          y_Prs.BckTr();
          y_Prs.A = false;
        }
        y_Prs.DelB();
        if (y_Prs.A) {
          // In both forms the first identifier must not be in VarL; if it is, the alternative
          // fails here without an error. Past this check it is added to ntL.
          y_Prs.A = List.Idx(VarL[0], y_trgid.trg0) == 0;
          if (y_Prs.A) {
            y_Prs.ND();
            List.Unite(ntL[0], y_trgid.trg0);
            y_Prs.SetB();
            // The parameter list is entered only when the current character, turned into a string
            // by Tools.c2s, equals "(". Otherwise hasArgs ends 0 and no Dp4Param calls are
            // emitted.
            y_Prs.A = Tools.c2s(y_Prs.AC()).compareTo("(") == 0;
            if (y_Prs.A) {
              y_Prs.CS("(");
              if (y_Prs.A) {
                y_Prs.ND();
                // Adds "Dp4Param" to impL because the generated parameter code calls
                // Dp4Param.ParPut and ParPutID.
                List.Unite(impL[0], "Dp4Param");
                int paramNo = 0;
                // Counts passes the same way as the argument loop, so paramNo - 1 parameters have
                // been read when it ends. Each parameter is tried as name := variable, then as an
                // expression, then as case 3, which reads nothing.
                for (; ; ) {
                  paramNo++;
                  y_Prs.SetB();
                  y_Prs.SetB();
                  int sep;
                  switch (1) {
                  case 1:
                    y_Prs.A = paramNo == 1;
                    sep = 1;
                    if (y_Prs.A)
                      break;
                    y_Prs.BckTr();

                  case 2:
                    y_Prs.CS(",");
                    sep = 2;
                    if (y_Prs.A)
                      break;
                    y_Prs.BckTr();

                  default:
                    y_Prs.A = false;
                    sep = 0;
                    break;
                  }
                  if (!y_Prs.A) {
                    y_Prs.BckTr();
                    y_Prs.A = false;
                  }
                  y_Prs.DelB();
                  if (y_Prs.A) {
                    y_Prs.SetB();
                    int kind;
                    switch (1) {
                    case 1:
                      pNam.at(paramNo).val = y_nt_id.P.parse(y_nt_id, y_Prs);
                      if (y_Prs.A) {
                        y_Prs.CS(":=");
                        if (y_Prs.A) {
                          pMark.at(paramNo).val = y_nt_Ml4jVarUse.P.parse(y_nt_Ml4jVarUse,
                              y_Prs);
                        }
                      }
                      kind = 1;
                      if (y_Prs.A)
                        break;
                      y_Prs.BckTr();

                    case 2:
                      pMark.at(paramNo).val = y_nt_Ml4jExpr.P.parse(y_nt_Ml4jExpr, y_Prs);
                      kind = 2;
                      if (y_Prs.A)
                        break;
                      y_Prs.BckTr();

                    case 3:
                      kind = 3;
                      if (y_Prs.A)
                        break;
                      y_Prs.BckTr();

                    default:
                      y_Prs.A = false;
                      kind = 0;
                      break;
                    }
                    // pKind is indexed from 1 and has 20 slots, so at most 19 parameters fit. A
                    // 20th throws ArrayIndexOutOfBoundsException.
                    if (y_Prs.A)
                      pKind[paramNo] = kind;
                    else {
                      y_Prs.BckTr();
                      y_Prs.A = false;
                    }
                    y_Prs.DelB();
                  }
                  if (!y_Prs.A)
                    break;
                  y_Prs.DelB();
                }
                y_Prs.BckTr();
                y_Prs.DelB();
                argCount = paramNo - 1;
                if (y_Prs.A) {
                  y_Prs.CS(")");
                }
              }
            }
            hasArgs = y_Prs.A ? 1 : 0;
            if (!y_Prs.A)
              y_Prs.BckTr();
            y_Prs.DelB();
            if (y_Prs.A) {
              // An index is an optional "[" checked between NoSkip and ReSkip, then one
              // expression, or two separated by "," with lhs reused to record the second, then
              // "]". An indexed name is added to ntxL and a plain one to nt1L.
              y_Prs.SetB();
              int idxSel;
              switch (1) {
              case 1:
                y_Prs.NoSkip();
                y_Prs.CS("[");
                y_Prs.ReSkip();
                if (y_Prs.A) {
                  y_Prs.ND();
                  y_trgexp = y_nt_Ml4jExpr.P.parse(y_nt_Ml4jExpr, y_Prs);
                  if (y_Prs.A) {
                    y_Prs.SetB();
                    y_Prs.CS(",");
                    if (y_Prs.A) {
                      y_trgexp2 = y_nt_Ml4jExpr.P.parse(y_nt_Ml4jExpr, y_Prs);
                    }
                    lhs = y_Prs.A ? 1 : 0;
                    if (!y_Prs.A)
                      y_Prs.BckTr();
                    y_Prs.DelB();
                    if (y_Prs.A) {
                      y_Prs.CS("]");
                      if (y_Prs.A) {
                        List.Unite(ntxL[0], y_trgid.trg0);
                      }
                    }
                  }
                }
                idxSel = 1;
                if (y_Prs.A)
                  break;
                y_Prs.BckTr();

              case 2:
                List.Unite(nt1L[0], y_trgid.trg0);
                idxSel = 2;
                if (y_Prs.A)
                  break;
                y_Prs.BckTr();

              default:
                y_Prs.A = false;
                idxSel = 0;
                break;
              }
              if (y_Prs.A)
                idxAlt = idxSel;
              else {
                y_Prs.BckTr();
                y_Prs.A = false;
              }
              y_Prs.DelB();
              if (y_Prs.A) {
                // idxAlt 1 (indexed) gives hasRef 1 and idxAlt 2 (plain) gives hasRef 0; the
                // generator then picks the yy_x_ form with .at(...).val.
                hasRef = 2 - idxAlt;
              }
            }
          }
        }
        alt2 = 11;
        if (y_Prs.A)
          break;
        y_Prs.BckTr();
      }

      case 12:
        y_Prs.CS("$");
        alt2 = 12;
        if (y_Prs.A)
          break;
        y_Prs.BckTr();

      default:
        y_Prs.A = false;
        alt2 = 0;
        break;
      }
      if (!y_Prs.A) {
        y_Prs.BckTr();
        y_Prs.A = false;
      }
      y_Prs.DelB();
      if (y_Prs.A) {
        // Trailing semicolons. The pass that finds none backtracks and closes its point before
        // leaving, so y_Prs.A is left as that BckTr sets it.
        for (;;) {
          y_Prs.SetB();
          y_Prs.CS(";");
          if (y_Prs.A)
            y_Prs.ND();
          if (!y_Prs.A) {
            y_Prs.BckTr();
            y_Prs.DelB();
            break;
          }
          y_Prs.DelB();
        }
      }
    }

    // Generation: each Chars.appStr, appChn or appInt result is stored back into trg.trg1, so the
    // order of these calls is the order of the emitted text.
    if (y_Prs.A) {
      trg.trg1 = null;
      switch (alt2) {
      case 1:
        // Counting loop. Without a header, hasRef, lhs and rhs are 0, so both hasRef*lhs+1 and
        // hasRef*rhs+1 are 1 and the text opens with "i= 0;" then "for (;;){++i;". For "{/k = 3/
        // body}" both are 2, giving "k= <3>-1;" then "for (;;){++k;".
        switch (prs) {
        case 1:
          // The header "//", with no name and no start value (hasRef 1, loopAlt 1, lhs + rhs 0),
          // emits a bare for (;;) with no counter. The test on the failure branch below is the
          // same condition, so no count is stored either.
          if (hasRef * loopAlt == 1 && lhs + rhs == 0) {
            trg.trg1 = Chars.appStr(trg.trg1,
                ";\n" + "// * product */\n" + "for (;;){ ");
          } else {
            switch (hasRef * lhs + 1) {
            case 1:
              trg.trg1 = Chars.appStr(trg.trg1, "i");
              break;
            case 2:
              trg.trg1 = Chars.appStr(trg.trg1, y_trgid.trg0);
              break;
            default:
              break;
            }
            trg.trg1 = Chars.appStr(trg.trg1, "= ");
            switch (hasRef * rhs + 1) {
            case 1:
              trg.trg1 = Chars.appStr(trg.trg1, "0;\n");
              break;
            case 2:
              trg.trg1 = Chars.appChn(trg.trg1, y_trgexp.trg1);
              trg.trg1 = Chars.appStr(trg.trg1, "-1;\n");
              break;
            default:
              break;
            }
            trg.trg1 = Chars.appStr(trg.trg1,
                "// * product */\n" + "for (;;){++");
            switch (hasRef * lhs + 1) {
            case 1:
              trg.trg1 = Chars.appStr(trg.trg1, "i");
              break;
            case 2:
              trg.trg1 = Chars.appStr(trg.trg1, y_trgid.trg0);
              break;
            default:
              break;
            }
            trg.trg1 = Chars.appStr(trg.trg1, ";");
          }

          // Each repetition runs the body under its own SetB. On success the point is dropped and
          // the loop goes on; on failure it backtracks, stores the count and leaves by break.
          trg.trg1 = Chars.appStr(trg.trg1, "y_Prs.SetB();\n");
          trg.trg1 = Chars.appChn(trg.trg1, y_trgexp1.trg1);
          trg.trg1 = Chars.appStr(trg.trg1,
              ";\n"
                  + "if (y_Prs.A) y_Prs.DelB();\n"
                  + "else {\n"
                  + "  y_Prs.BckTr();\n"
                  + "  y_Prs.DelB();");

          if (!(hasRef * loopAlt == 1 && lhs + rhs == 0)
              && !(hasRef != 0 && lhs + rhs == 0 && loopAlt == 1)) {
            // When hasRef*loopAlt is below 2, the count goes into N. When it is 2 (a header ending
            // ".. variable /"), the count goes into that variable: its trg1 form if varExt is 0,
            // its trg2 form wrapped in new Integer(...) if varExt is 1. For example, "{/k .. v/
            // body}" with varExt 0 ends with "<v>= k-1;".
            if (hasRef * loopAlt < 2) {
              trg.trg1 = Chars.appStr(trg.trg1, "N");
            } else {
              switch (varExt + 1) {
              case 1:
                trg.trg1 = Chars.appChn(trg.trg1, y_trgvar.trg1);
                break;
              case 2:
                trg.trg1 = Chars.appChn(trg.trg1, y_trgvar.trg2);
                break;
              default:
                break;
              }
            }
            trg.trg1 = Chars.appStr(trg.trg1, "= ");
            if (hasRef * loopAlt >= 2 && varExt == 1) {
              trg.trg1 = Chars.appStr(trg.trg1, "new Integer(");
            }
            switch (hasRef * lhs + 1) {
            case 1:
              trg.trg1 = Chars.appStr(trg.trg1, "i");
              break;
            case 2:
              trg.trg1 = Chars.appStr(trg.trg1, y_trgid.trg0);
              break;
            default:
              break;
            }
            trg.trg1 = Chars.appStr(trg.trg1, "-1");
            if (hasRef * loopAlt >= 2 && varExt == 1) {
              trg.trg1 = Chars.appStr(trg.trg1, ")");
            }
            trg.trg1 = Chars.appStr(trg.trg1, ";");
          }

          trg.trg1 = Chars.appStr(trg.trg1,
              "break; } } " + "  \n" + "// * product end*\n");
          break;

        // Bounded loop: the counter starts at the header expression, or at 1 without one, and runs
        // while the ".." expression is >= it. For example, "{/k = 2 .. n/ body}" gives "for (k=
        // <2>;<n>>=k; ++k ){ body }".
        case 2:
          trg.trg1 = Chars.appStr(trg.trg1, "for (");
          switch (hasRef * lhs + 1) {
          case 1:
            trg.trg1 = Chars.appStr(trg.trg1, "i");
            break;
          case 2:
            trg.trg1 = Chars.appStr(trg.trg1, y_trgid.trg0);
            break;
          default:
            break;
          }
          trg.trg1 = Chars.appStr(trg.trg1, "= ");
          switch (hasRef * rhs + 1) {
          case 1:
            trg.trg1 = Chars.appStr(trg.trg1, "1");
            break;
          case 2:
            trg.trg1 = Chars.appChn(trg.trg1, y_trgexp.trg1);
            break;
          default:
            break;
          }
          trg.trg1 = Chars.appStr(trg.trg1, ";");
          trg.trg1 = Chars.appChn(trg.trg1, y_trgvar.trg1);
          trg.trg1 = Chars.appStr(trg.trg1, ">=");
          switch (hasRef * lhs + 1) {
          case 1:
            trg.trg1 = Chars.appStr(trg.trg1, "i");
            break;
          case 2:
            trg.trg1 = Chars.appStr(trg.trg1, y_trgid.trg0);
            break;
          default:
            break;
          }
          trg.trg1 = Chars.appStr(trg.trg1, "; ++");
          switch (hasRef * lhs + 1) {
          case 1:
            trg.trg1 = Chars.appStr(trg.trg1, "i");
            break;
          case 2:
            trg.trg1 = Chars.appStr(trg.trg1, y_trgid.trg0);
            break;
          default:
            break;
          }
          trg.trg1 = Chars.appStr(trg.trg1, " ){\n");
          trg.trg1 = Chars.appChn(trg.trg1, y_trgexp1.trg1);
          trg.trg1 = Chars.appStr(trg.trg1, "\n}");
          break;

        default:
          break;
        }
        break;

      case 2:
        switch (prs) {
        case 1:
          trg.trg1 = Chars.appStr(trg.trg1,
              "// * option begin */\n" + "y_Prs.SetB();\n");
          trg.trg1 = Chars.appChn(trg.trg1, y_trgexp1.trg1);
          trg.trg1 = Chars.appStr(trg.trg1, ";\n");
          // Form for an option: the body runs under a backtrack point and its success, as 1 or 0,
          // goes to O or to the header variable. varExt 0 uses the variable's trg1 form and 1 its
          // trg2 form; a non-zero varExt with a header variable wraps the value in
          // new Integer(...).
          switch (hasRef + 1) {
          case 1:
            trg.trg1 = Chars.appStr(trg.trg1, "O");
            break;
          case 2:
            switch (varExt + 1) {
            case 1:
              trg.trg1 = Chars.appChn(trg.trg1, y_trgdiKo.trg1);
              break;
            case 2:
              trg.trg1 = Chars.appChn(trg.trg1, y_trgdiKo.trg2);
              break;
            default:
              break;
            }
            break;
          default:
            break;
          }
          trg.trg1 = Chars.appStr(trg.trg1, "= ");
          if (hasRef * varExt != 0) {
            trg.trg1 = Chars.appStr(trg.trg1, "new Integer(");
          }
          trg.trg1 = Chars.appStr(trg.trg1, "y_Prs.A?1:0");
          if (hasRef * varExt != 0) {
            trg.trg1 = Chars.appStr(trg.trg1, ")");
          }
          trg.trg1 = Chars.appStr(trg.trg1,
              ";\n"
                  + "if (!y_Prs.A) {\n"
                  + "    y_Prs.BckTr();\n"
                  + "}\n"
                  + "y_Prs.DelB();\n"
                  + "// * option end */");
          break;

        case 2:
          // prs 2: the body runs only when the header expression is non-zero, and no backtrack
          // point is emitted around it.
          trg.trg1 = Chars.appStr(trg.trg1, "if (");
          trg.trg1 = Chars.appChn(trg.trg1, y_trgdiKo.trg1);
          trg.trg1 = Chars.appStr(trg.trg1, "!=0) {");
          trg.trg1 = Chars.appChn(trg.trg1, y_trgexp1.trg1);
          trg.trg1 = Chars.appStr(trg.trg1, "\n}");
          break;

        case 3:
          // prs 3: the body is optional and its success is not stored anywhere.
          trg.trg1 = Chars.appStr(trg.trg1,
              "// * option begin * /\ny_Prs.SetB();\n");
          trg.trg1 = Chars.appChn(trg.trg1, y_trgexp1.trg1);
          trg.trg1 = Chars.appStr(trg.trg1,
              ";\n"
                  + "if (!y_Prs.A) {\n"
                  + "  y_Prs.BckTr();\n"
                  + "}\n"
                  + "y_Prs.DelB();\n"
                  + "//* option end */\n");
          break;

        default:
          break;
        }
        break;

      case 3:
        // The group's body text goes out with nothing added around it.
        trg.trg1 = Chars.appChn(trg.trg1, y_trgexp1.trg1);
        break;

      case 4:
        // The body is bracketed by NoSkip and ReSkip calls in the generated code, matching the "<"
        // and ">" written around it.
        trg.trg1 = Chars.appStr(trg.trg1, "y_Prs.NoSkip();\n");
        trg.trg1 = Chars.appChn(trg.trg1, y_trgexp1.trg1);
        trg.trg1 = Chars.appStr(trg.trg1, ";\n" + "y_Prs.ReSkip();");
        break;

      case 5:
        // The srcstr text is copied between the quotes without any escaping here.
        trg.trg1 = Chars.appStr(trg.trg1, "y_Prs.CS(\"");
        trg.trg1 = Chars.appStr(trg.trg1, y_trgcs.trg0);
        trg.trg1 = Chars.appStr(trg.trg1, "\");");
        break;

      case 6:
        trg.trg1 = Chars.appStr(trg.trg1, "y_Prs.ND();");
        break;

      case 7:
        trg.trg1 = Chars.appStr(trg.trg1, "y_Prs.A=");
        trg.trg1 = Chars.appChn(trg.trg1, y_trgexp.trg1);
        trg.trg1 = Chars.appStr(trg.trg1, ";");
        break;

      case 8:
        // In the generated code, y_Prs.A is true for any current character other than '\000', and
        // acc runs only in that case.
        trg.trg1 = Chars.appStr(
            trg.trg1,
            "y_Prs.Skip();"
                + " y_Prs.A= y_Prs.AC()!='\\000';"
                + " if (y_Prs.A) y_Prs.acc();\n");
        break;

      case 9:
        trg.trg1 = Chars.appChn(trg.trg1, y_trgdir.trg1);
        trg.trg1 = Chars.appStr(trg.trg1, ";");
        break;

      case 10:
        switch (assignAlt) {
        case 1:
          // The expression's trg2 text is emitted ahead of the assignment itself.
          trg.trg1 = Chars.appChn(trg.trg1, y_trgexp.trg2);
          switch (varExt + 1) {
          case 1:
            trg.trg1 = Chars.appChn(trg.trg1, y_trguse.trg1);
            break;
          case 2:
            trg.trg1 = Chars.appChn(trg.trg1, y_trguse.trg2);
            break;
          default:
            break;
          }
          trg.trg1 = Chars.appStr(trg.trg1, "= ");
          // With varExt 0, the expression's trg1 is assigned directly. With varExt 1, the value
          // takes the boxed forms below.
          switch (varExt + 1) {
          case 1:
            trg.trg1 = Chars.appChn(trg.trg1, y_trgexp.trg1);
            break;
          case 2:
            // exprExt is ext after the right-hand expression. 0 wraps the expression's trg1
            // according to the type, and 1 uses its trg3 form as it stands.
            switch (exprExt + 1) {
            case 1:
              // wrap the plain value according to the variable's type
              switch (ct[0] + 1) {
              // ct is read as left by the := step. For example, 0 gives "new Object(<expr>)", 2
              // gives "new Integer(<expr>)" and 5 gives just "(<expr>)".
              case 1:
                trg.trg1 = Chars.appStr(trg.trg1, "new Object(");
                break;
              case 2:
                trg.trg1 = Chars.appStr(trg.trg1, "new Boolean(");
                break;
              case 3:
                trg.trg1 = Chars.appStr(trg.trg1, "new Integer(");
                break;
              case 4:
                trg.trg1 = Chars.appStr(trg.trg1, "new Float(");
                break;
              case 5:
                trg.trg1 = Chars.appStr(trg.trg1, "new String(");
                break;
              case 6:
                trg.trg1 = Chars.appStr(trg.trg1, "(");
                break;
              default:
                break;
              }
              trg.trg1 = Chars.appChn(trg.trg1, y_trgexp.trg1);
              trg.trg1 = Chars.appStr(trg.trg1, ")");
              break;
            case 2:
              trg.trg1 = Chars.appChn(trg.trg1, y_trgexp.trg3);
              break;
            default:
              break;
            }
            break;
          default:
            break;
          }
          trg.trg1 = Chars.appStr(trg.trg1, ";");
          break;

        case 2:
          // Arguments go out in position order, with "," only between them, so argCount 0 gives
          // "<var>()".
          trg.trg1 = Chars.appChn(trg.trg1, y_trguse.trg1);
          trg.trg1 = Chars.appStr(trg.trg1, "(");
          for (int argNo = 1; argNo <= argCount; argNo++) {
            if (argNo > 1) {
              trg.trg1 = Chars.appStr(trg.trg1, ",");
            }
            trg.trg1 = Chars.appChn(trg.trg1, ((trgts) args.at(argNo).val).trg1);
          }
          trg.trg1 = Chars.appStr(trg.trg1, ")");
          break;

        case 3:
          // The type-4 variable's code becomes the argument of a generated y_Prs.CS call.
          trg.trg1 = Chars.appStr(trg.trg1, "y_Prs.CS(");
          trg.trg1 = Chars.appChn(trg.trg1, y_trguse.trg1);
          trg.trg1 = Chars.appStr(trg.trg1, ")");
          break;

        default:
          break;
        }
        break;

      case 11:
        // Positions given to ParPut are zero-based, so the third parameter (paramNo 3) gives
        // ParPut(<expr>,2). Kind 3 emits nothing but still takes up a position.
        if (hasArgs != 0) {
          for (int paramNo = 1; paramNo <= argCount; paramNo++) {
            switch (pKind[paramNo]) {
            case 1:
              // Kind 1 ('name := variable') passes the name as a string instead of a position.
              trg.trg1 = Chars.appStr(trg.trg1, "Dp4Param.ParPutID(");
              trg.trg1 = Chars.appChn(trg.trg1, ((trgts) pMark.at(paramNo).val).trg1);
              trg.trg1 = Chars.appStr(trg.trg1, ",\"");
              trg.trg1 = Chars.appChn(trg.trg1, ((trgts) pNam.at(paramNo).val).trg1);
              trg.trg1 = Chars.appStr(trg.trg1, "\");\n");
              break;
            case 2:
              trg.trg1 = Chars.appStr(trg.trg1, "Dp4Param.ParPut(");
              trg.trg1 = Chars.appChn(trg.trg1, ((trgts) pMark.at(paramNo).val).trg1);
              trg.trg1 = Chars.appStr(trg.trg1, ",");
              trg.trg1 = Chars.appInt(trg.trg1, paramNo - 1);
              trg.trg1 = Chars.appStr(trg.trg1, ");\n");
              break;
            default:
              break;
            }
          }
        }
        // Result target and call. "r:expr" gives "yy_r= y_nt_<expr
        // trg1>.P.parse(y_nt_expr,y_Prs);". An indexed "a[i]" gives "yy_x_a.at(<i>).val= ...", and
        // a second index adds ",<j>" inside at(...).
        trg.trg1 = Chars.appStr(trg.trg1, "yy_");
        if (hasRef != 0) {
          trg.trg1 = Chars.appStr(trg.trg1, "x_");
        }
        trg.trg1 = Chars.appStr(trg.trg1, y_trgid.trg0);
        if (hasRef != 0) {
          trg.trg1 = Chars.appStr(trg.trg1, ".at(");
          trg.trg1 = Chars.appChn(trg.trg1, y_trgexp.trg1);
          if (lhs != 0) {
            trg.trg1 = Chars.appStr(trg.trg1, ",");
            trg.trg1 = Chars.appChn(trg.trg1, y_trgexp2.trg1);
          }
          trg.trg1 = Chars.appStr(trg.trg1, ").val");
        }
        trg.trg1 = Chars.appStr(trg.trg1, "= y_nt_");
        switch (idAlt) {
        case 1:
          trg.trg1 = Chars.appChn(trg.trg1, y_trgid1.trg1);
          break;
        case 2:
          trg.trg1 = Chars.appChn(trg.trg1, y_trgid.trg1);
          break;
        default:
          break;
        }
        trg.trg1 = Chars.appStr(trg.trg1, ".P.parse(y_nt_");
        switch (idAlt) {
        case 1:
          trg.trg1 = Chars.appStr(trg.trg1, y_trgid1.trg0);
          break;
        case 2:
          trg.trg1 = Chars.appStr(trg.trg1, y_trgid.trg0);
          break;
        default:
          break;
        }
        trg.trg1 = Chars.appStr(trg.trg1, ",y_Prs);");
        break;

      case 12:
        // In the generated code, y_Prs.A becomes true only when the current character is neither a
        // letter nor a digit.
        trg.trg1 = Chars.appStr(trg.trg1,
            "y_Prs.A= !Character.isLetterOrDigit(y_Prs.AC());");
        break;

      default:
        break;
      }

      // trg2 is set to null on every successful path; trg1 alone carries the generated code.
      trg.trg2 = null;
    }
    // Releases the tt binding and puts back the caller's curNT. Both happen only when the method
    // returns normally.
    y_10tt.free();
    y_translator.curNT = y_oldNT;
    return trg;
  }

  /**
   * Builds one new instance, installs it under "Ml4jSrcElem" and wires it; the receiver itself is
   * not installed and its own fields stay unset. Each registNT call looks up a nonterminal by
   * name, and y_ntp_Ml4jSrcElem points back at the installed instance.
   */
  public void init(Translator y_trn) {
    Ml4jSrcElem p[] = new Ml4jSrcElem[1];
    int i2;
    for (i2 = 0; i2 < p.length; i2++) {
      p[i2] = new Ml4jSrcElem(i2);
    }
    y_trn.installNT("Ml4jSrcElem", p[0]);
    for (i2 = 0; i2 < p.length; i2++) {
      p[i2].y_translator = y_trn;
      p[i2].y_init_globals(y_trn);
      p[i2].y_nt_Ml4jSrcElem = y_trn.registNT("Ml4jSrcElem");
      p[i2].y_nt_id = y_trn.registNT("id");
      p[i2].y_nt_Ml4jExpr = y_trn.registNT("Ml4jExpr");
      p[i2].y_nt_Ml4jSrcChk = y_trn.registNT("Ml4jSrcChk");
      p[i2].y_nt_Ml4jVarUse = y_trn.registNT("Ml4jVarUse");
      p[i2].y_nt_Ml4jSrcExp = y_trn.registNT("Ml4jSrcExp");
      p[i2].y_nt_srcstr = y_trn.registNT("srcstr");
      p[i2].y_nt_Ml4jCall = y_trn.registNT("Ml4jCall");
      p[i2].y_ntp_Ml4jSrcElem = p[0];
    }
  }

  /**
   * Gets each handle by name from the translator's Glob. The second argument to Mark is a type
   * string passed exactly as written.
   */
  private void y_init_globals(final Translator y_trn) {
    y_glob = y_trn.getGlob();
    y_10ntL = y_glob.Mark("ntL", "U");
    y_10impL = y_glob.Mark("impL", "U");
    y_10nt1L = y_glob.Mark("nt1L", "U");
    y_10ntxL = y_glob.Mark("ntxL", "U");
    y_10ntmL = y_glob.Mark("ntmL", "U");
    y_10VarL = y_glob.Mark("VarL", "U");
    y_10ifp = y_glob.Mark("ifp", "I");
    y_10ct = y_glob.Mark("ct", "I");
    y_10ext = y_glob.Mark("ext", "I");
    y_10UsN = y_glob.Mark("UsN", "I");
    y_10UsO = y_glob.Mark("UsO", "I");
    y_10tt = y_glob.Mark("tt", "I");
    y_10Types = y_glob.Mark("Types", "X(II)");
  }

  /**
   * Called on the installed instance, which needs init's wiring in place.
   */
  public trgts parse(NonTermT nt, Prs y_Prs) {
    return y_p_Ml4jSrcElem(nt, y_Prs);
  }

  /**
   * Leaves m at -1. Calling init on such an instance builds and installs a separate one.
   */
  public Ml4jSrcElem() {
    m = -1;
  }

}
