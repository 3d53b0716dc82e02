/*
 * Sets a monitor on every procedure with NTprocMonT.set and All, as the Use panel does, and checks
 * its output on the configured demo. Trace prints "> name" on entry and "< name OK" on exit,
 * indented by depth. Check prints nothing for the demo but reports unpaired branch points and an
 * unrestored curNT for Leaky.
 */
package Dp4;

import static org.junit.Assert.*;

import org.junit.Test;

import Dp4x.Check;
import Dp4x.Trace;

/**
 * Monitors set as the Use panel sets them.
 */
public class MonitorTest {
  @Test
  public void traceWritesEntryAndExit() throws Exception {
    Translator t = Run.configured();
    NTprocMonT.set(t, new Trace());
    NTprocMonT.All(t);
    String out = Run.out(() -> Run.tr(t, "nanoPascal2C", Run.DEMO));
    assertTrue(t.isOk());
    assertTrue(out, out.startsWith("> nanoPascal2C\n > program\n"));
    assertTrue(out, out.contains("> ident\n"));
    // The exit line of ident also carries the text it read, here "k".
    assertTrue(out, out.contains("< ident OK k\n"));
    assertTrue(out, out.endsWith("< nanoPascal2C OK\n"));
    NTprocMonT.No(t);
    NTprocMonT.set(t, null);
    // With monitoring off and the monitor cleared, the same translation prints nothing.
    assertEquals("", Run.out(() -> Run.tr(t, "nanoPascal2C", Run.DEMO)));
  }

  @Test
  public void checkReportsUnpairedBranchPointsAndCurNT() throws Exception {
    Translator t = Run.configured();
    NTprocMonT.set(t, new Check());
    NTprocMonT.All(t);
    // A well-formed translation gives Check nothing to report.
    assertEquals("", Run.out(() -> Run.tr(t, "nanoPascal2C", Run.DEMO)));
    String out = Run.out(() -> Run.tr(t, "Leaky", ""));
    assertTrue(out, out.contains("ERROR 38: branch points not paired in Leaky"));
    assertTrue(out, out.contains("ERROR 39: curNT not put back in Leaky"));
  }
}
