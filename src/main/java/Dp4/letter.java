package Dp4;

/**
  * Ein Buchstabe
  * Es sind zwei Targets definiert:<br>
  * trg0 der Buchstabe in Großbuchstaben gewandelt.<br>
  * trg1 exakter Quell-String in einem Char-container.
  *
*/

public final class letter extends NTprocedure { 
  private Translator translator; 

  /**
   * Consumes exactly one letter; any following letter is left for the next parse. trg0 is
   * upper-cased unless isCap() is true, and trg1 holds the letter as read.
   */
  private trgts parseLetter(NonTermT nt, Prs prs) {

    trgts result    = new trgts();

    NonTermT previousNT = translator.curNT;
    translator.curNT = nt;

    prs.Skip();

    char c    = prs.AC();
    prs.A     = Character.isLetter(c);
    if (prs.A) {
      prs.acc();
    }
    if(prs.A) {
      // Terminal wurde erkannt
      String symbol = (new StringBuffer()).append(c).toString();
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
    * Installierte Namen: letter.
    */
  public void init(Translator translator) {
    // The registered instance, not this one, holds the translator.
    letter tmp = new letter();
    translator.installNT("letter", tmp);
    tmp.translator = translator;
  }

  final public trgts parse(NonTermT NT, Prs Prs) {
    return parseLetter(NT, Prs);
  }

}
