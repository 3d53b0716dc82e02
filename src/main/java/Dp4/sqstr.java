/*
 * Recognizes a single-quoted string in which a doubled quote stands for one quote, returning the
 * text without its quotes in trg0 and trg1 and the text as written in trg2.
 */
package Dp4;

public final class sqstr extends NTprocedure
{	private Translator y_translator ; /*translator*/
		
	private trgts y_p_sqstring (NonTermT y_NT , Prs y_Prs)
	{
 StringBuffer t0 = new StringBuffer () ; char c0 ;
 StringBuffer t2 = new StringBuffer () ;
		trgts y_0tg = new trgts() ;
  NonTermT y_yNT = y_translator.curNT ;
  y_translator.curNT = y_NT ;
  y_Prs.Skip() ;
  c0 = y_Prs.AC () ; y_Prs.A = (c0 == '\'') ;
  if (y_Prs.A)
  { t2.append (c0) ;
   while (y_Prs.A)
   { y_Prs.acc () ; c0 = y_Prs.AC () ;
    if (c0 == '\'')
    { if (y_Prs.NC () != '\'')
        { t2.append ('\'') ; break ; }
     // For 'it''s' the text gets one quote and the written form keeps both, giving it's and
     // 'it''s'.
     y_Prs.acc () ; t2.append ('\'') ;
    }
    // Reaching '\000' before a closing quote leaves y_Prs.A false, so the targets keep their
    // undefined defaults.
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
	{	sqstr y_ntp_ = new sqstr () ;
		translator.installNT ("sqstring",y_ntp_) ;
		translator.installNT ("sqstr",y_ntp_) ;
		y_ntp_.y_translator = translator ;
	}
	
	public trgts parse (NonTermT nt , Prs prs)
	{ return y_p_sqstring (nt , prs) ; }
}
