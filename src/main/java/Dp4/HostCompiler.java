package Dp4;

/**
 * A Java compiler; compile returns its messages.
 */
public interface HostCompiler {
  String getCompilerName();
  String compile(String[] args);
}
