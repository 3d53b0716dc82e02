/*
 * Builds singly linked chains of output nodes through nxt and walks them with a Target. apptN
 * appends at the tail, appChn nests a chain as one ptNode, appTkn wraps a Token. alltNodes hands
 * each node to invokeHandler, which a ptNode overrides to walk its nested chain.
 */
package Dp4;

public class tNode  
{
private static LogStub log;
	protected tNode nxt = null ;
	public void invokeHandler (Target hnd)
	{ hnd.Handler (this) ; }
	public static tNode thistNd (tNode tn)
	{	tNode hn = tn ;
		while (hn.nxt != null) hn = hn.nxt ;
		return hn ;
	}
	public static tNode apptN (tNode tn_h ,tNode ntn_t)
	{	if (tn_h == null) tn_h = ntn_t ;
		else
		{	tNode hn = thistNd (tn_h) ; hn.nxt = ntn_t ;
		}
		return tn_h ;
	}
	public static tNode appChn (tNode tn_h ,tNode ntn_t)
	{	if (log.isLogEnabled (-2))
		{ log.log (-2 , "appChn "+tn_h+"/"+ntn_t) ; }
		if (ntn_t != null)
		{	tn_h = apptN (tn_h ,new ptNode (ntn_t)) ;
		}
		// The undefined marker is still appended before error 17 names the current nonterminal.
		if (ntn_t == trgts.TrgNotDef)
		{	OP.WrStr (Translator.getCurrentTranslator().curNT.name+": ") ;
			OP.ERROR (17) ;
		}
		return tn_h ;
	}
	public static tNode appTkn (tNode tn_h ,Token tok)
	{ if (log.isLogEnabled (-2))
		{ log.log (-2 , "appTkn "+tn_h+"/"+tok) ; }
		if (tok != null)
		{	tn_h = apptN (tn_h ,new TkntNode (tok)) ;
		}
		return tn_h ;
	}
	public static void alltNodes (tNode tn_ , Target hndl)
	{	tNode lp = tn_ ;
		while (lp != null)
		{	lp.invokeHandler (hndl) ;
			lp = lp.nxt ;
		}
	}
  static Class loggerClass;
// names the logger after this class
static {Class c = loggerClass; 
{ if (c == null)
    try	{ c = Class.forName ("Dp4.tNode") ; }
    catch (ClassNotFoundException e)
    { throw new NoClassDefFoundError(e.getMessage()) ; }
  loggerClass = c ; }
{ log = LogStub.getLog (c.getName()) ; }}
}
