package Dp4;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Compiles in this process through javac's main class; returns javac's messages.
 */
public class Default14Compiler implements HostCompiler {
  public String getCompilerName() {
    return "javac";
  }

  public String compile(String[] args) {
    StringWriter out = new StringWriter();
    int rc = com.sun.tools.javac.Main.compile(args, new PrintWriter(out, true));
    if (rc != 0) out.write("error(s)\n");
    return out.toString();
  }
}
