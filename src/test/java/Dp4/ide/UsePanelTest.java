package Dp4.ide;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import Dp4.NTprocedure;
import Dp4.Tools;

import java.awt.GraphicsEnvironment;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

public class UsePanelTest {

  @Before
  public void display() { Assume.assumeFalse(GraphicsEnvironment.isHeadless()); }

  /** Run on the demo: the configured translator gives the C program under Target. */
  @Test
  public void demoGivesCProgram() {
    UsePanel p = new UsePanel();
    p.run();
    assertTrue(p.translator.isOk());
    String c = p.optionalSecondTextDisplay.ta.getText();
    assertTrue(c, c.startsWith("#include <stdio.h>") && c.contains("printf"));
  }

  /** A run without a root leaves the Run and Log menus enabled. */
  @Test
  public void emptyRootLeavesMenusEnabled() {
    UsePanel p = new UsePanel();
    p.tf.setSelectedItem("");
    p.run();
    assertTrue(MainData.getIt().menubar.getMenu(3).isEnabled() && MainData.getIt().menubar.getMenu(2).isEnabled());
  }

  /** Unloading a module from one panel's translator makes every listening translator load it anew. */
  @Test
  public void unloadResetsEveryListeningTranslator() {
    UsePanel a = new UsePanel(), b = new UsePanel();
    a.run(); b.run();
    NTprocedure loaded = b.translator.registNT("nanoPascal2C").P;
    a.translator.startTranslation(); // a is the current translator, as during a's run
    Tools.FreeNT("nanoPascal2C");
    assertNotSame(loaded, b.translator.registNT("nanoPascal2C").P);
    b.run();
    assertTrue(b.translator.isOk());
  }
}
