package Dp4;

/**
 * A nonterminal's names: its own, the name its procedures are installed under, and its module.
 */
public abstract class NonTermT {
  public String name, eqname, impname;

  /**
   * The module whose procedure serves the nonterminal now.
   */
  public abstract String getCurrentName();
}
