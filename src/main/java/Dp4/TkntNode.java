package Dp4;

/**
 * A target node that refers to a token.
 */
public class TkntNode extends tNode {
  public final Token tkn;

  public TkntNode(Token tkn) {
    this.tkn = tkn;
  }
}
