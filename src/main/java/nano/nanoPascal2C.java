/*
 * Translates a small Pascal-like language into C text by recursive descent. Eight instances, told
 * apart by kind, each parse one rule through parse: whole input, program, block, statement,
 * expression, simple expression, term and factor. Rules call one another through the NonTerm
 * handles that init looks up from the Translator. Success travels in the shared prs.A flag, which
 * is tested after every step, while SetB, BckTr and DelB bracket the optional parts, the repeated
 * parts and each set of alternatives. A rule builds its C text in result.trg1 only after its whole
 * syntax has matched, and init must run first, since it fills the fields that every parse method
 * reads.
 */
package nano;

import Dp4.Chars;
import Dp4.Flex;
import Dp4.Flx;
import Dp4.NTprocedure;
import Dp4.NonTerm;
import Dp4.NonTermT;
import Dp4.Prs;
import Dp4.Translator;
import Dp4.trgts;

public final class nanoPascal2C extends NTprocedure{
	/**
	 * Links to the eight rule instances; init sets them to the same array entries on every
	 * instance.
	 */
	private nanoPascal2C ntpNanoPascal2C;private nanoPascal2C ntpProgram;private nanoPascal2C ntpBlock;
	private nanoPascal2C ntpStatement;private nanoPascal2C ntpExpression;private nanoPascal2C ntpSimpleExpr;
	private nanoPascal2C ntpTerm;private nanoPascal2C ntpFactor;
	/**
	 * Filled only by init: the shared Translator and the NonTerm handles whose P.parse each rule
	 * uses to call the others, including ident and num, which init registers but installs no
	 * instance of this class for.
	 */
	private Translator translator;private NonTerm ntNanoPascal2C;private NonTerm ntProgram;
	private NonTerm ntBlock;private NonTerm ntIdent;
	private NonTerm ntStatement;private NonTerm ntExpression;private NonTerm ntSimpleExpr;
	private NonTerm ntTerm;private NonTerm ntFactor;
	private NonTerm ntNum;
	/**
	 * Fixed at construction; parse dispatches on it, with 0 to 7 naming the rules in the order
	 * init installs them.
	 */
	private final int kind;
	protected nanoPascal2C(int index){kind=index;}
	private trgts parseNanoPascal2C(NonTermT nt,Prs prs){
		trgts result=new trgts();
		int tmpC=0;
		trgts programTrg=null;
													
			int i,c,n,o;i=0;c=1;n=0;o=0;
		// curNT is swapped to this rule's NonTermT for the call and restored before each return,
		// so the caller's value is back once a nested rule returns.
		NonTermT savedNT=translator.curNT;translator.curNT=nt;
			programTrg=ntProgram.P.parse(ntProgram,prs);
			if(prs.A){result.trg1=null;result.trg1=Chars.appChn(result.trg1,programTrg.trg1);}		
		translator.curNT=savedNT;
		return result;
	}
	private trgts parseProgram(NonTermT nt,Prs prs){
		trgts result=new trgts();
		int tmpC=0;
		trgts blockTrg=null;
													
			int i,c,n,o;i=0;c=1;n=0;o=0;
		NonTermT savedNT=translator.curNT;translator.curNT=nt;
			blockTrg=ntBlock.P.parse(ntBlock,prs);
			// The block must be followed by '.'; only then is the stdio include line put before
			// its text, since WRITE and READ become printf and scanf calls.
			if(prs.A)prs.CS(".");
			if(prs.A){result.trg1=null;result.trg1=Chars.appStr(result.trg1,"#include <stdio.h>\n");result.trg1=Chars.appChn(result.trg1,blockTrg.trg1);}		
		translator.curNT=savedNT;
		return result;
	}
	private trgts parseBlock(NonTermT nt,Prs prs){
		trgts result=new trgts();
		int tmpC=0;
		trgts identTrg=null;trgts statementTrg=null;
		Flex xIdent=new Flex();;Flex xStatement=new Flex();;
			int i,c,n,o;i=0;c=1;n=0;o=0;
			boolean optFlg=false;
		NonTermT savedNT=translator.curNT;translator.curNT=nt;
							// Optional VAR part: VAR, one identifier, any number of ', ident'
							// pairs and ';'. A failure anywhere inside it is undone with BckTr,
							// and optFlg keeps whether it matched so the output step emits a
							// declaration only then.
							prs.SetB();
							prs.CS("VAR");
							if(prs.A){
								identTrg=ntIdent.P.parse(ntIdent,prs);			
								if(prs.A){
									i=0;
									// Each pass tries one more ', ident', and the pass that fails
									// is undone and ends the loop, so i ends one past the count of
									// extras. For 'VAR a, b, c;', b and c go to xIdent slots 1 and
									// 2, the third pass fails, i is 3 and n is 2.
									do{
										++i;
										prs.SetB();
											prs.CS(",");
											if(prs.A)xIdent.at(i).val=ntIdent.P.parse(ntIdent,prs);
										if(prs.A){
											prs.DelB();
										}else{
											prs.BckTr();
											prs.DelB();
											break;
										}		
									}while(true);
									n=i-1;
									if(prs.A)prs.CS(";");
								}		
							}
							optFlg=prs.A;if(!prs.A)prs.BckTr();
						prs.DelB();
						if(prs.A){
							prs.CS("BEGIN");
							if(prs.A){
								statementTrg=ntStatement.P.parse(ntStatement,prs);			
								if(prs.A){
									i=0;
									// Same counting as the VAR list: c ends as the number of ';
									// statement' pairs after the first statement, stored in
									// xStatement from slot 1.
									do{
										++i;
										prs.SetB();
											prs.CS(";");
											if(prs.A)xStatement.at(i).val=ntStatement.P.parse(ntStatement,prs);
										if(prs.A){
											prs.DelB();
										}else{
											prs.BckTr();
											prs.DelB();
											break;
										}		
									}while(true);
									c=i-1;
									if(prs.A)prs.CS("END");
								}		
							}
						}		
		if(prs.A){
			result.trg1=null;
			// Example: 'VAR a, b; BEGIN READ a; WRITE a END' gives 'int a,b;', 'main() ' and '{'
			// each on its own line, then 'scanf("%d", &a);' and 'printf("%d",a);}'.
			if(optFlg){
				result.trg1=Chars.appStr(result.trg1,"int ");result.trg1=Chars.appChn(result.trg1,identTrg.trg1);
				for(i=1;i<=n;i++){result.trg1=Chars.appStr(result.trg1,",");result.trg1=Chars.appChn(result.trg1,((trgts)xIdent.at(i).val).trg1);}
				result.trg1=Chars.appStr(result.trg1,";\n");
			}
			result.trg1=Chars.appStr(result.trg1,"main() \n{\n");result.trg1=Chars.appChn(result.trg1,statementTrg.trg1);for(i=1;i<=c;i++){result.trg1=Chars.appStr(result.trg1,"\n");result.trg1=Chars.appChn(result.trg1,((trgts)xStatement.at(i).val).trg1);}result.trg1=Chars.appStr(result.trg1,"}\n");
		}
		translator.curNT=savedNT;
		return result;
	}
	private trgts parseStatement(NonTermT nt,Prs prs){
		trgts result=new trgts();
		int tmpC=0;
		trgts expressionTrg=null;trgts identTrg=null;trgts bodyTrg=null;trgts elseTrg=null;
		Flex xStatement=new Flex();;
			int i,c,n,o;i=0;c=1;n=0;o=0;
			boolean optFlg=false;
		NonTermT savedNT=translator.curNT;translator.curNT=nt;
				// Seven alternatives are tried in order inside one switch: a case that fails calls
				// BckTr and falls into the next, and the first that succeeds breaks out with c
				// naming it for the output step. Keyword alternatives come before the assignment.
				prs.SetB();
				c=1;
				do{
					switch(c){
					case 1:
						prs.CS("WRITE");
						if(prs.A)expressionTrg=ntExpression.P.parse(ntExpression,prs);
						c=1;if(prs.A)break;prs.BckTr();
					case 2:
						prs.CS("READ");
						if(prs.A)identTrg=ntIdent.P.parse(ntIdent,prs);
						c=2;if(prs.A)break;prs.BckTr();
					case 3:
						prs.CS("BEGIN");
						if(prs.A){
							// The compound statement keeps its first statement in slot 1 and each
							// further one at i+1, so n counts the extras and the output loop runs
							// from 1 to n+1.
							xStatement.at(1).val=ntStatement.P.parse(ntStatement,prs);
							if(prs.A){
								i=0;
								do{
									++i;
									prs.SetB();
									prs.CS(";");
									if(prs.A)xStatement.at(i+1).val=ntStatement.P.parse(ntStatement,prs);
									if(prs.A){
										prs.DelB();
									}else{
										prs.BckTr();
										prs.DelB();
										break;
									}		
								}while(true);
								n=i-1;
								if(prs.A)prs.CS("END");
							}		
						}		
						c=3;if(prs.A)break;prs.BckTr();
					case 4:
						prs.CS("IF");
						if(prs.A){
							expressionTrg=ntExpression.P.parse(ntExpression,prs);
							if(prs.A){
					        	prs.CS("THEN");
					        	if(prs.A){
					        		bodyTrg=ntStatement.P.parse(ntStatement,prs);
					        		if(prs.A){
										// ELSE is optional, and optFlg tells the output step
										// whether elseTrg was set.
										prs.SetB();
							        	prs.CS("ELSE");
							        	if(prs.A)elseTrg=ntStatement.P.parse(ntStatement,prs);
										optFlg=prs.A;if(!prs.A)prs.BckTr();
										prs.DelB();
					        		}	
					        	}		
							}		
						}		
						c=4;if(prs.A)break;prs.BckTr();
					case 5:
						prs.CS("WHILE");
						if(prs.A){
							expressionTrg=ntExpression.P.parse(ntExpression,prs);
							if(prs.A){
					        	prs.CS("DO");
					        	if(prs.A)bodyTrg=ntStatement.P.parse(ntStatement,prs);
							}		
						}		
						c=5;if(prs.A)break;prs.BckTr();
					case 6:
						identTrg=ntIdent.P.parse(ntIdent,prs);
						if(prs.A){
							prs.CS(":=");
							if(prs.A)expressionTrg=ntExpression.P.parse(ntExpression,prs);
						}		
						c=6;if(prs.A)break;prs.BckTr();
					// Alternative 7 consumes nothing and emits nothing; it succeeds only when
					// prs.A is still set on reaching it, which gives an empty statement.
					case 7:
						c=7;if(prs.A)break;prs.BckTr();
					// Reached once every alternative has failed: prs.A is forced false and c
					// becomes 0.
					default:
						prs.A=false;
						c=0;
					}break;
				}while(true);
				// On failure the whole statement is undone and prs.A is set false again after
				// BckTr, so the caller sees the failure.
				if(!prs.A){prs.BckTr();prs.A=false;}
			prs.DelB();
		if(prs.A){
			result.trg1=null;			
			switch(c){
			case 1:result.trg1=Chars.appStr(result.trg1,"printf(\"%d\",");result.trg1=Chars.appChn(result.trg1,expressionTrg.trg1);result.trg1=Chars.appStr(result.trg1,");");
			break;
			
			case 2:result.trg1=Chars.appStr(result.trg1,"scanf(\"%d\", &");result.trg1=Chars.appChn(result.trg1,identTrg.trg1);result.trg1=Chars.appStr(result.trg1,");");
			break;
			
			// Example: 'BEGIN x := 1; y := 2 END' gives '{x=1;', 'y=2;' and '}' on three lines,
			// because each statement is followed by a newline.
			case 3:result.trg1=Chars.appStr(result.trg1,"{");for(i=1;i<=n+1;i++){result.trg1=Chars.appChn(result.trg1,((trgts)xStatement.at(i).val).trg1);result.trg1=Chars.appStr(result.trg1,"\n");}result.trg1=Chars.appStr(result.trg1,"}");
			break;
			
			// Example: 'IF a < b THEN x := 1 ELSE x := 2' gives 'if (a<b) x=1;else x=2;'.
			case 4:result.trg1=Chars.appStr(result.trg1,"if (");result.trg1=Chars.appChn(result.trg1,expressionTrg.trg1);result.trg1=Chars.appStr(result.trg1,") ");result.trg1=Chars.appChn(result.trg1,bodyTrg.trg1);
							if(optFlg){result.trg1=Chars.appStr(result.trg1,"else ");result.trg1=Chars.appChn(result.trg1,elseTrg.trg1);}
			break;
			
			case 5:result.trg1=Chars.appStr(result.trg1,"while (");result.trg1=Chars.appChn(result.trg1,expressionTrg.trg1);result.trg1=Chars.appStr(result.trg1,") ");result.trg1=Chars.appChn(result.trg1,bodyTrg.trg1);
			break;
			
			// Falls into case 7, which only breaks, so nothing more is appended.
			case 6:result.trg1=Chars.appChn(result.trg1,identTrg.trg1);result.trg1=Chars.appStr(result.trg1,"=");result.trg1=Chars.appChn(result.trg1,expressionTrg.trg1);result.trg1=Chars.appStr(result.trg1,";");
			case 7:
			break;
			}			
		}
		translator.curNT=savedNT;
		return result;
	}
	private trgts parseExpression(NonTermT nt,Prs prs){
		trgts result=new trgts();
		int tmpC=0;
		trgts simpleExprTrg=null;trgts rightTrg=null;
			int i,c,n,o;i=0;c=1;n=0;
			boolean optFlg=false;
		NonTermT savedNT=translator.curNT;translator.curNT=nt;
			simpleExprTrg=ntSimpleExpr.P.parse(ntSimpleExpr,prs);
			// Optional relational tail: an operator, then a second simple expression. If either
			// fails, BckTr undoes it, optFlg stays false and the expression is the first simple
			// expression alone.
			if(prs.A){
				prs.SetB();
					prs.SetB();
					c=1;
					do{
						switch(c){
						case 1:
							// '<=', '>=' and '<>' come before '<' and '>', so a one-character
							// operator is tried only after the longer ones that start with it have
							// failed.
							prs.CS("=");
							c=1;if(prs.A)break;prs.BckTr();
						case 2:
							prs.CS("<=");
							c=2;if(prs.A)break;prs.BckTr();
						case 3:
							prs.CS(">=");
							c=3;if(prs.A)break;prs.BckTr();
						case 4:
							prs.CS("<>");
							c=4;if(prs.A)break;prs.BckTr();
						case 5:
							prs.CS("<");
							c=5;if(prs.A)break;prs.BckTr();
						case 6:
							prs.CS(">");
							c=6;if(prs.A)break;prs.BckTr();
						default:
							prs.A=false;
							c=0;
						}break;
					}while(true);
					if(!prs.A){prs.BckTr();prs.A=false;}
				prs.DelB();
				if(prs.A)rightTrg=ntSimpleExpr.P.parse(ntSimpleExpr,prs);
				optFlg=prs.A;if(!prs.A)prs.BckTr();
				prs.DelB();
			}		
		if(prs.A){					
			result.trg1=null;
			result.trg1=Chars.appChn(result.trg1,simpleExprTrg.trg1);
			if(optFlg){
				// c holds the matched operator; '=' and '<>' become '==' and '!=', and the rest
				// are copied unchanged.
				switch(c){
				case 1:result.trg1=Chars.appStr(result.trg1,"==");
				break;
				case 2:result.trg1=Chars.appStr(result.trg1,"<=");
				break;
				case 3:result.trg1=Chars.appStr(result.trg1,">=");
				break;
				case 4:result.trg1=Chars.appStr(result.trg1,"!=");
				break;
				case 5:result.trg1=Chars.appStr(result.trg1,"<");
				break;
				case 6: result.trg1=Chars.appStr(result.trg1,">");
				break;
				default:
				}					
				result.trg1=Chars.appChn(result.trg1,rightTrg.trg1);					
			}
		}					
		translator.curNT=savedNT;
		return result;
	}
	private trgts parseSimpleExpr(NonTermT nt,Prs prs){
		trgts result=new trgts();
		int tmpC=0;
		trgts termTrg=null;
		Flex xTerm=new Flex();;
			int i,c,n,o;i=0;c=1;n=0;
			boolean optFlg=false;
			Flx ops=new Flx(null);;
		NonTermT savedNT=translator.curNT;translator.curNT=nt;
							// Optional leading sign: c records + (1) or - (2), and optFlg records
							// whether a sign was present; without one the alternation leaves c at
							// 0.
							prs.SetB();
							prs.SetB();
							c=1;
							do{
								switch(c){
								case 1:
									prs.CS("+");
									c=1;if(prs.A)break;prs.BckTr();
								case 2:
									prs.CS("-");
									c=2;if(prs.A)break;prs.BckTr();
								default:
									prs.A=false;
									c=0;
								}break;
							}while(true);
							if(!prs.A){prs.BckTr();prs.A=false;}
						prs.DelB();
						optFlg=prs.A;if(!prs.A)prs.BckTr();
						prs.DelB();
						if(prs.A){
							termTrg=ntTerm.P.parse(ntTerm,prs);			
							if(prs.A){
								i=0;
								// Each pass stores the operator code (1 '+', 2 '-', 3 'OR') in ops
								// and the next term in xTerm, both at index i. A pass that fails
								// is undone, and n counts the completed pairs.
								do{
									++i;
									prs.SetB();
									prs.SetB();
									tmpC=1;
									do{
										switch(tmpC){
										case 1:
											prs.CS("+");
											tmpC=1;if(prs.A)break;prs.BckTr();
										case 2:
											prs.CS("-");
											tmpC=2;if(prs.A)break;prs.BckTr();
										case 3:
											prs.CS("OR");
											tmpC=3;if(prs.A)break;prs.BckTr();
										default:
											prs.A=false;
											tmpC=0;
										}break;
									}while(true);
									// The code is stored only when an operator matched; otherwise
									// the pass is undone and prs.A set false, which ends the loop
									// below.
									if(prs.A)ops.at(i).val=new Integer(tmpC);else{prs.BckTr();prs.A=false;}
									prs.DelB();
									if(prs.A)xTerm.at(i).val=ntTerm.P.parse(ntTerm,prs);
									if(prs.A){
										prs.DelB();
									}else{
										prs.BckTr();
										prs.DelB();
										break;
									}		
								}while(true);
								n=i-1;
							}		
						}
					if(prs.A){
						result.trg1=null;
						if(optFlg){
							switch(c){
							case 1:result.trg1=Chars.appStr(result.trg1,"+");
							break;
							case 2: result.trg1=Chars.appStr(result.trg1,"-");
							break;
							}
						}
						result.trg1=Chars.appChn(result.trg1,termTrg.trg1);
						// Example: '-a + b OR c' gives '-a+b||c': sign '-', first term a, then
						// codes 1 and 3 from ops with terms b and c.
						for(i=1;i<=n;i++){
							switch(((Integer)ops.at(i).val).intValue()){
								case 1:result.trg1=Chars.appStr(result.trg1,"+");
								break;
								case 2: result.trg1=Chars.appStr(result.trg1,"-");
								break;
								case 3: result.trg1=Chars.appStr(result.trg1,"||");
								break;
								}
							result.trg1=Chars.appChn(result.trg1,((trgts)xTerm.at(i).val).trg1);
						}
					}
		translator.curNT=savedNT;
		return result;
	}
	private trgts parseTerm(NonTermT nt,Prs prs){
		trgts result=new trgts();
		int tmpC=0;
		trgts factorTrg=null;
		Flex xFactor=new Flex();;
			int i,c,n,o;i=0;c=1;n=0;o=0;
			Flx ops=new Flx(null);;
		NonTermT savedNT=translator.curNT;translator.curNT=nt;
						factorTrg=ntFactor.P.parse(ntFactor,prs);			
						if(prs.A){
							i=0;
							// Same loop as in the simple expression, with codes 1 '*', 2 'DIV' and
							// 3 'AND', and o counting the pairs.
							do{
								++i;
								prs.SetB();
								prs.SetB();
								c=1;
								// c only picks where the switch starts; the matched code goes to
								// tmpC, which is the value ops keeps.
								do{
									switch(c){
									case 1:
										prs.CS("*");
										tmpC=1;if(prs.A)break;prs.BckTr();
									case 2:
										prs.CS("DIV");
										tmpC=2;if(prs.A)break;prs.BckTr();
									case 3:
										prs.CS("AND");
										tmpC=3;if(prs.A)break;prs.BckTr();
									default:
										prs.A=false;
										tmpC=0;
									}break;
								}while(true);
								if(prs.A)ops.at(i).val=new Integer(tmpC);else{prs.BckTr();prs.A=false;}
								prs.DelB();
								if(prs.A)xFactor.at(i).val=ntFactor.P.parse(ntFactor,prs);
								if(prs.A){
									prs.DelB();
								}else{
									prs.BckTr();
									prs.DelB();
									break;
								}		
							}while(true);
							o=i-1;
						}		
		if(prs.A){
			// Codes map to '*', '/' and '&&'; for example 'a * b DIV c AND d' gives 'a*b/c&&d'.
			result.trg1=null;result.trg1=Chars.appChn(result.trg1,factorTrg.trg1);for(i=1;i<=o;i++){
						switch(((Integer)ops.at(i).val).intValue()){
							case 1: result.trg1=Chars.appStr(result.trg1,"*");
							break;
							case 2: result.trg1=Chars.appStr(result.trg1,"/");
							break;
							case 3: result.trg1=Chars.appStr(result.trg1,"&&");
							}
					result.trg1=Chars.appChn(result.trg1,((trgts)xFactor.at(i).val).trg1);}
		}
		translator.curNT=savedNT;
		return result;
	}
	private trgts parseFactor(NonTermT nt,Prs prs){
		trgts result=new trgts();
		int tmpC=0;
		trgts numTrg=null;trgts expressionTrg=null;trgts factorTrg=null;
		trgts identTrg=null;
			int i,c,n,o;i=0;c=1;n=0;o=0;
		NonTermT savedNT=translator.curNT;translator.curNT=nt;
							// Alternatives in order: number, parenthesized expression, NOT
							// followed by a factor, identifier, with c naming the first that
							// matched. Because num is tried first, input it accepts never reaches
							// the identifier alternative.
							prs.SetB();
							c=1;
							do{
								switch(c){
								case 1:
					                numTrg=ntNum.P.parse(ntNum,prs);
									c=1;if(prs.A)break;prs.BckTr();
								case 2:
									prs.CS("(");
									if(prs.A){
										expressionTrg=ntExpression.P.parse(ntExpression,prs);
										if(prs.A)prs.CS(")");
									}		
									c=2;if(prs.A)break;prs.BckTr();
								case 3:
									prs.CS("NOT");
									// NOT calls this same factor rule again, so 'NOT NOT x' gives
									// '!!x'.
									if(prs.A)factorTrg=ntFactor.P.parse(ntFactor,prs);
									c=3;if(prs.A)break;prs.BckTr();
								case 4:
									identTrg=ntIdent.P.parse(ntIdent,prs);
									c=4;if(prs.A)break;prs.BckTr();
								default:
									prs.A=false;
									c=0;
								}break;
							}while(true);
							if(!prs.A){prs.BckTr();prs.A=false;}
						prs.DelB();
					if(prs.A){
						result.trg1=null;
						switch(c){
						case 1: result.trg1=Chars.appChn(result.trg1,numTrg.trg1);
						break;
						// Source parentheses are kept in the C text, so grouping written in the
						// input carries through.
						case 2: result.trg1=Chars.appStr(result.trg1,"(");result.trg1=Chars.appChn(result.trg1,expressionTrg.trg1);result.trg1=Chars.appStr(result.trg1,")");
						break;
						case 3: result.trg1=Chars.appStr(result.trg1,"!");result.trg1=Chars.appChn(result.trg1,factorTrg.trg1);
						break;
						case 4: result.trg1=Chars.appChn(result.trg1,identTrg.trg1);
						break;
						}
					}
		translator.curNT=savedNT;
		return result;
	}
	public void init(Translator translator){
		translator.modNT("program","nanoPascal2C");
		translator.modNT("block","nanoPascal2C");
		translator.modNT("statement","nanoPascal2C");
		translator.modNT("expression","nanoPascal2C");
		translator.modNT("simpleExpr","nanoPascal2C");
		translator.modNT("term","nanoPascal2C");
		translator.modNT("factor","nanoPascal2C");
		// Eight instances, one per kind. The name each is installed under must match the method
		// parse dispatches its kind to; for example ntps[3] is installed as 'statement', and kind
		// 3 runs parseStatement.
		nanoPascal2C[]ntps=new nanoPascal2C[8];
		for(int i=0;i<ntps.length;i++)ntps[i]=new nanoPascal2C(i);   
		translator.installNT("nanoPascal2C",ntps[0]);translator.installNT("program",ntps[1]);translator.installNT("block",ntps[2]);
		translator.installNT("statement",ntps[3]);translator.installNT("expression",ntps[4]);translator.installNT("simpleExpr",ntps[5]);
		translator.installNT("term",ntps[6]);translator.installNT("factor",ntps[7]); 
		// Every instance gets the same translator and handles, since any of them may be reached
		// through a NonTerm and each reads these fields. The instance init is called on is not
		// among them.
		for(int i=0;i<ntps.length;i++){
			ntps[i].translator=translator;
			ntps[i].ntNanoPascal2C=translator.registNT("nanoPascal2C");ntps[i].ntProgram=translator.registNT("program");
			ntps[i].ntBlock=translator.registNT("block");ntps[i].ntIdent=translator.registNT("ident");
			ntps[i].ntStatement=translator.registNT("statement");ntps[i].ntExpression=translator.registNT("expression");
			ntps[i].ntSimpleExpr=translator.registNT("simpleExpr");ntps[i].ntTerm=translator.registNT("term");
			ntps[i].ntFactor=translator.registNT("factor");ntps[i].ntNum=translator.registNT("num");						
			ntps[i].ntpNanoPascal2C=ntps[0];ntps[i].ntpProgram=ntps[1];ntps[i].ntpBlock=ntps[2];
			ntps[i].ntpStatement=ntps[3];ntps[i].ntpExpression=ntps[4];ntps[i].ntpSimpleExpr=ntps[5];
			ntps[i].ntpTerm=ntps[6];ntps[i].ntpFactor=ntps[7];
		}
	}
	/**
	 * Entry point for every rule: kind picks the method, and that method leaves success or failure
	 * in prs.A.
	 */
	public trgts parse(NonTermT nt,Prs prs){
		switch(kind){
		case 0:return parseNanoPascal2C(nt,prs);
		case 1:return parseProgram(nt,prs);
		case 2:return parseBlock(nt,prs);
		case 3:return parseStatement(nt,prs);
		case 4:return parseExpression(nt,prs);
		case 5:return parseSimpleExpr(nt,prs);
		case 6:return parseTerm(nt,prs);
		case 7:return parseFactor(nt,prs);
		// Kind -1, from the public constructor, lands here and returns a fresh trgts without
		// touching prs.
		default:return new trgts();
		}
	}
	/**
	 * Builds an instance whose parse does nothing; init can be called on it to create and install
	 * the working instances.
	 */
	public nanoPascal2C(){kind=-1;}
}
