/*
 * Recognizes a string opened by a double or a single quote, returning the text without its quotes
 * in trg0 and trg1 and as written in trg2. translator.curNT points at this nonterminal while it
 * runs.
 */
package Dp4;

public final class str extends NTprocedure
{	
	private Translator y_translator ; /*translator*/
	
	private trgts y_p_string (NonTermT y_NT , Prs y_Prs)
	{	StringBuffer t0 = new StringBuffer () ; char c0 ;
		StringBuffer t2 = new StringBuffer () ;
		
		trgts y_0tg = new trgts() ;
		NonTermT y_yNT = y_translator.curNT ;
		y_translator.curNT = y_NT ;
		y_Prs.Skip () ;
		// q keeps the opening quote, so for "say ""hi""" the text becomes say "hi" while single
		// quotes inside it are plain characters.
		c0 = y_Prs.AC () ; char q = c0 ; y_Prs.A = ((c0 == '"') || (c0 == '\'')) ;
		if (y_Prs.A)
		{	t2.append (c0) ;
			while (y_Prs.A)
			{	y_Prs.acc () ; c0 = y_Prs.AC () ;
				// only the opening quote character closes the string; doubled it stands for itself
				if (c0 == q)
				{	if (y_Prs.NC () != q)
					{	t2.append(q) ; break ; }
					y_Prs.acc () ; t2.append(q) ;
				}
				// Reaching '\000' before the closing quote leaves y_Prs.A false, so no target is
				// set.
				y_Prs.A = (c0 != '\000') ;
				t0.append (c0) ; t2.append (c0) ;
			}
			if (y_Prs.A) y_Prs.acc () ;
		}
		if (y_Prs.A)
		{	y_0tg.trg0 = t0.toString() ;
			y_0tg.trg1 = Chars.appStr (null,y_0tg.trg0) ;
			y_0tg.trg2 = Chars.appStr (null,t2.toString()) ;
		}
		y_translator.curNT = y_yNT ;
		return y_0tg ;
	}
	
	public void init (Translator translator)
	{	str y_ntp_ = new str () ;
		translator.installNT ("string",y_ntp_) ;
		translator.installNT ("str",y_ntp_) ;
		y_ntp_.y_translator = translator ;
	}
	
	public trgts parse (NonTermT nt , Prs prs)
	{ return y_p_string (nt , prs) ; }
}
