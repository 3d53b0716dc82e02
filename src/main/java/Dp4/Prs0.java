package Dp4;

/**
 * The reading state of a parse: the current source with one or two characters of look-ahead, the
 * sources put aside, the skip state and the branch points.
 */
public class Prs0 {
  /**
   * Whether the parse so far is accepted.
   */
  public boolean A = true;
  char ac, nc; // the current character and the one after it
  boolean ab, nb; // whether ac and nc hold a character read from the source
  InSt inp;
  public Source currentSource;
  int sk; // skipping is off while sk > 0
  private BrPt b;
  private int depth;
  protected final Translator translator;

  public Prs0(Translator translator) {
    this.translator = translator;
  }

  /**
   * Reads from s; the source being read is put aside until s is used up.
   */
  public void From(Source s) {
    if (currentSource != null) inp = new InSt(this);
    currentSource = s;
    ab = nb = false;
  }

  /**
   * The current character, not taken; '\0' at the end.
   */
  public char AC() {
    if (!ab) {
      ac = currentSource == null ? 0 : currentSource.NxtChr();
      ab = true;
      if (ac == 0 && inp != null) {
        inp.restore(this);
        return AC();
      }
    }
    return ac;
  }

  /**
   * The character after the current one.
   */
  public char NC() {
    AC();
    if (!nb) {
      nc = currentSource == null ? 0 : currentSource.NxtChr();
      nb = true;
    }
    return nc;
  }

  /**
   * Takes the current character, if it has been looked at.
   */
  public void acc() {
    if (nb) {
      ac = nc;
      nb = false;
    } else ab = false;
  }

  public void SetB() {
    BrPt n = BrPt.newBrPt();
    n.saveState(this);
    n.pre = b;
    b = n;
    depth++;
  }

  public void DelB() {
    BrPt h = b;
    b = h.pre;
    BrPt.clrBrPt(h);
    depth--;
  }

  /**
   * Goes back to the newest branch point and keeps it.
   */
  public void BckTr() {
    b.restoreState(this);
  }

  /**
   * The number of branch points set and not deleted.
   */
  public int getBranchDepth() {
    return depth;
  }

  public void NoSkip() {
    sk++;
  }

  public void ReSkip() {
    if (sk > 0) sk--;
  }

  public void ND() {
    currentSource.ND();
  }

  public SourcePos GetPos() {
    return currentSource.GetPos();
  }

  public void LogPos() {
    currentSource.LogPos();
  }

  public String getPositionString() {
    return currentSource.getPositionString();
  }
}
