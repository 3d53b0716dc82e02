/*
 * Chooses and caches one HostCompiler for the process. When the extern flag is set it uses an
 * external javac process. Otherwise it tries a class named by a system property, and falls back to
 * the JDK javac wrapper if com.sun.tools.javac.Main can be loaded.
 */
package Dp4;

/**
 * java compiler utility
 */
public class CompilerFactory {
	private static HostCompiler currentHostCompiler;
    static boolean compilerExtern;

    static {
		String extern = System.getProperty("depot4.compile.extern");
		// Only the text YES, in any case, turns external compiling on; an unset property gives
		// false.
		setCompileExtern("YES".equalsIgnoreCase(extern));
    }

	/**
	 * @return HostCompiler
	 */
	public synchronized static HostCompiler createCompiler() {
		if (currentHostCompiler == null) {
			if (!compilerExtern) {
				String compilerClassName = System.getProperty("depot4.java.compiler");
				if (compilerClassName != null && compilerClassName.length() > 0) {
					try {
						Object obj = Class.forName(compilerClassName).newInstance();
						if (obj instanceof HostCompiler) {
							currentHostCompiler = (HostCompiler)obj;
						}
					} catch (Exception e) {
						// ignored, the default compiler is used instead
					}
				}
				if (currentHostCompiler == null) {
					try {
						Class aClass = Class.forName("com.sun.tools.javac.Main");
						if (aClass != null) {
							currentHostCompiler = new Default14Compiler();
						}
					} catch (ClassNotFoundException e) {
						throw new RuntimeException("no compiler", e);
					}
				}
			} else {
				currentHostCompiler = new ExternalHostCompiler();
			}
		}
		return currentHostCompiler;
	}

	public static void setHostCompiler(HostCompiler compiler) {
		currentHostCompiler = compiler;
	}

	public static void setCompileExtern(boolean t) {
		if (t != compilerExtern) {
			compilerExtern = t;
			// Dropping the cached compiler makes the next createCompiler choose again under the
			// new flag.
			currentHostCompiler = null;
		}
	}
}
