package Dp4;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Container for static tool methods.
 */
public class Tools {

	/**
	 * Default factory builds a plain Tools; setToolsFactory replaces it.
	 */
	private static ToolsFactory factory = new ToolsFactory() {
		public Tools createToolsInstance() {
			return new Tools();
		}
	};
	
	private static Tools toolsInstance;
	
	/**
	 * Register a factory for Tools objects to the singleton pattern
	 * @param f the factory creating the Tools instance
	 */
	public static void setToolsFactory(ToolsFactory f) {
		if(log.isLogEnabled(-2))
			log.log(-2, "setToolsFactory("+ f.getClass().getName()+")" );
		factory = f;
		// Dropping the cached instance makes the next getToolsInstance use the new factory.
		toolsInstance = null;
	}
	
	/**
	 * Created on first use from whichever factory is current then.
	 */
	protected static Tools getToolsInstance() {
		if(toolsInstance == null) {
			toolsInstance = factory.createToolsInstance();
		}
		return toolsInstance;
	}
	
    /**
     * The method <em> logException </em> logs a Throwable. It prints also a stacktrace through OP 
     * if the current logging level (LogLevel 13) implies that.
     * The logging is done through LogStub but the stacktrace is printed directly.
     * @param e the throwable to be logged
     */
	public static void logException(Throwable e) {
		log.log(-2, "", e);
		getToolsInstance().printException(e, e.toString());
	}

	/**
	 * The method <em> logException </em> logs a Throwable. It prints also a stacktrace through OP 
	 * if the current logging level (LogLevel 13) implies that.
	 * The logging is done through LogStub but the stacktrace is printed directly.
	 * @param e the throwable to be logged
	 * @param msg the message to be logged
	 */
	public static void logException(Throwable e, String msg) {
		log.log(-2, msg, e);
		getToolsInstance().printException(e, msg);
	}

    /**
     * The message is always written through OP; the stack trace only when log level 13 is set.
     */
    protected void printException(Throwable e, String msg) {
		OP.WrStr(" *** " + msg + "\n");
    	log.log(-2, "printException:"+msg, e);
        if (Base.LogLevel.get(13)) {
            OutputStream b = new ByteArrayOutputStream(512);
            e.printStackTrace(new PrintStream(b));
            OP.WrStr(b.toString());
        }
    }
    
    protected trgts execTranslate(Translator translator, Source s, NonTerm ROOT) {
        Prs P;
        
        if(log.isLogEnabled(-1))
        	log.log(-1, "execTranslate("+ translator + ","+s+","+ROOT.getCurrentName()+")" );
        
        // The flag starts true and is replaced by the parser's acceptance flag after a completed
        // parse; a parse that throws clears it.
        translator.setOk(true);
        
        try { 
            translator.startTranslation();
            // isCap picks Prs, otherwise PrsC.
            P = translator.isCap() ? new Prs(translator) : new PrsC(translator);
            if (Base.LogLevel.get(10))
                OP.WrStr(Messages.systemMessages[7]
                        + Messages.systemMessages[9] + translator.isCap() + "\n");
            P.From(s);
            P.DefCo("/*", "*/ ");
            trgts tt = ROOT.P.parse(ROOT, P);
            // The source position is logged before error 5 is reported.
            if (!P.A) {
                s.LogPos();
                OP.ERROR(5);
            }
            translator.setOk(P.A);
			return tt;

        } catch (Throwable e) {
			OP.WrStr(" *** " + e + "\n");
			translator.setOk(false);
			
            if (Base.LogLevel.get(13)) {
                OutputStream b = new ByteArrayOutputStream(1000);
                e.printStackTrace(new PrintStream(b));
                OP.WrStr(b.toString());
            }
    		log.log(1, "execTranslate", e);
            return new trgts();
            
        } finally { 
    		if(log.isLogEnabled(-1))
    			log.log(-1, "finished execTranslate ok="+ translator.isOk );
    		translator.endTranslation();
        }
    }
    
	public static trgts translate(Translator translator, Source s, NonTerm ROOT) {
		return getToolsInstance().execTranslate(translator,s,ROOT);
	}
	
