/*
 * Runs javac as a child process with the given arguments and collects its error stream into the
 * returned text. A helper thread waits for the exit code, and the text ends with done or error(s)
 * according to that code.
 */
package Dp4;

import java.io.InputStreamReader;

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
	 * @param args String[] compile arguments
	 */
	public String compile(String[] args) {
		StringBuffer sb = new StringBuffer(128);
		String[] cmdarray = new String[args.length+1];
		System.arraycopy(args, 0, cmdarray, 1, args.length);
		cmdarray[0] = "javac";
		// MAX_VALUE means no exit code yet; if the process cannot be started, it stays that way
		// and the result ends with error(s).
		exitCode = Integer.MAX_VALUE;
		try {
			proc = Runtime.getRuntime().exec(cmdarray);
			InputStreamReader errorStream = new InputStreamReader(proc.getErrorStream());
			Thread thread = new Thread(this);
			thread.start();
			int l;
			do {
				char[] bb = new char[128];
				l = errorStream.read(bb);
				for (int i = 0; i < l; i++) {
					// The messages are decoded with the platform charset.
					sb.append(bb[i]);
				}
				// At the end of the stream the reader joins the waiting thread, so exitCode is set
				// before it is read.
				if (l == -1) {
					thread.join();
				}
			} while (l != -1);
		} catch (Exception e) {
			OP.WrStr("Exception :" + e);
		}
		if (exitCode == 0) {
			sb.append("done\n");
		} else {
			sb.append("error(s)\n");
		}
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
