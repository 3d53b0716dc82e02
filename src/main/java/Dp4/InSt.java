package Dp4;

/**
 * A source put aside by Prs0.From, with its reading state; nxt holds the ones put aside before.
 */
class InSt {
  final Source src;
  final SourcePos pos;
  final char ac, nc;
  final boolean ab, nb;
  final InSt nxt;

  InSt(Prs0 p) {
    src = p.currentSource;
    pos = src.GetPos();
    ac = p.ac;
    nc = p.nc;
    ab = p.ab;
    nb = p.nb;
    nxt = p.inp;
  }

  /**
   * Goes back to reading the source put aside.
   */
  void restore(Prs0 p) {
    p.currentSource = src;
    src.SetPos(pos);
    p.ac = ac;
    p.nc = nc;
    p.ab = ab;
    p.nb = nb;
    p.inp = nxt;
  }
}
