/*
 * Base of source tokens linked through nxt. The default NxtChr returns kd once and then 0, and
 * Reset reloads kd with Base.noChar.
 */
package Dp4;

public abstract class Token {
    protected Token nxt = null;

    protected char kd;

    protected boolean open = false;

    public char NxtChr() {
        char c = kd;
        kd = 0;
        return c;
    }

    public abstract SourcePosDef GetPos();

    public abstract void SetPos(SourcePosDef p);

    public void Reset() {
        kd = Base.noChar;
    }

    public void Close() {
    }

    public abstract void LogPos();
    
    public abstract String getPositionString();
}
