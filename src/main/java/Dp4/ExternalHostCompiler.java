package Dp4;

import java.io.InputStream;

/**
 * java compiler utility
 */
public class ExternalHostCompiler implements HostCompiler, Runnable {
	private Process proc;
	private volatile int exitCode;

	public String getCompilerName() {
		return ">javac";
	}

	/**
	 * @param a String[] compile arguments
	 */
	public String compile(String a[]) {
		StringBuffer sb = new StringBuffer(128);
		String[] cmdarray = new String[a.length+1];
		System.arraycopy(a, 0, cmdarray, 1, a.length);
		cmdarray[0] = "javac";
		// Integer.MAX_VALUE means "not finished"; the waiter thread overwrites it with the exit
		// code.
		exitCode = Integer.MAX_VALUE;
		try {
			proc = Runtime.getRuntime().exec(cmdarray);
			InputStream errorStream = proc.getErrorStream();
			// The waiter thread sets exitCode while this thread drains stderr, so javac cannot
			// block on a full error pipe.
			Thread thread = new Thread(this);
			thread.start();
			do {
				byte[] bb = new byte[128];
				int l = errorStream.read(bb);
				for (int i = 0; i < l; i++) {
					// Each byte becomes one char; there is no charset decoding.
					sb.append((char)bb[i]);
				}
				// At end of stream, waits for the waiter so that exitCode is set.
				if (l == -1) {
					thread.join();
				}
			} while (exitCode == Integer.MAX_VALUE);
		} catch (Exception e) {
			OP.WrStr("Exception :" + e);
		}
		// If an exception left exitCode at Integer.MAX_VALUE, the result ends in "error(s)".
		if (exitCode == 0) {
			sb.append("done\n");
		} else {
			sb.append("error(s)\n");
		}
		// The text is never empty, so Compile prints it rather than its own "done".
		return sb.toString();
	}

	public void run() {
		do {
			try {
				exitCode = proc.waitFor();
				proc = null;
			} catch (InterruptedException e) {
				throw new RuntimeException("wait interrupted", e);
			}
		} while (exitCode == Integer.MAX_VALUE);
	}
}
