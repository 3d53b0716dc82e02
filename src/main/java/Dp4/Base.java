package Dp4;

import java.util.BitSet;

/**
 * Base class providing  general definitions
 * for all  Depot -- classes and subclasses
 */

public class Base {

	/**
	 * constant character for the 'no symbol'
	 */
	public static final char noChar = 31;

	/**
         * constant character for the composite parsers
	 */
	public static final char abbrChr = '$';


	/**
         * end of line character
	 */
        public static final char EOL = '\n';


	/**
	 * This is a compile-time constant, so other classes inline its value; changing it needs them
	 * recompiled.
	 */
	public final static int MaxComments = 4;


	/**
         * bit-selected logging
         */
        public static final BitSet LogLevel = new BitSet(16);

}
