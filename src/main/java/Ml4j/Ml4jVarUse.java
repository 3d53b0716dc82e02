/*
 * Translates a variable use into Java expression text through three grammar rules served by one
 * class. parseVarUse wraps parseVarUse1, which reads either a name listed in ntL with a slot
 * suffix or a variable or qualified name. parseVarUseX reads the chain of field, index or
 * trgts-slot links that may follow a variable or qualified name. Each rule returns a trgts whose
 * trg1 is the finished text, while a link's trg2 carries cast prefixes that its caller puts before
 * the base name. The rules talk through shared globals: ct passes the current value type from link
 * to link, k tells parseVarUse how to wrap the result, nst gives each link its depth, and Types
 * and Vars supply the type and field tables. VarUse1 and VarUseX read and write the k that
 * parseVarUse creates with Glob.New and frees at its end.
 */
package Ml4j;

import Dp4.Chars;
import Dp4.Flex;
import Dp4.Flx;
import Dp4.Glob;
import Dp4.List;
import Dp4.List_List;
import Dp4.NTprocedure;
import Dp4.NonTerm;
import Dp4.NonTermT;
import Dp4.Prs;
import Dp4.Translator;
import Dp4.trgts;

/**
 * One instance serves each rule; index picks which parse method runs, and init wires three
 * instances together.
 */
public final
class Ml4jVarUse extends NTprocedure{
	/**
	 * Global handles bound by initGlobals; the parse methods read the current values through
	 * getOldi, getOld or getOldo.
	 */
	private Glob kGlob;
	private Glob ctGlob;
	private Glob extGlob;
	private Glob ntLGlob;
	private Glob varLGlob;
	private Glob varsGlob;
	private Glob ttGlob;
	private Glob nstGlob;
	private Glob typesGlob;
	/**
	 * The three rule instances made by init, stored on every instance.
	 */
	private Ml4jVarUse ntpVarUse;
	private Ml4jVarUse ntpVarUse1;
	private Ml4jVarUse ntpVarUseX;
	private Translator translator;
	private Glob glob;
	/**
	 * NonTerm handles from registNT; rules are parsed through their P.parse, not by calling the
	 * methods here directly.
	 */
	private NonTerm ntVarUse;
	private NonTerm ntVarUse1;
	private NonTerm ntId;
	private NonTerm ntNum;
	private NonTerm ntExpr;
	private NonTerm ntQualId;
	private NonTerm ntVarUseX;
	/**
	 * 0 selects VarUse, 1 VarUse1 and 2 VarUseX; any other value makes parse return an empty
	 * trgts.
	 */
	private final int index;

	protected Ml4jVarUse(int index){
		this.index = index;
		}

	static Object[] pairOne() { return new Object[] { null, null }; }
	static Object[] pairTwo() { return new Object[] { null, null }; }
	static Object[] pairThree() { return new Object[] { null, null }; }

