package Dp4;

/**
 * Called for each nonterminal of a translator by Translator.enumerateNT.
 */
public abstract class enumProcT {
  public abstract void process(Translator translator, NonTermT nt);
}
