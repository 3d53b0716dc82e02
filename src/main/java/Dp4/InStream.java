package Dp4;

/**
 * A character input stream. Positions are byte offsets counted from the start.
 */
public interface InStream {
  public void Open();
  public void Close();

  public char Read();

  public int Len();

  public int Get(); // pos in bytes
  public void Set(int position); // moves onto position (position since Start)
  public String Description();
}
