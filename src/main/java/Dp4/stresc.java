/*
 * Recognizes a string opened by a double or a single quote in which a backslash before that quote
 * keeps it open. The text without quotes goes to trg0 and trg1, the text as written to trg2.
 * translator.curNT points at this nonterminal while it runs.
 */
package Dp4;

public final class stresc extends NTprocedure
{	private Translator y_translator ; /*translator*/
	private trgts y_p_stringesc (NonTermT y_NT , Prs y_Prs)
	{	StringBuffer t0 = new StringBuffer () ; char c0 ;
		StringBuffer t2 = new StringBuffer () ;
		boolean m2 = false ;
		trgts y_0tg = new trgts() ;
		NonTermT y_yNT = y_translator.curNT ;
		y_translator.curNT = y_NT ;
		y_Prs.Skip() ;
		c0 = y_Prs.AC () ; char q = c0 ; y_Prs.A = (c0 == '\'' || c0 == '"') ;
		if (y_Prs.A)
		{
			t2.append (c0) ;
			while (y_Prs.A)
			{	y_Prs.acc () ; c0 = y_Prs.AC () ;
			  // only the opening quote character closes the string unless escaped by a backslash
			  if (c0 == q)
				{	if (!m2) { t2.append(c0) ; break ; }
					y_Prs.acc () ;
					// The backslash copied just before this quote is dropped from t0; t2 keeps it.
					t0.deleteCharAt(t0.length() - 1) ;
				}
				// m2 is set only after a backslash that was not itself escaped, so in \\" the
				// quote still closes the string.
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
	{	stresc y_ntp_ = new stresc () ;
		translator.installNT ("stringesc",y_ntp_) ;
		translator.installNT ("stresc",y_ntp_) ;
		y_ntp_.y_translator = translator ;
	}
	
	public trgts parse (NonTermT nt , Prs prs)
	{ return y_p_stringesc (nt , prs) ; }
}
