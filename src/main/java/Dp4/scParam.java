/*
 * Collects from CharacterTarget nodes either a character count or, when built with a string, their
 * concatenated text; all other nodes are ignored.
 */
package Dp4;

class scParam implements Target
{ private long noOfChars = 0 ; private String s = null ;
  scParam (String s_) {s = s_ ; } scParam () {} ;
  public void Handler (tNode tn)
  {
    CharacterTarget ct = null ;
    if (tn instanceof CharacterTarget)
      ct = (CharacterTarget)tn ;
    if (ct == null) return;
    if (s == null) noOfChars += ct.getNoOfCharacters() ;
    else s += ct.getString() ;
  }
  public long length () { return noOfChars ; }
}
