/*
 * Runs Compile.Compile on small sources written to a temporary directory, which is passed through
 * the depot4.work.dir property. Each test captures the printed report with Run.out and checks it.
 * One test compiles first in process, then as an external process. The other checks that javac's
 * messages and the error count reach the report.
 */
package Dp4;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

public class CompileTest {
  @After
  public void inProcess() {
    Compile.setCompileExtern(false);
    System.clearProperty("depot4.work.dir");
  }

  private String compile(File dir, String name) throws Exception {
    File src = new File(dir, name + ".java");
    Files.writeString(src.toPath(), "public class " + name + " { int x = 1; }\n");
    System.setProperty("depot4.work.dir", dir.getPath());
    return Run.out(() -> Compile.Compile(src.getPath()));
  }

  @Test
  public void compilesInProcessAndAsAProcess() throws Exception {
    File dir = Files.createTempDirectory("cmp").toFile();
    String out = compile(dir, "InProc");
    // In-process reports begin with "javac -d" and external ones with ">javac -d". Both end with
    // "done".
    assertTrue(out, out.startsWith("javac -d ") && out.endsWith("done\n"));
    assertTrue(new File(dir, "InProc.class").exists());
    Compile.setCompileExtern(true);
    out = compile(dir, "Extern");
    assertTrue(out, out.startsWith(">javac -d ") && out.endsWith("done\n"));
    assertTrue(new File(dir, "Extern.class").exists());
  }

  @Test
  public void reportsJavacMessages() throws Exception {
    File dir = Files.createTempDirectory("cmp").toFile();
    File src = new File(dir, "Bad.java");
    Files.writeString(src.toPath(), "class Bad { int x = ; }\n");
    String out = Run.out(() -> Compile.Compile(src.getPath()));
    // javac's own message is passed through, and the report ends with an error count.
    assertTrue(out, out.contains("illegal start of expression") && out.endsWith("error(s)\n"));
  }
}
