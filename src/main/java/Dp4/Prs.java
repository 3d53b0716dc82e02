package Dp4;

/**
 * The parser's terminal operations: skipping blanks and comments, and taking strings.
 */
public class Prs extends Prs0 {
  private final String[] coOpen = new String[Base.MaxComments];
  private final String[] coClose = new String[Base.MaxComments];
  private int co;

  public Prs(Translator translator) {
    super(translator);
  }

  /**
   * Whether the characters a of the source and b of a string match.
   */
  protected boolean same(char a, char b) {
    return a == b;
  }

  /**
   * Adds a comment pair; blanks around the delimiters are dropped.
   */
  public void DefCo(String open, String close) {
    open = open.trim();
    close = close.trim();
    for (int i = 0; i < co; i++)
      if (coOpen[i].equals(open) && coClose[i].equals(close)) return;
    if (co < Base.MaxComments) {
      coOpen[co] = open;
      coClose[co] = close;
      co++;
    }
  }

  /**
   * Passes blanks and comments, unless skipping is off.
   */
  public void Skip() {
    if (sk > 0) return;
    while (true) {
      char c = AC();
      if (c >= 1 && c <= ' ') acc();
      else if (!comment()) return;
    }
  }

  private boolean comment() {
    for (int i = 0; i < co; i++) {
      if (take(coOpen[i])) {
        while (!take(coClose[i]) && AC() != 0) acc();
        return true;
      }
    }
    return false;
  }

  /**
   * Takes s if it follows; else leaves the reading state as it was.
   */
  private boolean take(String s) {
    boolean a = A;
    SetB();
    int i = 0;
    while (i < s.length() && same(AC(), s.charAt(i))) {
      acc();
      i++;
    }
    if (i < s.length()) BckTr();
    DelB();
    A = a;
    return i == s.length();
  }

  /**
   * Skips, then takes s. "$<digit><word>" is a keyword that may be shortened to no fewer than
   * digit letters and stands as a whole word.
   */
  public void CS(String s) {
    Skip();
    if (s.length() > 2 && s.charAt(0) == Base.abbrChr && Character.isDigit(s.charAt(1))) {
      String word = s.substring(2);
      SetB();
      int n = 0;
      while (n < word.length() && same(AC(), word.charAt(n))) {
        acc();
        n++;
      }
      A = n >= s.charAt(1) - '0' && !Character.isLetterOrDigit(AC());
      if (!A) {
        BckTr();
        A = false;
      }
      DelB();
    } else A = take(s);
  }
}
