package Dp4;

/**
 * A text node of a target tree; Chars.appStr extends its text in place.
 */
public class ChrtNode extends tNode implements CharacterTarget {
  private final StringBuffer s;

  public ChrtNode(String s) {
    this.s = new StringBuffer(s);
  }

  public void appendStr(String str) {
    s.append(str);
  }

  public String getString() {
    return s.toString();
  }

  public int getNoOfCharacters() {
    return s.length();
  }
}
