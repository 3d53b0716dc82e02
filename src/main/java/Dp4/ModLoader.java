package Dp4;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Finds a module's class by name in the known packages, creates it and lets it install its
 * procedures. Classes of the work directory come through a loader of their own, so that a freed
 * module is loaded anew.
 */
public class ModLoader {
  /**
   * 0 after a good load, else the number of the error reported.
   */
  public static int LdErr;

  private static final java.util.List packages = new ArrayList();
  private static final HashMap loaders = new HashMap();

  static {
    packages.add("Dp4");
    packages.add("");
  }

  public static synchronized void addPackage(String pack) {
    if (!packages.contains(pack)) packages.add(pack);
  }

  public static synchronized void loadModule(String name, Translator translator) {
    LdErr = 35;
    for (int i = 0; i < packages.size() && LdErr != 0; i++) {
      String pack = (String) packages.get(i);
      Class c = find(pack.length() == 0 ? name : pack + "." + name);
      if (c == null) continue;
      try {
        ((NTprocedure) c.getDeclaredConstructor().newInstance()).init(translator);
        LdErr = 0;
      } catch (Exception e) {
        Tools.logException(e, "loadModule " + c.getName());
        LdErr = 36;
      }
    }
    if (LdErr != 0) OP.ERROR(LdErr, name);
  }

  private static Class find(String className) {
    ClassLoader loader = (ClassLoader) loaders.get(className);
    try {
      if (loader == null) {
        URL work = new File(Compile.getWorkingDirectory()).toURI().toURL();
        loader = new URLClassLoader(new URL[] {work}, ModLoader.class.getClassLoader());
        loaders.put(className, loader);
      }
      return Class.forName(className, true, loader);
    } catch (ClassNotFoundException | NoClassDefFoundError | MalformedURLException e) {
      return null;
    }
  }

  /**
   * The next load of the module name reads its class again.
   */
  public static synchronized void freeNT(String name) {
    for (int i = 0; i < packages.size(); i++) {
      String pack = (String) packages.get(i);
      loaders.remove(pack.length() == 0 ? name : pack + "." + name);
    }
  }
}
