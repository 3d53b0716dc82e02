/*
 * Base for character output streams: a subclass supplies WriteStr, and Write and WriteString send
 * every newline through WriteLn, so the newLine field controls line endings. copy2Strm replays
 * source text between two token positions. It walks the token chain, reads each stream-backed
 * token's InStream from a start offset and writes characters until the end position or a '\0'. It
 * then puts each stream's position and open state back as they were. Tar2Strm and StrmSrc only
 * forward to StreamTrg and StrmToken.
 */
package Dp4;

public abstract class Streams implements Streams_Stream {

    String newLine = "\n";
    
    public String sn;

    public boolean eos; // end of stream

    public int beg = 0; // begin offset

    public int end = -1; // end offset

    public void Open() {
    }

    public void Close() {
    }

    public abstract void WriteStr(String S);

    public void Write(char c) {
        if ('\n' == c)
            WriteLn();
        else
            WriteStr(String.valueOf(c));
    }

    /**
     * Splits s at each '\n', writing the piece before it with WriteStr and then calling WriteLn;
     * "ab\ncd" gives WriteStr("ab"), WriteLn, WriteStr("cd"). With a trailing newline the loop
     * ends once f reaches the length, so "ab\n" writes no empty piece after WriteLn; an empty
     * string gives one WriteStr("").
     */
    public void WriteString(String s) {
        int f = 0;
        int t, l = s.length();
        while (true) {
            t = s.indexOf('\n', f);
            if (t == -1) {
                WriteStr(s.substring(f));
                return;
            } else {
                WriteStr(s.substring(f, t));
                WriteLn();
            }
            f = t + 1;
            if (f >= l)
                return;
        }
    }

    public void WriteLn() {
        WriteStr(newLine);
    }

    public static void Tar2Strm(tNode Nd, OutStream S) {
        StreamTrg.Tar2Strm(Nd, S);
    }

    public static Source StrmSrc(InStream S) {
        return StrmToken.StrmSrc(S);
    }

    /**
     * Copying starts at beg.pos-1 and stops before index end.pos-1; with beg.pos 3 and end.pos 6
     * in one token, the characters at indexes 2, 3 and 4 are written. Tokens that are not
     * StrmTokens are passed over. If the chain ends before end's token is reached, OP.ERROR(30) is
     * called.
     */
    public void copy2Strm(SourcePos beg, SourcePos end) {
        Token tk = beg.tkn; // first token
        int epos; // end offset
        int bpos = ((TokenPos) beg).pos - 1; // begin offset

        do {
            // Tokens before end's token are copied until their stream returns '\0'; only end's
            // token is cut at end.pos.
            if (tk != end.tkn)
                epos = Integer.MAX_VALUE;
            else
                epos = ((TokenPos) end).pos;
            if (tk instanceof StrmToken) {
                InStream inStream = ((StrmToken) tk).str;
                int r; // current position within InStream
                char currChar; // current character
                // The stream is opened and closed here only if the token was not already open, and
                // its position is saved and restored, so the caller's reading position is left
                // unchanged.
                boolean wasOpen = tk.open;
                
                if (!wasOpen) inStream.Open();
                int save = inStream.Get();
                inStream.Set(bpos);

                while (true) {
                    currChar = inStream.Read();
                    // r is the position after the read, so the loop stops once that position
                    // reaches epos, or on a '\0' from Read, which is how StringStream reports
                    // running past its text.
                    r = inStream.Get();
                    if (!(r < epos && currChar != '\0'))
                        break;

                    Write(currChar);
                }

                inStream.Set(save);
                if (!wasOpen) inStream.Close();
            }
            if (tk == end.tkn)
                return;

            tk = tk.nxt; // next token
            // Every token after the first is copied from offset 0.
            bpos = 0;
        } while (tk != null);
        
        OP.ERROR(30);
    }

}
