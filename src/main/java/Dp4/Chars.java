package Dp4;

import java.util.HashMap;
import java.util.Map;

/**
 * string2tTree conversions
 */
public class Chars {
	/**
	 * The property key is looked up once, at class load.
	 */
	private static final int extensionPropertyKey = Translator.getPropertyKey("Dp4.ExtHandlers");

	/**
         * append a string to the tNode t
	 * @param t tNode, a tNode to append to
	 * @param s String to append as the last part of the tree
         * @return tNode - the appended tree
	 */
	public static tNode appStr(tNode t, String s) {
		tNode h;
		// A null or empty string returns t unchanged, even when t is null.
		if (s == null || s.length() <= 0)
			return t;
		if (t != null) {
			// The last node is extended if possible: an extension node takes the text into its
			// description, a character target appends it, otherwise a new ChrtNode is added.
			h = tNode.thistNd(t);
			if (h instanceof XtNode) {
				String tmp = ((XtNode)h).getXdsc();
				tmp += s;
				((XtNode)h).setXdsc(tmp);
			} else if (h instanceof CharacterTarget ) {
				((CharacterTarget)h).appendStr(s);
			} else tNode.apptN(t, new ChrtNode(s));
		} else {
			t = tNode.apptN(null, new ChrtNode(s));
		}
		return t;
	}

	/**
	 * append an integer to a tNode
	 * @param t tNode  tNode to append to
	 * @param i int the integer to append as part of the tree
         * @return tNode the appendend tree
	 */
	public static tNode appInt(tNode t, int i) {
		return appStr(t, Integer.toString(i));
	}

	/**
	 * calculates the sum of all string lengths in the tree Nd
	 * @param Nd tNode
         * @return int the summary of alle string lengths in the tree Nd
	 */
	public static int NoOfChrs(tNode Nd) {
		scParam p = new scParam();
		tNode.alltNodes(Nd, p);
		// The sum is collected by visiting every node of the tree.
		return (int)p.length();
	}

	/**
         * length of a string.
         * use always instead of s.length()
         * @param s String the string to be measured
         * @return int the length of teh string
	 */
	public static int Len(String s) {
		return s.length();
	}

	/**
         * build the string represented by the tree Nd
	 * @param Nd tNode the tree
         * @return String
	 */
	static public String mkChrs(tNode Nd) {
		StrBuf s;
		s = new StrBuf("mkChrs");
		StreamTrg.Tar2Strm(Nd, s);
		return s.toString();
	}

 	/**
         * build a string
	 * @param Nd tNode represents the tree
	 * @return String
	 */
	static public String MkSym(tNode Nd) {
		// Builds the same string as mkChrs.
		StrBuf s;
		s = new StrBuf("mkChrs");
		StreamTrg.Tar2Strm(Nd, s);
                return s.toString();
	}
	/**
         * appends a tree st to a tree t
	 * @param t tNode
	 * @param st tNode
         * @return tNode
	 */
	public static tNode appChn(tNode t, tNode st) {
		tNode tt;
		if (t != null) {
			tt = tNode.thistNd(t);
			// Inside an open extension the appended tree becomes extension text, not a subtree.
			if (tt instanceof XtNode) {
				XtNode h = (XtNode)tt;
				h.setXdsc(h.getXdsc().concat(mkChrs(st)));
				return t;
			}
		}
		return tNode.appChn(t, st);
	}

	public static tNode appSrc(tNode t, SourcePos b, SourcePos e) {
		return tNode.apptN(t, new srctNode(b, e));
	}

	public static Map getExtensionHandlers() {
		return getExtensionHandlers(Translator.getCurrentTranslator());
	}



	public static Map getExtensionHandlers(Translator translator) {
		// Handlers are stored per translator; the map is created on first access and kept.
		Map map = (Map)translator.getValueFor(extensionPropertyKey);
		if (map == null) {
			map = new HashMap();
			translator.setValueFor(extensionPropertyKey, map);
		}
		return map;
	}




