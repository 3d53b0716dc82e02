/*
 * Parses a formal parameter list, made of semicolon-separated groups of comma-separated names,
 * each group with a type and an optional initializer, and builds four pieces of target text from
 * it. Ml4jFParams parses the groups through Ml4jFPar and owns the ParaCnt counter. Each Ml4jFPar
 * call reads that counter through the shared globals and raises it by the number of names it
 * parsed. Each group numbers its names from the counter's value on entry, so names are indexed in
 * source order across groups. RuleId, VarL, Vars and ct are read from the globals, not set here,
 * and init must run before parse because it wires the two instances together.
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
import Dp4.OP;
import Dp4.Prs;
import Dp4.Translator;
import Dp4.trgts;

public final class Ml4jFParams extends NTprocedure
{ private final int m;
  /**
   * Selects which rule parse runs: 0 for the whole list, 1 for a single group.
   */
  protected Ml4jFParams(int i)
  { m=i; }

  private Glob y_10ParaCnt;
  private Glob y_10RuleId;
  private Glob y_10VarL;
  private Glob y_10Vars;
  private Glob y_10init;
  private Glob y_10ct;
  private Glob y_10tt;
  private Ml4jFParams y_ntp_Ml4jFParams;
  private Ml4jFParams y_ntp_Ml4jFPar;
  private Translator y_translator;
  private Glob y_glob;

  private NonTerm y_nt_Ml4jFParams;
  private NonTerm y_nt_Ml4jFPar;
  private NonTerm y_nt_id;
  private NonTerm y_nt_Ml4jType;
  private NonTerm y_nt_Ml4jExpr;

  static Object[] y_2411()
  { return new Object[]
    { null
    , null
    }; }
  
  //nt:Ml4jFParams   : Ml4jFPar.  {';' Ml4jFPar}
  private trgts y_p_Ml4jFParams(NonTermT NT, Prs P)
  { 
    trgts valueP= new trgts();
    Flex items=new Flex();
    int count= 0;
    int[] ParaCnt= new int[1];
    // ParaCnt is a one-slot array so that Ml4jFPar, reading the same global, can raise the count
    // in place. It starts at 0 and after the loop holds the total number of names, e.g. 3 for
    // a,b:T; c:T.
    Glob.New(ParaCnt,y_10ParaCnt);
    String[] RuleId= (String[])(y_10RuleId).getOld();
    NonTermT OldNT= y_translator.curNT;
    // The current nonterminal is swapped in for the nested parses and restored just before return.
    y_translator.curNT= NT;
    ParaCnt[0]=0;
    // The first group is required. Each further group is tried after a backtrack mark, and a
    // failed ';' or group rewinds to that mark and ends the loop.
    items.at(1).val=y_nt_Ml4jFPar.P.parse(y_nt_Ml4jFPar,P);
    if (P.A) {
      int n= 1;
      while (true) {
        n++;
        P.SetB();
        P.CS(";");
        if (P.A) {
          items.at(n).val=y_nt_Ml4jFPar.P.parse(y_nt_Ml4jFPar,P);
        }
        if (P.A) {
          P.DelB();
        } else {
          P.BckTr();
          P.DelB();
          // count is the number of groups parsed: for a:T; b:T, n reaches 3 on the failed attempt,
          // so count is 2.
          count=n-1;
          break;
        }
      }
      // If P.A is still set when the loop is left, error 33 is reported with the text Parameter
      // and the rule fails.
      if (P.A) {
        OP.WrStr("Parameter");
        OP.ERROR(33);
        P.A=false;
      }
    }
    if (P.A) {
      valueP.trg1=null;
      // Declares an array named yy1 plus RuleId, sized by the total name count, e.g. VAR
      // yy1R:ARRAY 3 OF yB.SymbolDesc; for three names and RuleId R.
      valueP.trg1=Chars.appStr(valueP.trg1,"VAR yy1");
      valueP.trg1=Chars.appStr(valueP.trg1,RuleId[0]);
      valueP.trg1=Chars.appStr(valueP.trg1,":ARRAY ");
      valueP.trg1=Chars.appInt(valueP.trg1,ParaCnt[0]);
      valueP.trg1=Chars.appStr(valueP.trg1," OF yB.SymbolDesc;\n");
      valueP.trg2=null;
      // Every group's trg1 declaration follows one shared VAR.
      valueP.trg2=Chars.appStr(valueP.trg2,"VAR ");
      for(int k=1;k<=count;k++) {
        valueP.trg2=Chars.appChn(valueP.trg2,((trgts)items.at(k).val).trg1);
      }
      valueP.trg3=null;
      // One ParGetID call on the array comes first, then each group's ParGet lines; trg4 collects
      // the groups' index assignments.
      valueP.trg3=Chars.appStr(valueP.trg3,"Dp4Param.ParGetID(yy1");
      valueP.trg3=Chars.appStr(valueP.trg3,RuleId[0]);
      valueP.trg3=Chars.appStr(valueP.trg3,");");
      for(int k=1;k<=count;k++) {
        valueP.trg3=Chars.appChn(valueP.trg3,((trgts)items.at(k).val).trg2);
      }
      valueP.trg4=null;
      for(int k=1;k<=count;k++) {
        valueP.trg4=Chars.appChn(valueP.trg4,((trgts)items.at(k).val).trg3);
      }
    }
    // Paired with Glob.New above and reached whether or not the parse succeeded.
    y_10ParaCnt.free();
    y_translator.curNT= OldNT;
    return valueP;
  }
  
  //nt:Ml4jFPar   : id.  {(',' id)}  ':' Ml4jType
  //   [':=' Ml4jExpr
  //   ]
  //.
  private trgts y_p_Ml4jFPar(NonTermT NT, Prs P)
  { 
    trgts valueP= new trgts();
    trgts initExpr= null;
    trgts typeTrg= null;
    Flex items=new Flex();
    int count= 0;
    int hasInit=0;
    int firstIndex=0;
    String paramModule= "";
    // VarL, RuleId, Vars, ct and ParaCnt come from globals set by enclosing rules; tt is created
    // here and released at the end.
    List_List[] VarL= (List_List[])(y_10VarL).getOld();
    String[] RuleId= (String[])(y_10RuleId).getOld();
    Flx Vars= (Flx)(y_10Vars).getOldo();
    y_10init.getOldi();
    int[] ct= y_10ct.getOldi();
    int[] ParaCnt= y_10ParaCnt.getOldi();
    int[] tt= new int[1];
    Glob.New(tt,y_10tt);
    NonTermT OldNT= y_translator.curNT;
    y_translator.curNT= NT;
    paramModule="Dp4Param";
    items.at(1).val=y_nt_id.P.parse(y_nt_id,P);
    if (P.A) {
      // The counter value before this group is the index of its first name.
      firstIndex=ParaCnt[0];
      int n= 1;
      while (true) {
        n++;
        P.SetB();
        P.CS(",");
        if (P.A) {
          items.at(n).val=y_nt_id.P.parse(y_nt_id,P);
        }
        if (P.A) {
          P.DelB();
        } else {
          P.BckTr();
          P.DelB();
          count=n-1;
          break;
        }
      }
      if (P.A) {
        P.CS(":");
        if (P.A) {
          typeTrg=y_nt_Ml4jType.P.parse(y_nt_Ml4jType,P);
          if (P.A) {
            // optional initializer
            P.SetB();
            P.CS(":=");
            if (P.A) {
              // tt takes the current ct before the expression is parsed.
              tt[0]=ct[0];
              initExpr=y_nt_Ml4jExpr.P.parse(y_nt_Ml4jExpr,P);
            }
            // hasInit records whether both ':=' and the expression parsed; when either fails, the
            // position is rewound to the mark.
            if (P.A) {
              hasInit=1;
            } else {
              hasInit=0;
            }
            if (P.A) {
              P.DelB();
            } else {
              P.BckTr();
              P.DelB();
            }
            if (P.A) {
              // Each name's trg0 is appended to VarL[0]. The Vars slot at the list's new length,
              // which matches that name, gets ct and 2.
              for(int k=1;count>=k;k++) {
                List.Extend(VarL[0],((trgts)items.at(k).val).trg0);
                int len= List.len(VarL[0]);
                ((Object[])Vars.at(len).val)[0]=new Integer(ct[0]);
                ((Object[])Vars.at(len).val)[1]=new Integer(2);
              }
              if (P.A) {
                // Raises the shared counter by this group's name count, e.g. a,b:T entered with
                // ParaCnt 0 gets indices 0 and 1 and leaves the counter at 2.
                ParaCnt[0]+=count;
              }
            }
          }
        }
      }
    }
    if (P.A) {
      valueP.trg1=null;
      // Builds e.g. a,b:POINTER TO RECORD X:T END; so that each name is a pointer to a one-field
      // record of the parsed type.
      valueP.trg1=Chars.appChn(valueP.trg1,((trgts)items.at(1).val).trg1);
      for(int k=2;k<=count;k++) {
        valueP.trg1=Chars.appStr(valueP.trg1,",");
        valueP.trg1=Chars.appChn(valueP.trg1,((trgts)items.at(k).val).trg1);
      }
      valueP.trg1=Chars.appStr(valueP.trg1,":POINTER TO RECORD X:");
      valueP.trg1=Chars.appChn(valueP.trg1,typeTrg.trg1);
      valueP.trg1=Chars.appStr(valueP.trg1," END;\n");
      valueP.trg2=null;
      // For each name this emits a ParGet call. With an initializer it adds a guard that allocates
      // the record and stores the expression only while the pointer is NIL, and the same initExpr
      // text is used for every name in the group.
      for(int k=1;k<=count;k++) {
        valueP.trg2=Chars.appStr(valueP.trg2,paramModule);
        valueP.trg2=Chars.appStr(valueP.trg2,".ParGet(");
        valueP.trg2=Chars.appChn(valueP.trg2,((trgts)items.at(k).val).trg1);
        valueP.trg2=Chars.appStr(valueP.trg2,");\n");
        if (hasInit!=0) {
          valueP.trg2=Chars.appStr(valueP.trg2,"IF ");
          valueP.trg2=Chars.appStr(valueP.trg2,((trgts)items.at(k).val).trg0);
          valueP.trg2=Chars.appStr(valueP.trg2,"=NIL THEN NEW(");
          valueP.trg2=Chars.appChn(valueP.trg2,((trgts)items.at(k).val).trg1);
          valueP.trg2=Chars.appStr(valueP.trg2,");");
          valueP.trg2=Chars.appChn(valueP.trg2,((trgts)items.at(k).val).trg1);
          valueP.trg2=Chars.appStr(valueP.trg2,".X:=");
          valueP.trg2=Chars.appChn(valueP.trg2,initExpr.trg1);
          valueP.trg2=Chars.appStr(valueP.trg2," END;\n");
        }
      }
      valueP.trg3=null;
      for(int k=1;k<=count;k++) {
        // Stores each name as text at its array slot, e.g. yy1R[2]:= 'c'; for a name c at index 2.
        valueP.trg3=Chars.appStr(valueP.trg3,"yy1");
        valueP.trg3=Chars.appStr(valueP.trg3,RuleId[0]);
        valueP.trg3=Chars.appStr(valueP.trg3,"[");
        valueP.trg3=Chars.appInt(valueP.trg3,(firstIndex+k)-1);
        valueP.trg3=Chars.appStr(valueP.trg3,"]:= '");
        valueP.trg3=Chars.appChn(valueP.trg3,((trgts)items.at(k).val).trg1);
        valueP.trg3=Chars.appStr(valueP.trg3,"';\n");
      }
    }
    y_10tt.free();
    y_translator.curNT= OldNT;
    return valueP;
  }
  
  /**
   * Instance 0 handles Ml4jFParams and instance 1 handles Ml4jFPar, matching the switch in parse.
   * Both instances get the same translator and globals and are linked to each other.
   */
  public void init(Translator translator)
  { translator.modNT("Ml4jFPar","Ml4jFParams");
    Ml4jFParams[]procs = new Ml4jFParams[2];
    for(int i=0;i<procs.length;i++) procs[i]=new Ml4jFParams(i);
    translator.installNT("Ml4jFParams",procs[0]);
    translator.installNT("Ml4jFPar",procs[1]);
    
    for(int i=0;i<procs.length;i++)
    { procs[i].y_translator=translator;
      procs[i].y_init_globals(translator);
      procs[i].y_nt_Ml4jFParams=translator.registNT("Ml4jFParams");
      procs[i].y_nt_Ml4jFPar=translator.registNT("Ml4jFPar");
      procs[i].y_nt_id=translator.registNT("id");
      procs[i].y_nt_Ml4jType=translator.registNT("Ml4jType");
      procs[i].y_nt_Ml4jExpr=translator.registNT("Ml4jExpr");
      procs[i].y_ntp_Ml4jFParams=procs[0];
      procs[i].y_ntp_Ml4jFPar=procs[1];
    }
  }
 
  /**
   * Global handles are looked up once by name and type code and reused on every parse.
   */
  private void y_init_globals(Translator translator)
  { y_glob=translator.getGlob();
    y_10ParaCnt=y_glob.Mark("ParaCnt","I");
    y_10RuleId=y_glob.Mark("RuleId","Y");
    y_10VarL=y_glob.Mark("VarL","U");
    y_10Vars=y_glob.Mark("Vars","X(II)");
    y_10init=y_glob.Mark("init","I");
    y_10ct=y_glob.Mark("ct","I");
    y_10tt=y_glob.Mark("tt","I");
  }
 
  /**
   * An instance built with the no-argument constructor has m of -1 and returns an empty trgts.
   */
  public trgts parse(NonTermT t,Prs prs)
  { switch(m)
    { case 0: return y_p_Ml4jFParams(t,prs);
      case 1: return y_p_Ml4jFPar(t,prs);
    }
    return new trgts();
  }
 
  public Ml4jFParams()
  { m=-1; }
}
