package Dp4;

/**
 * Stands for the source text from beg to end; written by copying it from the source.
 */
public class srctNode extends tNode {
  public SourcePos beg, end;

  public srctNode(SourcePos beg, SourcePos end) {
    this.beg = beg;
    this.end = end;
  }
}
