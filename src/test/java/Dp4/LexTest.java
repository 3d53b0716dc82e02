/*
 * Checks each lexical nonterminal through the trg0 helper, which turns a failed translation into
 * null. The cases covered are identifiers and their variants, numbers, lines, and quoted and
 * escaped strings. Aliases set with pushNT and the cap setting change what the same module
 * returns. Two tests parse in sequence on one Prs to show how much input a token consumes.
 */
package Dp4;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The lexical modules, each loaded by the name of its nonterminal.
 */
public class LexTest {
  /**
   * JUnit makes a new instance per test, so pushNT and setCap calls do not carry into other tests.
   */
  private final Translator t = Translator.createTranslator();

  /**
   * A result is used only when isOk holds. assertNull therefore means the input was rejected.
   */
  private String trg0(String root, String src) {
    trgts r = Run.tr(t, root, src);
    return t.isOk() ? r.trg0 : null;
  }

  @Test
  public void identifiers() {
    // Leading blanks are passed over, and the identifier stops at '+'.
    assertEquals("abc1", trg0("id", " abc1+"));
    assertNull(trg0("id", "1abc"));
    t.pushNT("ident", "id");
    assertEquals("x", trg0("ident", "x"));
    assertEquals("Ab", trg0("idForApplet", "Ab"));
    assertEquals("my_var", trg0("identX", "my_var"));
    t.setCap(false);
    // With cap off, identifiers come back in upper case, and letter takes only the first
    // character.
    assertEquals("ABC1", trg0("id", "abc1"));
    assertEquals("A", trg0("letter", "ab"));
  }

  @Test
  public void identToMl4WithExclusionList() throws Exception {
    File x = File.createTempFile("excl", ".txt");
    // The exclusion file holds one 300-character word followed by BEGIN and END.
    Files.writeString(x.toPath(), "x".repeat(300) + " BEGIN END\n");
    t.startTranslation();
    identToMl4.setLexemExclusionListFile(x.getPath());
    assertEquals("myVar", trg0("identToMl4", "my_var"));
    // An underscore is dropped and the next character is upper-cased, so "my_var" becomes "myVar".
    // A trailing underscore gives "X", so "ab_" becomes "abX".
    assertEquals("abX", trg0("identToMl4", "ab_"));
    // A 300-character identifier is cut to 256 characters. BEGIN, being in the list, is rejected.
    assertEquals(256, trg0("identToMl4", "y".repeat(300)).length());
    assertNull(trg0("identToMl4", "BEGIN"));
  }

  @Test
  public void ident4rootParsesOnWithTheNamedRoot() {
    assertEquals("42", trg0("ident4root", "num 42"));
  }

  @Test
  public void numbers() {
    assertEquals("007", trg0("num", "007"));
    assertEquals("12", trg0("intn", "12"));
    t.pushNT("int", "intn");
    t.pushNT("integer", "intn");
    assertEquals("3", trg0("int", "3"));
    assertEquals("4", trg0("integer", "4"));
    assertEquals("3.14E-2", trg0("number", "3.14e-2"));
    assertEquals("1.5E3", trg0("number", "1.5e+3"));
    assertEquals("2D5", trg0("number", "2D5"));
    // An exponent letter with no digits after it is not taken, so "7 e" and "7ex" both give "7".
    assertEquals("7", trg0("number", "7 e"));
    assertEquals("7", trg0("number", "7ex"));
  }

  @Test
  public void lineCopiesTheSourceText() {
    trgts r = Run.tr(t, "line", "  first (x)\nsecond");
    assertEquals("  first (x)", r.trg0);
    // trg0 holds the line without its end, and trg1 copies it with the newline.
    assertEquals("  first (x)\n", Run.text(r.trg1));
    assertNull(trg0("line", ""));
  }

  @Test
  public void strings() {
    // A doubled quote inside a string stands for one quote character.
    assertEquals("a\"b", trg0("str", "\"a\"\"b\""));
    assertEquals("it's", trg0("str", "'it''s'"));
    t.pushNT("string", "str");
    assertEquals("x", trg0("string", "\"x\""));
    assertEquals("a'b", trg0("sqstr", "'a''b'"));
    assertNull(trg0("str", "\"open"));
  }

  @Test
  public void escapedStringsTakeTheirClosingQuote() {
    for (String s : new String[] {"stresc", "sqstresc"}) {
      // The escaped quote stays in the value, and trg2 keeps the source text. Then id parses
      // "next" on the same Prs, which shows that the closing quote was consumed.
      Prs p = Run.parser(t, "'a\\'b' next");
      trgts r = Run.parse(t, s, p);
      assertEquals("a'b", r.trg0);
      assertEquals("'a\\'b'", Run.text(r.trg2));
      assertEquals("next", Run.parse(t, "id", p).trg0);
      assertTrue(p.A);
    }
    Prs p = Run.parser(t, "\"q\\\"\" next");
    assertEquals("q\"", Run.parse(t, "stresc", p).trg0);
    assertEquals("next", Run.parse(t, "id", p).trg0);
  }
}
