package plug;

import Dp4.NTprocedure;
import Dp4.NonTermT;
import Dp4.Prs;
import Dp4.Translator;
import Dp4.trgts;

/**
 * A test module outside the known packages: takes HELLO, shortened to no fewer than 3 letters.
 */
public class Greeting extends NTprocedure {
  public void init(Translator translator) {
    translator.installNT("Greeting", new Greeting());
  }

  public trgts parse(NonTermT nt, Prs prs) {
    prs.CS("$3HELLO");
    trgts r = new trgts();
    r.trg0 = "greeted";
    return r;
  }
}
