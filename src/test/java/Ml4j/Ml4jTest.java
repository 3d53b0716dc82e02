/*
 * Translates Ml4j grammars with the configured translator: Ml4jT only turns a grammar into Java
 * source, while Ml4jTrans also compiles it into a module that the same translator then runs. Tests
 * check the generated Java, that a compiled module parses input, that a changed grammar replaces
 * the loaded module with the in-process and the external compiler, and that grammars with errors
 * are counted and never compiled.
 */
package Ml4j;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import Dp4.Compile;
import Dp4.Run;
import Dp4.Translator;
import Dp4.trgts;

public class Ml4jTest {
  /**
   * Stock counts each list in lists and adds every item's quantity into the shared total; each
   * Item yields its name and prints its quantity with its unit, separated while i is below
   * p.count.
   */
  static final String SAMPLE = "TYPE Pair = RECORD name: SYM; count: INTEGER END; TYPEND\n"
      + "VAR lists: INTEGER;\n"
      + "Stock = GLOBVAR DCL total: INTEGER; VAR p: Pair; n: INTEGER; LOCAL str <- str;\n"
      + "  'list' str ':' { Item[i] [','] } '.'  p.name := str_0  n := N  p.count := n\n"
      + "  lists := lists + 1  => Chars.Int2Str(total)\n"
      + "  -> '#' lists ' ' p.name ': ' { Item_0[i] ' ' Item_1[i] (! i < p.count ', ') } '; total ' total .\n"
      + "Item = GLOBVAR USE total: INTEGER; VAR n: INTEGER;\n"
      + "  id  n := 1  [ '*' num  n := Str2Int(num_0) ]  ( 'kg' | 'pc' )  total := total + n\n"
      + "  => id_0  -> n (' kg' | ' pc') .\n"
      + "INIT lists := 0\nEND\n";
  static final String INPUT = "list \"Fruit\": apple * 3 kg, pear pc.";
  static File work;

  @BeforeClass
  public static void workDir() throws Exception {
    work = Files.createTempDirectory("ml4j").toFile();
    System.setProperty("depot4.work.dir", work.getPath());
  }

  @AfterClass
  public static void noWorkDir() {
    System.clearProperty("depot4.work.dir");
  }

  static String trans(Translator t, String grammar) throws Exception {
    return Run.out(() -> Run.tr(t, "Ml4jTrans", grammar));
  }

  static String stock(Translator t) {
    return Run.text(Run.tr(t, "Stock", INPUT).trg1);
  }

  @Test
  public void ml4jTGivesJavaThatCompiles() throws Exception {
    Translator t = Run.configured();
    trgts r = Run.tr(t, "Ml4jT", "TYPE R = RECORD b: BOOLEAN END; TYPEND\n"
        + "Q = VAR s: Streams.Stream; l: List.List; a: ARRAY Base.MaxComments OF INTEGER; r: R;\n"
        + "  'x' s := StringStream.OldB('abc') l := List.New() r.b := TRUE -> a[Base.MaxComments - 1] (! r.b 'b') .\nEND");
    String java = Run.text(r.trg1);
    // Streams.Stream must map to Dp4.Streams_Stream, and the array sized by Base.MaxComments must
    // start as four zeros.
    assertTrue(java, java.contains("Dp4.Streams_Stream s;") && java.contains("int[] a= {0,0,0,0};"));
    File src = new File(work, "Q.java");
    Files.writeString(src.toPath(), java);
    String out = Run.out(() -> Compile.Compile(src.getPath()));
    assertTrue(out, new File(work, "Q.class").exists() && !out.contains("error"));
  }

  @Test
  public void ml4jTWritesNamedParametersAndNestedCasts() {
    trgts r = Run.tr(Run.configured(), "Ml4jT", "TYPE M = ARRAY 3 OF ARRAY 3 OF INTEGER; R = RECORD n: INTEGER; m: M END; TYPEND\n"
        + "Q = VAR r: R; x: INTEGER; 'x' x := r.m[1][2] Item(nm := x) .\nItem = 'y' .\nEND");
    String java = Run.text(r.trg1);
    // Record fields become Object[] slots, so r.m is r[1]; each further index casts down one
    // level, and the named argument goes through ParPutID.
    assertTrue(java, java.contains("x= ((int[])((Object[])r[1])[1])[2];") && java.contains("ParPutID(x,\"nm\");"));
  }

  @Test
  public void ml4jTransCompilesAModuleThatRuns() throws Exception {
    Translator t = Run.configured();
    String out = trans(t, SAMPLE);
    assertTrue(out, out.contains("translating Item") && !out.contains("ERROR"));
    assertTrue(new File("tmp/src/Stock.java").exists());
    trgts r = Run.tr(t, "Stock", INPUT);
    // Traced: apple * 3 kg gives n 3 and pear pc keeps n 1, so total is 4 and lists is 1; trg0 is
    // total turned into text by Int2Str.
    assertEquals("#1 Fruit: apple 3 kg, pear 1 pc; total 4", Run.text(r.trg1));
    assertEquals("4", r.trg0);
  }

  /**
   * What the second translation writes.
   */
  static String changedGrammarRuns() throws Exception {
    Translator t = Run.configured();
    trans(t, SAMPLE);
    stock(t);
    // Translating the changed grammar in the same translator must replace the loaded Stock, or the
    // old kg and pc text would still appear.
    String out = trans(t, SAMPLE.replace("' kg' | ' pc'", "' kilo' | ' pieces'"));
    assertEquals("#1 Fruit: apple 3 kilo, pear 1 pieces; total 4", stock(t));
    return out;
  }

  @Test
  public void changedGrammarRunsAnew() throws Exception {
    changedGrammarRuns();
  }

  @Test
  public void changedGrammarRunsAnewCompiledAsAProcess() throws Exception {
    System.setProperty("depot4.compile.extern", "YES");
    // the property is read when the compiler factory is loaded, which an earlier test may have done
    Compile.setCompileExtern(true);
    try {
      assertTrue(changedGrammarRuns().contains(">javac"));
    } finally {
      System.clearProperty("depot4.compile.extern");
      // Both are reset in finally so that later tests compile in process again.
      Compile.setCompileExtern(false);
    }
  }

  @Test(timeout = 60000)
  public void errorsAreCountedAndNothingIsCompiled() throws Exception {
    String[][] cases = {
      {"E = 'x' ( 'y' . END", "ERROR 5"},
      {"E = 'x . END", "ERROR 5"},
      {"E = VAR n: INTEGER; 'x' ! n = 'y' . END", "ERROR 3"},
      {"E = VAR n: Foo; 'x' . END", "ERROR 18"},
      {"E = VAR n: INTEGER; n: SYM; 'x' . END", "ERROR 19"},
      {"TYPE R = RECORD n: INTEGER END; TYPEND E = VAR r: R; 'x' r.zz := 1 . END", "ERROR 5"}};
    // Each case must report its own error number, exactly one syntax error, and never reach javac.
    for (String[] c : cases) {
      String out = trans(Run.configured(), c[0]);
      assertTrue(out, out.contains(c[1]) && out.contains("1 Syntax error(s)") && !out.contains("javac"));
    }
    // A source holding only a comment has no grammar to translate.
    assertTrue(trans(Run.configured(), " (* none *) ").contains("NO source found"));
  }
}
