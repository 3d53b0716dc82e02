/*
 * A list of string keys with 1-based positions. The public len field follows the size after
 * Extend, Unite and Cut, and Item converts a key into a tNode through Chars.appStr. The static
 * methods forward to any List_List.
 */
package Dp4;

import java.util.ArrayList;

public class List implements List_List {

  public int len = 0;

  private java.util.List lst = new ArrayList();

  public List() {
  }

  /**
   * Returns 1 plus the position of the last match, or 0 if the key is absent; for keys a b a,
   * Idx("a") is 3.
   */
  public int Idx(String key) {
    return lst.lastIndexOf(key) + 1;
  }

  public void Extend(String key) {
    lst.add(key);
    len = lst.size();
  }

  public void Unite(String key) {
    if (lst.indexOf(key) == -1) {
      lst.add(key);
      len = lst.size();
    }
  }

  /**
   * Returns null when i is past len.
   */
  public tNode Item(int i) { // counts From 1
    if (i > len) return null;
    return Chars.appStr(null, (String) lst.get(i - 1));
  }

  public int len() {
    return len;
  }

  /**
   * Keeps the first last keys: Cut(2) on four keys leaves the first two.
   */
  public void Cut(int last) {
    for (int i = lst.size() - 1; i >= last; i--) {
      lst.remove(i);
    }
    len = lst.size();
  }

  public void Exchng(int first, int second) {
    Object h = lst.get(first - 1);
    lst.set(first - 1, lst.get(second - 1));
    lst.set(second - 1, h);
  }

  /**
   * Exchange sort, ascending by String.compareTo, over positions from to min(len, toIdx)
   * inclusive; for c a b, Sort(1,3) gives a b c.
   */
  public void Sort(int from, int toIdx) {
    int count = Math.min(len, toIdx);
    for (int i = from; i <= (count - 1); i++) {
      for (int j = i + 1; j <= count; j++) {
        if (((String) lst.get(i - 1)).compareTo((String) lst.get(j - 1)) > 0) {
          Exchng(i, j);
        }
      }
    }
  }

  public static int Idx(List_List list, String key) { // counts From 1
    return list.Idx(key);
  }

  public static void Extend(List_List list, String key) { // add to end
    list.Extend(key);
  }

  public static void Unite(List_List list, String key) { // add if not already Exists
    list.Unite(key);
  }

  public static tNode Item(List_List list, int index) { // counts From 1
    return list.Item(index);
  }

  public static int len(List_List list) {
    return list.len();
  }

  public static void Cut(List_List list, int last) {
    list.Cut(last);
  }

  public static void Exchng(List_List list, int first, int second) {
    list.Exchng(first, second);
  }


  public static void Sort(List_List list, int from, int toIdx) {
    list.Sort(from, toIdx);
  }

  public static List New() {
    return new List();
  }
}
