package Dp4;

/**
 * An open extension: collects the extension text behind the node pre until Chars.appXEnd hands
 * it to its handler.
 */
public class XtNode extends tNode {
  private final tNode pre;
  private String xdsc = "";

  public XtNode(tNode pre) {
    this.pre = pre;
  }

  public tNode getPre() {
    return pre;
  }

  public String getXdsc() {
    return xdsc;
  }

  public void setXdsc(String s) {
    xdsc = s;
  }
}
