package Dp4;

/**
 * A position inside a source: the token and the position inside it.
 */
public class SourcePos extends SourcePosDef {
  public Token tkn;
}
