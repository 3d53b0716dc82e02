package Dp4;

/**
 * A position inside a token, as the token defines it.
 */
public class SourcePosDef {
}
