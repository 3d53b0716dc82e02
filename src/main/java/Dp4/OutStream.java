package Dp4;

/**
 * An output stream for target text.
 */
public interface OutStream {
  void WriteStr(String s);
  void Write(char c);
  void WriteString(String s);
  void WriteLn();
  void Close();
  void copy2Strm(SourcePos beg, SourcePos end);
}
