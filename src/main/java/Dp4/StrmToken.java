/*
 * Token that reads characters from an InStream and uses the stream's integer offset as its
 * position. GetPos caches TokenPos objects in 32 slots chosen by offset modulo 32, so repeated
 * requests for the same offset return the same object. StrmSrc wraps a stream in a Source.
 */
package Dp4;

public class StrmToken extends Token {

    public InStream str = null;
    
    private static final int CACHE_LENGTH = 32;
    private TokenPos[] cachedTokenPos = new TokenPos[CACHE_LENGTH];
   
    public static Source StrmSrc(InStream S) {
        return Source.concTkn(null, new StrmToken(S));
    }

    public void Reset() {
        str.Open();
    }

    /**
     * Offsets 5 and 37 share slot 5, and each slot holds one position, so asking for 37 replaces
     * the cached object for 5.
     */
    public SourcePosDef GetPos() {
        TokenPos tokenPos;
        int i = str.Get();
        int ci = i % CACHE_LENGTH;
        tokenPos = cachedTokenPos[ci];
        if(tokenPos != null && tokenPos.pos == i) {
            return tokenPos;
        }
        // else
        tokenPos = new TokenPos();
        // set the new position
        tokenPos.pos = i;
        cachedTokenPos[ci] = tokenPos;
        return tokenPos;
    }

    public void SetPos(SourcePosDef p) {
        TokenPos tokenPos = (TokenPos) p;
        str.Set(tokenPos.pos);
    }

    public void LogPos() {
        OP.WrStr(getPositionString());
    }

    public String getPositionString() {
        return "\"" + str.Description() + "\" pos " + str.Get() + " ";
    }

    public char NxtChr() {
        return str.Read();
    }

    public StrmToken(InStream S) {
        str = S;
    }
    
    public StrmToken() {
    }
}
