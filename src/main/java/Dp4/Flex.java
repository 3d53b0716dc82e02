/*
 * Grows on demand: at(i) and at(i,j) pad the backing list with new FlexElem entries, or with rows
 * of them for two indexes, until the index exists, and then return that element. The first call
 * fixes dim as 1 or 2.
 */
package Dp4;

import java.util.ArrayList;

public class Flex {
  private java.util.List/*<java.util.List | FlexElem>*/ v = new ArrayList();
  private int dim = 0;

  public Flex() {
  }

  public Flex(int dimension) {
    dim = dimension;
  }

  public FlexElem at(int i) {
    dim = dim == 0 ? 1 : dim;
    if (dim == 2) {
      // error
    }
    if (i >= v.size()) {
      for (int j = v.size() - 1; j < i; j++) {
        v.add(new FlexElem());
      }
    }
    return (FlexElem) v.get(i);
  }


  public FlexElem at(int i, int j) {
    dim = dim == 0 ? 2 : dim;
    if (dim == 1) {
      // error
    }

    if (i >= v.size()) {
      for (int k = v.size(); k <= i; k++) {
        v.add(new ArrayList());
      }
    }

    // Each row is its own ArrayList of FlexElem and is padded independently of the other rows.
    java.util.List row = (java.util.List) v.get(i);

    if (j >= row.size()) {
      for (int k = row.size(); k <= j; k++) {
        row.add(new FlexElem());
      }
    }

    return (FlexElem) row.get(j);
  }
}
