/*
 * Keyed string list operations with 1-based positions, implemented by List.
 */
package Dp4;

public interface List_List {

  int Idx(String key);
  void Extend(String key);
  void Unite(String key);
  tNode Item(int index);
  int len();
  void Cut(int last);
  void Exchng(int first, int second);
  void Sort(int from, int toIdx);
}