	/**
	 * Uses the calling thread's current translator.
	 */
	public static trgts translate(Source s, NonTerm ROOT) {
		return translate(Translator.getCurrentTranslator(), s, ROOT);
	}
	
	/**
	 * The root name is registered, and so created if absent.
	 */
	public static trgts translate(Translator translator, Source s, String ROOT){
		return translate(translator, s, translator.registNT(ROOT));
	}
	
	public static trgts translate(Source s, String ROOT)
	{
		return translate(Translator.getCurrentTranslator(), s, ROOT);
	}
	
	public static boolean isOk() {
		return Translator.getCurrentTranslator().isOk();
	}
	
	public static void setCap(boolean is) {
		Translator.getCurrentTranslator().setCap(is); 
	}
	
	public static boolean isCap() {
		return Translator.getCurrentTranslator().isCap();
	}

    /**
     * Copies s.length elements; t must be at least that long.
     */
    public static void deepCp(int[] s, int[] t) {
        System.arraycopy(s, 0, t, 0, s.length);
    }

    public static void deepCp(boolean[] s, boolean[] t) {
        System.arraycopy(s, 0, t, 0, s.length);
    }

    public static void deepCp(float[] s, float[] t) {
        System.arraycopy(s, 0, t, 0, s.length);
    }
    
    /**
     * Nested arrays are copied into the arrays already in t, so t must mirror s's shape. Other
     * objects, such as Strings, are shared by reference. A null in s leaves t[i] unchanged.
     */
    public static void deepCp(Object[] s, Object[] t) {
        int l = s.length;
        for (int i=0; i<l; i++) {
        	Object sobj = s[i];
            if (sobj instanceof Object[]) {
                deepCp((Object[])sobj, (Object[]) t[i]);
            } else if (sobj instanceof int[]) {
            	int [] s1 = ((int[]) sobj);
            	System.arraycopy(s1 , 0, (int[]) t[i] , 0, s1.length);
            } else if (sobj instanceof boolean[]) {
            	boolean [] s1 = ((boolean[]) sobj);
            	System.arraycopy(s1 , 0, (boolean[]) t[i] , 0, s1.length);
            } else if (sobj instanceof float[]) {
            	float [] s1 = ((float[]) sobj);
            	System.arraycopy(s1 , 0, (float[]) t[i] , 0, s1.length);
            } else if (sobj instanceof Object) {
            	t[i] = sobj;
            }
        }
    }

	public static String c2s(char c) {
		// Interned, so equal one-character strings are the same instance.
		return String.valueOf(c).intern();
	}
	
	public static void FreeNT(String module) {
		getToolsInstance().unload(module);
	}
	
	/**
	 * Same as FreeNT.
	 */
	public static void freeNT(String module) {
		getToolsInstance().unload(module);
	}
	/**
	 * Frees in ModLoader first, then resets the name in the current translator.
	 */
	public void unload(String module) {
		ModLoader.freeNT(module);
		Translator.getCurrentTranslator().resetNT(module);
	}

	public static NonTerm RegistNT(String ntName)
	{
		return Translator.getCurrentTranslator().registNT(ntName);
	}
	
	public static void setSyno(String nt, String synonym)
	{
		Translator.getCurrentTranslator().setSynonym(nt, synonym);
	}

	public static void PushNT(String nt, String module)
	{
		Translator.getCurrentTranslator().pushNT(nt,module);
	}

	public static void PopNT(String ntName)
	{
		Translator.getCurrentTranslator().popNT(ntName);
	}
	
	public static void ModNT(String nt, String module)
	{
		Translator.getCurrentTranslator().modNT(nt, module);
	}
	
	public static int LdMod(String module)
	{    									   
		return Translator.getCurrentTranslator().LdMod(module);
	}
	
	/**
	 * The logger is named after this class.
	 */
	protected static LogStub log;
    static Class loggerClass;
	static {
   	  Class c = loggerClass;
      if (c == null) {
          try {
              c = Class.forName("Dp4.Tools");
          } catch (ClassNotFoundException e) {
              throw new NoClassDefFoundError(e.getMessage());
          }
          loggerClass = c;
      }
      log = LogStub.getLog(c.getName());
	}
}
