package Dp4;

import java.util.Stack;

/**
  * Ein Ident besteht aus einem Buchstaben als Anfangszeichen gefolgt von 
  * beliebigen Buchstaben, Ziffern oder '_'.
  * <br>
  * Sprachinstanzspezifische Unterklassen können dieses Verhalten durch
  * überschreiben der Methoden {@link identX#isStartCharacter identX.isStartCharacter}
  * und
  * {@link identX#isFollowCharacter identX.isFollowCharacter} ändern.
  * <br>
  * Durch identX.setLexemExclusionListFile() kann
  * eine Datei gesetzt werden, die als Liste nicht zu diesem
  * Terminal passender Lexeme dient.<br>
  * identX.addToLexemExclusionList() erlaubt es, einzelne Lexeme
  * der Ausschlussliste hinzuzufügen.<br>
  * identX.pushLexemExclusionListFile() und identX.popLexemExclusionList()
  * erlauben es, innerhalb eines Programms mehrere Ausschlusslisten 
  * zu verwenden.
  * <br>
  * Es sind zwei Targets definiert:<br>
  * trg0 Ziffern und Buchstaben, in Großbuchstaben gewandelt.<br>
  * trg1 exakter Quell-String in einem Char-container.
  *
*/

public class identX extends NTprocedure { 

  /**
   * Values for conversion; any value other than ALLTOUPPERCASE leads to lower case.
   */
  public static final int  ALLTOUPPERCASE = 1;
  public static final int  ALLTOLOWERCASE = 2;

  private static int exclusionListPropertyKey = 
     Translator.getPropertyKey("identX.XList");
  private static int exclusionListStackPropertyKey = 
     Translator.getPropertyKey("identX.XListStack");
  private Translator translator; 

  protected int conversion = ALLTOUPPERCASE;
  /**
   * Number of significant characters in trg0; zero or less keeps the full name.
   */
  protected int validChars = -1;

  private final int mode;


  /**
   * Uses the overridable character tests. trg0 is the shortened, case-converted name, trg1 the
   * full source text. trg0 is set even when the lexeme is excluded.
   */
  private trgts parseIdent(NonTermT nt, Prs prs) {

    StringBuffer sb = new StringBuffer();
    trgts result    = new trgts();

    NonTermT previousNT = translator.curNT;
    translator.curNT = nt;

    prs.Skip();

    char c    = prs.AC();
    prs.A     = isStartCharacter(c);
    if (prs.A) {
      prs.acc();
      sb.append(c);
      // Rest des Bezeichners
      while (isFollowCharacter(c = prs.AC()) && c != '\0') {
        prs.acc();
        sb.append(c);
      }
    }
    if(prs.A) {
      // Terminal wurde erkannt
      String symbol = sb.toString();
      String unconverted = symbol;

      if (validChars > 0) {
        symbol = symbol.substring(0, Math.min(validChars, symbol.length()));
      }

      if (!translator.isCap()) {
        result.trg0 = (conversion == ALLTOUPPERCASE) ?
          symbol.toUpperCase() :
          symbol.toLowerCase();
      }
      else {
        result.trg0 = symbol;
      }
      // The check uses trg0 after shortening and case conversion. With validChars 4, the entry
      // "MYVA" rejects "myVariable" when isCap() is false.
      if (getLexemExclusionList(translator).contains(result.trg0)) {
        prs.A = false; // Das Lexem ist nicht zulässig!
      }
      else {
        result.trg1 = Chars.appStr(null, unconverted);
      }
    }
     
    // Every path must reach this restore, or curNT would stay at nt.
    translator.curNT = previousNT;
    return result;
  }

  /**
    * Installiert eine Instanz dieser Klasse im 
    * gewünschten Translator.
    * Installierte Namen: id, ident und der einfache Klassenname.
    */
  public void init(Translator translator) {
    // getNew lets a subclass register an instance of its own type with its own character tests.
    identX tmp = getNew(0);
    translator.installNT("id", tmp);
    translator.installNT("ident", tmp);
    // The third name is the simple name of the class init runs on, e.g. "Dp4.identX" gives
    // "identX".
    String nameX = this.getClass().getName();
    nameX = nameX.substring(nameX.lastIndexOf('.')+1);
    translator.installNT(nameX, tmp);
    tmp.translator = translator;
  }

