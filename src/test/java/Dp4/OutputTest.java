/*
 * Checks the output side: how stream targets flatten target trees into text, how indentation
 * commands inside extension marks shape that text, how a file target writes and reads back, and
 * what ListNT prints.
 */
package Dp4;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

public class OutputTest {
  @Test
  public void streamTrgWritesTextAndSourceNodes() {
    Translator t = Translator.createTranslator();
    trgts line = Run.tr(t, "line", "one two\nthree");
    tNode tree = Chars.appChn(Chars.appStr(null, "<"), line.trg1);
    tree = Chars.appStr(tree, ">");
    StrBuf b = new StrBuf();
    StreamTrg.Tar2Strm(tree, b);
    // The line module's target held only the first line with its newline, so the second line never
    // reaches the buffer.
    assertEquals("<one two\n>", b.toString());
    assertEquals(10, Chars.NoOfChrs(Chars.appStr(Chars.appStr(null, "12345"), "67890")));
  }

  /**
   * Wraps x between extension begin and end marks, so the indenting stream reads it as a command
   * instead of text.
   */
  private static tNode ext(tNode t, String x) {
    return Chars.appXEnd(Chars.appStr(Chars.appXBeg(t), x));
  }

  @Test
  public void indentationExtension() {
    Translator t = Translator.createTranslator();
    Dp4x.indStreamTrg.install(t);
    tNode n = ext(Chars.appStr(null, "a {"), "I +");
    n = ext(Chars.appStr(n, "\nb;\nc;"), "I -");
    n = ext(Chars.appStr(n, "\n}"), "I 2");
    n = Chars.appStr(n, "\nd\n");
    // I + adds two spaces to the lines that follow, I - takes them away again, and I 2 gives four,
    // as the expected text shows.
    assertEquals("a {\n  b;\n  c;\n}\n    d\n", Run.text(n));
  }

  @Test
  public void fileTrgWritesAFile() throws Exception {
    File f = File.createTempFile("out", ".txt");
    OutStream o = Files.New(f.getPath());
    StreamTrg.Tar2Strm(Chars.appStr(null, "x\ny"), o);
    o.Close();
    assertEquals("x" + System.lineSeparator() + "y", java.nio.file.Files.readString(f.toPath()));
    Files in = new Files(f.getPath());
    in.Close();
    in.Open();
    assertEquals('x', in.Read());
  }

  @Test
  public void listNTNamesModules() throws Exception {
    Translator t = Run.configured();
    Run.tr(t, "nanoPascal2C", Run.DEMO);
    String out = Run.out(() -> ListNT.list(t));
    assertTrue(out, out.contains("nanoPascal2C from nanoPascal2C (nanoPascal2C)\n"));
    assertTrue(out, out.contains("ident from id (id)\n"));
  }
}
