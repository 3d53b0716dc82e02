package Dp4;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * file output target; every character is written as a single byte
*/
public class FileTrg extends Streams implements OutStream {
	/**
	 * Line breaks use the platform line separator.
	 */
	private final String NL = System.getProperty("line.separator");
	private OutputStream fn = null;
	/**
	 * @param s String
	 */
	public FileTrg(String s) {
		newLine =NL;
		sn = s;
		// "con", in any case, writes to System.out; Close then only flushes it.
		if("con".equalsIgnoreCase(s))
			fn = System.out;
		else {
			try {
				fn = new FileOutputStream(Files.prepareFileName(sn));
			} catch (IOException ioex) {
				OP.WrStr("'"+sn+"'"+ioex+"\n");
			}
		}
	}

	/**
	 * wraps an existing output stream
	 */
	public FileTrg(String s, OutputStream o) {
		// Unlike the other constructor, this one keeps the default newLine "\n".
		sn = s; fn = o;
	}

	/**
         * factory : new
	 * @param s String
         * @return FileTrg
	 */
	public static FileTrg New(String s) {
		return new FileTrg(s);
	}




	/**
	 * @param s String
	 */
	public void WriteStr(String s) {
    char[] c = s.toCharArray();
		try {
      // OutputStream.write(int) keeps only the low 8 bits, so chars above 255 lose their high
      // byte.
      for (int i=0; i<c.length; i++)
			fn.write(c[i]);
			return;
		} catch (IOException ioex) {
			OP.WrStr("'"+sn+"'"+ioex+"\n");
		}
	}

	public void Close() {
		try {
			if (fn == System.out) fn.flush();
			else fn.close();
		} catch (IOException ioex) {
			OP.WrStr("'"+sn+"'"+ioex+"\n");
		}
	}

}
