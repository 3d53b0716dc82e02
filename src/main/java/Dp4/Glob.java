/*
 * Named global slots kept in a singly linked list that starts at a head from getNewGroup; mark
 * finds an entry by id and type string or inserts a new one. Each entry holds one current value
 * per kind (Object[], Object, int[], float[], boolean[]). New pushes the previous value on the
 * entry's stack before installing the new one, free pops it back, and clrGlobals unwinds every
 * entry. The getters report error 1012 with the name when the current value is null.
 */
package Dp4;

import java.util.Stack;

public class Glob {
  /**
   * Kind of the latest New: 1 int[], 2 boolean[], 3 float[], 4 Object; free picks the slot to
   * restore from it, and any other value restores adr.
   */
  private int kd = 0;
  private String Ide, Tdsc;
  private Object[] adr;
  private Object adro;
  private int[] adri;
  private float[] adrf;
  private boolean[] adrb;
  /**
   * Holds the values replaced by New, most recent on top, so free restores them in reverse order.
   */
  private Stack stck = new Stack();
  private Glob nxt = null;

  public static Glob getNewGroup() { // Alloc - standart initialisation with fields
    Glob result = new Glob();
    result.Ide = "";
    result.Tdsc = "";
    return result;
  }

  public Glob Mark(String id, String tp) {
    return mark(this, id, tp);
  }

  /**
   * Scans from gTab itself and needs both strings to match exactly. A new entry goes right after
   * gTab, so newer entries come before older ones: H→A becomes H→B→A.
   */
  public static Glob mark(Glob gTab, String id, String tp) {
    Glob r = null;
    for (Glob h = gTab; h != null; h = h.nxt) {
      if (h.Ide.equals(id) && h.Tdsc.equals(tp)) { // found
        return h;
      }
    }
    r = new Glob();
    r.Ide = id;
    r.Tdsc = tp;
    r.nxt = gTab.nxt;
    gTab.nxt = r;
    return r;
  }


  /**
   * Prints the name and raises error 1012 when nothing was set, and then returns the value as it
   * is.
   */
  public Object[] getOld() {
    Object[] h = adr;
    if (h == null) {
      OP.WrStr(" \"" + Ide + "\" - ");
      OP.ERROR(1012);
    }
    return h;
  }

  public Object getOldo() {
    Object h = adro;
    if (h == null) {
      OP.WrStr(" \"" + Ide + "\" - ");
      OP.ERROR(1012);
    }
    return h;
  }

  public int[] getOldi() {
    int[] h = adri;
    if (h == null) {
      OP.WrStr(" \"" + Ide + "\" - ");
      OP.ERROR(1012);
    }
    return h;
  }

  public float[] getOldf() {
    float[] h = adrf;
    if (h == null) {
      OP.WrStr(" \"" + Ide + "\" - ");
      OP.ERROR(1012);
    }
    return h;
  }

  public boolean[] getOldb() {
    boolean[] h = adrb;
    if (h == null) {
      OP.WrStr(" \"" + Ide + "\" - ");
      OP.ERROR(1012);
    }
    return h;
  }

  /**
   * The static forms do the same checks on the given entry.
   */
  public static Object[] getOld(Glob glob) {
    Object[] h = glob.adr;
    if (h == null) {
      OP.WrStr(" \"" + glob.Ide + "\" - ");
      OP.ERROR(1012);
    }
    return h;
  }

  public static Object getOldo(Glob glob) {
    Object h = glob.adro;
    if (h == null) {
      OP.WrStr(" \"" + glob.Ide + "\" - ");
      OP.ERROR(1012);
    }
    return h;
  }

  public static int[] getOldi(Glob glob) {
    int[] h = glob.adri;
    if (h == null) {
      OP.WrStr(" \"" + glob.Ide + "\" - ");
      OP.ERROR(1012);
    }
    return h;
  }

  public static float[] getOldf(Glob glob) {
    float[] h = glob.adrf;
    if (h == null) {
      OP.WrStr(" \"" + glob.Ide + "\" - ");
      OP.ERROR(1012);
    }
    return h;
  }

  public static boolean[] getOldb(Glob glob) {
    boolean[] h = glob.adrb;
    if (h == null) {
      OP.WrStr(" \"" + glob.Ide + "\" - ");
      OP.ERROR(1012);
    }
    return h;
  }

  public static Object[] Old(Glob glob) { // getter
    return getOld(glob);
  }

  public static Object Oldo(Glob glob) { // getter
    return getOldo(glob);
  }

  public static int[] Oldi(Glob glob) { // getter
    return getOldi(glob);
  }

  public static float[] Oldf(Glob glob) { // getter
    return getOldf(glob);
  }

  public static boolean[] Oldb(Glob glob) { // getter
    return getOldb(glob);
  }

  public static void New(Object[] value, Glob group) { // setter
    group.stck.push(group.adr);
    group.adr = value;
  }

  public static void New(Object value, Glob group) { // setter
    group.kd = 4;
    group.stck.push(group.adro);
    group.adro = value;
  }

  public static void New(float[] value, Glob group) { // setter
    group.kd = 3;
    group.stck.push(group.adrf);
    group.adrf = value;
  }

  public static void New(boolean[] value, Glob group) { // setter
    group.kd = 2;
    group.stck.push(group.adrb);
    group.adrb = value;
  }

  /**
   * Example: New(x,g), New(y,g), then g.free() makes adri x again, and a second free makes it
   * null, the value it had before the first New.
   */
  public static void New(int[] value, Glob group) { // setter
    group.kd = 1;
    group.stck.push(group.adri);
    group.adri = value;
  }

  /**
   * Works on the group argument, not on this, exactly like New(Object, Glob).
   */
  public void createNew(Object value, Glob group) { // setter
    group.kd = 4;
    group.stck.push(group.adro);
    group.adro = value;
  }

  /**
   * Pops one saved value back into the slot chosen by kd; kd itself is left unchanged, and popping
   * an empty stack throws EmptyStackException.
   */
  public void free() {
    switch (kd) {
      case 1:
        adri = (int[]) stck.pop();
        break;
      case 2:
        adrb = (boolean[]) stck.pop();
        break;
      case 3:
        adrf = (float[]) stck.pop();
        break;
      case 4:
        adro = stck.pop();
        break;
      default:
        adr = (Object[]) stck.pop();
    }
  }

  public static void Free(Glob glob) {
    glob.free();
  }

  public static void free(Glob glob) {
    glob.free();
  }

  public void ClrGlobals() {
    clrGlobals(this);
  }

  /**
   * Frees every entry from gTab onward until its stack is empty.
   */
  public static void clrGlobals(Glob gTab) {
    for (Glob h = gTab; h != null; h = h.nxt) {
      while (!h.stck.empty()) {
        free(h);
      }
    }
  }
}
