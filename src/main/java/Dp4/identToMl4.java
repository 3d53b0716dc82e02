package Dp4;

import java.util.Stack;

/**
  * Ein Ident (Id) besteht aus einem Buchstaben oder '_' gefolgt von 
  * beliebigen Buchstaben, Ziffern oder '_'.
  * <br>
  * Durch identToMl4.setLexemExclusionListFile() kann
  * eine Datei gesetzt werden, die als Liste nicht zu diesem
  * Terminal passender Lexeme dient.<br>
  * identToMl4.addToLexemExclusionList() erlaubt es, einzelne Lexeme
  * der Ausschlussliste hinzuzufügen.<br>
  * identToMl4.pushLexemExclusionListFile() und identToMl4.popLexemExclusionList()
  * erlauben es, innerhalb eines Programms mehrere Ausschlusslisten 
  * zu verwenden.
  * <br>
  * Es sind drei Targets definiert:<br>
  * trg0 umgewandelter Bezeichner, in Groß- bzw. Kleinbuchstaben gewandelt.<br>
  * trg1 umgewandelter, nicht gekürzter Bezeichner in einem Char-container.<br>
  * trg2 exakter Quell-String in einem Char-container.
  *
*/

public class identToMl4 extends NTprocedure { 

  /**
   * Values for conversion; any value other than ALLTOUPPERCASE leads to lower case.
   */
  public static final int  ALLTOUPPERCASE = 1;
  public static final int  ALLTOLOWERCASE = 2;

  private static int exclusionListPropertyKey = 
     Translator.getPropertyKey("identToMl4.XList");
  private static int exclusionListStackPropertyKey = 
     Translator.getPropertyKey("identToMl4.XListStack"); 
  /**
   * Capacity of chars. Longer identifiers are still consumed, but only the first MAX_SIG
   * characters are kept.
   */
  private static final int MAX_SIG = 256;

  private Translator translator; 

  protected int conversion = ALLTOUPPERCASE;
  /**
   * Number of significant characters in trg0; zero or less keeps the full name.
   */
  protected int validChars = -1;

  private char[] chars;

  /**
   * trg0 is the converted, shortened, case-mapped name; trg1 the converted but unshortened name;
   * trg2 the source text (at most MAX_SIG characters). trg0 is set even when the lexeme is
   * excluded.
   */
  private trgts parseIdent(NonTermT nt, Prs prs) {

    int  n = 0;

    trgts result    = new trgts();

    NonTermT previousNT = translator.curNT;
    translator.curNT = nt;

    prs.Skip();

    char c    = prs.AC();
    prs.A     = isStartCharacter(c);
    if (prs.A) {
      prs.acc();
      chars[n++] = c;
      // Rest des Bezeichners
      while (isFollowCharacter(c = prs.AC()) && c != '\0') {
        prs.acc();
        // Characters past MAX_SIG are accepted from the input but not stored.
        if (n < MAX_SIG) {
          chars[n++] = c;
        }
      }
    }
    if(prs.A) {
      // Terminal wurde erkannt
      String source = String.copyValueOf(chars, 0, n);


      // A leading underscore becomes 'X', e.g. "_tmp" gives "Xtmp".
      if (chars[0] == '_') 
        chars[0] = 'X';
      /* Jeden weiteren Unterstrich entfernen und das folgende Zeichen
      in Großschreibung wandeln.
      */
      int len = n;
      // n restarts at -1 and tracks the last write position, which never passes the read position
      // i. For example "my_var" (n=6) becomes "myVar" with n=4.
      n = -1;
      for (int i = 0; i < len; ++i) {
        char ch = chars[i];
        ++n;
        if (ch == '_') {
          if (i < len-1) {
            ++i;
            ch = Character.toUpperCase(chars[i]);
          }
          else {
            ch = 'X';
          }
        }
        chars[n] = ch;
      }
      String symbol = String.copyValueOf(chars, 0, n + 1);

      String unconverted = symbol;
      // Only trg0 is shortened. With validChars 4, "myVariable" gives trg0 "MYVA" when isCap() is
      // false, while trg1 keeps "myVariable".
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
      // The check uses the raw source, so entries must be spelled as in the source, underscores
      // and case included.
      if (getLexemExclusionList(translator).contains(source)) {
        prs.A = false; // Das Lexem ist nicht zulässig!
      }
      else {
        result.trg1 = Chars.appStr(null, unconverted);
        result.trg2 = Chars.appStr(null, source);
      }
    }

    translator.curNT = previousNT;
    return result;
  }

  /**
    * Installiert eine Instanz dieser Klasse im 
    * gewünschten Translator.
    * Installierte Namen: id, ident, identToMl4.
    */
  public void init(Translator translator) {
    // The registered instance, not this one, holds the translator.
    identToMl4 tmp = new identToMl4();
    translator.installNT("id", tmp);
    translator.installNT("ident", tmp);
    translator.installNT("identToMl4", tmp);
    tmp.translator = translator;
  }

  public trgts parse(NonTermT NT, Prs Prs) {
    return parseIdent(NT, Prs);
  }

  public identToMl4() {
    chars = new char[MAX_SIG];
  }
  /**
    * Frage nach der Erlaubtheit des übergebenen Zeichens
    * als erster Buchstabe in einem Bezeichner <p>
    * Wird benutzt wenn Compiler Bezeichner liest <br>
    * und mehr oder weniger als Buchstaben als Anfang erlaubt. <br>
    * Hier werden Buchstaben und '_' erlaubt.
    * @param ch char, das geprüft wird
    * @return true, ch ein Buchstabe oder '_' ist
    */
  protected boolean isStartCharacter(char ch) {
    if (ch == '_' || Character.isLetter(ch)) {
      return true;
    }
    return false;
  }
  /**
    * Frage nach der Erlaubtheit des übergebenen Zeichens
    * in einem Bezeichner. <p>
    * Wird benutzt wenn Compiler Bezeichner liest <br>
    * und mehr oder weniger als Buchstaben und Ziffern als Rest des Bezeichners
    * erlaubt. Zulässige Zeichen sind hier Buchstaben, Ziffern und '_'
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
               "identToMl4.setLexemExclusionListFile:" + filename + ";\n");
    }                
  }
  /**
   * Saves the current list (an empty one if none existed) and installs a fresh list loaded from
   * the file.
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
               "identToMl4.pushLexemExclusionList:" + filename + ";\n");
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
               "identToMl4.popLexemExclusionList\n");
    }                
  }
  
}
