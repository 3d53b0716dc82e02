/*
 * Checks the parser directly: keyword matching with the $n shortening prefix, case-blind matching,
 * comment skipping, branch points with backtracking, reading from a pushed source, and the
 * position kept for error reports.
 */
package Dp4;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The parser's rules that every module rests on.
 */
public class PrsTest {
  private final Translator t = Translator.createTranslator();

  private boolean cs(Prs p, String s) {
    p.CS(s);
    return p.A;
  }

  @Test
  public void shortenedKeywords() {
    // $3INTEGER accepts any prefix of INTEGER of at least three letters, but not when a letter
    // follows, so INTX fails and id can still read it whole.
    assertTrue(cs(Run.parser(t, "INT x"), "$3INTEGER"));
    assertTrue(cs(Run.parser(t, "INTEGER"), "$3INTEGER"));
    assertFalse(cs(Run.parser(t, "IN x"), "$3INTEGER"));
    assertFalse(cs(Run.parser(t, "INTEGERS"), "$3INTEGER"));
    Prs p = Run.parser(t, "INTX");
    assertFalse(cs(p, "$3INTEGER"));
    assertEquals("INTX", Run.parse(t, "id", p).trg0);
    assertTrue(cs(Run.parser(t, "$"), "$"));
  }

  @Test
  public void caseBlindParser() {
    t.startTranslation();
    Prs p = new PrsC(t);
    p.From(StringStream.IString("begin beg"));
    assertTrue(cs(p, "BEGIN"));
    assertTrue(cs(p, "$3BEGIN"));
    assertFalse(cs(Run.parser(t, "begin"), "BEGIN"));
  }

  @Test
  public void failedStringTakesNothing() {
    Prs p = Run.parser(t, "<x");
    assertFalse(cs(p, "<-"));
    // A is set back after the failure, and < still matching shows that the failed <- took no
    // input.
    p.A = true;
    assertTrue(cs(p, "<"));
  }

  @Test
  public void commentsAndNoSkip() {
    Prs p = Run.parser(t, " (* a (* *) x");
    p.DefCo("(*", "*) ");
    p.NoSkip();
    assertFalse(cs(p, "x"));
    p.A = true;
    p.ReSkip();
    assertTrue(cs(p, "x"));
  }

  @Test
  public void backtrackRestoresPositionAndA() {
    Prs p = Run.parser(t, "a b");
    p.SetB();
    p.CS("a");
    p.A = false;
    // BckTr returns to the position saved by SetB and sets A true, so a can be read again.
    p.BckTr();
    assertTrue(p.A);
    assertTrue(cs(p, "a"));
    p.DelB();
    assertEquals(0, p.getBranchDepth());
    assertTrue(cs(p, "b"));
  }

  @Test
  public void fromReadsAnotherSourceAndComesBack() {
    Prs p = Run.parser(t, "a c");
    assertEquals("a", Run.parse(t, "id", p).trg0);
    p.From(StringStream.IString("b"));
    assertEquals("b", Run.parse(t, "id", p).trg0);
    assertEquals("c", Run.parse(t, "id", p).trg0);
  }

  @Test
  public void positionReportedIsTheFurthestMarked() {
    Prs p = Run.parser(t, "ab cd");
    p.SetB();
    Run.parse(t, "id", p);
    p.ND();
    p.BckTr();
    // The reported position stays where ND marked it after id read ab, though BckTr moved the
    // reader back.
    assertEquals("\"\" pos 3 ", p.getPositionString());
  }
}
