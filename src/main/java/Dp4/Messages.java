/*
 * Maps message numbers to their texts. OP.ERROR and OP.WARNING build each line from a prefix in
 * systemMessages, the number and text(n).
 */
package Dp4;

/**
 * Texts of the messages.
 */
public class Messages {
  /**
   * OP reads index 0 as the prefix for errors and index 1 as the prefix for warnings.
   */
  public static final String[] systemMessages = {
    " *** ERROR ", " *** WARNING ", "", "", "", "", "",
    " +++ ", "call ", "case sensitive: "
  };

  /**
   * The text of message number n.
   */
  public static String text(int n) {
    // Any number without a case, such as 1 or 20, falls to default and yields "error". For
    // example, OP.ERROR(35, "X") prints " *** ERROR 35: module not found X".
    switch (n) {
      case 3: return "types do not match";
      case 4: return "wrong parameters for a call of kind";
      case 5: return "syntax error";
      case 14: return "unknown kind";
      case 15: return "type differs from the declaration of";
      case 17: return "target not defined";
      case 18: return "unknown type";
      case 19: return "name declared twice";
      case 21: return "';' expected";
      case 22: return "the loop count N is stored again";
      case 23: return "the option outcome O is stored again";
      case 24: return "the choice c is stored again";
      case 25: return "wrong operand type";
      case 30: return "end of source text not found";
      case 33: return "not supported";
      case 34: return "file not found";
      case 35: return "module not found";
      case 36: return "module cannot be created";
      case 37: return "not installed by its module";
      case 38: return "branch points not paired in";
      case 39: return "curNT not put back in";
      case 801: return "stream position cannot be read";
      case 802: return "stream position cannot be set";
      case 803: return "stream cannot be rewound";
      case 1012: return "global not set";
      default: return "error";
    }
  }
}
