/*
 * Drives translation by parsing modules through Ml4jModule one pass at a time and writing each
 * module's trg1 chain to tmp/src under the module's identifier. A module with no errors is then
 * compiled, and one with errors has its count printed. The loop stops at the first pass whose
 * module parse fails. If no module parsed at all, " NO source found" is printed. It shares the
 * four named globals used by Ml4jT, allocating them at the start of each parse and freeing them at
 * the end, and init must run first so that tmp/src exists.
 */
package Ml4j;

import Dp4.Base;
import Dp4.Compile;
import Dp4.Files;
import Dp4.Glob;
import Dp4.NTprocedure;
import Dp4.NonTerm;
import Dp4.NonTermT;
import Dp4.OP;
import Dp4.Prs;
import Dp4.Tools;
import Dp4.Translator;
import Dp4.Util;
import Dp4.trgts;

import Dp4x.indStreamTrg;

public final class Ml4jTrans extends NTprocedure {

    private Glob keepGlob;
    private Glob checkGlob;
    private Glob moduleIdentGlob;
    private Glob errsGlob;
    private Ml4jTrans ntp;
    private Translator translator;
    private Glob glob;
    private NonTerm ntTrans;
    private NonTerm ntModule;
    /**
     * Procedure number given to the protected constructor; the public no-argument constructor sets
     * -1.
     */
    private final int m;

    protected Ml4jTrans(int procno) {
        m = procno;
    }

    private trgts y_p_Ml4jTrans(NonTermT curNT, Prs prs) {
// Variablen
        trgts V = new trgts();
        int i = 0;
        Object xa = null;
        int i2 = 1;
        int i3 = 0;
        int i4 = 0;
        String SL1 = "";
        String LogOpt = "";
        int i5 = 0;
        NonTermT SaveNT;

        Glob.New(new boolean[1], keepGlob);
        int[] check = new int[1];
        Glob.New(check, checkGlob);
        String[] ModuleIdent = new String[1];
        // ModuleIdent[0] starts as null and is read after each module parse to name the output
        // file.
        Glob.New(ModuleIdent, moduleIdentGlob);
        int[] errs = new int[1];
        Glob.New(errs, errsGlob);

        SaveNT = translator.curNT;
        translator.curNT = curNT;
        if (true) {
            check[0] = 0;
            if (true) {
                 // comment delimiters of the source language
                 prs.DefCo("(*","*) ");
            }
        }
        if (true) {
            i = 0;
            // translate modules until one fails; each is written out and compiled
            while (true) {
                // Counted before the parse, so after the loop i is one more than the number of
                // modules handled.
                i++;
                if (!true) {
                    break;
                }
                prs.SetB();
                do { /*block*/
                  errs[0] = 0;
                  // The module's target is kept only for this pass, where it is written out at
                  // once.
                  trgts moduleTrg = ntModule.P.parse(ntModule,prs);
                if (prs.A) {
                  prs.SetB();
                  // Log level 9 selects "-verbose" for the compile call; otherwise the first
                  // alternative fails and LogOpt is set to "". It is chosen again on every pass.
                  prs.A = Base.LogLevel.get(9);
                  if (prs.A) {
                    LogOpt = "-verbose";
                  }
                  if (!prs.A) {
                        prs.BckTr();
                        LogOpt = "";
                  }
                  if (!prs.A) {
                        prs.BckTr();
                        prs.A = false;
                  }
                  prs.DelB();
                  if (prs.A) {
                    // Example: ModuleIdent[0] = "Foo" gives "tmp/src/Foo.java"; the file is
                    // written before errs[0] is checked, so modules with errors are written too.
                    String InpFile = "tmp/src/" + ModuleIdent[0] + ".java";
                    indStreamTrg.Tar2Strm(moduleTrg.trg1, Files.New(InpFile) );
                    prs.SetB();
                    // Only an error-free module is compiled. Otherwise its error count is printed;
                    // BckTr sets A back to true, so the loop goes on (after a syntax error
                    // Ml4jModule has skipped the rest of the source, so the next pass ends it).
                    prs.A = errs[0] == 0;
                    if (prs.A) {
                      // Compiled with the chosen option, then the module's identifier is passed to
                      // FreeNT.
                      Compile.Compile(LogOpt,InpFile);
                      Tools.FreeNT(ModuleIdent[0]);
                    }
                    if (!prs.A) {
                        prs.BckTr();
                        OP.WrInt(errs[0]);
                        OP.WrStr(" Syntax error(s)");
                        OP.WrLn();
                    }
                    if (!prs.A) {
                        prs.BckTr();
                        prs.A = false;
                    }
                    prs.DelB();
                  }
                }
                }while (false); /*block*/
                if (!prs.A) {
                    break;
                }
                prs.DelB();
            }
            prs.BckTr();
            prs.DelB();
        }
        // Example: two modules and a failing third pass leave i = 3, which becomes 2 here.
        i = (i - 1);
        if (prs.A) {
            prs.SetB();
            // i == 0 means the very first module parse failed, so nothing was written or compiled.
            prs.A = i == 0;
            if (prs.A) {
                    OP.WrStr(" NO source found");
                    OP.WrLn();
            }
            if (!prs.A) {
                prs.BckTr();
            }
            if (!prs.A) {
                prs.BckTr();
                prs.A = false;
            }
            prs.DelB();
        }
        // These calls pair with the four Glob.New calls at the start of the parse.
        keepGlob.free();
        checkGlob.free();
        moduleIdentGlob.free();
        errsGlob.free();
        translator.curNT = SaveNT;
        return V;
    }

    public void init(Translator translator) {
        Ml4jTrans[] ntps = new Ml4jTrans[1];

        for (int i = 0; i < ntps.length; i++) {
            ntps[i] = new Ml4jTrans(i);
        }
        translator.installNT("Ml4jTrans", ntps[0]);

        for (int i = 0; i < ntps.length; i++) {
            ntps[i].translator = translator;
            ntps[i].y_init_globals(translator);
            ntps[i].ntTrans = translator.registNT("Ml4jTrans");
            ntps[i].ntModule = translator.registNT("Ml4jModule");
            ntps[i].ntp = ntps[0];
        }
        // The output directory is created once here, before any parse writes into it.
        Util.makeFileDir("tmp/src");
        OP.WrStr("Depot4: Ml4/Java - Translator 1.9.4 / (c) mk ");
        OP.WrStr("26.05.2010");
        OP.WrLn();
        indStreamTrg.install();
    }

    private void y_init_globals(Translator translator) {
        glob = translator.getGlob();
        keepGlob = glob.Mark("keep", "B");
        checkGlob = glob.Mark("check", "I");
        moduleIdentGlob = glob.Mark("ModuleIdent", "Y");
        errsGlob = glob.Mark("errs", "I");
    }

    public trgts parse(NonTermT curNT, Prs prs) {
        return y_p_Ml4jTrans(curNT, prs);
    }  /* parse */

    public Ml4jTrans() {
        m = -1;
    }
}
