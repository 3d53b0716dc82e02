import Dp4.NTprocedure;
import Dp4.NonTermT;
import Dp4.Prs;
import Dp4.Translator;
import Dp4.trgts;

/**
 * A faulty test module: leaves a branch point set and curNT changed.
 */
public class Leaky extends NTprocedure {
  private Translator translator;

  public void init(Translator translator) {
    Leaky l = new Leaky();
    l.translator = translator;
    translator.installNT("Leaky", l);
  }

  public trgts parse(NonTermT nt, Prs prs) {
    translator.curNT = nt;
    prs.SetB();
    return new trgts();
  }
}
