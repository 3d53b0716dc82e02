package Dp4;

/**
  * Eine Integer-Nummer (intn) besteht aus beliebigen Ziffern.
  * Es sind zwei Targets definiert:<br>
  * trg0 Ziffern<br>
  * trg1 exakter Quell-String in einem Char-container.
  *
*/



public final class intn extends NTprocedure { 
  private Translator translator; 

  /**
   * Reads one or more digits, with no sign and no length limit. trg0 stays a string, so long
   * numbers cannot overflow. Character.isDigit also accepts non-ASCII digits.
   */
  private trgts parseIntn(NonTermT nt, Prs prs) {

    StringBuffer sb = new StringBuffer();
    trgts result    = new trgts();

    NonTermT previousNT = translator.curNT;
    translator.curNT = nt;

    prs.Skip();

    char c    = prs.AC();
    prs.A     = Character.isDigit(c);
    if (prs.A) {
      prs.acc();
      sb.append(c);
      // Rest des intn
      while (Character.isDigit(c = prs.AC())) {
        prs.acc();
        sb.append(c);
      }
    }
    if(prs.A) {
      result.trg0 = sb.toString();
      result.trg1 = Chars.appStr(null, result.trg0);
    }
    translator.curNT = previousNT;
    return result;
  }

  /**
    * Installiert eine Instanz dieser Klasse im 
    * gewünschten Translator.
    * Installierte Namen: intn, int,
    * integer.
    */
  public void init(Translator translator) {
    // One instance serves intn, int and integer; only it holds the translator.
    intn tmp = new intn();
    translator.installNT("intn", tmp);
    translator.installNT("int", tmp);
    translator.installNT("integer", tmp);
    tmp.translator = translator;
  }

  final public trgts parse(NonTermT NT, Prs Prs) {
    return parseIntn(NT, Prs);
  }

}
