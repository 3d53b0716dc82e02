package Dp4;

/**
 * One slot of a Flex table.
 */
public class FlexElem {
  public Object val;
}
