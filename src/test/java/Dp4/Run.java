package Dp4;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Test helper: translations on fresh translators, with what OP writes caught.
 */
public class Run {
  public static final String DEMO = "VAR i, j, k;\nBEGIN\n  READ i;\n  j:= 2*i+1;\n  IF j<>i+2 THEN k:=(i+j)DIV 12 ELSE k:= 72;\n  WRITE j;\n  WRITE j-2\nEND.";

  public interface Job {
    void run() throws Exception;
  }

  /**
   * What OP writes while job runs.
   */
  public static String out(Job job) throws Exception {
    PrintStream old = System.out;
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    System.setOut(new PrintStream(b, true));
    try {
      job.run();
    } finally {
      System.setOut(old);
    }
    return b.toString();
  }

  /**
   * A new translator with the project's configuration applied.
   */
  public static Translator configured() {
    Translator t = Translator.createTranslator();
    Tools.translate(t, Files.IFile("dp4.cfg"), "Dp4RdConfg");
    return t;
  }

  public static trgts tr(Translator t, String root, String src) {
    return Tools.translate(t, StringStream.IString(src), root);
  }

  public static String text(tNode n) {
    StrBuf b = new StrBuf();
    Dp4x.indStreamTrg.Tar2Strm(n, b);
    return b.toString();
  }

  /**
   * A parser on src, for calling nonterminals one after another as modules do.
   */
  public static Prs parser(Translator t, String src) {
    t.startTranslation();
    Prs p = new Prs(t);
    p.From(StringStream.IString(src));
    return p;
  }

  public static trgts parse(Translator t, String name, Prs p) {
    NonTerm nt = t.registNT(name);
    return nt.P.parse(nt, p);
  }
}
