package Dp4x;

import Dp4.NTprocMonT;
import Dp4.NonTermT;
import Dp4.OP;
import Dp4.Prs;
import Dp4.trgts;

/**
 * A monitor that writes each nonterminal as it is entered and left, with its result.
 */
public class Trace extends NTprocMonT {
  private String indent = "";

  public trgts parse(NonTermT nt, Prs prs) {
    OP.WrStr(indent + "> " + nt.name + "\n");
    indent += " ";
    trgts result = parseNT(nt, prs);
    indent = indent.substring(1);
    OP.WrStr(indent + "< " + nt.name + (prs.A ? " OK" : " FAILED")
        + (prs.A && result.trg0 != trgts.SymNotDef ? " " + result.trg0 : "") + "\n");
    return result;
  }
}
