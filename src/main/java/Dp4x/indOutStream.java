/*
 * Wraps an OutStream and writes level copies of a two-space unit before the first non-empty string
 * of each line.
 */
package Dp4x;

import Dp4.OutStream;
import Dp4.Streams;

/**
 * Writes to another stream and indents each new line by the current level.
 */
public class indOutStream extends Streams {
  private static final String UNIT = "  ";
  private final OutStream o;
  private int level;
  private boolean lineStart = true;

  public indOutStream(OutStream o) {
    this.o = o;
  }

  public void set(int indentation, boolean absolut) {
    // A relative value adds to the level and an absolute one replaces it, both clamped at 0. For
    // example, level 1 with set(-3, false) gives 0.
    level = Math.max(0, absolut ? indentation : level + indentation);
  }

  public void WriteStr(String s) {
    if (lineStart && s.length() > 0) {
      for (int i = 0; i < level; i++) o.WriteStr(UNIT);
      lineStart = false;
    }
    o.WriteStr(s);
  }

  public void WriteLn() {
    o.WriteLn();
    lineStart = true;
  }

  public void Close() {
    o.Close();
  }
}
