package Dp4;

/**
  * Eine Zeile, beliebig bis Zeilenende/Seitenvorschub/eof lang.
  * Dieser Nichtterminal liefert einen String-Container
  * zurück, der alle Zeichen der Zeile enthält, aber nicht
  * den Line-Terminator.
  * Der Terminal ist nur 'true', wenn Zeichen gelesen wurden.
  *
*/



public final class line extends NTprocedure { 
  private Translator translator; 

  /**
   * No Skip() here, so leading blanks belong to the line. At end of input ('\0') nothing is read
   * and A becomes false.
   */
  private trgts parseLine(NonTermT nt, Prs prs) {

    trgts result    = new trgts();
    StringBuffer string = new StringBuffer();

    NonTermT previousNT = translator.curNT;
    translator.curNT = nt;

    char c    = prs.AC(); 
    if (c != '\0') {
	  SourcePos from = prs.currentSource.GetPos();
      while (c != '\0') {
        prs.acc();
        // LF or form feed (12) ends the line and is consumed but not added to trg0. A CR before
        // the LF stays in trg0.
        if ((c == '\n') || (c == 12)) { // LF oder FF
          c = '\n';
          break;
        }
        string.append(c);
        c = prs.AC(); 
      }
      result.trg0 = string.toString();
      c = prs.AC();
	  // trg1 spans the source from the line's start to the position reached after the terminator.
	  SourcePos to = prs.currentSource.GetPos();
      result.trg1 = Chars.appSrc(null,from,to);
    }
    else {
      prs.A = false;
    }

    translator.curNT = previousNT;
    return result;
  }

  /**
    * Installiert eine Instanz dieser Klasse im 
    * gewünschten Translator.
    * Installierte Namen: line
    */
  public void init(Translator translator) {
    line tmp = new line();
    translator.installNT("line", tmp);
    tmp.translator = translator;
  }

  final public trgts parse(NonTermT NT, Prs Prs) {
    return parseLine(NT, Prs);
  }

}
