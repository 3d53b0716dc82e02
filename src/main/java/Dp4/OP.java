package Dp4;

/**
 * Output of messages, to standard output.
 */
public class OP {
  public static void WrStr(String s) {
    System.out.print(s);
    System.out.flush();
  }

  public static void WrLn() {
    WrStr("\n");
  }

  public static void WrInt(int i) {
    WrStr(Integer.toString(i));
  }

  public static void ERROR(int n) {
    WrStr(Messages.systemMessages[0] + n + ": " + Messages.text(n) + "\n");
  }

  public static void ERROR(int n, String s) {
    WrStr(Messages.systemMessages[0] + n + ": " + Messages.text(n) + " " + s + "\n");
  }

  public static void WARNING(int n) {
    WrStr(Messages.systemMessages[1] + n + ": " + Messages.text(n) + "\n");
  }

  /**
   * Whether warnings are shown, so that callers log the position first.
   */
  public static boolean WARNON() {
    return true;
  }
}
