/*
 * Parses a sequence of modules by calling the registered Ml4jModule nonterminal again and again,
 * then joins each module's trg1 chain, in parse order, into the returned trgts. init must run
 * before parse: it creates the single instance, installs it under "Ml4jT", registers the
 * nonterminals it uses and marks four named globals. Each parse call allocates fresh values for
 * those globals and swaps in its own curNT. At the end it frees the globals and restores curNT.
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

import Dp4x.indStreamTrg;

public final class Ml4jT extends NTprocedure {
    private Glob keepGlob;
    private Glob checkGlob;
    private Glob moduleIdentGlob;
    private Glob errsGlob;
    private Ml4jT ntp;
    private Translator translator;
    private Glob glob;
    private NonTerm ntT;
    private NonTerm ntModule;
    /**
     * Procedure number given to the protected constructor; the public no-argument constructor sets
     * -1.
     */
    private final int m;

    protected Ml4jT(int procno) {
        m = procno;
    }

    private trgts y_p_Ml4jT(NonTermT curNT, Prs prs) {
// Variablen
        trgts V = new trgts();
        int i = 0;
        int i1 = 1;
        Flex f1 = new Flex();
        int fileNo = 0;
        int i2 = 0;
        int i3 = 0;
        String x = "";
        NonTermT SaveNT;
        // Each array is bound to its marked global for the length of this call; errs[0] is cleared
        // before and read after every module parse.
        Glob.New(new boolean[1], keepGlob);
        int[] check = new int[1];
        Glob.New(check, checkGlob);
        String[] ModuleIdent = new String[1];
        Glob.New(ModuleIdent, moduleIdentGlob);
        int[] errs = new int[1];
        Glob.New(errs, errsGlob);

        // The caller's current nonterminal is saved here and put back just before the return.
        SaveNT = translator.curNT;
        translator.curNT = curNT;
        if (true) {
            check[0] = 0;
            if (true) {
                 // comment delimiters of the source language
                 prs.DefCo("(*","*) ");
            }
        }
            i = 0;
            // parse modules until one fails; each result is kept in f1
            while (true) {
                // i is incremented before the parse, so when a pass fails i is one more than the
                // number of modules that parsed.
                i++;
                if (!true) {
                    break;
                }
                // Each pass sets a mark and deletes it after success; the failing pass breaks out
                // with its mark still set, which BckTr and DelB after the loop deal with.
                prs.SetB();
                do { /*block*/
                errs[0] = 0;
                  f1.at(i).val = ntModule.P.parse(ntModule,prs);
                if (prs.A) {
                  prs.SetB();
                  // A nonzero error count is reported, but BckTr sets A back to true, so the loop
                  // goes on (after a syntax error Ml4jModule has skipped the rest of the source,
                  // so the next pass ends it).
                  prs.A = errs[0] == 0;
                  if (!prs.A) {
                    prs.BckTr();
                    OP.WrStr("Syntax error");
                    OP.WrLn();
                  }
                  if (!prs.A) {
                    prs.BckTr();
                    prs.A = false;
                  }
                  prs.DelB();
                }
                } while (false); /*block*/
                if (!prs.A) {
                    break;
                }
                prs.DelB();
            }
            prs.BckTr();
            prs.DelB();
        // Example: three modules parse and the fourth pass fails, so i goes from 4 to 3 and
        // f1.at(1) to f1.at(3) are joined.
        i = (i - 1);
        if (prs.A) {
            V.trg1 = null;
            // Starting from null, appChn adds each chain in turn, so with no module V.trg1 stays
            // null.
            for (i1 = 1; i1 <= i; i1++) {
                V.trg1 = Chars.appChn(V.trg1, ((trgts) (f1.at(i1).val)).trg1);
            }
        }
        // These calls pair with the four Glob.New calls at the start of the parse.
        keepGlob.free();
        checkGlob.free();
        moduleIdentGlob.free();
        errsGlob.free();
        translator.curNT = SaveNT;
        return V;
    }

    /**
     * Only one instance is made, with procedure number 0, and ntp of every instance points to it.
     */
    public void init(Translator translator) {
        Ml4jT[] ntps = new Ml4jT[1];

        for (int i = 0; i < ntps.length; i++)
            ntps[i] = new Ml4jT(i);

        translator.installNT("Ml4jT", ntps[0]);

        for (int i = 0; i < ntps.length; i++) {
            ntps[i].translator = translator;
            ntps[i].y_init_globals(translator);
            ntps[i].ntT = translator.registNT("Ml4jT");
            ntps[i].ntModule = translator.registNT("Ml4jModule");
            ntps[i].ntp = ntps[0];
        }
        OP.WrStr("Ml4-Translator 1.9.4 / (c) mk ");
        OP.WrStr("26.05.2010");
        OP.WrLn();
        indStreamTrg.install();
    }

    /**
     * Marks the four globals by name and type letter; Ml4jTrans marks the same names with the same
     * letters.
     */
    private void y_init_globals(Translator translator) {
        glob = translator.getGlob();
        keepGlob = glob.Mark("keep", "B");
        checkGlob = glob.Mark("check", "I");
        moduleIdentGlob = glob.Mark("ModuleIdent", "Y");
        errsGlob = glob.Mark("errs", "I");
    }

    public trgts parse(NonTermT curNT, Prs prs) {
        return y_p_Ml4jT(curNT, prs);
    }  /* parse */

    public Ml4jT() {
        m = -1;
    }
}