	/**
	 * Parses VarUse1 with k at 1, then takes form from the k that VarUse1 and its links leave and
	 * kind from ct. Form 2 wraps the text in a cast plus an unboxing call, and form 3 appends an
	 * element read. trg2 keeps the unwrapped text.
	 */
	private trgts parseVarUse(NonTermT curNT, Prs prs) {
		trgts result = new trgts();
		int kind = 0; int form = 0;
		
		// k is created fresh here and freed at the end, so the k changes made during this call
		// land in this copy; ct and ext are the existing ones.
		int[] oldk = new int[1]; Glob.New(oldk, kGlob); int[] oldct = ctGlob.getOldi();
		int[] oldext = extGlob.getOldi();
		NonTermT tmpCurNT = this.translator.curNT; this.translator.curNT = curNT;
		// k starts at 1: VarUse1 negates it for a marked variable, and field or index links set it
		// to 1 or 2.
		oldk[0] = 1; trgts varUse1 = ntVarUse1.P.parse(ntVarUse1, prs);

			// A k still negative means no link reset the negated mark, which gives form 3 and puts
			// k back to 1; otherwise form is k itself, so 1 leaves the text unwrapped and 2 wraps
			// it.
			if (prs.A) { prs.SetB(); prs.A = oldk[0] < 0;
				if (prs.A) {oldk[0] = 1;
					form = 3;
					}
				if (!prs.A) {prs.BckTr();
					form = oldk[0];
					}
				if (!prs.A) { prs.BckTr(); prs.A = false;}
				prs.DelB();
		
				if (prs.A){
					// ext becomes 1 after form 2 and 0 otherwise. A ct outside 1 to 6 is taken as
					// kind 2, and the rule still succeeds.
					kind = oldct[0]; oldext[0] = oldk[0]-1; prs.SetB();
					prs.A = kind > 0 && kind < 7;
					if (!prs.A){prs.BckTr(); kind = 2;}
					if (!prs.A){ prs.BckTr(); prs.A = false;}
					prs.DelB();
				}
			}

		if (prs.A) {
			// form 2 casts and unboxes the value, form 3 reads element [0]
			result.trg1 = null;
			switch (form) {
				case 2:switch (kind) {
					case 1:result.trg1 = Chars.appStr(result.trg1, "((Boolean)");
					break;case 2:result.trg1 = Chars.appStr(result.trg1, "((Integer)");
					break;case 3:result.trg1 = Chars.appStr(result.trg1, "((Float)");
					break;case 4:result.trg1 = Chars.appStr(result.trg1, "((String)");
					break;case 5:result.trg1 = Chars.appStr(result.trg1, "((Dp4.tNode)");
					break;case 6:result.trg1 = Chars.appStr(result.trg1, "((Dp4.trgts)");
					break;default:
					}
				break;default:
			   
				} 
				// Example: ct 2 and k 2 with inner text t give ((Integer)t).intValue(), while kind
				// 5 or 6 gets only the cast because no call is appended for them.
				result.trg1 = Chars.appChn(result.trg1,varUse1.trg1);
			   
			switch(form) {
			   case 2: result.trg1 = Chars.appStr(result.trg1, ")");
				switch (kind) {
					case 1:result.trg1 = Chars.appStr(result.trg1, ".booleanValue()");
					break;case 2:result.trg1 = Chars.appStr(result.trg1, ".intValue()");
					break;case 3:result.trg1 = Chars.appStr(result.trg1, ".floatValue()");
					break;case 4:result.trg1 = Chars.appStr(result.trg1, ".intern()");
					break;default:
					}
					break;
				case 3: result.trg1 = Chars.appStr(result.trg1, "[0]");
				break;default:
			   
			}
			   
			result.trg2 = null;
			result.trg2 = Chars.appChn(result.trg2, varUse1.trg1); 
			}
		   
		  
		// k is released unconditionally, on success or failure.
		kGlob.free();this.translator.curNT = tmpCurNT;
		return result;
		};

