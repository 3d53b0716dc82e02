package Dp4;

/**
 * Writes a target tree to an OutStream: text nodes as they are, source nodes by copying the source.
 */
public class StreamTrg implements Target {
  protected OutStream s;

  public StreamTrg(OutStream s) {
    this.s = s;
  }

  public void Handler(tNode N) {
    if (N instanceof CharacterTarget) s.WriteString(((CharacterTarget)N).getString());
    else if (N instanceof srctNode) s.copy2Strm(((srctNode)N).beg, ((srctNode)N).end);
  }

  public static void Tar2Strm(tNode Nd, OutStream S) {
    tNode.alltNodes(Nd, new StreamTrg(S));
  }
}
