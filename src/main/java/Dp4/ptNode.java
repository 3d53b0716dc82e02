/*
 * Wraps a whole chain as one node, so visiting it walks every node of that chain.
 */
package Dp4;

public class ptNode extends tNode
{  protected final tNode tNd ;
  public ptNode (tNode chain	)
   { tNd = chain	 ; } 
  public tNode getTNd ()  
   { return tNd	 ; } 
  public void invokeHandler(Target h	)
   {	alltNodes (tNd , h)	;
   }
}
