package Dp4x;

import Dp4.NTprocMonT;
import Dp4.NonTermT;
import Dp4.OP;
import Dp4.Prs;
import Dp4.Translator;
import Dp4.trgts;

/**
 * A monitor that reports a nonterminal procedure that returns with its branch points not paired
 * or with the translator's curNT not put back.
 */
public class Check extends NTprocMonT {
  public trgts parse(NonTermT nt, Prs prs) {
    Translator translator = Translator.getCurrentTranslator();
    NonTermT cur = translator.curNT;
    int depth = prs.getBranchDepth();
    trgts result = parseNT(nt, prs);
    if (prs.getBranchDepth() != depth) OP.ERROR(38, nt.name);
    if (translator.curNT != cur) OP.ERROR(39, nt.name);
    return result;
  }
}
