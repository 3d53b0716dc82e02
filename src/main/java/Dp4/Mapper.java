/*
 * String-to-string map stored per Translator and created on first use; a key without a mapping is
 * returned as itself. svMaps saves the current map in a list and starts an empty one, returning
 * the saved map's index, and rstMaps(i) makes that saved map current again.
 */
package Dp4;

import java.util.ArrayList;
import java.util.HashMap;

public class Mapper {

  /**
   * Key under which each Translator keeps its Mapper.
   */
  private static final int propertyKey = Translator.getPropertyKey("Dp4.Mapper");
  protected HashMap mapper = new HashMap();
  protected java.util.List mapperStack = new ArrayList(2);

  protected static Mapper getCurrentMapper(Translator translator) {
    Mapper map = (Mapper) translator.getValueFor(propertyKey);
    if (map == null) {
      map = new Mapper();
      translator.setValueFor(propertyKey, map);
    }

    return map;
  }

  public static tNode getMap(String key) {
    return Chars.appStr(null, getCurrentMapper(Translator.getCurrentTranslator()).get(key));
  }

  public static tNode getMap(Translator translator, String key) {
    return Chars.appStr(null, getCurrentMapper(translator).get(key));
  }

  public static String getSMap(String key) {
    return getCurrentMapper(Translator.getCurrentTranslator()).get(key);
  }

  public static void setMap(String key, String value) {
    getCurrentMapper(Translator.getCurrentTranslator()).put(key, value);
  }

  public static void setMap(Translator translator, String key, String value) {
    getCurrentMapper(translator).put(key, value);
  }

  /**
   * With no entry, get("x") returns "x".
   */
  public String get(String key) {
    String result = (String) mapper.get(key);
    if (result == null) {
      result = key;
    }

    return result;
  }

  public void put(String key, String value) {
    mapper.put(key, value);
  }

  /**
   * The saved map itself becomes current, so later puts change it; the saved list is not
   * shortened.
   */
  public void rstMaps(int index) {
    mapper = (HashMap) mapperStack.get(index);
  }

  /**
   * The first call returns 0.
   */
  public int svMaps() {
    mapperStack.add(mapper);
    mapper = new HashMap();
    return mapperStack.size() - 1;
  }

  public void clrMaps() {
    mapper.clear();
  }
}
