package Dp4;

import java.io.File;

/**
 * java compiler utility
 */
public class Compile {
	public static void setCompileExtern(boolean t) {
		CompilerFactory.setCompileExtern(t);
	}

	static String getWorkingDirectory() {
	    String result = ".";
		try {
			// Output directory for compiled classes; defaults to the current directory.
			String path = System.getProperty("depot4.work.dir");
			if (path != null) {
				result = path;
			}
			return result;
		} catch (SecurityException se) {
			// A SecurityException is passed on wrapped, naming the property access.
			throw new RuntimeException("property access", se);
		}
    }

	static String getClasspath() {
	    String result = ".";
		try {
			String depotPath = System.getProperty("depot4.path");
			String javaPath = System.getProperty("java.class.path");
			if (depotPath != null) {
				// This is a substring test: depot4.path is put in front only if the class path
				// does not already contain it. Example: depot4.path "/d" with class path "/a"
				// gives "/d" + separator + "/a".
				if (javaPath == null || javaPath.indexOf(depotPath) == -1) {
					result = depotPath;
				}
			}
			if (javaPath != null) {
				result += File.pathSeparator + javaPath;
			}
			return result;
		} catch (SecurityException se) {
			throw new RuntimeException("property access", se);
		}
    }

	/**
	 * compile 1 java source file s
	 * @param s String
	 */
	public static void Compile(String s) {
		String[] task = {
			"-d", getWorkingDirectory(),
			"-classpath", getClasspath(),
			s
		};
		Compile(task);
	}

	/**
	 * compile the java sourcepart s and sc
	 * @param s String
	 * @param sc String
	 */
	public static void Compile(String s, String sc) {
		if (s == null || s.length() == 0) {
			Compile(sc);
		} else if (sc == null || sc.length() == 0) {
			Compile(s);
		} else {
			String[] task = {
				"-d", getWorkingDirectory(),
				"-classpath", getClasspath(),
				s,
				sc
			};
			Compile(task);
		}
	}

	/**
	 * compile the java source using the current host compiler
	 * @param args String[] compile arguments
	 */
	public static void Compile(String[] args) {
		HostCompiler hostCompiler = CompilerFactory.createCompiler();
		// prepare messages
		OP.WrStr(hostCompiler.getCompilerName() + " ");
		for (int i = 0; i < args.length; i++) {
			// Rewrites the caller's array in place, turning '/' into the platform separator.
			args[i] = args[i].replace('/', File.separatorChar);
			OP.WrStr(args[i] + " ");
		}
		OP.WrLn();
		// compile
		String out = hostCompiler.compile(args);
		// Empty compiler output is reported as success.
		if (out.length() == 0) {
			OP.WrStr("done\n");
		} else {
			OP.WrStr(out);
		}
		System.gc();
	}
}
