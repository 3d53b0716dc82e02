package Dp4;

/**
 * A nonterminal's parsing procedure. A module is a subclass with a public no-argument constructor
 * whose init installs its procedures in the translator.
 */
public abstract class NTprocedure {
  public abstract trgts parse(NonTermT nt, Prs prs);

  public void init(Translator translator) {
  }
}
