/*
 * Holds one parse result: text in trg0 and up to eight node chains, each starting as a marker that
 * appChn reports if still unset.
 */
package Dp4;

public class trgts
   { public static final tNode TrgNotDef = Chars.appStr (null, "<***UNDEFINED TARGET***" + '>');
	  public static final String SymNotDef = "<***UNDEFINED SYMBOL***>";
	 public String trg0 = SymNotDef ;
	 public tNode trg1 = TrgNotDef ;
	 public tNode trg2 = TrgNotDef ;
	 public tNode trg3 = TrgNotDef ;
	 public tNode trg4 = TrgNotDef ;
	 public tNode trg5 = TrgNotDef ;
	 public tNode trg6 = TrgNotDef ;
	 public tNode trg7 = TrgNotDef ;
	 public tNode trg8 = TrgNotDef ;
   }
