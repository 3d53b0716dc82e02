/*
 * In-memory stream used both as output and as input: WriteStr appends and refreshes the cached
 * length l, and Read moves p through the text. The factory methods fill a stream with text, and
 * IString wraps it in a StrmToken Source for parsing.
 */
package Dp4;

public class StringStream extends Streams implements InStream, OutStream {

    private String st;

    private int l;

    private int p = 0;

    static {
        // Creating a StrmToken here makes that class load whenever StringStream is initialized;
        // the instance is dropped.
        new StrmToken();
    }

    public void Set(int i) {
        p = i;
    }

    public int Len() {
        return l;
    }

    public int Get() {
        return p;
    }

    /**
     * Only rewinds p to 0; the text is kept.
     */
    public void Open() {
        p = 0;
    }

    public void Close() {
    }

    /**
     * For "ab", reads give 'a', 'b', then 0 with p moved to 3; later reads give 0 and leave p at
     * 3.
     */
    public char Read() {
        if (p < l) return st.charAt(p++);
        else
            if (p == l) {
                p++;
            }
        return 0;
    }

    public void WriteStr(String s) {
        st = st + s;
        l = st.length();
    }

    public StringStream() {
        st = "";
        l = st.length();
        sn = "IntStrBuf";
    }

    /**
     * s only sets the description; the text starts empty.
     */
    public StringStream(String s) {
        st = "";
        l = st.length();
        sn = s;
    }

    public String Description() {
        return sn;
    }

    public static Source IString(String A) {
    	return IString(A,"");
    }
    
    public static Source IString(String A, String name) {
        StringStream is = new StringStream(name);
        is.WriteStr(A);
        return StrmToken.StrmSrc(is);
    }

    public static StringStream OldB(String A) {
        StringStream is = new StringStream(""); // sn=""
        is.WriteStr(A);
        return is;
    }

    /**
     * With A "hello", b 1 and e -1 the stream holds "ello"; b 1 and e 2 give "el".
     */
    public static StringStream POldB(String A, int b, int e) {
        StringStream is = new StringStream(""); // sn=""
        // e is the inclusive end index; -1 means up to the end of A
        if ((e == -1) || (e >= A.length()))
            e = A.length() - 1;
        is.WriteStr(A.substring(b, e + 1));
        return is;
    }

}
