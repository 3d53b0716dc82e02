package Dp4;

/**
 * Interface for a factory for Tools object used as singleton pattern for static methods
 * Use setToolsFactory() and getToolsInstance() in Tools.
 */
public interface ToolsFactory {
	/**
	 * Tools calls this on first use after each setToolsFactory.
	 */
	public Tools createToolsInstance();
}
