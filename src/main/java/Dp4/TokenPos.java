package Dp4;

/**
 * A position inside a stream token: the offset just past the last character read.
 */
public class TokenPos extends SourcePos {
  public int pos;
}
