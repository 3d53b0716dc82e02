package Dp4x;

import Dp4.Chars;
import Dp4.Translator;
import Dp4.appStrT;
import Dp4.tNode;

/**
 * An indentation change in a target tree, from the extension I: "I +" one level in, "I -" one
 * level out, "I 2" level 2.
 */
public class indtNode extends tNode {
  private final int indentation;
  private final boolean absolut;

  public indtNode(int indentation, boolean absolut) {
    this.indentation = indentation;
    this.absolut = absolut;
  }

  public int getIndentation() {
    return indentation;
  }

  public boolean isAbsolut() {
    return absolut;
  }

  public static void install(Translator translator) {
    Chars.InstallXapp(translator, "I", new appStrT() {
      public void app(tNode pre, String para) {
        para = para.trim();
        tNode n;
        if (para.equals("+")) n = new indtNode(1, false);
        else if (para.equals("-")) n = new indtNode(-1, false);
        else n = new indtNode(Chars.Str2Int(para), true);
        tNode.apptN(pre, n);
      }
    });
  }
}