	/**
	 * Tries two alternatives in order. The first takes a name listed in ntL with a slot suffix and
	 * an optional [i] or [i,j] index. The second takes a qualified id or a name listed in VarL,
	 * followed by an optional VarUseX chain whose trg2 goes before the base and whose trg1 goes
	 * after it.
	 */
	private trgts parseVarUse1(NonTermT curNT, Prs prs) {
		trgts result = new trgts();
		int varIdx = 0;
		trgts ident = null;trgts suffixNum = null;trgts qualId = null;trgts link = null;
		trgts index1 = null;trgts index2 = null;
		int hasIndex = 0;int hasLink = 0;int form = 0; int k = 0;int n = 0;int m = 0;
		int hasSecondIndex = 0; int alt = 0;
		
		// The ntL and VarL lists sit at index 0 of the arrays the globals hold; a 0 from List.Idx
		// is treated as not found.
		List_List ntLst[] = (List_List[])ntLGlob.getOld();
		List_List varLst[]= (List_List[])varLGlob.getOld();
		Flx vars = (Flx)varsGlob.getOldo(); int[] oldct = ctGlob.getOldi();
		int[] oldtt = ttGlob.getOldi(); int[] oldk = kGlob.getOldi();
		// nst gets a fresh copy here that is freed at the end, so the link depths counted for this
		// chain stay apart from any outer count.
		int[] oldnst = new int[1]; Glob.New(oldnst, nstGlob);
		NonTermT tmpCurNT = this.translator.curNT; this.translator.curNT = curNT;
		prs.SetB();

		switch (1) {
			case 1: ident = ntId.P.parse(ntId, prs);
			if (prs.A) { prs.A = List.Idx(ntLst[0], ident.trg0) != 0;
				if (prs.A) {
					// suffix "_0", "_<num>", a run of "_" or none selects the target slot
					prs.NoSkip(); prs.SetB();
					   
					switch (1) {
						// _0 is tried before _<num>, so a suffix starting _0 takes form 1 and
						// gives trg0.
						case 1: prs.CS("_0"); form = 1;
						if (prs.A) break;
						prs.BckTr();
						case 2: prs.CS("_"); 
						if (prs.A) suffixNum = ntNum.P.parse(ntNum, prs);
						form = 2;
						if (prs.A) break;
						prs.BckTr();
						case 3: prs.CS("_");
						if (prs.A) { 
							m = 0;
							// m counts the underscores after the first. For name__ the loop
							// reaches m 2 and fails on the next character, so n is 1 and the
							// output ends .trg2; form 3 thus appends .trg plus the underscore
							// count.
							do {++m;
								prs.SetB();
								prs.CS("_");
								if (!prs.A) break;
								prs.DelB();
								} while(true);
							prs.BckTr();prs.DelB();
							n = m - 1;
							}
						form = 3;
						if (prs.A) break;
						prs.BckTr();
						// With no suffix form 4 matches without consuming input, and since k is
						// then 4, no .trg part is appended later.
						case 4: form = 4;
						if (prs.A) break;
						prs.BckTr();
						default: prs.A = false; form = 0; break;
					}
					if (prs.A) {k = form;
					} else { prs.BckTr(); prs.A = false;}
					prs.DelB();
						   
					prs.ReSkip();
					if (prs.A){ prs.SetB(); prs.NoSkip(); prs.CS("["); prs.ReSkip();
						// tt is 2 while the index expressions are parsed, and its earlier value
						// comes back once ] matches.
						if (prs.A) { int savedTt = oldtt[0]; oldtt[0] = 2;
							index1 = ntExpr.P.parse(ntExpr, prs);
							if (prs.A) { prs.SetB(); prs.CS(",");
								if (prs.A) index2 = ntExpr.P.parse(ntExpr, prs);
								hasSecondIndex = prs.A ? 1 : 0;
								if (!prs.A) prs.BckTr();
								prs.DelB();
						
								if (prs.A){ oldtt[0] = savedTt; prs.CS("]");}
							}
						}
						// hasIndex is 1 only when the whole bracketed part matched; otherwise the
						// position is backtracked.
						hasIndex = prs.A ? 1 : 0;
						if (!prs.A) prs.BckTr();
						prs.DelB();
				
						// This records the value type for parseVarUse: trg0 is 4 (String) and a
						// numbered target is 5 (Dp4.tNode). A bare name gets -1, which parseVarUse
						// treats as kind 2.
						if (prs.A) { prs.SetB(); prs.A = k == 1;
							if (prs.A) oldct[0] = 4;
							if (!prs.A){ prs.BckTr(); prs.A = k == 4;
								if (prs.A) oldct[0] = -1;
							}
							if (!prs.A) { prs.BckTr();oldct[0] = 5; }
							if (!prs.A) { prs.BckTr(); prs.A = false; }
							prs.DelB();
						}
					}
				}
			}
			alt = 1;
			if (prs.A) break;
			prs.BckTr();
			case 2: prs.SetB(); 
			switch (1) {
				// A qualified id is tried first and sets ct to 0, which lets a VarUseX field or
				// index link follow with no Types lookup.
				case 1: qualId = ntQualId.P.parse(ntQualId, prs); if (prs.A) oldct[0] = 0;
					form = 1;
					if (prs.A) break;
					prs.BckTr();
				case 2: ident = ntId.P.parse(ntId, prs);
					if (prs.A) { varIdx = List.Idx(varLst[0], ident.trg0);
						prs.A = varIdx != 0;
						// A Vars entry holds the type in [0] and the globd mark in [1] (0 local, 1
						// USE, 2 DCL or parameter). A nonzero mark with a type below 7 negates k, so
						// parseVarUse appends [0] unless a suffix sets k again.
						if (prs.A) { oldct[0] = (Integer)(((Object[])vars.at(varIdx).val)[0]);
							n = (Integer)(((Object[])vars.at(varIdx).val)[1]);
							prs.SetB(); prs.A = n > 0 && oldct[0] < 7;
							if (prs.A) oldk[0] = -oldk[0];
							if (!prs.A) prs.BckTr();
							if (!prs.A) { prs.BckTr();prs.A = false;}
							prs.DelB();
							}
					}
					form = 2;
					if (prs.A) break;
					prs.BckTr();
				default: prs.A = false; form = 0; break;
			}
			if (prs.A) {
				k = form;
				} else { prs.BckTr(); prs.A = false;}
				prs.DelB();
			// nst is reset to 0 so the first link has depth 0 and adds no cast of its own for a
			// field or array.
			if (prs.A) { prs.SetB(); oldnst[0] = 0;
				link = ntVarUseX.P.parse(ntVarUseX, prs);
				hasLink = prs.A ? 1 : 0; if (!prs.A) prs.BckTr(); prs.DelB(); }
			alt = 2;
			if (prs.A) break;
			prs.BckTr();
			default: prs.A = false; alt = 0; break;
			}
			   
		if (!prs.A){ prs.BckTr(); prs.A = false; }
		prs.DelB();
		   
		if (prs.A) {
			result.trg1 = null;
			switch (alt) {
				case 1: 
					// Example: name r with suffix _1 and index [i] gives
					// ((Dp4.trgts)yy_x_r.at(i).val).trg1.
					if (hasIndex != 0) result.trg1 = Chars.appStr(result.trg1, "((Dp4.trgts)");
					result.trg1 = Chars.appStr(result.trg1, "yy_"); 
					if (hasIndex != 0) result.trg1 = Chars.appStr(result.trg1, "x_");
					result.trg1 = Chars.appStr(result.trg1, ident. trg0);
					if (hasIndex != 0) {
						result.trg1 = Chars.appStr(result.trg1, ".at("); result.trg1 = Chars.appChn(result.trg1, index1.trg1);
						if (hasSecondIndex != 0){
							result.trg1 = Chars.appStr(result.trg1,",");
							result.trg1 = Chars.appChn(result.trg1, index2.trg1);
							}
							result.trg1 = Chars.appStr(result.trg1, ").val)");
						}
					if (k < 4){ result.trg1 = Chars.appStr(result.trg1, ".trg");
							switch (k) {
				   			case 1:result.trg1 = Chars.appStr(result.trg1, "0");  
				   			break;case 2:result.trg1 = Chars.appStr(result.trg1, suffixNum.trg0);
				   			break;case 3:result.trg1 = Chars.appInt(result.trg1, n+1);
				   			break;default:}
						}
				break;case 2: 
					if (hasLink != 0) result.trg1 = Chars.appChn(result.trg1,link.trg2);
					switch(k){
						case 1:result.trg1 = Chars.appChn(result.trg1, qualId.trg1);
						break;case 2:result.trg1 = Chars.appStr(result.trg1, ident.trg0);
						break;default: 
						}
					if (hasLink != 0) result.trg1 = Chars.appChn(result.trg1, link.trg1);
					break;default:
				}
			}
		nstGlob.free(); this.translator.curNT = tmpCurNT;
		return result;
		};

