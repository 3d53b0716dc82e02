package Dp4;

/**
 * A monitor: put in front of the nonterminals of a translator, its parse is called in place of
 * theirs, and it calls their own procedure, monP.
 */
public abstract class NTprocMonT extends NTprocedure {
  private static final int propertyKey = Translator.getPropertyKey("Dp4.NTprocMonT");
  private boolean on;

  /**
   * Calls the nonterminal's own procedure.
   */
  protected trgts parseNT(NonTermT nt, Prs prs) {
    return ((NonTerm) nt).monP.parse(nt, prs);
  }

  /**
   * The monitor that All puts in front; null for none.
   */
  public static void set(Translator translator, NTprocMonT monitor) {
    translator.setValueFor(propertyKey, monitor);
  }

  public static void All(Translator translator) {
    final NTprocMonT monitor = (NTprocMonT) translator.getValueFor(propertyKey);
    if (monitor == null) return;
    monitor.on = true;
    translator.enumerateNT(new enumProcT() {
      public void process(Translator t, NonTermT nt) {
        monitorNew(t, (NonTerm) nt);
      }
    });
  }

  public static void No(Translator translator) {
    NTprocMonT monitor = (NTprocMonT) translator.getValueFor(propertyKey);
    if (monitor != null) monitor.on = false;
    translator.enumerateNT(new enumProcT() {
      public void process(Translator t, NonTermT n) {
        NonTerm nt = (NonTerm) n;
        if (nt.mon) {
          nt.P = nt.monP;
          nt.monP = null;
          nt.mon = false;
        }
      }
    });
  }

  /**
   * Puts the translator's monitor in front of nt while the monitor is on.
   */
  static void monitorNew(Translator translator, NonTerm nt) {
    NTprocMonT monitor = (NTprocMonT) translator.getValueFor(propertyKey);
    if (monitor != null && monitor.on && !nt.mon) {
      nt.monP = nt.P;
      nt.P = monitor;
      nt.mon = true;
    }
  }
}
