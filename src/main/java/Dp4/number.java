/*
 * Recognizes a numeric literal made from the "num" nonterminal: digits, an optional fraction after
 * '.', and a tried exponent introduced by d, D, E or e. On success the rebuilt text goes to trg0
 * and a character chain of it to trg1. translator.curNT points at this nonterminal during the
 * parse and is restored afterwards. init must run first, since it sets the translator and "num" on
 * the instance that parses.
 */
package Dp4;

public final class number extends NTprocedure
{	private Translator y_translator ; /*translator*/
	private NonTerm y_nt_num ;
	
	private trgts y_p_number (NonTermT y_NT , Prs y_Prs)
	{
		StringBuffer ns = new StringBuffer () ;
		trgts y_0tg = new trgts() ;
		int c = 0 ;
  trgts yy_num = null ;
  NonTermT y_yNT = y_translator.curNT ;
  y_translator.curNT = y_NT ;

		yy_num = y_nt_num.P.parse (y_nt_num,y_Prs) ;
  if (y_Prs.A)
  { ns.append (yy_num.trg0) ; y_Prs.NoSkip () ;
		{ y_Prs.SetB () ;
{ y_Prs.CS (".") ;
 if (y_Prs.A)
 	yy_num = y_nt_num.P.parse (y_nt_num,y_Prs) ;
 if (y_Prs.A)
 	ns.append ('.').append (yy_num.trg0) ;
};
  if (!y_Prs.A) y_Prs.BckTr();
}
  y_Prs.DelB();
  if (y_Prs.A)
  {	int l = ns.length () ; // an exponent given up is cut off again
	y_Prs.SetB () ;y_Prs.SetB () ;
// Each case tries one letter and breaks on a match; otherwise BckTr is called and control falls
// through to the next case, so the default runs only when no letter is found.
switch (1) {
case 1 :{ y_Prs.CS ("d") ;
c = 1 ;
if (y_Prs.A) break ;
y_Prs.BckTr() ;
};
case 2 :{ y_Prs.CS ("D") ;
c = 2 ;
if (y_Prs.A) break ;
y_Prs.BckTr() ;
};
case 3 :{ y_Prs.CS ("E") ;
c = 3 ;
if (y_Prs.A) break ;
y_Prs.BckTr() ;
};
case 4 :{ y_Prs.CS ("e") ;
c = 4 ;
if (y_Prs.A) break ;
y_Prs.BckTr() ;
};
default : y_Prs.A = false ;
c = 0 ;
};
if (!y_Prs.A)
 { y_Prs.BckTr();
y_Prs.A = false ;
 }
y_Prs.DelB();
if (y_Prs.A)
 {
	// c above 2 means E or e was read, and the exponent is written as 'E', so "3.14e-2" becomes
	// "3.14E-2" and "1e+5" becomes "1E5".
	y_Prs.SetB () ;y_Prs.A = (c > 2) ;
 if (y_Prs.A) ns.append ('E') ;
if (!y_Prs.A)
 { y_Prs.BckTr();
ns.append ('D') ;
 }
if (!y_Prs.A)
 { y_Prs.BckTr();
y_Prs.A = false ;
 }
y_Prs.DelB();
if (y_Prs.A)
 {
 y_Prs.SetB () ;
 y_Prs.CS ("+") ;
if (!y_Prs.A)
 { y_Prs.BckTr();
y_Prs.CS ("-") ;
if (y_Prs.A) ns.append ('-') ;
 }
if (!y_Prs.A)
 { y_Prs.BckTr();
 }
if (!y_Prs.A)
 { y_Prs.BckTr();
y_Prs.A = false ;
 }
y_Prs.DelB();
if (y_Prs.A)
 { yy_num = y_nt_num.P.parse (y_nt_num,y_Prs) ;
 if (y_Prs.A)
 	ns.append (yy_num.trg0) ;
 }
 }
 }
if (!y_Prs.A)
 { y_Prs.BckTr();
ns.setLength (l) ;
 }
y_Prs.DelB();
 }
  y_Prs.ReSkip () ;
  }
if (y_Prs.A) { y_0tg.trg0 = ns.toString() ; 
y_0tg.trg1 = Chars.appStr (null,y_0tg.trg0) ;
};
y_translator.curNT = y_yNT ;
return y_0tg ;
}	
	public void init (Translator translator)
	{	number y_ntp_ = new number () ;
		translator.installNT ("number",y_ntp_) ;
		y_ntp_.y_translator = translator ;
		translator.registNT ("number") ;
		y_ntp_.y_nt_num = translator.registNT ("num") ;
	}
	public trgts parse (NonTermT nt , Prs prs)
	{ return y_p_number (nt , prs) ; }
}
