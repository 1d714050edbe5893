/*
 * Runs a fixed, branch-free sequence of bitwise AND, OR, XOR and NOT steps over the integral
 * fields of one sx object, rewriting many of those fields in place. The constructor keeps a
 * reference to that object, and each call to a(byte[], byte[]) runs the whole sequence once
 * against it. Any other holder of the same sx sees every write, and each call starts from what the
 * previous call left. Fields are often overwritten and then reread as scratch values, so the steps
 * give their result only in exactly this order. Only bitwise operators appear, so each bit
 * position of every field is computed independently of all the others.
 */
package com.google.android.gms.internal;

/**
 * Implements sz with one stateful operation; all inputs and results travel through the referenced
 * sx, not through method arguments or return values.
 */
final class uq implements sz {
   /**
    * The only assignment in this class is in the constructor, so every step of a() reads and
    * writes the same sx instance.
    */
   private sx a;

   /**
    * Stores the reference as given; Java assignment does not copy the object, so writes made in
    * a() land in the caller's sx. A null argument is accepted here and only fails, with a
    * NullPointerException, at the first field access in a().
    */
   uq(sx state) {
      this.a = state;
   }

   // Bitsliced boolean network over the shared state words; the byte arrays are not read.
   @Override
   public final void a(byte[] input, byte[] output) {
      // XORs in aR, then clears every bit set in br, then XORs in C. For example, aN=1100,
      // aR=1010, br=0110, C=0001 gives 0110, then 0000, then 0001. The br used here is the
      // incoming value, because br is only updated further down.
      this.a.aN ^= this.a.aR;
      this.a.aN &= ~this.a.br;
      this.a.aN ^= this.a.C;
      this.a.ao ^= this.a.aN;
      // The result is zero in every bit where bt is zero: only bits set in bt and clear in the
      // folded ao survive.
      this.a.ao = this.a.bt & ~this.a.ao;
      this.a.ao ^= this.a.cv;
      // U absorbs ao here. This updated U, not the caller's, is what every later read sees until U
      // is rebuilt from M & ~U further down.
      this.a.U ^= this.a.ao;
      // ao is reused as scratch and now holds U & ~ci; its earlier value has already been consumed
      // by U.
      this.a.ao = this.a.U & ~this.a.ci;
      // M still holds its incoming value and keeps it until it is replaced by j & ~aL much later,
      // so every product with M in this stretch uses the caller's M.
      this.a.cv = this.a.M & this.a.ao;
      this.a.bt = this.a.M & ~this.a.U;
      this.a.aN = this.a.M & this.a.U;
      this.a.C = this.a.U & this.a.ci;
      // Because C = U & ci, ci & ~C reduces to ci & ~U. For example, U=1100 and ci=1010 give
      // C=1000 and aR=0010.
      this.a.aR = this.a.ci & ~this.a.C;
      this.a.bB ^= this.a.C;
      this.a.aN ^= this.a.C;
      // H must capture ay & aN before the next step widens aN with OR ay; swapping the two steps
      // would change H.
      this.a.H = this.a.ay & this.a.aN;
      this.a.aN |= this.a.ay;
      this.a.cD = this.a.M & this.a.C;
      this.a.cD = this.a.U ^ this.a.cD;
      this.a.cD |= this.a.ay;
      // cr absorbs C; the incoming cr is not read again after this point.
      this.a.cr = this.a.C ^ this.a.cr;
      this.a.aw = this.a.ay & this.a.cr;
      this.a.aw ^= this.a.bB;
      this.a.aH = this.a.cr | this.a.ay;
      this.a.aH ^= this.a.bB;
      // Together with the next three steps, this gives ag = (((U ^ ag) & ay) ^ cr) with every bit
      // set in E then cleared.
      this.a.ag = this.a.U ^ this.a.ag;
      this.a.ag = this.a.ay & this.a.ag;
      this.a.ag ^= this.a.cr;
      this.a.ag &= ~this.a.E;
      // cr briefly holds U | ci, so M & ~cr keeps only M bits where both U and ci are clear. For
      // example, M=1111, U=1100, ci=1010 give cr=1110 and bB=0001.
      this.a.cr = this.a.U | this.a.ci;
      this.a.bB = this.a.M & ~this.a.cr;
      this.a.bB = this.a.ci ^ this.a.bB;
      this.a.bB = this.a.ay & this.a.bB;
      this.a.cF = this.a.M & this.a.cr;
      this.a.cF = this.a.aR ^ this.a.cF;
      this.a.aQ = this.a.ay | this.a.cF;
      // aQ folds in bp before bp itself is rebuilt below, so this XOR sees the incoming bp.
      this.a.aQ = this.a.bp ^ this.a.aQ;
      this.a.bB = this.a.cF ^ this.a.bB;
      this.a.bB &= ~this.a.E;
      // Recomputes M & cr, the value cF held two steps earlier. That value was destroyed by the
      // XOR with aR, and cr is still U | ci here.
      this.a.cF = this.a.M & this.a.cr;
      // Clearing the ci bits from U | ci leaves U & ~ci, so cr now equals ao. For example, U=1100
      // and ci=1010 give 0100.
      this.a.cr &= ~this.a.ci;
      this.a.cF = this.a.cr ^ this.a.cF;
      this.a.cF = this.a.ay | this.a.cF;
      // bp becomes (ao ^ (M & ~cr)) with the ay bits cleared; it is later XORed with bt and masked
      // again with E.
      this.a.bp = this.a.M & ~this.a.cr;
      this.a.bp = this.a.ao ^ this.a.bp;
      this.a.bp &= ~this.a.ay;
      // ci & ~U is the same value aR already holds: neither ci, U nor aR is reassigned between the
      // two computations.
      this.a.aV = this.a.ci & ~this.a.U;
      // g absorbs aV; both av and aQ below are built from this updated g.
      this.a.g = this.a.aV ^ this.a.g;
      this.a.av = this.a.g & ~this.a.ay;
      this.a.av = this.a.bt ^ this.a.av;
      this.a.av = this.a.E | this.a.av;
      this.a.av = this.a.aQ ^ this.a.av;
      // aQ repeats the g & ~ay product just used for av, because av's copy has already been merged
      // into av.
      this.a.aQ = this.a.g & ~this.a.ay;
      this.a.aQ = this.a.U ^ this.a.aQ;
      this.a.aQ = this.a.E | this.a.aQ;
      this.a.bt = this.a.M & this.a.aV;
      this.a.bt = this.a.cr ^ this.a.bt;
      this.a.bp = this.a.bt ^ this.a.bp;
      this.a.bp = this.a.E | this.a.bp;
      // cr is reused again, now as U ^ ci: the bits where exactly one of U and ci is set.
      this.a.cr = this.a.U ^ this.a.ci;
      this.a.cv = this.a.cr ^ this.a.cv;
      this.a.cD = this.a.cv ^ this.a.cD;
      this.a.ag = this.a.cD ^ this.a.ag;
      // M & ~cr is computed here and again two steps later into cF; each copy is then combined
      // differently, so neither can stand in for the other.
      this.a.cD = this.a.M & ~this.a.cr;
      this.a.cD = this.a.aR ^ this.a.cD;
      this.a.cF = this.a.cD ^ this.a.cF;
      this.a.bp = this.a.cF ^ this.a.bp;
      this.a.cF = this.a.M & ~this.a.cr;
      this.a.cF = this.a.ao ^ this.a.cF;
      this.a.cF = this.a.ay & this.a.cF;
      this.a.cF = this.a.g ^ this.a.cF;
      this.a.cF &= ~this.a.E;
      this.a.cF = this.a.aw ^ this.a.cF;
      // ac still holds its incoming value here; it is only updated near the end, where ac ^= cu.
      this.a.cF = this.a.ac & ~this.a.cF;
      this.a.aw = this.a.M & this.a.cr;
      this.a.aw = this.a.ao ^ this.a.aw;
      this.a.aw &= ~this.a.ay;
      this.a.aw = this.a.C ^ this.a.aw;
      this.a.aw &= ~this.a.E;
      this.a.aw = this.a.aH ^ this.a.aw;
      this.a.aw = this.a.aw & this.a.ac;
      this.a.aw = this.a.bp ^ this.a.aw;
      // bz is the first long-lived field to absorb the preceding block's result. Its new value
      // drives much of what follows, and it is XORed again and complemented near the end.
      this.a.bz = this.a.aw ^ this.a.bz;
      // bN keeps only the bits also set in the new bz. It then XORs aa, which must happen before
      // aa is overwritten on the next step.
      this.a.bN &= this.a.bz;
      this.a.bN = this.a.aa ^ this.a.bN;
      this.a.aa = this.a.bz & this.a.bw;
      this.a.aa = this.a.aM ^ this.a.aa;
      this.a.X = this.a.bz & this.a.X;
      this.a.X = this.a.i ^ this.a.X;
      this.a.X = this.a.cf & this.a.X;
      this.a.ai = this.a.bz | this.a.ai;
      this.a.ai = this.a.bw ^ this.a.ai;
      this.a.X = this.a.ai ^ this.a.X;
      // X ends as the bz-derived value XORed with the caller's M, which is still unchanged at this
      // point.
      this.a.X ^= this.a.M;
      // The next several steps derive every simple combination of X and am. For X=1100 and am=1010
      // they give ai=1000, bw=0010, i=0100, aw=0110, bp=1110 and aH=0010. bw equals aH, since am &
      // ~(X & am) is am & ~X.
      this.a.ai = this.a.X & this.a.am;
      this.a.bw = this.a.am & ~this.a.ai;
      this.a.i = this.a.X & ~this.a.am;
      this.a.aM = this.a.o & this.a.X;
      this.a.aw = this.a.X ^ this.a.am;
      this.a.bp = this.a.am | this.a.X;
      this.a.aH = this.a.am & ~this.a.X;
      // by becomes bN ^ (cf & ~(d ^ (bz & ~by))), built over the next three steps, before y
      // absorbs it.
      this.a.by = this.a.bz & ~this.a.by;
      this.a.by = this.a.d ^ this.a.by;
      this.a.by = this.a.cf & ~this.a.by;
      this.a.by = this.a.bN ^ this.a.by;
      // y absorbs by; the new y feeds most of the following products and is itself overwritten
      // much later as scratch.
      this.a.y = this.a.by ^ this.a.y;
      this.a.by = this.a.y | this.a.aI;
      this.a.by = this.a.aI ^ this.a.by;
      this.a.by &= ~this.a.S;
      // bN is replaced by the complement of the new y, for example 0101 becomes ...1010. Its
      // earlier value was already consumed when by was built.
      this.a.bN = ~this.a.y;
      this.a.d = this.a.aI & ~this.a.y;
      this.a.d = this.a.S | this.a.d;
      this.a.ao = this.a.aI ^ this.a.y;
      this.a.g = this.a.ao & this.a.S;
      this.a.cD = this.a.y | this.a.aI;
      this.a.bU = this.a.bU & this.a.bz;
      this.a.bU = this.a.cm ^ this.a.bU;
      this.a.bU = this.a.cf & ~this.a.bU;
      this.a.an = this.a.bz & ~this.a.an;
      this.a.an = this.a.r ^ this.a.an;
      this.a.bU = this.a.an ^ this.a.bU;
      // aP absorbs the bz-dependent bU chain; the two steps after it write the same value, aP &
      // ~bs, into both bU and an.
      this.a.aP = this.a.bU ^ this.a.aP;
      this.a.bU = this.a.aP & ~this.a.bs;
      this.a.an = this.a.aP & ~this.a.bs;
      this.a.bQ = this.a.bQ & this.a.bz;
      this.a.bQ = this.a.cj ^ this.a.bQ;
      this.a.bQ = this.a.cf & ~this.a.bQ;
      this.a.bQ = this.a.aa ^ this.a.bQ;
      // Q absorbs bQ; aa then takes the complement of the new Q, after aa's previous value was
      // used above.
      this.a.Q = this.a.bQ ^ this.a.Q;
      this.a.bQ = this.a.bu & ~this.a.Q;
      this.a.aa = ~this.a.Q;
      this.a.cj = this.a.M & ~this.a.cr;
      this.a.cj = this.a.ci ^ this.a.cj;
      this.a.cj |= this.a.ay;
      this.a.cj = this.a.bt ^ this.a.cj;
      this.a.bB = this.a.cj ^ this.a.bB;
      this.a.cF = this.a.bB ^ this.a.cF;
      // First update of br. The clear at the start of the method used the incoming br; every later
      // read sees this value until br is XORed again with cr near the end.
      this.a.br = this.a.cF ^ this.a.br;
      this.a.cB &= ~this.a.br;
      this.a.cB = this.a.cx ^ this.a.cB;
      this.a.cx = this.a.br | this.a.aK;
      this.a.cx = this.a.bv ^ this.a.cx;
      this.a.cx = this.a.aT & ~this.a.cx;
      this.a.cx = this.a.a ^ this.a.cx;
      // cx collects bits set in aF, then later absorbs cb and U before it is complemented into as.
      this.a.cx |= this.a.aF;
      this.a.aS &= ~this.a.br;
      this.a.aS = this.a.bI ^ this.a.aS;
      this.a.aS = this.a.aT & ~this.a.aS;
      this.a.bM = this.a.br & ~this.a.bM;
      this.a.bM = this.a.ch ^ this.a.bM;
      this.a.bI = this.a.aK & ~this.a.br;
      this.a.bI = this.a.ch ^ this.a.bI;
      this.a.aO = this.a.br | this.a.aO;
      this.a.aO = this.a.cy ^ this.a.aO;
      this.a.aO = this.a.aT & ~this.a.aO;
      this.a.aO = this.a.bM ^ this.a.aO;
      this.a.W = this.a.br | this.a.W;
      this.a.W = this.a.R ^ this.a.W;
      this.a.W = this.a.W & this.a.aT;
      this.a.W = this.a.bI ^ this.a.W;
      this.a.W = this.a.W | this.a.aF;
      this.a.W = this.a.aO ^ this.a.W;
      this.a.bC = this.a.W ^ this.a.bC;
      this.a.W = this.a.bC & ~this.a.X;
      this.a.W = this.a.aH ^ this.a.W;
      this.a.W = this.a.o & this.a.W;
      this.a.aO = this.a.bC & ~this.a.X;
      this.a.aO = this.a.X ^ this.a.aO;
      this.a.W = this.a.aO ^ this.a.W;
      this.a.bI = this.a.bC & this.a.ai;
      this.a.bI = this.a.aw ^ this.a.bI;
      this.a.aM = this.a.bI ^ this.a.aM;
      this.a.R = this.a.bC & ~this.a.ai;
      this.a.bM = this.a.R & ~this.a.o;
      this.a.bM = this.a.bI ^ this.a.bM;
      this.a.R = this.a.o | this.a.R;
      this.a.R = this.a.aO ^ this.a.R;
      this.a.aO = this.a.bC & ~this.a.bp;
      this.a.aO = this.a.bp ^ this.a.aO;
      this.a.aO |= this.a.o;
      this.a.bI = this.a.bC & this.a.bp;
      this.a.bI = this.a.i ^ this.a.bI;
      this.a.cy = this.a.bC & this.a.X;
      this.a.cy = this.a.aw ^ this.a.cy;
      this.a.aw = this.a.bC & ~this.a.am;
      this.a.aw = this.a.am ^ this.a.aw;
      this.a.ch = this.a.bC & ~this.a.am;
      this.a.ch &= ~this.a.o;
      this.a.ch = this.a.aw ^ this.a.ch;
      this.a.aw = this.a.bC & this.a.ai;
      this.a.a = this.a.bC & this.a.aH;
      this.a.a = this.a.am ^ this.a.a;
      this.a.bv = this.a.bC & ~this.a.ai;
      this.a.bv = this.a.aH ^ this.a.bv;
      this.a.cF = this.a.bC & this.a.i;
      this.a.bB = this.a.bC & this.a.am;
      this.a.bB = this.a.i ^ this.a.bB;
      this.a.bB &= ~this.a.o;
      this.a.bB = this.a.cy ^ this.a.bB;
      this.a.cy = this.a.X ^ this.a.bC;
      this.a.cy = this.a.cy ^ this.a.o;
      this.a.bw = this.a.bw ^ this.a.bC;
      this.a.bw = this.a.o & ~this.a.bw;
      this.a.bw = this.a.aw ^ this.a.bw;
      this.a.bp = this.a.bC & ~this.a.bp;
      this.a.bp = this.a.o | this.a.bp;
      this.a.bp = this.a.a ^ this.a.bp;
      this.a.ai = this.a.bC & this.a.ai;
      this.a.ai = this.a.am ^ this.a.ai;
      this.a.ai = this.a.o & this.a.ai;
      this.a.ai = this.a.aw ^ this.a.ai;
      this.a.aK ^= this.a.br;
      // aK folds the new br into its own value, which is then merged into aS before aK is reused
      // as scratch below.
      this.a.aS = this.a.aK ^ this.a.aS;
      this.a.aK = this.a.br | this.a.cz;
      this.a.aK = this.a.s ^ this.a.aK;
      this.a.bL = this.a.aK ^ this.a.bL;
      this.a.bL &= ~this.a.aF;
      this.a.aK = this.a.cA & ~this.a.br;
      this.a.aK = this.a.cC ^ this.a.aK;
      // ci absorbs aK; aK then holds the complement of the new ci, so a ci bit of 0 gives an aK
      // bit of 1.
      this.a.ci = this.a.aK ^ this.a.ci;
      this.a.aK = ~this.a.ci;
      this.a.s = this.a.aJ & this.a.br;
      this.a.s = this.a.af ^ this.a.s;
      this.a.I = this.a.s ^ this.a.I;
      this.a.s = this.a.I & ~this.a.bu;
      this.a.a = this.a.bu & ~this.a.I;
      this.a.i = this.a.I & this.a.bu;
      this.a.cj = this.a.bu & ~this.a.i;
      this.a.bt = this.a.I ^ this.a.bu;
      this.a.r = this.a.bt & this.a.Q;
      this.a.cm = ~this.a.I;
      this.a.aR = this.a.I | this.a.bu;
      this.a.cv = this.a.aR & ~this.a.bu;
      this.a.cb = this.a.br | this.a.cb;
      this.a.cb = this.a.bk ^ this.a.cb;
      this.a.cb = this.a.cb & this.a.aT;
      this.a.cA = this.a.br & ~this.a.cA;
      this.a.cA = this.a.cC ^ this.a.cA;
      // be absorbs cA; both cA and cC are then rebuilt from the new be, masked by bs or with the
      // aP bits cleared.
      this.a.be = this.a.cA ^ this.a.be;
      this.a.cA = this.a.be & this.a.bs;
      this.a.cC = this.a.be & ~this.a.aP;
      this.a.ck = this.a.br | this.a.ck;
      this.a.ck = this.a.cg ^ this.a.ck;
      this.a.bO = this.a.ck ^ this.a.bO;
      this.a.bL = this.a.bO ^ this.a.bL;
      // u absorbs the bL chain; the new u is paired with m further down.
      this.a.u = this.a.bL ^ this.a.u;
      this.a.t = this.a.t & this.a.br;
      this.a.t = this.a.cz ^ this.a.t;
      this.a.t = this.a.aT & ~this.a.t;
      this.a.t = this.a.cB ^ this.a.t;
      this.a.t = this.a.t & ~this.a.aF;
      this.a.t = this.a.aS ^ this.a.t;
      // bF absorbs t; t is reused at once as bF & y, and that copy is read when aX is built.
      this.a.bF = this.a.t ^ this.a.bF;
      this.a.t = this.a.bF & this.a.y;
      this.a.cg &= ~this.a.br;
      this.a.cg = this.a.as ^ this.a.cg;
      this.a.cb = this.a.cg ^ this.a.cb;
      this.a.cx = this.a.cb ^ this.a.cx;
      // cx XORs the updated U. This must run before U is rebuilt from M & ~U a few steps below.
      this.a.cx ^= this.a.U;
      this.a.cb = this.a.cx | this.a.S;
      this.a.cg = this.a.cx & this.a.S;
      this.a.as = ~this.a.cx;
      this.a.aJ = this.a.br | this.a.aJ;
      this.a.aJ = this.a.af ^ this.a.aJ;
      this.a.bT = this.a.aJ ^ this.a.bT;
      this.a.aJ = ~this.a.bT;
      this.a.cr = this.a.M & this.a.cr;
      this.a.cr = this.a.aV ^ this.a.cr;
      this.a.cr = this.a.ay & this.a.cr;
      // Reads U and the caller's M before either is replaced; reordering it after the reassignment
      // of M would change the result.
      this.a.U = this.a.M & ~this.a.U;
      this.a.U = this.a.C ^ this.a.U;
      this.a.cr = this.a.U ^ this.a.cr;
      this.a.cr = this.a.E | this.a.cr;
      this.a.H = this.a.U ^ this.a.H;
      this.a.cr = this.a.H ^ this.a.cr;
      this.a.cr = this.a.ac & ~this.a.cr;
      this.a.cr = this.a.ag ^ this.a.cr;
      // j absorbs cr; aL, bl and bi are then combined with the new j.
      this.a.j = this.a.cr ^ this.a.j;
      this.a.cr = this.a.j | this.a.aL;
      this.a.ag = this.a.bl | this.a.cr;
      this.a.ag = this.a.j ^ this.a.ag;
      this.a.H = this.a.cr & this.a.bi;
      this.a.cr = this.a.bi & ~this.a.cr;
      this.a.cr = this.a.ag ^ this.a.cr;
      this.a.ag = this.a.aL & ~this.a.j;
      this.a.C = this.a.aL & ~this.a.ag;
      this.a.bD = this.a.ag ^ this.a.bD;
      this.a.bD &= ~this.a.bi;
      this.a.bD = this.a.cc ^ this.a.bD;
      this.a.bo = this.a.ag ^ this.a.bo;
      // M becomes scratch here, holding j & ~aL. All reads of the caller's M happen above.
      this.a.M = this.a.j & ~this.a.aL;
      this.a.ay = this.a.bi & ~this.a.M;
      this.a.ay = this.a.bo ^ this.a.ay;
      this.a.J = this.a.ay ^ this.a.J;
      this.a.bX = this.a.M ^ this.a.bX;
      this.a.bX = this.a.bi & ~this.a.bX;
      this.a.bX = this.a.C ^ this.a.bX;
      this.a.bX = this.a.bE & ~this.a.bX;
      this.a.C = this.a.aL | this.a.M;
      this.a.ay = this.a.j ^ this.a.aL;
      this.a.bo = this.a.ay & ~this.a.bl;
      this.a.bo = this.a.ay ^ this.a.bo;
      this.a.bo = this.a.bo & this.a.bi;
      this.a.bo = this.a.cc ^ this.a.bo;
      this.a.bo = this.a.bE & ~this.a.bo;
      this.a.bo = this.a.cr ^ this.a.bo;
      this.a.bo = this.a.al | this.a.bo;
      this.a.bf = this.a.ay ^ this.a.bf;
      this.a.cr = this.a.bf & ~this.a.bi;
      this.a.cr = this.a.bf ^ this.a.cr;
      this.a.cc = this.a.bf & this.a.bi;
      this.a.bf = this.a.bi & ~this.a.bf;
      this.a.bf = this.a.ag ^ this.a.bf;
      this.a.ag = this.a.bl | this.a.ay;
      this.a.ag = this.a.M ^ this.a.ag;
      this.a.ag = this.a.bi & ~this.a.ag;
      this.a.M = this.a.ay ^ this.a.bl;
      this.a.H = this.a.M ^ this.a.H;
      this.a.bX = this.a.H ^ this.a.bX;
      this.a.bo = this.a.bX ^ this.a.bo;
      // A absorbs bo; the following block builds products of the new A with I, bu, Q and bF.
      this.a.A = this.a.bo ^ this.a.A;
      this.a.bo = this.a.bF & ~this.a.A;
      this.a.H = this.a.A & this.a.aR;
      this.a.M = this.a.A & this.a.s;
      this.a.M = this.a.cv ^ this.a.M;
      this.a.aV = this.a.A & this.a.I;
      this.a.aV = this.a.bt ^ this.a.aV;
      this.a.aV = this.a.aV & this.a.Q;
      this.a.af = this.a.A ^ this.a.bF;
      this.a.aS = this.a.A & this.a.bu;
      this.a.aS = this.a.I ^ this.a.aS;
      this.a.cB = this.a.aS & ~this.a.Q;
      this.a.cz = this.a.A & ~this.a.I;
      this.a.cz = this.a.s ^ this.a.cz;
      this.a.cz = this.a.cz & ~this.a.Q;
      this.a.cv = this.a.A & ~this.a.cv;
      this.a.cv = this.a.a ^ this.a.cv;
      this.a.cv = this.a.cv & ~this.a.Q;
      this.a.s = this.a.A & ~this.a.i;
      this.a.s = this.a.aR ^ this.a.s;
      this.a.bL = this.a.A & this.a.bu;
      this.a.cB = this.a.bL ^ this.a.cB;
      this.a.bL = this.a.A & ~this.a.cj;
      this.a.bL = this.a.bt ^ this.a.bL;
      this.a.bO = this.a.Q | this.a.bL;
      this.a.ck = this.a.A & ~this.a.I;
      this.a.ck = this.a.bu ^ this.a.ck;
      // Both bk and ck become Q | ck from the same ck, so they are equal right after this pair of
      // steps and only diverge later.
      this.a.bk = this.a.Q | this.a.ck;
      this.a.ck = this.a.Q | this.a.ck;
      this.a.a = this.a.A & this.a.a;
      this.a.a = this.a.Q | this.a.a;
      this.a.ct = this.a.A & this.a.bF;
      this.a.at = this.a.bF & ~this.a.ct;
      this.a.ba = this.a.bb & this.a.ct;
      this.a.bx = this.a.A | this.a.bF;
      this.a.aX = this.a.bx & ~this.a.bF;
      this.a.bJ = this.a.A & ~this.a.bF;
      // bR and bY both start as bb & bJ and are then extended along different paths.
      this.a.bR = this.a.bb & this.a.bJ;
      this.a.bY = this.a.bb & this.a.bJ;
      this.a.ca = this.a.A & ~this.a.cj;
      this.a.ca = this.a.aR ^ this.a.ca;
      this.a.a = this.a.ca ^ this.a.a;
      this.a.bO = this.a.ca ^ this.a.bO;
      this.a.ca = this.a.A & ~this.a.aR;
      this.a.ca = this.a.aR ^ this.a.ca;
      this.a.ca = this.a.Q | this.a.ca;
      this.a.ca = this.a.H ^ this.a.ca;
      this.a.H = this.a.A & ~this.a.cj;
      this.a.au = this.a.Q | this.a.H;
      this.a.au = this.a.bL ^ this.a.au;
      this.a.bk = this.a.H ^ this.a.bk;
      this.a.H = this.a.A & ~this.a.bt;
      this.a.bL = this.a.H & ~this.a.Q;
      this.a.bL = this.a.s ^ this.a.bL;
      this.a.r = this.a.H ^ this.a.r;
      this.a.H = this.a.A & ~this.a.bu;
      this.a.H = this.a.bu ^ this.a.H;
      this.a.H = this.a.H & ~this.a.Q;
      this.a.H = this.a.aS ^ this.a.H;
      this.a.aS = this.a.A & ~this.a.I;
      this.a.aS = this.a.bt ^ this.a.aS;
      this.a.ck = this.a.aS ^ this.a.ck;
      // Reads Q before overwriting it with aS & ~Q, then folds in M. Every earlier product that
      // needed the older Q has already run.
      this.a.Q = this.a.aS & ~this.a.Q;
      this.a.Q = this.a.M ^ this.a.Q;
      this.a.cv = this.a.aS ^ this.a.cv;
      this.a.aR = this.a.A & this.a.aR;
      this.a.aR = this.a.i ^ this.a.aR;
      this.a.bQ = this.a.aR ^ this.a.bQ;
      this.a.aR = this.a.j & ~this.a.bl;
      this.a.i = this.a.aR & this.a.bi;
      this.a.i = this.a.bE & this.a.i;
      this.a.i = this.a.cr ^ this.a.i;
      this.a.i = this.a.al | this.a.i;
      this.a.cr = this.a.j & this.a.aL;
      this.a.K = this.a.cr ^ this.a.K;
      this.a.K &= this.a.bi;
      this.a.cr = this.a.j & ~this.a.bl;
      this.a.cr = this.a.ay ^ this.a.cr;
      this.a.ag = this.a.cr ^ this.a.ag;
      this.a.ag = this.a.bE & ~this.a.ag;
      this.a.ag = this.a.bf ^ this.a.ag;
      this.a.ag = this.a.al & this.a.ag;
      this.a.ag = this.a.bX ^ this.a.ag;
      // E absorbs ag, and the next steps derive the combinations of S with the new E. For S=1100
      // and E=1010: ag=0110, bX=1000, bf=0100, ay=0010, aS=1000, s=1110. The value E | bf equals S
      // | E.
      this.a.E = this.a.ag ^ this.a.E;
      this.a.ag = this.a.S ^ this.a.E;
      this.a.bX = this.a.S & this.a.E;
      this.a.bf = this.a.S & ~this.a.E;
      this.a.cr = this.a.E | this.a.bf;
      this.a.cr &= ~this.a.cx;
      this.a.ay = this.a.E & ~this.a.S;
      this.a.aS = this.a.E & ~this.a.ay;
      this.a.M = this.a.aS & ~this.a.cx;
      this.a.bt = this.a.cx | this.a.aS;
      this.a.s = this.a.S | this.a.E;
      this.a.bh = ~this.a.E;
      this.a.ar = this.a.bl | this.a.j;
      this.a.ar = this.a.C ^ this.a.ar;
      this.a.C = this.a.bi | this.a.ar;
      this.a.C = this.a.aR ^ this.a.C;
      this.a.C = this.a.bE & this.a.C;
      this.a.C = this.a.bD ^ this.a.C;
      this.a.i = this.a.C ^ this.a.i;
      // O absorbs i; i then holds the complement of the new O.
      this.a.O = this.a.i ^ this.a.O;
      this.a.i = ~this.a.O;
      this.a.K = this.a.ar ^ this.a.K;
      this.a.K = this.a.bE & this.a.K;
      this.a.cc = this.a.ar ^ this.a.cc;
      this.a.K = this.a.cc ^ this.a.K;
      this.a.K = this.a.K & ~this.a.al;
      this.a.K = this.a.J ^ this.a.K;
      // m absorbs K. The following steps compare it with u: K = u & ~m, cc = m ^ u, ar = m & ~u, C
      // = ar | u (equal to m | u) and aR = u & m.
      this.a.m = this.a.K ^ this.a.m;
      this.a.K = this.a.u & ~this.a.m;
      this.a.J = this.a.K & ~this.a.bs;
      this.a.cc = this.a.m ^ this.a.u;
      this.a.ar = this.a.m & ~this.a.u;
      this.a.C = this.a.ar | this.a.u;
      this.a.bD = ~this.a.m;
      this.a.aR = this.a.u & this.a.m;
      this.a.aN = this.a.U ^ this.a.aN;
      this.a.aQ = this.a.aN ^ this.a.aQ;
      this.a.aQ = this.a.ac & this.a.aQ;
      this.a.aQ = this.a.av ^ this.a.aQ;
      // aj absorbs aQ; most steps from here through the end of the N chain mask other fields with
      // the new aj or its complement.
      this.a.aj = this.a.aQ ^ this.a.aj;
      this.a.aQ = this.a.aj & ~this.a.aW;
      this.a.aQ = this.a.bG ^ this.a.aQ;
      this.a.av = this.a.aj & ~this.a.N;
      this.a.av = this.a.b ^ this.a.av;
      this.a.av &= ~this.a.p;
      this.a.av = this.a.aD ^ this.a.av;
      this.a.aN = this.a.aj & ~this.a.N;
      this.a.aN = this.a.N ^ this.a.aN;
      this.a.aN = this.a.F | this.a.aN;
      this.a.U = this.a.aj & this.a.bG;
      this.a.U = this.a.N ^ this.a.U;
      this.a.aU = this.a.aj & this.a.cp;
      this.a.aU = this.a.bZ ^ this.a.aU;
      this.a.bj = this.a.aU ^ this.a.bj;
      this.a.aU = this.a.aj & ~this.a.bG;
      this.a.aU = this.a.b ^ this.a.aU;
      this.a.aq = this.a.aj & this.a.cp;
      this.a.aN = this.a.aq ^ this.a.aN;
      this.a.aN = this.a.x & this.a.aN;
      this.a.aq = this.a.aj & ~this.a.cE;
      this.a.aq = this.a.p | this.a.aq;
      this.a.aq = this.a.U ^ this.a.aq;
      this.a.U = this.a.aj & ~this.a.aW;
      this.a.U = this.a.bZ ^ this.a.U;
      this.a.n = this.a.aj & this.a.cp;
      this.a.n = this.a.aW ^ this.a.n;
      this.a.n = this.a.F | this.a.n;
      this.a.bV = this.a.aj & ~this.a.bV;
      this.a.bV = this.a.bA ^ this.a.bV;
      // cd absorbs bV; the following products pair the new cd with aI, y and S.
      this.a.cd = this.a.bV ^ this.a.cd;
      this.a.bV = this.a.cd & this.a.aI;
      this.a.bV &= ~this.a.y;
      this.a.bV = this.a.aI ^ this.a.bV;
      this.a.g = this.a.bV ^ this.a.g;
      this.a.bA = this.a.aI & ~this.a.cd;
      this.a.bA &= ~this.a.y;
      this.a.bA = this.a.aI ^ this.a.bA;
      this.a.bH = this.a.cd & ~this.a.aI;
      this.a.bm = this.a.bH & ~this.a.y;
      this.a.bm = this.a.bH ^ this.a.bm;
      this.a.by = this.a.bm ^ this.a.by;
      this.a.bm = this.a.y | this.a.bH;
      this.a.bm = this.a.aI ^ this.a.bm;
      this.a.bH = this.a.y | this.a.bH;
      this.a.aB = this.a.cd | this.a.aI;
      this.a.aB = this.a.aB ^ this.a.y;
      this.a.aB = this.a.aB & this.a.S;
      this.a.bc = this.a.cd & ~this.a.y;
      this.a.bc = this.a.aI ^ this.a.bc;
      this.a.bW = this.a.S | this.a.bc;
      this.a.bW = this.a.bV ^ this.a.bW;
      this.a.bV = this.a.bc & ~this.a.S;
      this.a.bV = this.a.aI ^ this.a.bV;
      this.a.aB = this.a.bc ^ this.a.aB;
      // bc holds the complement of the new cd, stored before cd is reused as scratch further down.
      this.a.bc = ~this.a.cd;
      this.a.aC = this.a.cd ^ this.a.aI;
      this.a.cD = this.a.aC ^ this.a.cD;
      this.a.ah = this.a.S | this.a.cD;
      this.a.ah = this.a.bH ^ this.a.ah;
      this.a.cD = this.a.cD & ~this.a.S;
      this.a.bH = this.a.y | this.a.aC;
      this.a.bH = this.a.cd ^ this.a.bH;
      this.a.q = this.a.S | this.a.bH;
      this.a.q = this.a.aI ^ this.a.q;
      this.a.bH = this.a.S | this.a.bH;
      this.a.bH = this.a.bm ^ this.a.bH;
      this.a.bm = this.a.y | this.a.aC;
      this.a.bm = this.a.aI ^ this.a.bm;
      this.a.aI = this.a.bm & ~this.a.S;
      this.a.aI = this.a.bm ^ this.a.aI;
      this.a.bm = this.a.aC ^ this.a.y;
      this.a.d = this.a.bm ^ this.a.d;
      this.a.bm = this.a.aC & ~this.a.y;
      this.a.bm = this.a.cd ^ this.a.bm;
      this.a.cD = this.a.bm ^ this.a.cD;
      this.a.aC = this.a.aC & this.a.S;
      this.a.aC = this.a.ao ^ this.a.aC;
      this.a.cd = this.a.cd & ~this.a.S;
      this.a.cd = this.a.bA ^ this.a.cd;
      this.a.bS = this.a.aj & ~this.a.bS;
      this.a.bS = this.a.cq ^ this.a.bS;
      // c absorbs bS; the large block below builds products of c with bF, y, bb, bT and k.
      this.a.c = this.a.bS ^ this.a.c;
      this.a.bS = this.a.bb & this.a.c;
      this.a.bS = this.a.af ^ this.a.bS;
      this.a.cq = this.a.bF & this.a.c;
      this.a.aX = this.a.c | this.a.aX;
      this.a.aX = this.a.bo ^ this.a.aX;
      this.a.bA = this.a.c & ~this.a.y;
      this.a.ao = this.a.bA ^ this.a.bF;
      this.a.bm = this.a.bF & this.a.bA;
      this.a.bm = this.a.bA ^ this.a.bm;
      this.a.bm = this.a.bm & this.a.bT;
      this.a.bA = this.a.bx & ~this.a.c;
      this.a.bA = this.a.bJ ^ this.a.bA;
      this.a.ax = this.a.c | this.a.at;
      this.a.ax = this.a.k & ~this.a.ax;
      this.a.ct = this.a.ct ^ this.a.c;
      this.a.ba = this.a.ct ^ this.a.ba;
      this.a.ba = this.a.k & ~this.a.ba;
      this.a.ba = this.a.bS ^ this.a.ba;
      this.a.bS = this.a.c | this.a.bx;
      this.a.bS = this.a.bx ^ this.a.bS;
      this.a.bR = this.a.bS ^ this.a.bR;
      this.a.bR = this.a.k & this.a.bR;
      this.a.ct = this.a.c | this.a.y;
      this.a.cn = this.a.bF & ~this.a.ct;
      this.a.cn = this.a.ct ^ this.a.cn;
      this.a.cn = this.a.bT | this.a.cn;
      this.a.bm = this.a.ct ^ this.a.bm;
      this.a.bq = this.a.bF & this.a.ct;
      this.a.aZ = this.a.bT | this.a.ct;
      this.a.z = this.a.bF & this.a.ct;
      this.a.z = this.a.y ^ this.a.z;
      this.a.cn = this.a.z ^ this.a.cn;
      this.a.cn = this.a.cn & ~this.a.O;
      this.a.ct = this.a.ct & ~this.a.y;
      this.a.z = this.a.bo & ~this.a.c;
      this.a.z = this.a.af ^ this.a.z;
      this.a.bP = this.a.bb & ~this.a.z;
      this.a.az = this.a.bb & this.a.z;
      this.a.bd = ~this.a.c;
      this.a.cG = this.a.c | this.a.bx;
      this.a.cG = this.a.at ^ this.a.cG;
      this.a.cG = this.a.bb & this.a.cG;
      this.a.cG = this.a.aX ^ this.a.cG;
      this.a.aX = this.a.c | this.a.bF;
      this.a.aX = this.a.bx ^ this.a.aX;
      this.a.co = this.a.bb & ~this.a.aX;
      this.a.ak = this.a.y & ~this.a.c;
      this.a.cH = this.a.bF & this.a.ak;
      this.a.cH = this.a.cH & ~this.a.bT;
      this.a.cI = this.a.bT | this.a.ak;
      this.a.cI = this.a.ao ^ this.a.cI;
      this.a.ao = this.a.bF & this.a.ak;
      this.a.ak = this.a.ak & this.a.bT;
      this.a.cJ = this.a.bJ & ~this.a.c;
      this.a.cJ = this.a.k & ~this.a.cJ;
      this.a.cK = this.a.c ^ this.a.y;
      this.a.cL = this.a.cK & ~this.a.bT;
      this.a.cM = this.a.bF & ~this.a.cK;
      this.a.cM = this.a.y ^ this.a.cM;
      this.a.ak = this.a.cM ^ this.a.ak;
      this.a.ak = this.a.O | this.a.ak;
      this.a.ak = this.a.bm ^ this.a.ak;
      this.a.ao = this.a.cK ^ this.a.ao;
      this.a.cL = this.a.ao ^ this.a.cL;
      this.a.cL = this.a.cL & ~this.a.O;
      this.a.ao = this.a.bx & ~this.a.c;
      this.a.ao = this.a.af ^ this.a.ao;
      this.a.ao = this.a.bb & this.a.ao;
      this.a.ao = this.a.z ^ this.a.ao;
      this.a.ax = this.a.ao ^ this.a.ax;
      this.a.ax = this.a.I | this.a.ax;
      this.a.af &= ~this.a.c;
      this.a.az = this.a.af ^ this.a.az;
      this.a.at = this.a.c | this.a.at;
      this.a.at = this.a.bF ^ this.a.at;
      this.a.ao = this.a.at | this.a.bb;
      this.a.ao = this.a.z ^ this.a.ao;
      this.a.cJ = this.a.ao ^ this.a.cJ;
      this.a.ax = this.a.cJ ^ this.a.ax;
      // T absorbs the ax chain, which mixes the new c, bb, k and I.
      this.a.T = this.a.ax ^ this.a.T;
      this.a.bP = this.a.at ^ this.a.bP;
      this.a.bx &= ~this.a.c;
      this.a.bx = this.a.bF ^ this.a.bx;
      this.a.co = this.a.bx ^ this.a.co;
      this.a.bx &= ~this.a.bb;
      this.a.bx = this.a.aX ^ this.a.bx;
      this.a.bR = this.a.bx ^ this.a.bR;
      this.a.bR = this.a.I | this.a.bR;
      this.a.bx = this.a.c & this.a.y;
      this.a.aX = this.a.bT | this.a.bx;
      this.a.aX = this.a.t ^ this.a.aX;
      this.a.aX = this.a.O | this.a.aX;
      this.a.bq = this.a.bx ^ this.a.bq;
      this.a.t = this.a.bF & this.a.bx;
      this.a.at = this.a.O | this.a.t;
      this.a.aX = this.a.t ^ this.a.aX;
      this.a.t = this.a.bF & ~this.a.bx;
      this.a.t = this.a.c ^ this.a.t;
      this.a.t &= ~this.a.bT;
      this.a.t = this.a.bq ^ this.a.t;
      this.a.bq = this.a.bF & ~this.a.bx;
      this.a.bq = this.a.bT | this.a.bq;
      this.a.bq = this.a.cK ^ this.a.bq;
      this.a.at = this.a.bq ^ this.a.at;
      this.a.cq = this.a.bx ^ this.a.cq;
      this.a.bq = this.a.bF & ~this.a.bx;
      this.a.bq = this.a.y ^ this.a.bq;
      this.a.cH = this.a.bq ^ this.a.cH;
      this.a.cH = this.a.cH & ~this.a.O;
      this.a.cH = this.a.cI ^ this.a.cH;
      this.a.bx = this.a.y & ~this.a.bx;
      this.a.bx = this.a.bF & ~this.a.bx;
      this.a.bx = this.a.ct ^ this.a.bx;
      this.a.bx = this.a.bT & ~this.a.bx;
      this.a.ct = this.a.bF & this.a.c;
      this.a.ct = this.a.c ^ this.a.ct;
      this.a.ct &= ~this.a.bT;
      this.a.ct = this.a.cq ^ this.a.ct;
      this.a.cq = this.a.bF & ~this.a.c;
      this.a.cq = this.a.bF ^ this.a.cq;
      this.a.y = this.a.cq & ~this.a.bb;
      this.a.y = this.a.bS ^ this.a.y;
      this.a.y = this.a.k & ~this.a.y;
      this.a.y = this.a.cG ^ this.a.y;
      this.a.bR = this.a.y ^ this.a.bR;
      // bR XORs in N while N still holds its incoming value, before N is reused as scratch below.
      this.a.bR ^= this.a.N;
      this.a.cq = this.a.bb & this.a.cq;
      this.a.cq = this.a.bA ^ this.a.cq;
      this.a.cq = this.a.k & this.a.cq;
      this.a.cq = this.a.co ^ this.a.cq;
      this.a.cq &= ~this.a.I;
      this.a.cq = this.a.ba ^ this.a.cq;
      // Together with the next step, this gives ae = ~(cq ^ ae), an XNOR: for cq=1 and ae=1 the
      // XOR gives 0 and the complement 1.
      this.a.ae = this.a.cq ^ this.a.ae;
      this.a.ae = ~this.a.ae;
      this.a.bo &= ~this.a.c;
      this.a.bo = this.a.A ^ this.a.bo;
      this.a.bY = this.a.bo ^ this.a.bY;
      this.a.bY = this.a.k & ~this.a.bY;
      this.a.bY = this.a.bP ^ this.a.bY;
      this.a.bP = this.a.bF & this.a.c;
      this.a.bP = this.a.cK ^ this.a.bP;
      this.a.bx = this.a.bP ^ this.a.bx;
      this.a.cn = this.a.bx ^ this.a.cn;
      this.a.aZ = this.a.bP ^ this.a.aZ;
      this.a.aZ = this.a.aZ & ~this.a.O;
      this.a.aZ = this.a.ct ^ this.a.aZ;
      this.a.bT = this.a.bP & ~this.a.bT;
      this.a.bT = this.a.cM ^ this.a.bT;
      this.a.bT = this.a.O | this.a.bT;
      this.a.bT = this.a.t ^ this.a.bT;
      this.a.c = this.a.bJ ^ this.a.c;
      this.a.c = this.a.bb & ~this.a.c;
      this.a.c = this.a.af ^ this.a.c;
      this.a.c = this.a.k & this.a.c;
      this.a.c = this.a.az ^ this.a.c;
      this.a.c = this.a.I | this.a.c;
      this.a.c = this.a.bY ^ this.a.c;
      // bE absorbs the c chain; its previous value was read above when bX, bo and K were masked
      // with bE.
      this.a.bE = this.a.c ^ this.a.bE;
      this.a.bG = this.a.aj & ~this.a.bG;
      this.a.aD = this.a.aj & ~this.a.aD;
      this.a.aD = this.a.h ^ this.a.aD;
      this.a.aD = this.a.F | this.a.aD;
      this.a.aD = this.a.aU ^ this.a.aD;
      this.a.aD = this.a.x & ~this.a.aD;
      this.a.aU = this.a.aj & ~this.a.h;
      this.a.c = this.a.aU & ~this.a.p;
      this.a.c = this.a.aj ^ this.a.c;
      this.a.n = this.a.c ^ this.a.n;
      this.a.n = this.a.x & ~this.a.n;
      this.a.aU = this.a.p | this.a.aU;
      this.a.b = this.a.aj & this.a.b;
      this.a.b = this.a.N ^ this.a.b;
      this.a.b = this.a.b & this.a.p;
      // N is reused as scratch from here; its last read as an input was the XOR into bR above.
      this.a.N = this.a.aj & ~this.a.bZ;
      this.a.N = this.a.h ^ this.a.N;
      this.a.N = this.a.p | this.a.N;
      this.a.N = this.a.aQ ^ this.a.N;
      this.a.N = this.a.F | this.a.N;
      this.a.N = this.a.aq ^ this.a.N;
      this.a.aD = this.a.N ^ this.a.aD;
      // Y absorbs aD, and aD then takes the complement of the new Y.
      this.a.Y = this.a.aD ^ this.a.Y;
      this.a.aD = ~this.a.Y;
      this.a.bZ = this.a.bZ ^ this.a.aj;
      this.a.aU = this.a.bZ ^ this.a.aU;
      this.a.bg = this.a.aj & ~this.a.bg;
      this.a.bg = this.a.aA ^ this.a.bg;
      // w absorbs bg; the masks that follow pick between values built earlier from X, am and o
      // according to the w bits.
      this.a.w = this.a.bg ^ this.a.w;
      this.a.cF = this.a.w & ~this.a.cF;
      this.a.cF = this.a.bM ^ this.a.cF;
      this.a.aM = this.a.w & ~this.a.aM;
      this.a.aM = this.a.aO ^ this.a.aM;
      this.a.aM = this.a.E & this.a.aM;
      this.a.W = this.a.w & this.a.W;
      this.a.W = this.a.bw ^ this.a.W;
      this.a.aM = this.a.W ^ this.a.aM;
      // ad absorbs aM and is then complemented, the same XOR-then-NOT pattern used for ae.
      this.a.ad = this.a.aM ^ this.a.ad;
      this.a.ad = ~this.a.ad;
      this.a.bv = this.a.w & this.a.bv;
      this.a.bv = this.a.bp ^ this.a.bv;
      this.a.aH = this.a.w & this.a.aH;
      this.a.aH = this.a.R ^ this.a.aH;
      this.a.aH = this.a.E & ~this.a.aH;
      this.a.aH = this.a.cF ^ this.a.aH;
      this.a.D = this.a.aH ^ this.a.D;
      this.a.ch = this.a.w & ~this.a.ch;
      this.a.ch = this.a.cy ^ this.a.ch;
      this.a.aw = this.a.w & ~this.a.aw;
      this.a.aw = this.a.ai ^ this.a.aw;
      this.a.aw = this.a.aw & this.a.E;
      this.a.aw = this.a.ch ^ this.a.aw;
      // bi absorbs aw; its previous value was read above in the products with j and aL.
      this.a.bi = this.a.aw ^ this.a.bi;
      this.a.bI = this.a.w & this.a.bI;
      this.a.bI = this.a.bB ^ this.a.bI;
      this.a.bI = this.a.E & ~this.a.bI;
      this.a.bI = this.a.bv ^ this.a.bI;
      this.a.Z = this.a.bI ^ this.a.Z;
      this.a.Z = ~this.a.Z;
      this.a.aY = this.a.aj & this.a.aY;
      this.a.aY = this.a.B ^ this.a.aY;
      this.a.e = this.a.aY ^ this.a.e;
      this.a.ca = this.a.e & ~this.a.ca;
      this.a.ca = this.a.au ^ this.a.ca;
      this.a.r = this.a.e & this.a.r;
      this.a.r = this.a.Q ^ this.a.r;
      this.a.r = this.a.Y | this.a.r;
      this.a.bk = this.a.e & ~this.a.bk;
      this.a.bk = this.a.bQ ^ this.a.bk;
      this.a.bk &= ~this.a.Y;
      this.a.bO = this.a.e & ~this.a.bO;
      this.a.bO = this.a.cv ^ this.a.bO;
      this.a.r = this.a.bO ^ this.a.r;
      // h absorbs r and is complemented. r already includes Y | r, so bits set in Y force the r
      // term to 1 before the XOR.
      this.a.h = this.a.r ^ this.a.h;
      this.a.h = ~this.a.h;
      this.a.aV = this.a.e & ~this.a.aV;
      this.a.aV = this.a.H ^ this.a.aV;
      this.a.bL = this.a.e & this.a.bL;
      this.a.bL = this.a.cj ^ this.a.bL;
      this.a.bL = this.a.Y | this.a.bL;
      this.a.bL = this.a.ca ^ this.a.bL;
      this.a.cf = this.a.bL ^ this.a.cf;
      // cf is XORed with bL and then complemented; its earlier value was used to mask bz-based
      // terms above.
      this.a.cf = ~this.a.cf;
      this.a.cz = this.a.e & ~this.a.cz;
      this.a.cz = this.a.a ^ this.a.cz;
      this.a.bk = this.a.cz ^ this.a.bk;
      // V and v each absorb one of the two e-selected chains.
      this.a.V = this.a.bk ^ this.a.V;
      this.a.cB = this.a.e & this.a.cB;
      this.a.cB = this.a.ck ^ this.a.cB;
      this.a.cB = this.a.Y | this.a.cB;
      this.a.cB = this.a.aV ^ this.a.cB;
      this.a.v = this.a.cB ^ this.a.v;
      this.a.cB = this.a.aj & ~this.a.aW;
      this.a.cB = this.a.aW ^ this.a.cB;
      this.a.cu = this.a.cB ^ this.a.cu;
      this.a.cu &= ~this.a.F;
      this.a.cu = this.a.av ^ this.a.cu;
      this.a.cu = this.a.x & ~this.a.cu;
      this.a.b = this.a.cB ^ this.a.b;
      this.a.b = this.a.F | this.a.b;
      this.a.b = this.a.bj ^ this.a.b;
      this.a.cu = this.a.b ^ this.a.cu;
      // ac absorbs cu; cu is then reused as S ^ ac, and the steps below derive combinations of the
      // new ac with S, E, ay and bf.
      this.a.ac = this.a.cu ^ this.a.ac;
      this.a.cu = this.a.S ^ this.a.ac;
      this.a.b = this.a.ac | this.a.s;
      this.a.b = this.a.ag ^ this.a.b;
      this.a.b = this.a.cx | this.a.b;
      this.a.bj = this.a.ac | this.a.E;
      this.a.bj = this.a.ag ^ this.a.bj;
      this.a.M = this.a.bj ^ this.a.M;
      this.a.bj = this.a.ay & ~this.a.ac;
      this.a.cr = this.a.bj ^ this.a.cr;
      this.a.cr = this.a.ci | this.a.cr;
      this.a.av = this.a.ac | this.a.ay;
      this.a.av = this.a.E ^ this.a.av;
      this.a.aW = this.a.ag & ~this.a.ac;
      this.a.s = this.a.ac | this.a.s;
      this.a.s = this.a.S ^ this.a.s;
      this.a.aV = this.a.cx | this.a.s;
      this.a.cb = this.a.s ^ this.a.cb;
      this.a.cb = this.a.ci | this.a.cb;
      // Y is reused as scratch only after its reads for r, bk, bL and cB above; it becomes (bX &
      // ~ac & ~cx) | ci.
      this.a.Y = this.a.bX & ~this.a.ac;
      this.a.Y = this.a.Y & ~this.a.cx;
      this.a.Y = this.a.ci | this.a.Y;
      this.a.ck = this.a.ac | this.a.E;
      this.a.ck = this.a.aS ^ this.a.ck;
      this.a.aS = this.a.ay & ~this.a.ac;
      this.a.aS = this.a.ay ^ this.a.aS;
      this.a.aS = this.a.cx | this.a.aS;
      this.a.bk = this.a.E & ~this.a.ac;
      this.a.aS = this.a.bk ^ this.a.aS;
      this.a.bk = this.a.ac | this.a.E;
      this.a.bk = this.a.E ^ this.a.bk;
      this.a.bk = this.a.bk & ~this.a.cx;
      this.a.bk = this.a.aW ^ this.a.bk;
      this.a.aW = this.a.bf & ~this.a.ac;
      this.a.aW = this.a.bf ^ this.a.aW;
      this.a.cz = this.a.cx | this.a.aW;
      this.a.cz = this.a.cu ^ this.a.cz;
      this.a.cu = this.a.S & ~this.a.ac;
      this.a.cu = this.a.E ^ this.a.cu;
      this.a.b = this.a.cu ^ this.a.b;
      this.a.Y = this.a.b ^ this.a.Y;
      this.a.cu = this.a.cx & this.a.cu;
      this.a.cu = this.a.bj ^ this.a.cu;
      this.a.cb = this.a.cu ^ this.a.cb;
      this.a.cb &= ~this.a.X;
      // S is reused as scratch only after its last read as an input; it is then replaced by the
      // complement of ac.
      this.a.S = this.a.ac | this.a.S;
      this.a.S = this.a.ay ^ this.a.S;
      this.a.aV = this.a.S ^ this.a.aV;
      this.a.S = this.a.ac | this.a.ay;
      this.a.S &= ~this.a.cx;
      this.a.S = this.a.s ^ this.a.S;
      this.a.S = this.a.ci | this.a.S;
      this.a.S = this.a.bk ^ this.a.S;
      this.a.cb = this.a.S ^ this.a.cb;
      // cb is XORed with aj and complemented, giving ~(cb ^ aj).
      this.a.cb ^= this.a.aj;
      this.a.cb = ~this.a.cb;
      this.a.S = ~this.a.ac;
      this.a.bk = this.a.ay & ~this.a.ac;
      this.a.bk = this.a.bX ^ this.a.bk;
      this.a.bX = this.a.cx | this.a.bk;
      this.a.bX = this.a.aW ^ this.a.bX;
      this.a.bX &= ~this.a.ci;
      this.a.bX = this.a.M ^ this.a.bX;
      this.a.bk &= ~this.a.cx;
      this.a.bk = this.a.ck ^ this.a.bk;
      this.a.bk &= ~this.a.ci;
      this.a.bk = this.a.cz ^ this.a.bk;
      this.a.cz = this.a.bf & ~this.a.ac;
      this.a.cz = this.a.ag ^ this.a.cz;
      this.a.cg = this.a.cz ^ this.a.cg;
      this.a.cg = this.a.ci | this.a.cg;
      this.a.cg = this.a.aS ^ this.a.cg;
      this.a.cg = this.a.X | this.a.cg;
      this.a.cg = this.a.bX ^ this.a.cg;
      // j absorbs cg for the second time in this method; the first update came from the cr chain
      // above.
      this.a.j = this.a.cg ^ this.a.j;
      this.a.cx = this.a.cz & ~this.a.cx;
      this.a.cx = this.a.av ^ this.a.cx;
      this.a.cr = this.a.cx ^ this.a.cr;
      this.a.cr &= ~this.a.X;
      this.a.cr = this.a.bk ^ this.a.cr;
      // Second update of br; this value is what the next call starts from.
      this.a.br = this.a.cr ^ this.a.br;
      this.a.ay = this.a.ac | this.a.ay;
      this.a.ay = this.a.bf ^ this.a.ay;
      this.a.bt = this.a.ay ^ this.a.bt;
      this.a.bt &= ~this.a.ci;
      this.a.bt = this.a.aV ^ this.a.bt;
      this.a.bt = this.a.X | this.a.bt;
      this.a.bt = this.a.Y ^ this.a.bt;
      // bz absorbs bt and is complemented, ending as ~(bt ^ bz) for this call.
      this.a.bz = this.a.bt ^ this.a.bz;
      this.a.bz = ~this.a.bz;
      this.a.cB = this.a.p | this.a.cB;
      this.a.cB &= ~this.a.F;
      this.a.cB = this.a.aU ^ this.a.cB;
      this.a.n = this.a.cB ^ this.a.n;
      // G absorbs n; the following steps pick between earlier aI, y and S products according to
      // the G bits.
      this.a.G = this.a.n ^ this.a.G;
      this.a.cL = this.a.G | this.a.cL;
      this.a.cL = this.a.bT ^ this.a.cL;
      this.a.L = this.a.cL ^ this.a.L;
      this.a.bH = this.a.G & ~this.a.bH;
      this.a.bH = this.a.g ^ this.a.bH;
      this.a.bH = this.a.ci & ~this.a.bH;
      this.a.bW = this.a.G & this.a.bW;
      this.a.bW = this.a.aB ^ this.a.bW;
      this.a.bW &= ~this.a.ci;
      this.a.cd = this.a.G & this.a.cd;
      this.a.cd = this.a.ci | this.a.cd;
      this.a.aZ = this.a.aZ | this.a.G;
      this.a.aZ = this.a.cn ^ this.a.aZ;
      // aL absorbs aZ; its earlier value was read above while j was being combined.
      this.a.aL = this.a.aZ ^ this.a.aL;
      this.a.aI = this.a.G & ~this.a.aI;
      this.a.aI = this.a.d ^ this.a.aI;
      this.a.bW = this.a.aI ^ this.a.bW;
      this.a.aF = this.a.bW ^ this.a.aF;
      // aF is XORed with bW and then complemented; bH follows the same pattern with F folded in
      // first.
      this.a.aF = ~this.a.aF;
      this.a.bH = this.a.aI ^ this.a.bH;
      this.a.bH ^= this.a.F;
      this.a.bH = ~this.a.bH;
      this.a.ah = this.a.G & this.a.ah;
      this.a.ah = this.a.cD ^ this.a.ah;
      this.a.cd = this.a.ah ^ this.a.cd;
      this.a.P = this.a.cd ^ this.a.P;
      this.a.ak &= ~this.a.G;
      this.a.ak = this.a.cH ^ this.a.ak;
      // ap absorbs ak after ak's G bits are cleared.
      this.a.ap = this.a.ak ^ this.a.ap;
      this.a.q = this.a.G & ~this.a.q;
      this.a.q = this.a.by ^ this.a.q;
      this.a.ci = this.a.q & ~this.a.ci;
      this.a.bV = this.a.G & ~this.a.bV;
      this.a.bV = this.a.aC ^ this.a.bV;
      this.a.ci = this.a.bV ^ this.a.ci;
      this.a.aG = this.a.ci ^ this.a.aG;
      this.a.aX &= ~this.a.G;
      this.a.aX = this.a.at ^ this.a.aX;
      this.a.aX ^= this.a.p;
      // aX collects at, G and p and is complemented; p is read here before it is overwritten
      // below.
      this.a.aX = ~this.a.aX;
      this.a.cp = this.a.aj & this.a.cp;
      this.a.cp = this.a.cE ^ this.a.cp;
      this.a.cE = this.a.cp & ~this.a.p;
      this.a.cE = this.a.bG ^ this.a.cE;
      // F is reused after its last reads as an input: cE & ~F, then XORed with cp, and the result
      // is passed into aN and then into bK.
      this.a.F = this.a.cE & ~this.a.F;
      this.a.cp = this.a.p | this.a.cp;
      this.a.cp = this.a.U ^ this.a.cp;
      this.a.F = this.a.cp ^ this.a.F;
      this.a.aN = this.a.F ^ this.a.aN;
      // bK absorbs aN; the rest of the method builds products of the new bK with aP, be, u, m, bs
      // and cc.
      this.a.bK = this.a.aN ^ this.a.bK;
      this.a.aN = this.a.be & ~this.a.bK;
      this.a.aR &= ~this.a.bK;
      this.a.aR = this.a.u ^ this.a.aR;
      this.a.aR = this.a.aR & this.a.bs;
      // F becomes scratch again, holding aP & bK.
      this.a.F = this.a.aP & this.a.bK;
      this.a.cp = this.a.F & ~this.a.bs;
      this.a.cp = this.a.be & this.a.cp;
      this.a.cp = this.a.bC & ~this.a.cp;
      this.a.U = this.a.C & ~this.a.bK;
      this.a.U = this.a.u ^ this.a.U;
      // p is first bs | bK, cE takes its bits outside be, and p is then widened with be.
      this.a.p = this.a.bs | this.a.bK;
      this.a.cE = this.a.p & ~this.a.be;
      this.a.p = this.a.p | this.a.be;
      this.a.bG = this.a.u & ~this.a.bK;
      this.a.bG = this.a.ar ^ this.a.bG;
      this.a.bG = this.a.bs & ~this.a.bG;
      this.a.aj = this.a.m & ~this.a.bK;
      this.a.aj = this.a.u ^ this.a.aj;
      this.a.aj = this.a.bs | this.a.aj;
      this.a.aj = this.a.cc ^ this.a.aj;
      this.a.aj = this.a.e & ~this.a.aj;
      this.a.at = this.a.bK | this.a.u;
      this.a.at = this.a.cc ^ this.a.at;
      this.a.ci = this.a.at & ~this.a.bs;
      this.a.ci = this.a.U ^ this.a.ci;
      this.a.aR = this.a.at ^ this.a.aR;
      this.a.aj = this.a.aR ^ this.a.aj;
      this.a.aR = this.a.aP & ~this.a.bK;
      this.a.at = this.a.aR & ~this.a.bs;
      this.a.at = this.a.F ^ this.a.at;
      this.a.aN = this.a.at ^ this.a.aN;
      this.a.at = this.a.be & this.a.aR;
      this.a.U = this.a.aR & ~this.a.bs;
      this.a.cC = this.a.U ^ this.a.cC;
      this.a.cC = this.a.bC & this.a.cC;
      this.a.cC = this.a.cE ^ this.a.cC;
      this.a.cC = this.a.cC & ~this.a.am;
      // aR ends as (aP & ~bK) ^ bs ^ be.
      this.a.aR ^= this.a.bs;
      this.a.aR ^= this.a.be;
      this.a.cE = this.a.bK | this.a.cc;
      this.a.cE = this.a.u ^ this.a.cE;
      this.a.U = this.a.bK | this.a.u;
      this.a.U = this.a.K ^ this.a.U;
      this.a.U &= ~this.a.bs;
      this.a.bV = this.a.bK | this.a.m;
      this.a.bV = this.a.u ^ this.a.bV;
      this.a.bV = this.a.bs & ~this.a.bV;
      this.a.bV = this.a.cc ^ this.a.bV;
      this.a.bV = this.a.e & this.a.bV;
      this.a.aC = this.a.bK & ~this.a.bs;
      this.a.aC = this.a.F ^ this.a.aC;
      this.a.K = this.a.K & ~this.a.bK;
      this.a.K = this.a.bs | this.a.K;
      this.a.K = this.a.cE ^ this.a.K;
      this.a.bV = this.a.K ^ this.a.bV;
      this.a.cc = this.a.bK | this.a.cc;
      this.a.cc = this.a.m ^ this.a.cc;
      this.a.U = this.a.cc ^ this.a.U;
      this.a.U = this.a.e & this.a.U;
      this.a.U = this.a.ci ^ this.a.U;
      this.a.ci = this.a.U & this.a.bu;
      this.a.ci = this.a.aj ^ this.a.ci;
      // l absorbs ci, built from U masked by bu and XORed with aj.
      this.a.l = this.a.ci ^ this.a.l;
      this.a.U = this.a.bu | this.a.U;
      this.a.U = this.a.aj ^ this.a.U;
      // aT absorbs U | bu XORed with aj; U is then free for the final step.
      this.a.aT = this.a.U ^ this.a.aT;
      this.a.bG = this.a.cc ^ this.a.bG;
      this.a.bG = this.a.e & ~this.a.bG;
      // cc repeats bs | bK, the value p held before be was ORed into it.
      this.a.cc = this.a.bs | this.a.bK;
      // U ends the call holding the complement of the new bK.
      this.a.U = ~this.a.bK;
   }
}