	/**
	 * Reads one link after a base and recurses for the next. With ct 0 or above 7 the link is
	 * .field or [i,...], and with ct 6 it is a _0, _<num>, _ or empty suffix that selects a trgts
	 * slot. Each link leaves its result's type in ct for the next link and for parseVarUse.
	 */
	private trgts parseVarUseX(NonTermT curNT, Prs prs) {
		trgts result = new trgts();
		int depth = 0;int fieldSlot = 0;
		trgts fieldId = null;trgts selector = null;trgts nextLink = null;Flex moreIndices = new Flex();
		int hasLink = 0;
		int i = 0; int k = 0;int form = 0;int n = 0;int m = 0; int elemType = 0; int fieldIdx = 0; int access = 0;
		int kind = 0; int alt = 0; int sub = 0; int linkK = 0;
		   
		String fieldKey= "";
				
		List_List[] varLst = (List_List[])varLGlob.getOld();
		Flx vars = (Flx)varsGlob.getOldo(); Flx types = (Flx)typesGlob.getOldo();
		int[] oldct = ctGlob.getOldi(); int[] oldtt = ttGlob.getOldi();
		int[] oldnst = nstGlob.getOldi(); int[] oldk = kGlob.getOldi();
		NonTermT tmpCurNT = this.translator.curNT; this.translator.curNT = curNT;
		prs.SetB();
		switch (1) {
			case 1: prs.A = oldct[0] == 0 || oldct[0] > 7; 
			if (prs.A) { prs.SetB();
				switch (1) {
					case 1: prs.CS(".");
						if (prs.A) { fieldId = ntId.P.parse(ntId, prs);
							if (prs.A) {oldk[0] = 2;
								k = 1;
								// A Types entry whose [0] is 1 marks a record; any other value
								// fails a field link.
								if (oldct[0] != 0) { prs.A = (Integer)(((Object[])types.at(oldct[0]).val)[0]) == 1;
									if (prs.A) { m = (Integer)(((Object[])types.at(oldct[0]).val)[1]);
										// fields are listed under the record type number followed by the field name
										fieldKey = "" + m + fieldId.trg0;
										// For a Types entry holding 11 and a field f the key is
										// "11f". The Vars entry found gives the field's type in [0]
										// and its slot in [1].
										fieldIdx = List.Idx(varLst[0], fieldKey);
										// a field the record does not declare fails the link
										prs.A = fieldIdx != 0;
										if (prs.A) { oldct[0] = (Integer)(((Object[])vars.at(fieldIdx).val)[0]);
											fieldSlot = (Integer)(((Object[])vars.at(fieldIdx).val)[1]); }
									}
								}
							}
						}
						if (prs.A) break;
						prs.BckTr();
					case 2: prs.NoSkip(); prs.CS("[");
						prs.ReSkip();
						// ct and tt are saved because the index expressions are parsed with their
						// own values; both return once ] matches.
						if (prs.A) { int savedCt = oldct[0];
							int savedTt = oldtt[0];oldtt[0] = 2;selector = ntExpr.P.parse(ntExpr, prs);
							if (prs.A) { n = 0;
								do { ++n; prs.SetB();
									prs.CS(",");
									if (prs.A) moreIndices.at(n).val = ntExpr.P.parse(ntExpr, prs);
										if (!prs.A)break;
									prs.DelB();
								} while(true);
								prs.BckTr();
								prs.DelB();
								// i is the number of extra indices, held in moreIndices slots 1..i.
								// For [a,b,c] the loop stops at n = 3, so i = 2.
								i = n - 1;
								if (prs.A) { prs.CS("]");
									if (prs.A){ oldct[0] = savedCt;
										oldtt[0] = savedTt;
										k = 2;
										// For an indexed type, Types [0] is the access kind and
										// [1] the element type, which becomes the new ct. Access 2
										// is a Java array, where k becomes 1 for element types 1
										// to 6 and 2 otherwise. Access 3 is a Dp4.Flx, where k
										// becomes 2. Any other access fails the link, and local k
										// takes the access value.
										if (oldct[0] != 0) { access = (Integer)(((Object[])types.at(oldct[0]).val)[0]);
											oldct[0] = (Integer)(((Object[])types.at(oldct[0]).val)[1]);elemType = oldct[0];
											prs.SetB();
											switch (1) {
											case 1: prs.A = access == 2;
											if (prs.A) { 
												prs.SetB();
												prs.A = oldct[0] != 0 && oldct[0] < 7;
												if (prs.A) oldk[0] = 1;
												if (!prs.A){ prs.BckTr(); oldk[0] = 2; }
												if (!prs.A){ prs.BckTr(); prs.A = false;}
												prs.DelB();
											}
											if (prs.A) break;
											prs.BckTr();
											case 2: prs.A = access == 3;
												if (prs.A) { oldk[0] = 2; }
												if (prs.A) break;
												prs.BckTr();
											default: prs.A = false;break; }  
											if (!prs.A) { prs.BckTr(); prs.A = false; }
											prs.DelB();
											if (prs.A) { k = access;}
										}
									}
								}
							}
						}
						if (prs.A) break;
						prs.BckTr();
					default:  prs.A = false; break;
				}

				if (!prs.A) { prs.BckTr(); prs.A = false; }
				prs.DelB();
				if (prs.A) {
					// nst counts the links of one chain. VarUse1 resets it to 0 before the first
					// link, and each link passes its depth plus one to the next.
					// linkK keeps this link's k, which a deeper link may overwrite.
					depth = oldnst[0]; linkK = oldk[0];
					oldnst[0] = oldnst[0] + 1; prs.SetB(); nextLink = ntVarUseX.P.parse(ntVarUseX, prs);
					hasLink = prs.A ? 1 : 0; if (!prs.A) prs.BckTr(); prs.DelB(); }
			}
			alt = 1;
			if (prs.A) break;
			prs.BckTr();
      
			// For ct 6, _0 gives trg0 with ct 4, _<num> gives trgN and _ gives trg1, both with ct
			// 5, and an empty suffix keeps ct 6. No further link follows, and trg2 stays null.
			case 2: prs.A = oldct[0] == 6; 
			if (prs.A) { prs.NoSkip(); prs.SetB();
				switch (1) {
					case 1: prs.CS("_0");
						if (prs.A) oldct[0] = 4; 
						sub = 1;                      
						if (prs.A) break;
						prs.BckTr();
					case 2: prs.CS("_");
						if (prs.A) { selector = ntNum.P.parse(ntNum, prs);
						if (prs.A) oldct[0] = 5; }
						sub = 2;
						if (prs.A) break;
						prs.BckTr();
					case 3: prs.CS("_");
						if (prs.A) oldct[0] = 5;  
						sub = 3;
						if (prs.A) break;
						prs.BckTr();
					case 4: sub = 4; 
						if (prs.A) break;
						prs.BckTr();
					default: prs.A = false; sub = 0; break;
				} 
				if (prs.A) { form = sub;
				} else { prs.BckTr(); prs.A = false; }
				prs.DelB();
				prs.ReSkip();
			}
			alt = 2;
			if (prs.A) break;
			prs.BckTr();
			default:  prs.A = false; alt = 0; break;
		}

		if (prs.A){ kind = alt;
		} else { prs.BckTr(); prs.A = false; }
		prs.DelB();
	
		if (prs.A) {
			result.trg1 = null;
			switch (kind) {
				case 1:
					switch (k) {
						case 1:
							// depth is 0 for the first link of the chain. Only links after the first
							// close here the cast that their trg2 opens.
							if (depth > 0) result.trg1 = Chars.appStr(result.trg1, ")");
							result.trg1 = Chars.appStr(result.trg1, "[");
							result.trg1 = Chars.appInt(result.trg1, fieldSlot); 
							result.trg1 = Chars.appStr(result.trg1, "]");
						break;case 2:
							if (depth > 0) result.trg1 = Chars.appStr(result.trg1, ")");
							result.trg1 = Chars.appStr(result.trg1, "[");
							result.trg1 = Chars.appChn(result.trg1, selector.trg1);
							result.trg1 = Chars.appStr(result.trg1, "]");
							// Array indices each get their own brackets, so [a,b] becomes [a][b].
							for (n = 1; n <= i; ++n) {
								result.trg1 = Chars.appStr(result.trg1, "[");
								result.trg1 = Chars.appChn(result.trg1, ((trgts)moreIndices.at(n).val).trg1);
								result.trg1 = Chars.appStr(result.trg1, "]");
							} 
						break;case 3:
							result.trg1 = Chars.appStr(result.trg1, ").at(");
							result.trg1 = Chars.appChn(result.trg1, selector.trg1);
							for (n = 1; n <= i; ++n) {
								result.trg1 = Chars.appStr(result.trg1, ",");
								result.trg1 = Chars.appChn(result.trg1, ((trgts)moreIndices.at(n).val).trg1);
							}
							result.trg1 = Chars.appStr(result.trg1, ").val");  
						break;default:
						}
						if (hasLink != 0) result.trg1 = Chars.appChn(result.trg1, nextLink.trg1);
							break;
				case 2:
					switch(form){
						case 1: result.trg1 = Chars.appStr(result.trg1, ".trg0");  
				
						break;case 2: result.trg1 = Chars.appStr(result.trg1, ".trg");
							result.trg1 = Chars.appStr(result.trg1, selector.trg0);
							break;case 3: result.trg1 = Chars.appStr(result.trg1, ".trg1");  
				   
						break;default:
						}
						break;default: 
			   
				}			  
			result.trg2 = null;
			switch (kind) {
			   case 1: 
					if (hasLink != 0) result.trg2 = Chars.appChn(result.trg2, nextLink.trg2);
					switch (k) {
				   		case 1:
							if (depth > 0) result.trg2 = Chars.appStr(result.trg2, "((Object[])");			   
						break;case 2:
							if (depth > 0) {
								// linkK rather than k picks the cast, because the deeper link's
								// parse may have changed k. For typed elements the cast names the
								// matching array type, so elemType 2 gives ((int[]).
								switch(linkK) {
				   					case 1:
										switch (elemType) {
				   							case 1: result.trg2 = Chars.appStr(result.trg2, "((boolean[])"); 
				   							break;case 2: result.trg2 = Chars.appStr(result.trg2, "((int[])");
				   							break;case 3: result.trg2 = Chars.appStr(result.trg2, "((float[])");
				   							break;case 4: result.trg2 = Chars.appStr(result.trg2, "((String[])");
				   							break;case 5: result.trg2 = Chars.appStr(result.trg2, "((Dp4.tNode[])");
				   							break;case 6: result.trg2 = Chars.appStr(result.trg2, "((Dp4.trgts[])");
				   							break;default: 
				   							}
				   					break;case 2: result.trg2 = Chars.appStr(result.trg2, "((Object[])");
								break;default:
				   				}
							}
						break;case 3: result.trg2 = Chars.appStr(result.trg2, "((Dp4.Flx)");
				   
						break;default:
						}
			   		break;default: 		   
				}
			}
		this.translator.curNT = tmpCurNT;
		return result;
		};

