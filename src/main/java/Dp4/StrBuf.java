package Dp4;

/**
 * An output stream that collects what is written; toString() yields it.
 */
public class StrBuf extends Streams {
  private final StringBuffer b = new StringBuffer();

  public StrBuf() {
    this("StrBuf");
  }

  public StrBuf(String name) {
    sn = name;
  }

  public void WriteStr(String s) {
    b.append(s);
  }

  public String toString() {
    return b.toString();
  }
}
