package Dp4;

import java.util.Stack;

/**
 * A nonterminal of a translator with its procedure P. A new one's P is a loader that loads its
 * module on the first parse.
 */
public class NonTerm extends NonTermT {
  public NTprocedure P;
  public NTprocedure monP; // the procedure behind a monitor
  public boolean mon; // a monitor stands in P
  private final Translator translator;
  private final NTprocedure loader = new Loader();
  private final Stack pushed = new Stack();

  public NonTerm(Translator translator, String name) {
    this.translator = translator;
    this.name = eqname = impname = name;
    P = loader;
    NTprocMonT.monitorNew(translator, this);
  }

  public String getCurrentName() {
    return getProc() == loader ? "" : impname;
  }

  private void setProc(NTprocedure p) {
    if (mon) monP = p;
    else P = p;
  }

  private NTprocedure getProc() {
    return mon ? monP : P;
  }

  /**
   * Installs p, if this nonterminal belongs to the module being loaded.
   */
  public void installNT(NTprocedure p) {
    translator.installNT(this, p);
  }

  /**
   * Lets the module load again on the next parse.
   */
  public void clearNT(Translator t) {
    setProc(loader);
  }

  /**
   * The module implements this nonterminal from now on.
   */
  public void modNT(String module) {
    if (!impname.equals(module)) {
      impname = module;
      clearNT(translator);
    }
  }

  /**
   * The module implements this nonterminal until popNT.
   */
  public void pushNT(String module) {
    pushed.push(new Object[] {impname, getProc()});
    impname = module;
    clearNT(translator);
  }

  public void popNT() {
    if (pushed.empty()) return;
    Object[] o = (Object[]) pushed.pop();
    impname = (String) o[0];
    setProc((NTprocedure) o[1]);
  }

  /**
   * Makes the nonterminal load its module again, if that is module.
   */
  public void resetNT(String module) {
    if (impname.equals(module)) clearNT(translator);
  }

  private class Loader extends NTprocedure {
    public trgts parse(NonTermT nt, Prs prs) {
      translator.LdMod(impname);
      NTprocedure p = getProc();
      if (p == this) {
        if (ModLoader.LdErr == 0) OP.ERROR(37, name + " <- " + impname);
        prs.A = false;
        return new trgts();
      }
      return p.parse(nt, prs);
    }
  }
}