  public trgts parse(NonTermT NT, Prs Prs) {
    return parseIdent(NT, Prs);
  }

  protected identX(int mode) {
    this.mode = mode;
  }

  public identX() {
    mode = -1;
  }

  /**
   * Subclasses override this so that init installs an instance of their own type.
   */
  protected identX getNew(int mode) {
    return new identX(mode);
  }
  /**
    * Frage nach der Erlaubtheit des übergebenen Zeichens
    * als erster Buchstabe in einem Bezeichner <p>
    * Wird benutzt wenn Compiler Bezeichner liest <br>
    * und mehr oder weniger als Buchstaben als Anfang erlaubt
    * @param ch char, das geprüft wird
    * @return true, ch ein Buchstabe ist
    */
  protected boolean isStartCharacter(char ch) {
    return Character.isLetter(ch);
  }
  /**
    * Frage nach der Erlaubtheit des übergebenen Zeichens
    * in einem Bezeichner. <p>
    * Wird benutzt wenn Compiler Bezeichner liest <br>
    * und mehr oder weniger als Buchstaben und Ziffern als Rest des Bezeichners
    * erlaubt
    * Erlaubt sind hier Buchstaben, Ziffern und '_'
    * @param ch char, das geprüft wird
    * @return true, ch ein Buchstabe oder ein Ziffer oder '_' ist
    */
  protected boolean isFollowCharacter(char ch) {
    if (ch == '_' || Character.isLetterOrDigit(ch)) {
      return true;
    }
    return false;
  }

  /**
   * Creates and stores an empty list on first use, so callers never get null.
   */
  private static AccTab getLexemExclusionList(Translator translator) {
    AccTab tmp = (AccTab)translator.getValueFor(exclusionListPropertyKey);
    if (tmp == null) {
      tmp = new AccTab();
      translator.setValueFor(exclusionListPropertyKey, tmp);
    }
    return tmp;
  }
  public static AccTab getLexemExclusionList() {
    return getLexemExclusionList(Translator.getCurrentTranslator());
  }
  public static void addToLexemExclusionList(String lexem) {
    getLexemExclusionList(Translator.getCurrentTranslator()).addString(lexem);
  }
  /**
   * Replaces the whole list, dropping lexemes added earlier.
   */
  public static void setLexemExclusionListFile(String filename) {
    Translator translator = Translator.getCurrentTranslator();
    AccTab lexemExclusions = new AccTab(); 
    lexemExclusions.addFromFile(filename);
    translator.setValueFor(exclusionListPropertyKey, lexemExclusions);
    if (Base.LogLevel.get(10)) {
      OP.WrStr(Messages.systemMessages[7]+
               Messages.systemMessages[8]+
               "idX.setLexemExclusionListFile:" + filename + ";\n");
    }                
  }
  /**
   * Saves the current list and installs a fresh one loaded from the file.
   */
  public static void pushLexemExclusionListFile(String filename) {
    Translator translator = Translator.getCurrentTranslator();
    Stack stack = 
      (Stack)translator.getValueFor(exclusionListStackPropertyKey);
    if (stack == null) {
      stack = new Stack();
      translator.setValueFor(exclusionListStackPropertyKey, stack);
    }
    stack.push(getLexemExclusionList(translator));
    setLexemExclusionListFile(filename);
    if (Base.LogLevel.get(10)) {
      OP.WrStr(Messages.systemMessages[7]+
               Messages.systemMessages[8]+
               "idX.pushLexemExclusionList:" + filename + ";\n");
    }                
  }
  /**
   * No-op if push was never called; more pops than pushes make Stack.pop throw
   * EmptyStackException.
   */
  public static void popLexemExclusionList() {
    Translator translator = Translator.getCurrentTranslator();
    Stack stack = 
      (Stack)translator.getValueFor(exclusionListStackPropertyKey);
    if (stack == null) return;

    Object obj = stack.pop();
    if (obj != null) {
      translator.setValueFor(exclusionListPropertyKey, obj);
    }
    if (Base.LogLevel.get(10)) {
      OP.WrStr(Messages.systemMessages[7]+
               Messages.systemMessages[8]+
               "idX.popLexemExclusionList\n");
    }                
  }
  
}