	/**
	 * append '^ to compose an extension node
	 * @param t tNode
         * @return tNode  the modified input tree
	 */
	public static tNode appXBeg(tNode t) {
		tNode h = t;
		// A null tree gets an empty root so the XtNode has a node to refer back to.
		if (t == null) h = new tNode();
		return tNode.apptN(h, new XtNode(tNode.thistNd(h)));
	}

	/**
	 * append '$ to compose an extension node
	 * @param tn tNode
         * @return tNode
	 */
	public static tNode appXEnd(tNode tn) {
		// Precondition: the last node of tn must be an XtNode opened by appXBeg; otherwise h is
		// null and the next line throws.
		tNode t = tNode.thistNd(tn);
		XtNode h = (t instanceof XtNode) ? (XtNode)t : null;
		// Unlinks the extension node, so its text never stays in the tree.
		h.getPre().nxt = null;
		// split the extension text into handler id and parameter
		String id;
		String para;
		// The text up to the first space is the handler id, the rest is its parameter; "up abc"
		// gives id "up", para "abc", and "up" gives para "".
		int sp = h.getXdsc().indexOf(" ",0);
		if (sp > -1) {
			id = h.getXdsc().substring(0, sp);
			para = h.getXdsc().substring(sp + 1);
		} else {
			id = h.getXdsc();
			para = "";
		}
		// An unknown id, or a handler that is not an appStrT, drops the extension text silently.
		Object obj = getExtensionHandlers().get(id);
		if (obj instanceof appStrT) {
			 ((appStrT)obj).app(h.getPre(), para);
		}
		return tn;
	}

	/**
	 * register an extension handler
	 * @param extensionIdent String, the identifier of an extension
	 * @param extensionHandler appStrT
	 */
	public static void InstallXapp(String extensionIdent, appStrT extensionHandler){
		// Registers with the current translator only.
		getExtensionHandlers().put(extensionIdent, extensionHandler);
	}

	/**
	 * installs a tree appending extension handler for this translator only
	 * @param translator
	 * @param extensionIdent
	 * @param extensionHandler
	 */
	public static void InstallXapp(Translator translator, String extensionIdent, appStrT extensionHandler){
		getExtensionHandlers(translator).put(extensionIdent, extensionHandler);
	}

	/**
         * returns the string representation of the integer value i
	 * @param i int
         * @return String
	 */
	public static String Int2Str(int i) {
		return Integer.toString(i);
	}

	/**
         * parse string and returns the equivalent numerical value
	 * @param s String
         * @return int
	 */
	public static int Str2Int(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			log.log(2, "Str2Int:"+s, e);
      // Integer.MIN_VALUE flags bad input, so it cannot be told apart from parsing "-2147483648".
      return Integer.MIN_VALUE;
		}
	}

	/**
	 * encapsulate the String s in a DeoT target tree
	 * @param s String
         * @return tNode
	 */
	public static tNode Str2tNd(String s) {
		return appStr(null, s);
	}

	/**
	 * Upgrade of Str2Int<br>
	 * parse the target tree t and returns the equivalent numerical value
	 * @param t tNode
         * @return int
	 * @see Str2Int(String s)
	 */
	public static int Txt2Int(tNode t) {
		String chrs = null;
		try {
			chrs = mkChrs(t);
			return Integer.parseInt(chrs);
		} catch (NumberFormatException e) {
			log.log(2, "Str2Int:"+chrs, e);
      return Integer.MIN_VALUE;
		}
	}

	private static LogStub log;
	static private Class loggerClass;
	static {
		// The logger is created once per class load.
		Class c = loggerClass;
		if (c == null) {
			try {
				c = Class.forName("Dp4."+"Chars");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			loggerClass = c;
		}
		log = LogStub.getLog(c.getName());
	}

}
