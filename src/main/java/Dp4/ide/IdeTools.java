package Dp4.ide;

import Dp4.Tools;
import Dp4.Translator;

import java.util.WeakHashMap;

/**
 * Tools whose unload resets the name in every listening translator, not only in the current one.
 */
public class IdeTools extends Tools {

  private static final WeakHashMap<Translator, Object> listeners = new WeakHashMap<>();

  public static synchronized void addUnloadListener(Translator translator) { listeners.put(translator, null); }

  @Override
  public void unload(String ntName) {
    super.unload(ntName);
    synchronized (IdeTools.class) { for (Translator t : listeners.keySet()) t.resetNT(ntName); }
  }
} // /class IdeTools
