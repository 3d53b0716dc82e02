package Dp4;

/**
 * A chain of tokens read one after another.
 */
public class Source {
  private Token first, last, cur;
  private SourcePos mark; // the furthest position marked by ND

  /**
   * Appends tkn to the chain of src; a null src starts a new source.
   */
  public static Source concTkn(Source src, Token tkn) {
    if (src == null) {
      src = new Source();
      src.first = src.cur = tkn;
      open(tkn);
    } else src.last.nxt = tkn;
    src.last = tkn;
    return src;
  }

  private static void open(Token tkn) {
    tkn.Reset();
    tkn.open = true;
  }

  /**
   * The next character, '\0' at the end of the last token.
   */
  public char NxtChr() {
    char c = cur.NxtChr();
    while (c == 0 && cur.nxt != null) {
      cur = cur.nxt;
      open(cur);
      c = cur.NxtChr();
    }
    return c;
  }

  public SourcePos GetPos() {
    SourcePos p = (SourcePos) cur.GetPos();
    p.tkn = cur;
    return p;
  }

  public void SetPos(SourcePos p) {
    cur = p.tkn;
    cur.SetPos(p);
  }

  /**
   * Marks the current position as reached, if it lies beyond the last mark.
   */
  public void ND() {
    SourcePos p = GetPos();
    if (isBefore(mark, p)) mark = p;
  }

  private boolean isBefore(SourcePos a, SourcePos b) {
    if (a == null) return true;
    if (a.tkn == b.tkn) return ((TokenPos) a).pos < ((TokenPos) b).pos;
    for (Token t = a.tkn; t != null; t = t.nxt)
      if (t == b.tkn) return true;
    return false;
  }

  /**
   * The furthest of the marked and the current position.
   */
  public String getPositionString() {
    SourcePos p = GetPos();
    if (isBefore(mark, p)) return cur.getPositionString();
    SetPos(mark);
    String result = cur.getPositionString();
    SetPos(p);
    return result;
  }

  public void LogPos() {
    OP.WrStr(getPositionString());
  }
}
