/*
 * Each test drives one failure path and checks that the printed report carries its error number or
 * exception name and that the translator is left not ok. Output is captured with Run.out. The
 * paths are: a missing source file, a global read before it has a cell, a procedure that throws,
 * and a name mapped to a module with no such procedure.
 */
package Dp4;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

public class ErrorTest {
  @Test
  public void missingSourceFile() throws Exception {
    Translator t = Translator.createTranslator();
    // The path lies in a directory the test never creates.
    String name = System.getProperty("java.io.tmpdir") + "/dp4none/missing.txt";
    String out = Run.out(() -> Tools.translate(t, Files.IFile(name), "id"));
    assertTrue(out, out.contains("ERROR 34"));
    assertFalse(t.isOk());
  }

  @Test
  public void globalReadBeforeItIsSet() throws Exception {
    Glob g = Translator.createTranslator().getGlob().Mark("g", "I");
    // Reading a marked global that has no cell returns null. ERROR 1012 is printed with the
    // global's name.
    String out = Run.out(() -> assertNull(g.getOldi()));
    assertTrue(out, out.contains("\"g\" -  *** ERROR 1012"));
  }

  @Test
  public void procedureThatThrows() throws Exception {
    Translator t = Translator.createTranslator();
    NonTerm nt = t.registNT("boom");
    // The procedure throws before it parses anything. The exception is named in the report rather
    // than propagated to the test.
    nt.P = new NTprocedure() {
      public trgts parse(NonTermT n, Prs p) {
        throw new IllegalStateException();
      }
    };
    String out = Run.out(() -> Tools.translate(t, StringStream.IString("x"), nt));
    assertTrue(out, out.contains("IllegalStateException"));
    assertFalse(t.isOk());
  }

  @Test
  public void moduleWithoutTheProcedure() throws Exception {
    Translator t = Translator.createTranslator();
    // Maps strange to the module id, which serves no nonterminal of that name, and ERROR 37
    // results.
    t.modNT("strange", "id");
    String out = Run.out(() -> Run.tr(t, "strange", "x"));
    assertTrue(out, out.contains("ERROR 37"));
    assertFalse(t.isOk());
  }
}
