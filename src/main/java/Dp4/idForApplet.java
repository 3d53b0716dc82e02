package Dp4;

/**
  * Ein Ident (Id) besteht aus einem Buchstaben gefolgt von 
  * beliebigen Buchstaben oder Ziffern.
  * Es sind zwei Targets definiert:<br>
  * trg0 Ziffern und Buchstaben, in Großbuchstaben gewandelt.<br>
  * trg1 exakter Quell-String in einem Char-container.
  *
*/

public final class idForApplet extends NTprocedure { 
  private Translator translator; 

  /**
   * Same scan as id but without an exclusion list. trg0 is the case-converted identifier and trg1
   * the exact source text.
   */
  private trgts parseIdent(NonTermT nt, Prs prs) {

    int  n = 0;

    trgts result    = new trgts();

    NonTermT previousNT = translator.curNT;
    translator.curNT = nt;

    prs.Skip();

    char c    = prs.AC();
    prs.A     = Character.isLetter(c);
    if (prs.A) {
      prs.acc();
      // chars is reused by every call on this instance; only the first n entries belong to the
      // current identifier.
      chars[n++] = c;
      // Rest des Bezeichners
      while (Character.isLetterOrDigit(c = prs.AC())) {
        prs.acc();
        if (n == chars.length) chars = java.util.Arrays.copyOf(chars, 2 * n);
        chars[n++] = c;
      }
    }
    if(prs.A) {
      // Terminal wurde erkannt
      String symbol = String.copyValueOf(chars, 0, n);
      if (!translator.isCap()) {
        result.trg0 = symbol.toUpperCase();
      }
      else {
        result.trg0 = symbol;
      }
      result.trg1 = Chars.appStr(null, symbol);
    }
    translator.curNT = previousNT;
    return result;
  }

  /**
    * Installiert eine Instanz dieser Klasse im 
    * gewünschten Translator.
    * Installierte Namen: id, ident, idForApplet.
    */
  public void init(Translator translator) {
    // The registered instance, not this one, holds the translator.
    idForApplet tmp = new idForApplet();
    translator.installNT("id", tmp);
    translator.installNT("ident", tmp);
    translator.installNT("idForApplet", tmp);
    tmp.translator = translator;
  }

  final public trgts parse(NonTermT NT, Prs Prs) {
    return parseIdent(NT, Prs);
  }
  private char[] chars = new char[256];

}
