package Dp4;

import java.util.Stack;

/**
  * Ein Ident (Id) besteht aus einem Buchstaben gefolgt von 
  * beliebigen Buchstaben oder Ziffern.
  * <br>
  * Durch id.setLexemExclusionListFile() kann
  * eine Datei gesetzt werden, die als Liste nicht zu diesem
  * Terminal passender Lexeme dient.<br>
  * id.addToLexemExclusionList() erlaubt es, einzelne Lexeme
  * der Ausschlussliste hinzuzufügen.<br>
  * id.pushLexemExclusionListFile() und id.popLexemExclusionList()
  * erlauben es, innerhalb eines Programms mehrere Ausschlusslisten 
  * zu verwenden.
  * <br>
  * Es sind zwei Targets definiert:<br>
  * trg0 Ziffern und Buchstaben, in Großbuchstaben gewandelt.<br>
  * trg1 exakter Quell-String in einem Char-container.
  *
*/

public final class id extends NTprocedure { 
  /**
   * Slot for the exclusion list inside the translator, so each translator keeps its own list.
   */
  private static int exclusionListPropertyKey = 
     Translator.getPropertyKey("id.XList");
  private static int exclusionListStackPropertyKey = 
     Translator.getPropertyKey("identX.XListStack");
  private Translator translator; 

  /**
   * Reads a letter followed by letters or digits. prs.A reports success; when it is false, trg1
   * stays unset. curNT points at nt only for the duration of this call.
   */
  private trgts parseIdent(NonTermT nt, Prs prs) {

    StringBuffer sb = new StringBuffer();
    trgts result    = new trgts();

    NonTermT previousNT = translator.curNT;
    translator.curNT = nt;

    prs.Skip();

    char c    = prs.AC();
    prs.A     = Character.isLetter(c);
    if (prs.A) {
      prs.acc();
      sb.append(c);
      // Rest des Bezeichners
      while (Character.isLetterOrDigit(c = prs.AC())) {
        prs.acc();
        sb.append(c);
      }
    }
    if(prs.A) {
      // Terminal wurde erkannt
      String symbol = sb.toString();
      // When isCap() is false, trg0 is upper-cased, e.g. "abc1" gives "ABC1"; otherwise the source
      // case is kept.
      if (!translator.isCap()) {
        result.trg0 = symbol.toUpperCase();
      }
      else {
        result.trg0 = symbol;
      }
      // The lookup uses trg0, so list entries must be in the converted case to match. An excluded
      // lexeme has already been taken with prs.acc(), and trg0 stays set.
      if (getLexemExclusionList(translator).contains(result.trg0)) {
        prs.A = false; // Das Lexem ist nicht zulässig!
      }
      else {
        result.trg1 = Chars.appStr(null, sb.toString());
      }
    }
     
    // Every path must reach this restore; returning earlier would leave curNT pointing at nt.
    translator.curNT = previousNT;
    return result;
  }

  /**
    * Installiert eine Instanz dieser Klasse im 
    * gewünschten Translator.
    * Installierte Namen: id, ident.
    */
  public void init(Translator translator) {
    // The new instance, not this one, receives the translator, so only the registered object can
    // parse.
    id tmp = new id();
    translator.installNT("id", tmp);
    translator.installNT("ident", tmp);
    tmp.translator = translator;
  }

  final public trgts parse(NonTermT NT, Prs Prs) {
    return parseIdent(NT, Prs);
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
    getLexemExclusionList(Translator.getCurrentTranslator()).
      addString(lexem);
  }
  /**
   * Replaces the whole list, dropping lexemes added earlier with addToLexemExclusionList.
   */
  public static void setLexemExclusionListFile(String filename) {
    Translator translator = Translator.getCurrentTranslator();
    AccTab lexemExclusions = new AccTab(); 
    lexemExclusions.addFromFile(filename);
    translator.setValueFor(exclusionListPropertyKey, lexemExclusions);
    if (Base.LogLevel.get(10)) {
      OP.WrStr(Messages.systemMessages[7]+
               Messages.systemMessages[8]+
               "id.setLexemExclusionListFile:" + filename + ";\n");
    }                
  }
  /**
   * Saves the current list (an empty one if none existed yet) and installs a fresh list loaded
   * from the file.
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
               "id.pushLexemExclusionList:" + filename + ";\n");
    }                
  }
  /**
   * Restores the list saved by the last push. Nothing happens if push was never called; more pops
   * than pushes make Stack.pop throw EmptyStackException.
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
               "id.popLexemExclusionList\n");
    }                
  }
}
