/*
 * A Flex whose elements get val filled lazily with a copy of the template muster the first time
 * they are fetched. clone copies int, boolean and float arrays and recurses into Object[] to copy
 * nested arrays; any other object is shared. Each element therefore starts with its own arrays but
 * shares non-array values.
 */
package Dp4;

public class Flx extends Flex {

  /**
   * Template for new elements; with a non-array template, every element's val is this same object.
   */
  private Object muster;

  public FlexElem at(int i) {
    FlexElem t = super.at(i);
    if (t.val == null) {
      t.val = clone(muster);
    }
    return t;
  }

  public FlexElem at(int i, int j) {
    FlexElem t = super.at(i, j);
    if (t.val == null) {
      t.val = clone(muster);
    }
    return t;
  }

  public Flx(Object o) {
    muster = o;
  }

  /**
   * A null source fails every instanceof test and is returned as null.
   */
  public static Object clone(Object src) {
    if (src instanceof int[])
      return clone((int[]) src);
    if (src instanceof boolean[])
      return clone((boolean[]) src);
    if (src instanceof float[])
      return clone((float[]) src);
    if (src instanceof Object[])
      return clone((Object[]) src);
    return src;
  } ;

  public static int[] clone(int[] src) {
    int len = src.length;
    int[] copy = new int[len];
    System.arraycopy(src, 0, copy, 0, len);
    return copy;
  }

  public static boolean[] clone(boolean[] src) {
    int len = src.length;
    boolean[] copy = new boolean[len];
    System.arraycopy(src, 0, copy, 0, len);
    return copy;
  }

  public static float[] clone(float[] src) {
    int len = src.length;
    float[] copy = new float[len];
    System.arraycopy(src, 0, copy, 0, len);
    return copy;
  }

  public static Object[] clone(Object[] src) {
    int len = src.length;
    Object[] copy = new Object[len];
    for (int i = 0; i < len; i++) {
      // Null entries fail every test, so they stay null in the copy.
      if (src[i] instanceof Object[])
        copy[i] = clone((Object[]) src[i]);
      else if (src[i] instanceof int[])
        copy[i] = clone((int[]) src[i]);
      else if (src[i] instanceof boolean[])
        copy[i] = clone((boolean[]) src[i]);
      else if (src[i] instanceof float[])
        copy[i] = clone((float[]) src[i]);
      else if (src[i] instanceof Object)
        copy[i] = src[i]; // other objects are shared, not copied
    }
    return copy;
  }
}
