/*
 * Checks that reading a configuration with Dp4RdConfg changes the translator: local names, maps,
 * the cap setting and the package that modules are looked up in.
 */
package Dp4;

import static org.junit.Assert.*;

import org.junit.Test;

public class ConfigTest {
  @Test
  public void localMapCapAndPackage() throws Exception {
    Translator t = Translator.createTranslator();
    // Before the configuration, Greeting cannot be run: ERROR 35 is reported and isOk turns false.
    String out = Run.out(() -> Run.tr(t, "Greeting", "hello"));
    assertFalse(t.isOk());
    assertTrue(out, out.contains("ERROR 35"));

    Run.tr(t, "Dp4RdConfg", "/* test */ LOCAL 'ident' <- 'id' 'int' <- 'intn'\n"
        + "MAP 'a' = 'b'\nCAP = NO\nPACKAGE = 'plug'");
    assertTrue(t.isOk());
    assertFalse(t.isCap());
    assertEquals("b", Mapper.getSMap("a"));
    // After PACKAGE = 'plug', Greeting is found and turns "hel" into "greeted". A successful run
    // makes isOk true again.
    assertEquals("greeted", Run.tr(t, "Greeting", "hel").trg0);
    assertTrue(t.isOk());
    // ident is served by id. With CAP = NO, "x" comes back as "X", as id does in LexTest after
    // setCap(false).
    assertEquals("X", Run.tr(t, "ident", "x").trg0);
    assertEquals("5", Run.tr(t, "int", "5").trg0);
  }

  @Test
  public void aWordAfterAKeywordEndsTheConfiguration() {
    Translator t = Translator.createTranslator();
    // LOCALX is not the keyword LOCAL, so reading stops without an error and a keeps its own
    // implementing name.
    Run.tr(t, "Dp4RdConfg", "LOCALX 'a' <- 'b'");
    assertTrue(t.isOk());
    assertEquals("a", t.registNT("a").impname);
  }
}
