package Dp4;

/**
 * A parser that takes strings without regard to the case of letters.
 */
public class PrsC extends Prs {
  public PrsC(Translator translator) {
    super(translator);
  }

  protected boolean same(char a, char b) {
    return Character.toUpperCase(a) == Character.toUpperCase(b);
  }
}
