package Dp4;

/**
  * Eine Integer-Nummer (num) besteht aus beliebigen Ziffern.
  * Es sind zwei Targets definiert:<br>
  * trg0 Ziffern<br>
  * trg1 exakter Quell-String in einem Char-container.
  *
*/



public final class num extends NTprocedure { 
  private Translator translator; 

  /**
   * Reads one or more digits, with no sign or length limit. trg0 stays a string, so there is no
   * numeric overflow.
   */
  private trgts parseNum(NonTermT nt, Prs prs) {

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
      // Rest des num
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
    * Installierte Namen: num.
    */
  public void init(Translator translator) {
    // Registered only as num; the new instance holds the translator.
    num tmp = new num();
    translator.installNT("num", tmp);
    tmp.translator = translator;
  }

  final public trgts parse(NonTermT NT, Prs Prs) {
    return parseNum(NT, Prs);
  }

}