	/**
	 * Builds the three rule instances and installs each under its rule name, then gives every one
	 * the translator, the globals, the NonTerm handles and references to all three.
	 */
	public void init(Translator t) {
		int i=0;
		t.modNT("Ml4jVarUse1","Ml4jVarUse");
		t.modNT("Ml4jVarUseX","Ml4jVarUse");
		
		Ml4jVarUse[] tab = {  new Ml4jVarUse(0), new Ml4jVarUse(1), new Ml4jVarUse(2)
		};
		t.installNT("Ml4jVarUse",tab[0]);t.installNT("Ml4jVarUse1",tab[1]);t.installNT("Ml4jVarUseX",tab[2]);
	
		for(i=0;i<tab.length;i++) {
			tab[i].translator = t; tab[i].initGlobals(t);
		   	tab[i].ntVarUse = t.registNT("Ml4jVarUse");
			tab[i].ntVarUse1 = t.registNT("Ml4jVarUse1");
			tab[i].ntId = t.registNT("id");
			tab[i].ntNum = t.registNT("num");
			tab[i].ntExpr = t.registNT("Ml4jExpr");
			tab[i].ntQualId = t.registNT("Ml4jQualId");
			tab[i].ntVarUseX = t.registNT("Ml4jVarUseX");
		
			tab[i].ntpVarUse = tab[0];tab[i].ntpVarUse1 = tab[1];tab[i].ntpVarUseX = tab[2];
		}
	}

	/**
	 * Binds the globals by name through the translator's Glob, the same names for every instance.
	 */
	private void initGlobals(Translator t) {
		this.glob = t.getGlob();
		this.kGlob = this.glob.Mark("k", "I");
		this.ctGlob = this.glob.Mark("ct", "I");
		this.extGlob = this.glob.Mark("ext", "I");
		this.ntLGlob = this.glob.Mark("ntL", "U");
		this.varLGlob = this.glob.Mark("VarL", "U");
		this.varsGlob = this.glob.Mark("Vars", "X(II)");
		this.ttGlob = this.glob.Mark("tt", "I");
		this.nstGlob = this.glob.Mark("nst", "I");
		this.typesGlob = this.glob.Mark("Types", "X(II)");
	}
				
	/**
	 * Dispatches to the rule chosen by index.
	 */
	public trgts parse(NonTermT curNT, Prs prs) {
		switch(index) {
			case 0:  return parseVarUse(curNT, prs);
			case 1: return parseVarUse1(curNT, prs);
			case 2: return parseVarUseX(curNT, prs);
			default: return new trgts();
			}
		}
	
/**
 * An instance made this way has no rule, and its parse returns an empty trgts.
 */
public Ml4jVarUse() {
	this.index = -1;
	}
}
