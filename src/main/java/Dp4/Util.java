package Dp4;

import java.io.File;

public class Util {
  /**
   * Creates the directory name and its missing parents.
   */
  public static void makeFileDir(String name) {
    new File(name).mkdirs();
  }
}
