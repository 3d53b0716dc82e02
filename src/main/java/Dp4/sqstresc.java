/*
 * Recognizes a single-quoted string that a backslash before a quote keeps open, returning the text
 * without its quotes in trg0 and trg1 and as written in trg2. translator.curNT points at this
 * nonterminal while it runs.
 */
package Dp4;

public final class sqstresc extends NTprocedure
{	private Translator y_translator ; /*translator*/
	private trgts y_p_sqstringesc (NonTermT y_NT , Prs y_Prs)
	{	StringBuffer t0 = new StringBuffer () ; char c0 ;
		StringBuffer t2 = new StringBuffer () ;
		boolean m2 = false ;
		trgts y_0tg = new trgts() ;
		NonTermT y_yNT = y_translator.curNT ;
		y_translator.curNT = y_NT ;
		y_Prs.Skip() ;
		c0 = y_Prs.AC () ; y_Prs.A = (c0 == '\'') ;
		if (y_Prs.A)
		{
			t2.append (c0) ;
			while (y_Prs.A)
			{	y_Prs.acc () ; c0 = y_Prs.AC () ;
				if (c0 == '\'')
				{	if (!m2){
						t2.append (c0) ; break ; }
					// The backslash already copied is removed from t0, while t2 keeps it.
					y_Prs.acc () ; t0.deleteCharAt(t0.length() - 1) ;
				}
				// m2 is true only right after a backslash that was not itself escaped, so in \\'
				// the second backslash leaves m2 false and the quote closes the string.
				m2 = (c0 == '\\' && !m2) ;
				y_Prs.A = (c0 != '\000') ;
				t0.append (c0) ; t2.append (c0) ;
			}
			if (y_Prs.A) y_Prs.acc () ;
		}
		if (y_Prs.A)
		{ y_0tg.trg0 = t0.toString() ;
			y_0tg.trg1 = Chars.appStr (null,y_0tg.trg0) ;
			y_0tg.trg2 = Chars.appStr (null,t2.toString()) ; 
		}
		y_translator.curNT = y_yNT ;
		return y_0tg ;
	}
	
	public void init (Translator translator)
	{	sqstresc y_ntp_ = new sqstresc () ;
		translator.installNT ("sqstringesc",y_ntp_) ;
		translator.installNT ("sqstresc",y_ntp_) ;
		y_ntp_.y_translator = translator ;
	}
	
	public trgts parse (NonTermT nt , Prs prs)
	{ return y_p_sqstringesc (nt , prs) ; }
}
