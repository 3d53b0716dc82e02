/*
 * Writes a target tree to an output stream through an indenting wrapper: Tar2Strm visits every
 * node with this handler and then closes the stream. Character targets write their text, source
 * nodes copy their begin-to-end source range, and indentation nodes change the wrapper's current
 * indentation.
 */
package Dp4x;

import Dp4.CharacterTarget;
import Dp4.OutStream;
import Dp4.StreamTrg;
import Dp4.Translator;
import Dp4.srctNode;
import Dp4.tNode;

public class indStreamTrg extends StreamTrg {
  public indStreamTrg(OutStream o) { super(new indOutStream(o)); }

  public static void Tar2Strm(tNode Nd, OutStream S) {
    tNode.alltNodes(Nd, new indStreamTrg(S));
    S.Close();
  }

  @Override
  public void Handler(tNode N) {
    if (N instanceof CharacterTarget) s.WriteString(((CharacterTarget)N).getString());
    else if (N instanceof srctNode) s.copy2Strm(((srctNode)N).beg, ((srctNode)N).end);
    else if (N instanceof indtNode) { indtNode iN = (indtNode)N;
      ((indOutStream)s).set(iN.getIndentation(), iN.isAbsolut());
    }
  } // /Handler

  public static void install() { indtNode.install(Translator.getCurrentTranslator()); }
  public static void install(Translator translator) { indtNode.install(translator); }
}
