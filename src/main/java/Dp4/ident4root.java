package Dp4;

/**
* Identifies a token within the production/rule structure of the scanner and 
* starts parsing with this token as a new root NonTerm.
*/

public final class ident4root extends NTprocedure {

  // ////////////////////////////////////////////////////////////////////////
  // members of class ident4root
  // ////////////////////////////////////////////////////////////////////////

  private Translator translator;
  private char[]   chars;
  private final int mode;
  
  
  
  // ////////////////////////////////////////////////////////////////////////
  // private methods of class ident4root
  // ////////////////////////////////////////////////////////////////////////

private trgts parseIdent4root(NonTermT nt, Prs prs) {
  // Reads an identifier and parses on from there with the non-terminal of that name as root. The
  // result holds that parse's targets, not the identifier.
  int n = 0;
  trgts result = new trgts();
  NonTermT previousNT = translator.curNT;
  translator.curNT = nt;
  prs.Skip();
  char c = prs.AC();
  prs.A = Character.isLetter(c);
  if (prs.A) {
    prs.acc();
    chars[n++] = c;
    // Rest des Bezeichners
    while (Character.isLetterOrDigit(c = prs.AC())) {
      prs.acc();
      if (n == chars.length) chars = java.util.Arrays.copyOf(chars, 2 * n);
      chars[n++] = c;
    }
  }
  if(prs.A) {
    String rootSymbol = String.copyValueOf( chars, 0, n );
    // registNT yields the non-terminal for the name. Its procedure P continues on the same prs,
    // right after the identifier.
    NonTerm r = translator.registNT( rootSymbol );
    result = r.P.parse(r, prs);
  } 
  // Restored after the nested parse, which may itself change curNT.
  translator.curNT = previousNT;
  return result;
}
  // ////////////////////////////////////////////////////////////////////////
  // public methods of class ident4root
  // ////////////////////////////////////////////////////////////////////////

public void init(Translator translator) {
    // Uses the constructor that allocates the 256-character buffer.
    ident4root tmp = new ident4root(0);

    translator.installNT("ident4root", tmp);
    tmp.translator = translator;
  }

public trgts parse(NonTermT NT, Prs Prs) {
  return parseIdent4root(NT, Prs);
}
  // ////////////////////////////////////////////////////////////////////////
  // constructors of class ident4root
  // ////////////////////////////////////////////////////////////////////////


    public ident4root() {
        this.mode = -1;
    }
    protected ident4root(int mode) {
        this.mode = mode;
        this.chars = new char[256];
    }

}
