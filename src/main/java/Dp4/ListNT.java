/*
 * Prints a header line and then, through translator.enumerateNT calling process, one line for each
 * non-terminal.
 */
package Dp4;

public class ListNT extends enumProcT {

  static ListNT listp = new ListNT();

  public void process(Translator translator, NonTermT term) {
    // Names starting with '<' are left out.
    if (term.name.charAt(0) == '<') return;

    OP.WrStr(term.name + " from " + (!term.name.equals(term.eqname) ? term.eqname + ":" : "") + term.impname + " (" + term.getCurrentName() + ")" + "\n");
  }

  protected String getHeader() {
    return "+++++++++++++++++++++++++++++++++\n";
  }

  public static void list(Translator translator) {
    OP.WrStr(listp.getHeader());
    if (translator != null) translator.enumerateNT(listp);
  }

  public static void list() {
    list(Translator.getCurrentTranslator());
  }
}
