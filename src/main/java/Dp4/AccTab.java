package Dp4;

import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

/**
 * set of strings
 */
public class AccTab  {

	/**
	 * Keys form the set; every value is the shared dummy object, so only membership matters.
	 */
	private final HashMap hashmap = new HashMap();
	private static final Object dummy = new Object();

	/**
	 * @param s String
	 */
	public void Insert(String s) {
		// Duplicates are ignored and the first stored key is kept.
		if (!hashmap.containsKey(s)) hashmap.put(s, dummy);
	}

	/**
	 * @param s String
	 */
	public void addString(String s) {
		if (!hashmap.containsKey(s)) hashmap.put(s, dummy);
	}

	/**
	 * @param s String
	 * @return boolean
	 */
	public boolean Check(String s) {
		return hashmap.containsKey(s);
	}

	/**
	 * @param s String
	 * @return boolean
	 */
	public boolean contains(String s) {
		return hashmap.containsKey(s);
	}

	/**
	 * Output order is the HashMap iteration order, not insertion order.
	 */
	public void List() {
		for (Iterator e = hashmap.keySet().iterator(); e.hasNext();) {
			OP.WrStr("'"+e.next().toString()+"'\n");
		}
	}

	public void list() {
		for (Iterator e = hashmap.keySet().iterator(); e.hasNext();) {
			OP.WrStr("'"+e.next().toString()+"'\n");
		}
	}


	/**
	 * @param filename String
	 */
	public void addFromFile(String filename) {
		Add(filename);
	}

	/**
	 * inserts every whitespace-separated word of the file
	 * @param filename String
	 */
	public void Add(String filename) {
		int i = 0;
		char ch = 1;
		FileReader fn;
		try {
			fn = new FileReader(filename);
		} catch (Exception ioex) {
			log.log(2, "Add/open "+filename, ioex);
			return;
		}
		// ch is set to 0 when the file ends or a read fails; that ends the outer loop.
		while (ch != 0) {
			i = 0;
			do {
				try {
					int c = fn.read();
					if (c == -1) {
						ch = 0;
					} else {
						ch = (char) c;
						// Characters at or below a space separate words and are never stored.
						if (ch > ' ') {
							if (i == ac.length) ac = java.util.Arrays.copyOf(ac, 2 * i);
							ac[i++] = ch;
						}
					}
				} catch (IOException ioex) {
					log.log(2, "Add/read "+filename, ioex);
					ch = 0;
				}
			} while (ch > ' ');
			// Runs of separators give i == 0, so no empty string is inserted.
			if (i != 0) Insert(String.copyValueOf(ac, 0, i));
		}
		try {
			fn.close();
		} catch (IOException ioex) {
			log.log(2, "Add/close "+filename, ioex);
		}
	}



	/**
	 * One word buffer per instance, reused by every Add call and grown for a longer word.
	 */
	private char ac[] = new char[256];


	/**
	 * @return AccTab
	 */
	public static AccTab Init() {
		return new AccTab();
	}

	private LogStub log;
	static private Class loggerClass;
	{
		// The Class is cached in a static field, so Class.forName runs only for the first
		// instance.
		Class c = loggerClass;
		if (c == null) {
			try {
				c = Class.forName("Dp4."+"AccTab");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			loggerClass = c;
		}
		log = LogStub.getLog(c.getName());
	}

}
