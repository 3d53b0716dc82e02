/*
 * Holds the state of one translation: nonterminals by name, a globals table, property values, and
 * the ok and cap flags. A ThreadLocal keeps the current translator for each thread. Creating a
 * translator makes it current for the calling thread and notifies the creation listeners.
 * startTranslation makes this translator current before parsing. LdMod and loadModule record the
 * module name, and InstallNT and installNT(NonTerm, ...) later install a procedure only into
 * nonterminals whose impname matches it.
 */
package Dp4;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class Translator {
    /**
     * Set in the constructor to the nonterminal registered as "<unknown>".
     */
    public NonTermT curNT;

    private String thisMod;

    private final String name;

    /**
     * Values are indexed by handles from getPropertyKey; the array starts with 12 slots and only
     * grows, in setValueFor.
     */
    Object[] translatorProperties = new Object[12];

    protected Glob globalsTable = Glob.getNewGroup();

    protected boolean isOk;

    protected boolean isCap = true;

    /**
     * Keyed by the short name with any package prefix removed; only registNT adds entries.
     */
    private HashMap nonTermList = new HashMap();

    private static LogStub log;
    static Class loggerClass;

    /**
     * Names are static, so a handle stands for the same name in every translator, while the values
     * are kept per translator.
     */
    private static java.util.List propertyNames = new ArrayList();

    private static ArrayList listeners = new ArrayList();

    /**
     * On a thread's first get, createTranslator("<default>") runs; through fireTranslatorCreated
     * it also sets itself as that thread's value and notifies the listeners.
     */
    private static ThreadLocal currentTranslator = new ThreadLocal() {
        protected Object initialValue() {
            return Translator.createTranslator("<default>");
        }

    };

    /**
     * Numbers the names given by the no-argument createTranslator; updated only inside that
     * synchronized method.
     */
    private static int trcount = 0;

    static {
        Class c = loggerClass;
        if (c == null) {
            try {
                c = Class.forName("Dp4.Translator");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            loggerClass = c;
        }
        log = LogStub.getLog(c.getName());
    }

    private Translator(String name) {
        this.name = name;
        // nonTermList already exists here because field initializers run before the constructor
        // body.
        curNT = registNT("<unknown>");
        log.log(-1, "new Translator " + name);
    }

    /**
     * The translator properties ("Translator Variables") are used to store persistent global data with the Translator.
     * A property is a triple of a unique name, a unique integer handle and a value attached to the handle. 
     *
     * The method <em> getPropertyKey </em> returns the integer handle for the named property. A
     * non existent property is created implicitly. The handles are consecutive starting with 0
     * @param name - the property name
     * @return the handle of the property
     */
    public static synchronized int getPropertyKey(String name) {
        // indexOf compares by equals in a linear scan; the method is synchronized because the name
        // list is shared by all threads.
        int result = propertyNames.indexOf(name);
        if (result == -1) {
            result = propertyNames.size();
            propertyNames.add(name);
        }
        if (log.isLogEnabled(-2))
            log.log(-2, "getPropertyKey(" + name + ")=" + result);

        return result;
    }

    /**
     * The method <em> getCurrentTranslator </em> returns the current Translator object for the current thread.
     * If there is none, a <em> new Translator </em> is created.
     * @return the current Translator for the thread
     */
    public static synchronized Translator getCurrentTranslator() {
        Object obj = currentTranslator.get();
        Translator result;
        if (obj instanceof Translator) {
            result = (Translator) obj;
        } else {
            log.log(1, "no current translator found", new Throwable("Stacktrace"));
            result = createTranslator();
            currentTranslator.set(result);
        }
        return result;
    }

    public void startTranslation() {
        if (log.isLogEnabled(-1))
            log.log(-1, "startTranslation " + name + " isCap=" + isCap);
        // If another translator is current for this thread, this one replaces it; endTranslation
        // does not restore the previous one.
        Translator obj = (Translator) currentTranslator.get();
        if (obj != this) {
            log.log(-2, "no current translator found", new Throwable("Stacktrace"));
            currentTranslator.set(this);
        }
    }

    public void endTranslation() {
        if (log.isLogEnabled(-1))
            log.log(-1, "endTranslation " + name + " isOk=" + isOk);
    }

    public void setValueFor(int key, Object value) {
        // The array grows to twice the key: with 12 slots, key 12 gives 24 slots. A negative key
        // throws.
        if (translatorProperties.length <= key) {
            Object[] newObj = new Object[key * 2];
            System.arraycopy(translatorProperties, 0, newObj, 0, translatorProperties.length);
            translatorProperties = newObj;
        }
        translatorProperties[key] = value;
        if (log.isLogEnabled(-2))
            log.log(-2, "setValueFor(" + key + "," + value + ")");
    }

    public Object getValueFor(int key) {
        Object result = null;
        // A key beyond the array, or one never set, gives null instead of an exception.
        if (translatorProperties.length > key)
            result = translatorProperties[key];
        if (log.isLogEnabled(-2))
            log.log(-2, "getValueFor(" + key + ")=" + result);
        return result;
    }

    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean b) {
        isOk = b;
    }

    public boolean isCap() {
        return isCap;
    }

    public void setCap(boolean b) {
        if (log.isLogEnabled(-2))
            log.log(-2, "setCap(" + b + ")");
        this.isCap = b;
    }

    public String getName() {
        return name;
    }

    NonTerm getNT(String ntName) {
        return (NonTerm) nonTermList.get(ntName);
    }

    public NonTerm RegistNT(String fullName) {
        return registNT(fullName);
    }

    /**
     * Splits at the last dot only if the dot is neither first nor last: "a.b.Expr" registers
     * package "a.b" with ModLoader and stores "Expr", while ".Expr" and "Expr." are kept whole.
     * The same short name under different packages maps to one nonterminal, and an existing entry
     * is returned unchanged.
     */
    public NonTerm registNT(String fullName) {
        // Funktion: Eintragen eines Nichtterminals in endogene Nonterminaldefinitionen
        String pack = null;
        String ntName = fullName;
        int j = fullName.lastIndexOf('.');
        if (j > 0 && (j + 1) < fullName.length()) {
            pack = fullName.substring(0, j);
            ntName = fullName.substring(j + 1);
            ModLoader.addPackage(pack);
        }
        if (log.isLogEnabled(-2))
            log.log(-2, "registNT(" + ntName + ") package=" + pack);

        NonTerm nt = getNT(ntName);
        if (nt == null) {
            nt = new NonTerm(this, ntName); // registriren eines neuen Nonterminals
            nonTermList.put(ntName, nt);
        }
        return nt;

    }

    /**
     * p is dropped without notice unless nt belongs to the module set by the last LdMod or
     * loadModule; when nt.mon is set, p goes to monP instead of P.
     */
    public void InstallNT(NonTerm nt, NTprocedure p) {
        if (nt == null || !nt.impname.equals(thisMod))
            return;
        if (nt.mon)
            nt.monP = p;
        else
            nt.P = p;
    }

    public void installNT(NonTerm nt, NTprocedure p) {
        if (nt == null || !nt.impname.equals(thisMod))
            return;
        if (nt.mon)
            nt.monP = p;
        else
            nt.P = p;
    }

    /**
     * Matches eqname rather than the map key, so after setSynonym several nonterminals may receive
     * p; each match is handed to NonTerm.installNT.
     */
    public void installNT(String name, NTprocedure p) {
        Iterator enu = nonTermList.values().iterator();
        NonTerm nt = null;
        while (enu.hasNext()) {
            nt = (NonTerm) enu.next();
            if (nt.eqname.equals(name)) {
                nt.installNT(p);
            }
        }
    }

    public void setSynonym(String name, String synonym) { // Aendern des Namens eines NT
        // Registers name if it is missing, then sets eqname, which is the value installNT(String,
        // ...) matches against.
        NonTerm nt = RegistNT(name);
        nt.eqname = synonym;
    }

    public void clearNT(NonTerm nt) {
        nt.clearNT(this);
    }

    public void pushNT(String nt, String module) {
        NonTerm r = registNT(nt);
        r.pushNT(module);
    }

    public void popNT(String ntName) {
        // An unknown name does nothing here, while pushNT and modNT register the name first.
        NonTerm nt = getNT(ntName);
        if (nt != null)
            nt.popNT();
    }

    public void modNT(String nt, String module) {
        NonTerm r = registNT(nt);
        r.modNT(module);
    }

    public void EnumNT(enumProcT ep) {
        Iterator enu = nonTermList.values().iterator();
        while (enu.hasNext()) {
            ep.process(this, (NonTerm) enu.next());
        }
    }

    public void enumerateNT(enumProcT ep) {
        Iterator enu = nonTermList.values().iterator();
        while (enu.hasNext()) {
            ep.process(this, (NonTerm) enu.next());
        }
    }

    public int LdMod(String n) {
        if (log.isLogEnabled(-2))
            log.log(-2, "loadModule " + n);

        // thisMod is set before loading, so later installNT calls compare against n; the result is
        // ModLoader's static LdErr. loadModule behaves the same.
        thisMod = n;
        ModLoader.loadModule(n, this);
        return ModLoader.LdErr;
    }

    public int loadModule(String n) {
        if (log.isLogEnabled(-2))
            log.log(-2, "loadModule " + n);

        thisMod = n;
        ModLoader.loadModule(n, this);
        return ModLoader.LdErr;
    }

    public void resetNT(String name) {
        // Passes the module name to every registered nonterminal.
        Iterator enu = nonTermList.values().iterator();
        NonTerm nt = null;
        while (enu.hasNext()) {
            nt = (NonTerm) enu.next();
            nt.resetNT(name);
        }
    }

    public Glob getGlob() {
        return globalsTable;
    }

    public static Translator createTranslator(String name) {
        // The new translator becomes current for the calling thread through fireTranslatorCreated,
        // replacing any earlier one.
        Translator result = new Translator(name);
        fireTranslatorCreated(result);
        return result;
    }

    public static synchronized Translator createTranslator() {
        // Gives names such as "Translator 1" and "Translator 2"; synchronized because it
        // increments the shared trcount.
        Translator result = new Translator("Translator " + ++trcount);
        fireTranslatorCreated(result);
        return result;
    }

    public static void addTranslatorCreationListener(TranslatorCreationListener l) {
        if (log.isLogEnabled(-2))
            log.log(-2, "addTranslatorCreationListener " + l);
        listeners.add(l);
    }

    public static void removeTranslatorCreationListener(TranslatorCreationListener l) {
        if (log.isLogEnabled(-2))
            log.log(-2, "removeTranslatorCreationListener " + l);
        listeners.remove(l);
    }

    protected static void fireTranslatorCreated(Translator translator) {
        if (log.isLogEnabled(-2))
            log.log(-2, "fireTranslatorCreated " + translator);
        currentTranslator.set(translator);
        // Iterating over a clone means a listener that adds or removes listeners during its
        // callback does not disturb this loop; an exception from one listener is printed and
        // logged, and the remaining listeners still run.
        java.util.List clone = (java.util.List) listeners.clone();
        for (int i = 0; i < clone.size(); i++) {
            try {
                ((TranslatorCreationListener) clone.get(i)).translatorCreated(translator);
            } catch (Exception ex) {
                OP.WrStr(" *** " + ex + "\n");
                {
                    OutputStream b = new ByteArrayOutputStream(1000);
                    ex.printStackTrace(new PrintStream(b));
                    OP.WrStr(b.toString());
                }
                log.log(1, "fireTranslatorCreated", ex);

            }
        }
    }

    public String toString() {
        return super.toString() + " " + name;
    }
}
