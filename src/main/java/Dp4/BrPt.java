/*
 * Snapshots the parse fields of a Prs0 so a failed alternative can back up. Snapshots are recycled
 * through a static free list linked by pre: newBrPt pops an object or allocates one, clrBrPt
 * pushes one object back, and cutBrPt pushes back a whole chain.
 */
package Dp4;

/**
 * saved parser state for backtracking; released objects are kept in a free list
 */
class BrPt  {

	private boolean A;
	private InSt inp;
	private Source currentSource;
	private int sk;
	private boolean ab, nb;
	private char ac, nc;
	public SourcePos pos;
	protected BrPt pre;

	protected BrPt() {
	}

	public void saveState(Prs0 prs0)  {
		pos = (prs0.currentSource != null) ? prs0.currentSource.GetPos() : null;
		A = prs0.A;
		ac = prs0.ac;
		nc = prs0.nc;
		ab = prs0.ab;
		nb = prs0.nb;
		inp = prs0.inp;
		currentSource = prs0.currentSource;
		sk = prs0.sk;
	}

	public void restoreState(Prs0 prs0) {
		prs0.A = A;
		prs0.ac = ac;
		prs0.nc = nc;
		prs0.ab = ab;
		prs0.nb = nb;
		prs0.inp = inp;
		prs0.currentSource = currentSource;
		prs0.sk = sk;
		if (prs0.currentSource != null)
			prs0.currentSource.SetPos(pos);
	}

	private static BrPt freeObjectStore;


	static BrPt newBrPt()  {
		BrPt result;
		if (freeObjectStore == null) {
			result =  new BrPt();
		} else {
			result = freeObjectStore;
			freeObjectStore = freeObjectStore.pre;
			result.pre = null;
		}
		return result;
	}

	static void clrBrPt(BrPt b)  {
		b.currentSource = null;
		b.inp = null;
		b.pos = null;
		b.pre = freeObjectStore;
		freeObjectStore = b;
	}

	static void cutBrPt(BrPt brPoint)  {
		if (brPoint != null) {
			BrPt h = brPoint;
			// Walks to the last entry of the chain so the whole chain, headed by brPoint, is
			// spliced onto the free list in one step; unlike clrBrPt, it does not clear the
			// fields.
			for ( ; h.pre != null; h = h.pre);
			h.pre = freeObjectStore;
			freeObjectStore = brPoint;
		}
	}

}
