package Dp4;

/**
 * An extension handler: appends to the tree behind pre what the extension text para asks for.
 */
public interface appStrT {
  void app(tNode pre, String para);
}
