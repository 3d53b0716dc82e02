/*
 * Runs the configured translator's nanoPascal2C module on whole programs: the demo must give
 * exactly the shown C text, and an assignment without an expression must leave the translator not
 * ok and print ERROR 5.
 */
package Dp4;

import static org.junit.Assert.*;

import org.junit.Test;

public class NanoTest {
  @Test
  public void demoBecomesC() throws Exception {
    Translator t = Run.configured();
    Dp4x.indStreamTrg.install(t);
    trgts r = Run.tr(t, "nanoPascal2C", Run.DEMO);
    assertTrue(t.isOk());
    assertEquals("#include <stdio.h>\nint i,j,k;\nmain() \n{\nscanf(\"%d\", &i);\nj=2*i+1;\n"
        + "if (j!=i+2) k=(i+j)/12;else k=72;\nprintf(\"%d\",j);\nprintf(\"%d\",j-2);}\n", Run.text(r.trg1));
  }

  @Test
  public void syntaxErrorGivesError5() throws Exception {
    Translator t = Run.configured();
    String out = Run.out(() -> Run.tr(t, "nanoPascal2C", "VAR i;\nBEGIN\n  i := ;\nEND."));
    assertFalse(t.isOk());
    assertTrue(out, out.contains("ERROR 5"));
  }
}
