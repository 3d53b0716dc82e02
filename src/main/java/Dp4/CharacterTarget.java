package Dp4;

/**
 * A target node that holds plain text.
 */
public interface CharacterTarget {
  void appendStr(String s);
  String getString();
  int getNoOfCharacters();
}
