/*
 * Stores a BitsliceState reference given at construction and, on each transform call, runs one
 * long straight-line sequence of AND, OR, XOR and NOT operations over that object's int fields.
 * There are no branches, loops, shifts or arithmetic, so each of the 32 bit positions of a word
 * depends only on the same bit position of other words. Fields serve as inputs, short-lived
 * temporaries and accumulators: a temporary is often overwritten a few lines after it is set, and
 * many words are updated by XOR into their previous value. The outcome therefore depends on
 * statement order and on the state's contents before the call, and a second call starts from
 * whatever the first one left.
 */
package com.google.android.gms.internal;

/**
 * One round of a bitsliced boolean circuit that updates the words of the shared state in place.
 * The byte arrays are not read or written by this round.
 */
final class BitsliceRound2
  implements BlockTransform
{
  /**
   * The constructor stores this reference without copying the object, so every write in transform
   * is visible through any other reference to the same BitsliceState.
   */
  private BitsliceState state;
  
  /**
   * There is no null check here; a null argument only surfaces when transform first dereferences
   * the field, which throws NullPointerException on its opening statement.
   */
  BitsliceRound2(BitsliceState bitsliceState)
  {
    state = bitsliceState;
  }
  
  /**
   * There is no validation and no return value; because neither array is dereferenced, either one
   * may be null without effect.
   */
  @Override
  public final void transform(byte[] input, byte[] output)
  {
    // 0xFFFFFFFF is the int -1, so x ^ 0xFFFFFFFF is the bitwise complement ~x; that idiom appears
    // throughout. Here w118 gets the bits set in w29 but clear in w45. With w29 = 1100 and w45 =
    // 1010 in the low four bits, ~w45 ends in 0101 and the AND gives 0100.
    state.w118 = (state.w29 & (state.w45 ^ 0xFFFFFFFF));
    // The value just computed survives only inside w149, because w118 is reassigned on the next
    // line. w149 is XOR-updated rather than assigned, so whatever it held before the call carries
    // into the result.
    state.w149 ^= state.w118;
    state.w118 = (state.w53 | state.w45);
    state.w118 = (state.w103 ^ state.w118);
    // w88 keeps w45 ^ w29 untouched until it is much later OR-ed with w37 and mixed with w129. Any
    // new write to w88 placed in between would change that later term.
    state.w88 = (state.w45 ^ state.w29);
    state.w141 = (state.w88 ^ state.w53);
    // w77 is the XOR term with w53's bits cleared. It is read twice after w37 is known, once to
    // rebuild w112 and once w98, before the w4/w20 section reuses it as scratch.
    state.w77 = (state.w88 & (state.w53 ^ 0xFFFFFFFF));
    // w139 = w45 & w29 is not written again until it is finally OR-ed with w37. It is read along
    // the way, including when w140 is rebuilt after w37 changes.
    state.w139 = (state.w45 & state.w29);
    // Together with the next line, this gives w140 = w139 & w53, because x ^ (x & ~y) = x & y. For
    // example, with w139 = 0110 and w53 = 0011: ~w53 ends in 1100, the AND gives 0100, and 0110 ^
    // 0100 = 0010.
    state.w140 = (state.w139 & (state.w53 ^ 0xFFFFFFFF));
    state.w140 = (state.w139 ^ state.w140);
    // w159 and w112 both start as w53 | w139. Only w159 is mixed with w103 now; w112 keeps the
    // plain OR until w37 is OR-ed into it.
    state.w159 = (state.w53 | state.w139);
    state.w159 = (state.w103 ^ state.w159);
    state.w112 = (state.w53 | state.w139);
    state.w104 = (state.w29 & (state.w139 ^ 0xFFFFFFFF));
    state.w67 = (state.w53 | state.w104);
    state.w67 = (state.w103 ^ state.w67);
    // w164 and w129 take the same masked term, w139 without w53's bits. w164 XORs it with w45 and
    // w129 with w29.
    state.w164 = (state.w139 & (state.w53 ^ 0xFFFFFFFF));
    state.w164 = (state.w45 ^ state.w164);
    state.w129 = (state.w139 & (state.w53 ^ 0xFFFFFFFF));
    state.w129 = (state.w29 ^ state.w129);
    // w82, w72, w117, w106 and other words updated in this stretch read the values they held on
    // entry, so the result depends on the state being filled in before the call.
    state.w82 = (state.w82 & (state.w34 ^ 0xFFFFFFFF));
    state.w82 = (state.w99 ^ state.w82);
    state.w72 = (state.w34 | state.w72);
    state.w72 = (state.w100 ^ state.w72);
    state.w72 = (state.w50 & (state.w72 ^ 0xFFFFFFFF));
    state.w72 = (state.w82 ^ state.w72);
    // This is the first XOR update of w7. Every later read of w7 sees this value until w7 is
    // XOR-updated a second time near the end, and only the w136 AND that follows reads that second
    // value.
    state.w7 = (state.w72 ^ state.w7);
    // This starts a cascade in which w133, w73, w85 and finally w25 are each XORed with the word
    // updated just before. As a result, w25 absorbs w2 ^ (w26 & w34) together with the entry
    // values of w133, w73 and w85.
    state.w72 = (state.w26 & state.w34);
    state.w72 = (state.w2 ^ state.w72);
    state.w133 = (state.w72 ^ state.w133);
    state.w73 = (state.w133 ^ state.w73);
    state.w85 = (state.w73 ^ state.w85);
    state.w25 = (state.w85 ^ state.w25);
    // w85 and w73 are saved here as w17 with w25's bits cleared and as w25 | w17, then read again
    // once w1 is known.
    state.w85 = (state.w17 & (state.w25 ^ 0xFFFFFFFF));
    state.w73 = (state.w25 | state.w17);
    // Since (a | b) ^ b = a & ~b, w133 first holds w25 with w17's bits cleared; for example, a =
    // 0110 and b = 0011 give 0111 ^ 0011 = 0100. The next two lines keep only the w33 bits outside
    // that value and then drop w9's bits.
    state.w133 = (state.w25 | state.w17);
    state.w133 = (state.w17 ^ state.w133);
    state.w133 = (state.w33 & (state.w133 ^ 0xFFFFFFFF));
    state.w133 &= (state.w9 ^ 0xFFFFFFFF);
    state.w106 = (state.w25 | state.w106);
    state.w117 &= (state.w34 ^ 0xFFFFFFFF);
    state.w117 = (state.w155 ^ state.w117);
    state.w132 = (state.w117 ^ state.w132);
    // This is w57's only update before the second one near the end. Every read of w57 in between,
    // and there are many, sees this value.
    state.w57 = (state.w132 ^ state.w57);
    // w132 = w57 & w41 is a shared subterm. On the w117 line below, w41 & ~(w57 & w41) reduces to
    // w41 with w57's bits cleared.
    state.w132 = (state.w57 & state.w41);
    state.w147 ^= state.w132;
    state.w147 |= state.w3;
    state.w147 = (state.w57 ^ state.w147);
    state.w117 = (state.w33 & state.w132);
    state.w117 = (state.w132 ^ state.w117);
    state.w102 = (state.w117 ^ state.w102);
    state.w102 |= state.w25;
    state.w117 = (state.w41 & (state.w132 ^ 0xFFFFFFFF));
    state.w155 = (state.w33 & (state.w117 ^ 0xFFFFFFFF));
    state.w72 = (state.w33 & (state.w117 ^ 0xFFFFFFFF));
    state.w72 = (state.w3 & (state.w72 ^ 0xFFFFFFFF));
    state.w82 = (state.w117 ^ state.w33);
    // The next two lines recompute the same w41-without-w57 value as w117 and then keep only w33's
    // bits of it. w3 and w41 still hold their entry values, because this method rewrites them only
    // much later.
    state.w100 = (state.w41 & (state.w57 ^ 0xFFFFFFFF));
    state.w100 = (state.w33 & state.w100);
    state.w99 = (state.w3 & (state.w100 ^ 0xFFFFFFFF));
    state.w119 = (state.w57 ^ state.w119);
    state.w74 = (state.w119 | state.w3);
    state.w74 |= state.w25;
    state.w74 = (state.w119 ^ state.w74);
    state.w74 |= state.w49;
    state.w119 = (state.w33 & state.w57);
    state.w56 = (state.w119 & (state.w3 ^ 0xFFFFFFFF));
    state.w124 = (state.w57 & (state.w41 ^ 0xFFFFFFFF));
    state.w154 ^= state.w124;
    state.w124 = (state.w3 & state.w154);
    state.w124 |= state.w25;
    // w138 = w57 | w41 and, a few lines below, w66 = w57 ^ w41 are reused as operands in most of
    // the expressions that follow, up to the w144 update.
    state.w138 = (state.w57 | state.w41);
    state.w66 = (state.w138 ^ state.w66);
    state.w72 = (state.w66 ^ state.w72);
    state.w102 = (state.w72 ^ state.w102);
    state.w99 = (state.w138 ^ state.w99);
    state.w99 &= (state.w25 ^ 0xFFFFFFFF);
    state.w72 = (state.w3 & (state.w57 ^ 0xFFFFFFFF));
    state.w66 = (state.w57 ^ state.w41);
    state.w81 = (state.w33 & state.w66);
    state.w81 = (state.w117 ^ state.w81);
    state.w81 = (state.w3 & (state.w81 ^ 0xFFFFFFFF));
    state.w81 = (state.w119 ^ state.w81);
    state.w81 = (state.w81 & (state.w25 ^ 0xFFFFFFFF));
    state.w81 = (state.w56 ^ state.w81);
    state.w81 |= state.w49;
    state.w81 = (state.w102 ^ state.w81);
    // w105 is XOR-updated with the combined w81 result. Much later it serves as a mask: w123
    // clears its bits, and w134 and w137 OR them in.
    state.w105 = (state.w81 ^ state.w105);
    state.w143 = (state.w66 ^ state.w143);
    state.w143 = (state.w143 ^ state.w3);
    state.w155 = (state.w66 ^ state.w155);
    state.w155 = (state.w155 & (state.w3 ^ 0xFFFFFFFF));
    state.w155 = (state.w82 ^ state.w155);
    state.w106 = (state.w155 ^ state.w106);
    state.w155 = (state.w3 & state.w66);
    state.w155 = (state.w82 ^ state.w155);
    state.w99 = (state.w155 ^ state.w99);
    state.w155 = (state.w33 & state.w66);
    state.w155 = (state.w132 ^ state.w155);
    state.w155 |= state.w3;
    state.w155 = (state.w154 ^ state.w155);
    state.w124 = (state.w155 ^ state.w124);
    state.w124 &= (state.w49 ^ 0xFFFFFFFF);
    state.w124 = (state.w106 ^ state.w124);
    // This is the result of the first w57/w3 block, folded into w0 by XOR. w14 and w36 are updated
    // the same way a few lines further on.
    state.w0 = (state.w124 ^ state.w0);
    state.w124 = (state.w33 & (state.w66 ^ 0xFFFFFFFF));
    state.w124 = (state.w138 ^ state.w124);
    state.w124 |= state.w3;
    state.w124 = (state.w100 ^ state.w124);
    state.w124 &= (state.w25 ^ 0xFFFFFFFF);
    state.w124 = (state.w143 ^ state.w124);
    state.w74 = (state.w124 ^ state.w74);
    state.w14 = (state.w74 ^ state.w14);
    state.w144 = (state.w66 ^ state.w144);
    state.w72 = (state.w144 ^ state.w72);
    state.w72 |= state.w25;
    state.w72 = (state.w147 ^ state.w72);
    state.w72 |= state.w49;
    state.w72 = (state.w99 ^ state.w72);
    state.w36 = (state.w72 ^ state.w36);
    // w72 keeps w6 | w36 through the long middle section, until it is XORed with the w59 term
    // built from w44.
    state.w72 = (state.w6 | state.w36);
    state.w59 = (state.w130 | state.w59);
    state.w59 = (state.w18 ^ state.w59);
    // w48 now selects, by AND or AND-NOT, the stored words w70, w150, w131, w93, w107, w111 and
    // w115 in the lines below. It keeps this value until it is rebuilt from w78.
    state.w48 = (state.w59 ^ state.w48);
    state.w70 = (state.w70 & state.w48);
    state.w70 = (state.w123 ^ state.w70);
    state.w150 = (state.w48 & (state.w150 ^ 0xFFFFFFFF));
    state.w150 = (state.w122 ^ state.w150);
    state.w150 &= (state.w86 ^ 0xFFFFFFFF);
    state.w131 = (state.w48 & (state.w131 ^ 0xFFFFFFFF));
    state.w131 = (state.w153 ^ state.w131);
    state.w93 = (state.w48 & (state.w93 ^ 0xFFFFFFFF));
    state.w93 = (state.w114 ^ state.w93);
    state.w93 = (state.w86 | state.w93);
    state.w93 = (state.w70 ^ state.w93);
    // This is w37's first XOR update. Every read of w37 until its second update, after w40 is
    // formed, uses this value.
    state.w37 = (state.w93 ^ state.w37);
    state.w93 = (state.w37 | state.w103);
    state.w93 = (state.w157 ^ state.w93);
    state.w93 = (state.w7 & (state.w93 ^ 0xFFFFFFFF));
    state.w141 = (state.w141 ^ state.w37);
    state.w157 = (state.w37 & (state.w146 ^ 0xFFFFFFFF));
    state.w157 = (state.w140 ^ state.w157);
    state.w70 = (state.w157 & state.w7);
    state.w70 = (state.w157 ^ state.w70);
    state.w70 = (state.w61 & (state.w70 ^ 0xFFFFFFFF));
    state.w112 = (state.w37 | state.w112);
    state.w112 = (state.w77 ^ state.w112);
    state.w112 = (state.w7 & state.w112);
    state.w159 = (state.w159 & (state.w37 ^ 0xFFFFFFFF));
    state.w159 = (state.w89 ^ state.w159);
    state.w159 = (state.w7 & (state.w159 ^ 0xFFFFFFFF));
    state.w118 = (state.w37 & (state.w118 ^ 0xFFFFFFFF));
    state.w118 = (state.w146 ^ state.w118);
    state.w159 = (state.w118 ^ state.w159);
    state.w158 &= (state.w37 ^ 0xFFFFFFFF);
    state.w158 = (state.w53 ^ state.w158);
    state.w93 = (state.w158 ^ state.w93);
    state.w93 = (state.w61 & state.w93);
    state.w140 = (state.w140 & (state.w37 ^ 0xFFFFFFFF));
    state.w140 = (state.w139 ^ state.w140);
    state.w140 = (state.w7 & (state.w140 ^ 0xFFFFFFFF));
    state.w140 = (state.w141 ^ state.w140);
    state.w93 = (state.w140 ^ state.w93);
    // w2 is updated only here. The next five lines then write w135 | w2 into w93, w140 and w158,
    // and store w2 with w135's bits cleared in w118; for the last, (a | b) ^ b gives a & ~b.
    state.w2 = (state.w93 ^ state.w2);
    state.w93 = (state.w135 | state.w2);
    state.w140 = (state.w135 | state.w2);
    state.w141 = (state.w135 & (state.w2 ^ 0xFFFFFFFF));
    state.w158 = (state.w135 | state.w2);
    state.w118 = (state.w2 | state.w135);
    state.w118 = (state.w135 ^ state.w118);
    state.w103 = (state.w37 | state.w103);
    state.w103 = (state.w149 ^ state.w103);
    state.w67 = (state.w37 | state.w67);
    state.w67 = (state.w146 ^ state.w67);
    state.w112 = (state.w67 ^ state.w112);
    state.w67 = (state.w21 & (state.w37 ^ 0xFFFFFFFF));
    state.w146 = (state.w146 & (state.w37 ^ 0xFFFFFFFF));
    state.w146 = (state.w164 ^ state.w146);
    // w164 = w37 | w5, and w149 and w89 both take w21 & w164. w5 and w21 still hold their entry
    // values, because this method updates them only much later.
    state.w164 = (state.w37 | state.w5);
    state.w149 = (state.w21 & state.w164);
    state.w89 = (state.w21 & state.w164);
    state.w164 = (state.w164 & (state.w5 ^ 0xFFFFFFFF));
    state.w149 = (state.w164 ^ state.w149);
    state.w149 = (state.w29 & (state.w149 ^ 0xFFFFFFFF));
    state.w164 = (state.w21 & (state.w37 ^ 0xFFFFFFFF));
    state.w157 = (state.w21 & state.w37);
    state.w114 = (state.w5 & (state.w37 ^ 0xFFFFFFFF));
    state.w89 = (state.w114 ^ state.w89);
    state.w101 = (state.w89 ^ state.w101);
    state.w101 = (state.w84 & state.w101);
    state.w114 = (state.w21 & state.w114);
    state.w114 = (state.w5 ^ state.w114);
    state.w89 = (state.w37 & state.w5);
    state.w157 = (state.w89 ^ state.w157);
    state.w157 = (state.w29 & (state.w157 ^ 0xFFFFFFFF));
    state.w157 = (state.w114 ^ state.w157);
    state.w153 = (state.w21 & state.w89);
    state.w153 = (state.w29 & (state.w153 ^ 0xFFFFFFFF));
    state.w153 = (state.w120 ^ state.w153);
    state.w101 = (state.w153 ^ state.w101);
    // w153 must read w101 before the next line narrows w101 to its w121 bits; swapping these two
    // lines would change w153.
    state.w153 = (state.w101 | state.w121);
    state.w101 = (state.w121 & state.w101);
    state.w120 = (state.w21 & (state.w89 ^ 0xFFFFFFFF));
    state.w120 = (state.w29 & (state.w120 ^ 0xFFFFFFFF));
    state.w122 = (state.w21 & (state.w89 ^ 0xFFFFFFFF));
    state.w122 = (state.w37 ^ state.w122);
    state.w96 = (state.w122 ^ state.w96);
    state.w96 = (state.w84 & (state.w96 ^ 0xFFFFFFFF));
    state.w164 = (state.w89 ^ state.w164);
    state.w122 = (state.w29 & state.w164);
    state.w122 = (state.w114 ^ state.w122);
    state.w122 = (state.w84 & (state.w122 ^ 0xFFFFFFFF));
    state.w164 = (state.w29 & state.w164);
    state.w89 = (state.w5 & (state.w89 ^ 0xFFFFFFFF));
    state.w67 = (state.w89 ^ state.w67);
    state.w164 = (state.w67 ^ state.w164);
    state.w164 = (state.w84 & (state.w164 ^ 0xFFFFFFFF));
    state.w164 = (state.w157 ^ state.w164);
    state.w89 = (state.w21 & (state.w89 ^ 0xFFFFFFFF));
    state.w89 = (state.w37 ^ state.w89);
    state.w149 = (state.w89 ^ state.w149);
    state.w96 = (state.w149 ^ state.w96);
    // As with w153 above, w149 reads w96 | w121 before w96 is narrowed to w121 & w96, so this
    // order must be kept.
    state.w149 = (state.w96 | state.w121);
    state.w149 = (state.w164 ^ state.w149);
    // The w48 XORed in here is the value set from w59, not the later one rebuilt from w78.
    state.w149 = (state.w149 ^ state.w48);
    state.w158 = (state.w149 & (state.w158 ^ 0xFFFFFFFF));
    state.w96 = (state.w121 & state.w96);
    state.w96 = (state.w164 ^ state.w96);
    // w34 is updated only here. The w96 computed next reads this new value, while the earlier
    // reads of w34 used its entry value.
    state.w34 = (state.w96 ^ state.w34);
    state.w96 = (state.w118 & (state.w34 ^ 0xFFFFFFFF));
    state.w120 = (state.w89 ^ state.w120);
    state.w122 = (state.w120 ^ state.w122);
    state.w101 = (state.w122 ^ state.w101);
    state.w52 = (state.w101 ^ state.w52);
    state.w153 = (state.w122 ^ state.w153);
    state.w62 = (state.w153 ^ state.w62);
    // Together with the next line, this gives w153 = w0 | w62, because x ^ (y & ~x) = x | y. For
    // example, x = 0011 and y = 0101 give 0011 ^ 0100 = 0111.
    state.w153 = (state.w62 & (state.w0 ^ 0xFFFFFFFF));
    state.w153 = (state.w0 ^ state.w153);
    state.w122 = (state.w62 & state.w0);
    state.w88 = (state.w37 | state.w88);
    state.w88 = (state.w129 ^ state.w88);
    state.w88 = (state.w7 & (state.w88 ^ 0xFFFFFFFF));
    state.w88 = (state.w146 ^ state.w88);
    state.w70 = (state.w88 ^ state.w70);
    state.w22 = (state.w70 ^ state.w22);
    state.w98 = (state.w37 | state.w98);
    state.w98 = (state.w77 ^ state.w98);
    state.w98 = (state.w7 & (state.w98 ^ 0xFFFFFFFF));
    state.w98 = (state.w104 ^ state.w98);
    state.w98 = (state.w61 & (state.w98 ^ 0xFFFFFFFF));
    state.w98 = (state.w112 ^ state.w98);
    state.w4 = (state.w98 ^ state.w4);
    // In this block w112 works out to w20 & ~(w4 & w20) = w20 & ~w4, which is the same value w70
    // gets directly below. Likewise w101 = (w20 | w4) & ~w20 equals w104 = w4 & ~w20.
    state.w98 = (state.w4 & state.w20);
    state.w112 = (state.w20 & (state.w98 ^ 0xFFFFFFFF));
    state.w104 = (state.w4 & (state.w20 ^ 0xFFFFFFFF));
    state.w77 = (state.w104 & (state.w36 ^ 0xFFFFFFFF));
    state.w70 = (state.w20 & (state.w4 ^ 0xFFFFFFFF));
    state.w88 = (state.w36 & state.w70);
    state.w146 = (state.w4 ^ state.w20);
    state.w129 = (state.w20 | state.w4);
    state.w101 = (state.w129 & (state.w20 ^ 0xFFFFFFFF));
    // w139 finally leaves the w45 & w29 value it had since the start, and the result is folded
    // into w16.
    state.w139 = (state.w37 | state.w139);
    state.w139 = (state.w113 ^ state.w139);
    state.w139 = (state.w139 & state.w7);
    state.w139 = (state.w103 ^ state.w139);
    state.w139 = (state.w139 & state.w61);
    state.w139 = (state.w159 ^ state.w139);
    state.w16 = (state.w139 ^ state.w16);
    state.w107 = (state.w48 & (state.w107 ^ 0xFFFFFFFF));
    state.w107 = (state.w13 ^ state.w107);
    state.w107 |= state.w86;
    state.w111 = (state.w48 & state.w111);
    state.w111 = (state.w110 ^ state.w111);
    state.w150 = (state.w111 ^ state.w150);
    // This is the first XOR update of w15, whose value is read through the whole w61/w39/w31
    // block. w15 is updated again after w40 is computed.
    state.w15 = (state.w150 ^ state.w15);
    state.w150 = (state.w15 ^ state.w39);
    state.w111 = (state.w150 & state.w31);
    state.w111 = (state.w151 ^ state.w111);
    state.w71 = (state.w111 ^ state.w71);
    // w151 = w61 | (w15 & ~w61) simplifies to w61 | w15 before w39's bits are removed. Two lines
    // on, w110 = w111 ^ (w111 & ~w39) simplifies to w111 & w39.
    state.w111 = (state.w15 & (state.w61 ^ 0xFFFFFFFF));
    state.w151 = (state.w61 | state.w111);
    state.w151 &= (state.w39 ^ 0xFFFFFFFF);
    state.w110 = (state.w111 & (state.w39 ^ 0xFFFFFFFF));
    state.w110 = (state.w111 ^ state.w110);
    state.w110 = (state.w110 & state.w31);
    state.w13 = (state.w111 ^ state.w39);
    state.w13 = (state.w31 & state.w13);
    state.w111 = (state.w39 | state.w111);
    state.w139 = (state.w15 ^ state.w61);
    state.w136 = (state.w139 ^ state.w136);
    state.w159 = (state.w15 & (state.w39 ^ 0xFFFFFFFF));
    state.w68 = (state.w159 ^ state.w68);
    state.w68 &= (state.w23 ^ 0xFFFFFFFF);
    state.w159 = (state.w15 & (state.w39 ^ 0xFFFFFFFF));
    state.w159 = (state.w139 ^ state.w159);
    state.w159 = (state.w159 & state.w31);
    state.w159 = (state.w151 ^ state.w159);
    state.w159 |= state.w23;
    state.w151 = (state.w15 | state.w61);
    state.w103 = (state.w31 & (state.w151 ^ 0xFFFFFFFF));
    state.w103 = (state.w150 ^ state.w103);
    state.w79 = (state.w103 ^ state.w79);
    state.w151 |= state.w39;
    state.w151 = (state.w15 ^ state.w151);
    state.w103 = (state.w61 & (state.w15 ^ 0xFFFFFFFF));
    state.w150 = (state.w61 & (state.w103 ^ 0xFFFFFFFF));
    state.w150 |= state.w39;
    state.w150 = (state.w103 ^ state.w150);
    state.w150 = (state.w31 & state.w150);
    state.w150 = (state.w139 ^ state.w150);
    state.w160 = (state.w150 ^ state.w160);
    state.w76 = (state.w103 ^ state.w76);
    state.w76 &= (state.w23 ^ 0xFFFFFFFF);
    state.w76 = (state.w110 ^ state.w76);
    state.w76 = (state.w7 & (state.w76 ^ 0xFFFFFFFF));
    state.w76 = (state.w79 ^ state.w76);
    // In the w32/w16 lines that follow, w79 = w32 & ~(w32 & ~w16) = w32 & w16, the same value as
    // w150. Also, w89 = (w16 & ~w32) | w32 = w16 | w32, the same value as w113.
    state.w32 = (state.w76 ^ state.w32);
    state.w76 = (state.w32 & (state.w16 ^ 0xFFFFFFFF));
    state.w79 = (state.w32 & (state.w76 ^ 0xFFFFFFFF));
    state.w110 = (state.w0 | state.w32);
    state.w150 = (state.w32 & state.w16);
    state.w139 = (state.w150 & state.w0);
    state.w113 = (state.w16 | state.w32);
    state.w120 = (state.w16 & (state.w32 ^ 0xFFFFFFFF));
    state.w89 = (state.w120 | state.w32);
    state.w164 = (state.w16 ^ state.w32);
    state.w157 = (state.w0 | state.w164);
    state.w103 = (state.w39 | state.w103);
    state.w13 = (state.w103 ^ state.w13);
    state.w142 = (state.w13 ^ state.w142);
    state.w142 = (state.w7 & state.w142);
    state.w142 = (state.w160 ^ state.w142);
    state.w50 = (state.w142 ^ state.w50);
    state.w142 = (state.w15 & state.w61);
    state.w111 = (state.w142 ^ state.w111);
    state.w111 |= state.w31;
    state.w111 = (state.w128 ^ state.w111);
    state.w94 = (state.w111 ^ state.w94);
    state.w94 = (state.w94 & state.w7);
    state.w94 = (state.w71 ^ state.w94);
    // w160 and w128 receive identical values, w6 & ~w28 & ~w36, and w13 gets w6 & ~w28, for use by
    // the w44 block further down.
    state.w28 = (state.w94 ^ state.w28);
    state.w94 = (state.w28 | state.w6);
    state.w94 = (state.w36 & (state.w94 ^ 0xFFFFFFFF));
    state.w71 = (state.w28 | state.w36);
    state.w111 = (state.w28 | state.w6);
    state.w128 = (state.w6 & (state.w28 ^ 0xFFFFFFFF));
    state.w160 = (state.w128 & (state.w36 ^ 0xFFFFFFFF));
    state.w128 = (state.w128 & (state.w36 ^ 0xFFFFFFFF));
    state.w13 = (state.w6 & (state.w28 ^ 0xFFFFFFFF));
    state.w142 = (state.w142 & (state.w39 ^ 0xFFFFFFFF));
    state.w103 = (state.w142 & state.w31);
    state.w103 = (state.w136 ^ state.w103);
    state.w68 = (state.w103 ^ state.w68);
    state.w68 = (state.w7 & (state.w68 ^ 0xFFFFFFFF));
    state.w142 = (state.w31 & (state.w142 ^ 0xFFFFFFFF));
    state.w142 = (state.w151 ^ state.w142);
    state.w159 = (state.w142 ^ state.w159);
    state.w68 = (state.w159 ^ state.w68);
    state.w54 = (state.w68 ^ state.w54);
    state.w68 = (state.w54 & (state.w0 ^ 0xFFFFFFFF));
    state.w115 = (state.w48 & (state.w115 ^ 0xFFFFFFFF));
    state.w115 = (state.w95 ^ state.w115);
    state.w107 = (state.w115 ^ state.w107);
    // w19 is XOR-updated here, and the following block uses it to build w42 and w38. The w103
    // computed soon after, w134 ^ (w134 & ~w19), reduces to w134 & w19.
    state.w19 = (state.w107 ^ state.w19);
    state.w107 = (state.w3 & (state.w19 ^ 0xFFFFFFFF));
    state.w107 = (state.w134 ^ state.w107);
    state.w107 &= (state.w11 ^ 0xFFFFFFFF);
    state.w162 = (state.w19 | state.w162);
    state.w162 = (state.w91 ^ state.w162);
    state.w162 = (state.w162 ^ state.w11);
    state.w115 = (state.w92 & (state.w19 ^ 0xFFFFFFFF));
    state.w115 = (state.w116 ^ state.w115);
    state.w95 = (state.w19 | state.w91);
    state.w95 = (state.w3 ^ state.w95);
    state.w108 = (state.w95 ^ state.w108);
    state.w95 = (state.w35 & (state.w19 ^ 0xFFFFFFFF));
    state.w95 = (state.w92 ^ state.w95);
    state.w95 = (state.w95 & state.w11);
    state.w159 = (state.w19 | state.w35);
    state.w159 = (state.w91 ^ state.w159);
    state.w159 |= state.w11;
    state.w142 = (state.w19 | state.w35);
    state.w151 = (state.w116 ^ state.w19);
    state.w151 = (state.w11 & (state.w151 ^ 0xFFFFFFFF));
    state.w151 = (state.w142 ^ state.w151);
    state.w151 = (state.w57 | state.w151);
    state.w142 = (state.w3 & (state.w19 ^ 0xFFFFFFFF));
    state.w142 = (state.w11 | state.w142);
    state.w103 = (state.w134 & (state.w19 ^ 0xFFFFFFFF));
    state.w103 = (state.w134 ^ state.w103);
    state.w126 = (state.w103 ^ state.w126);
    state.w126 |= state.w57;
    state.w107 = (state.w103 ^ state.w107);
    state.w107 |= state.w57;
    state.w95 = (state.w103 ^ state.w95);
    state.w95 = (state.w95 & (state.w57 ^ 0xFFFFFFFF));
    state.w95 = (state.w19 ^ state.w95);
    state.w95 = (state.w27 & (state.w95 ^ 0xFFFFFFFF));
    state.w161 = (state.w103 ^ state.w161);
    state.w103 = (state.w11 | state.w19);
    state.w151 = (state.w103 ^ state.w151);
    state.w151 = (state.w27 & (state.w151 ^ 0xFFFFFFFF));
    state.w103 = (state.w116 & (state.w19 ^ 0xFFFFFFFF));
    state.w103 = (state.w35 ^ state.w103);
    state.w103 = (state.w103 & state.w11);
    state.w103 = (state.w35 ^ state.w103);
    state.w103 = (state.w57 | state.w103);
    state.w136 = (state.w19 | state.w91);
    state.w134 = (state.w134 & (state.w19 ^ 0xFFFFFFFF));
    state.w134 = (state.w92 ^ state.w134);
    state.w75 = (state.w134 ^ state.w75);
    state.w75 = (state.w75 & (state.w57 ^ 0xFFFFFFFF));
    state.w75 = (state.w162 ^ state.w75);
    state.w162 = (state.w125 & (state.w19 ^ 0xFFFFFFFF));
    state.w162 = (state.w3 ^ state.w162);
    state.w162 = (state.w162 & state.w11);
    state.w162 = (state.w136 ^ state.w162);
    state.w126 = (state.w162 ^ state.w126);
    state.w116 = (state.w116 & (state.w19 ^ 0xFFFFFFFF));
    state.w116 = (state.w91 ^ state.w116);
    state.w91 = (state.w11 & (state.w116 ^ 0xFFFFFFFF));
    state.w91 = (state.w115 ^ state.w91);
    state.w103 = (state.w91 ^ state.w103);
    state.w151 = (state.w103 ^ state.w151);
    state.w42 = (state.w151 ^ state.w42);
    state.w142 = (state.w116 ^ state.w142);
    state.w107 = (state.w142 ^ state.w107);
    state.w95 = (state.w107 ^ state.w95);
    state.w38 = (state.w95 ^ state.w38);
    state.w163 = (state.w19 | state.w163);
    state.w163 = (state.w125 ^ state.w163);
    state.w159 = (state.w163 ^ state.w159);
    state.w159 = (state.w159 & (state.w57 ^ 0xFFFFFFFF));
    state.w159 = (state.w161 ^ state.w159);
    state.w159 = (state.w27 & (state.w159 ^ 0xFFFFFFFF));
    state.w159 = (state.w126 ^ state.w159);
    // w24 is updated only here. The next long block combines it with w2, w135, w149, w32 and w0 to
    // produce terms that are later selected by w40 and w8.
    state.w24 = (state.w159 ^ state.w24);
    state.w159 = (state.w2 | state.w24);
    state.w93 = (state.w159 ^ state.w93);
    state.w158 = (state.w93 ^ state.w158);
    state.w158 = (state.w32 & (state.w158 ^ 0xFFFFFFFF));
    state.w159 = (state.w135 | state.w159);
    state.w159 |= state.w149;
    state.w89 = (state.w24 & state.w89);
    state.w89 = (state.w32 ^ state.w89);
    state.w126 = (state.w135 | state.w24);
    state.w161 = (state.w24 & state.w120);
    state.w125 = (state.w2 ^ state.w24);
    state.w95 = (state.w149 | state.w125);
    state.w107 = (state.w125 & (state.w135 ^ 0xFFFFFFFF));
    state.w107 = (state.w2 ^ state.w107);
    state.w142 = (state.w125 ^ state.w135);
    state.w116 = (state.w125 & (state.w135 ^ 0xFFFFFFFF));
    state.w151 = (state.w24 & state.w32);
    state.w151 = (state.w0 | state.w151);
    state.w151 = (state.w89 ^ state.w151);
    state.w89 = (state.w2 & (state.w24 ^ 0xFFFFFFFF));
    state.w103 = (state.w89 & (state.w135 ^ 0xFFFFFFFF));
    state.w103 = (state.w103 & (state.w149 ^ 0xFFFFFFFF));
    state.w159 = (state.w89 ^ state.w159);
    state.w159 = (state.w32 & (state.w159 ^ 0xFFFFFFFF));
    state.w91 = (state.w89 | state.w24);
    state.w115 = (state.w91 ^ state.w135);
    state.w103 = (state.w115 ^ state.w103);
    state.w89 = (state.w89 & (state.w149 ^ 0xFFFFFFFF));
    state.w89 = (state.w93 ^ state.w89);
    state.w89 = (state.w32 & state.w89);
    state.w89 = (state.w103 ^ state.w89);
    state.w103 = (state.w24 & state.w2);
    state.w93 = (state.w103 & (state.w149 ^ 0xFFFFFFFF));
    state.w93 = (state.w107 ^ state.w93);
    state.w93 = (state.w32 & (state.w93 ^ 0xFFFFFFFF));
    state.w115 = (state.w103 & (state.w135 ^ 0xFFFFFFFF));
    state.w115 = (state.w103 ^ state.w115);
    state.w95 = (state.w115 ^ state.w95);
    state.w95 = (state.w32 & (state.w95 ^ 0xFFFFFFFF));
    state.w115 = (state.w115 & (state.w149 ^ 0xFFFFFFFF));
    state.w115 = (state.w126 ^ state.w115);
    state.w93 = (state.w115 ^ state.w93);
    state.w103 = (state.w149 | state.w103);
    state.w103 = (state.w142 ^ state.w103);
    state.w159 = (state.w103 ^ state.w159);
    state.w103 = (state.w164 ^ state.w24);
    state.w142 = (state.w24 & (state.w120 ^ 0xFFFFFFFF));
    state.w142 = (state.w150 ^ state.w142);
    state.w115 = (state.w24 & state.w150);
    state.w157 = (state.w115 ^ state.w157);
    state.w115 = (state.w24 & (state.w135 ^ 0xFFFFFFFF));
    state.w140 = (state.w24 ^ state.w140);
    state.w126 = (state.w149 & (state.w140 ^ 0xFFFFFFFF));
    state.w126 = (state.w107 ^ state.w126);
    state.w95 = (state.w126 ^ state.w95);
    state.w126 = (state.w24 & (state.w164 ^ 0xFFFFFFFF));
    state.w126 = (state.w164 ^ state.w126);
    state.w113 = (state.w24 & (state.w113 ^ 0xFFFFFFFF));
    state.w113 = (state.w120 ^ state.w113);
    // w162 = w24 & ~(w24 & ~w2) = w24 & w2. Below, w162 = w107 ^ (w107 & ~w135) reduces to w107 &
    // w135, and w140 = (w135 | w107) ^ w107 reduces to w135 & ~w107.
    state.w107 = (state.w24 & (state.w2 ^ 0xFFFFFFFF));
    state.w162 = (state.w24 & (state.w107 ^ 0xFFFFFFFF));
    state.w136 = (state.w135 | state.w162);
    state.w136 = (state.w125 ^ state.w136);
    state.w136 = (state.w136 & (state.w149 ^ 0xFFFFFFFF));
    state.w136 = (state.w140 ^ state.w136);
    state.w158 = (state.w136 ^ state.w158);
    state.w116 = (state.w162 ^ state.w116);
    state.w115 = (state.w162 ^ state.w115);
    state.w162 = (state.w107 & (state.w135 ^ 0xFFFFFFFF));
    state.w162 = (state.w107 ^ state.w162);
    state.w136 = (state.w32 & (state.w162 ^ 0xFFFFFFFF));
    state.w140 = (state.w135 | state.w107);
    state.w140 = (state.w107 ^ state.w140);
    state.w140 = (state.w149 & (state.w140 ^ 0xFFFFFFFF));
    state.w140 = (state.w125 ^ state.w140);
    state.w136 = (state.w140 ^ state.w136);
    state.w140 = (state.w149 | state.w107);
    state.w140 = (state.w115 ^ state.w140);
    state.w140 = (state.w32 & state.w140);
    state.w140 = (state.w162 ^ state.w140);
    state.w107 = (state.w135 | state.w107);
    state.w107 = (state.w91 ^ state.w107);
    state.w107 = (state.w149 | state.w107);
    state.w107 = (state.w116 ^ state.w107);
    state.w107 = (state.w107 ^ state.w32);
    state.w116 = (state.w24 & (state.w76 ^ 0xFFFFFFFF));
    state.w116 = (state.w79 ^ state.w116);
    state.w91 = (state.w0 | state.w116);
    state.w91 = (state.w113 ^ state.w91);
    state.w116 = (state.w0 | state.w116);
    state.w116 = (state.w76 ^ state.w116);
    state.w113 = (state.w24 & (state.w32 ^ 0xFFFFFFFF));
    state.w113 = (state.w120 ^ state.w113);
    state.w113 = (state.w0 | state.w113);
    state.w113 = (state.w142 ^ state.w113);
    state.w79 = (state.w24 & (state.w79 ^ 0xFFFFFFFF));
    state.w79 = (state.w164 ^ state.w79);
    state.w79 = (state.w0 | state.w79);
    state.w79 = (state.w161 ^ state.w79);
    // w161 = w32 ^ (w24 & ~w32) reduces to w32 | w24 before w0's bits are removed for w164.
    state.w161 = (state.w24 & (state.w32 ^ 0xFFFFFFFF));
    state.w161 = (state.w32 ^ state.w161);
    state.w164 = (state.w161 & (state.w0 ^ 0xFFFFFFFF));
    state.w164 = (state.w24 ^ state.w164);
    state.w161 = (state.w0 | state.w161);
    state.w76 = (state.w24 & state.w76);
    state.w76 = (state.w32 ^ state.w76);
    state.w161 = (state.w76 ^ state.w161);
    state.w142 = (state.w0 | state.w76);
    state.w142 = (state.w103 ^ state.w142);
    state.w120 = (state.w24 & (state.w32 ^ 0xFFFFFFFF));
    state.w120 = (state.w0 | state.w120);
    state.w120 = (state.w126 ^ state.w120);
    state.w150 = (state.w24 & state.w150);
    state.w150 = (state.w16 ^ state.w150);
    state.w150 = (state.w0 & state.w150);
    state.w150 = (state.w103 ^ state.w150);
    state.w87 = (state.w163 ^ state.w87);
    state.w87 = (state.w57 | state.w87);
    state.w87 = (state.w108 ^ state.w87);
    state.w87 = (state.w87 & state.w27);
    state.w87 = (state.w75 ^ state.w87);
    // After w44 is updated, w87 = w44 & ~w6 and w75 = w6 & ~w44. Later, w115 = w6 & ~(w44 & w6)
    // reproduces w75's value, and w87 = (w6 | w44) & ~w6 reproduces the first w87.
    state.w44 = (state.w87 ^ state.w44);
    state.w87 = (state.w44 & (state.w6 ^ 0xFFFFFFFF));
    state.w75 = (state.w6 & (state.w44 ^ 0xFFFFFFFF));
    state.w108 = (state.w75 & (state.w28 ^ 0xFFFFFFFF));
    state.w108 = (state.w75 ^ state.w108);
    state.w108 = (state.w108 & (state.w36 ^ 0xFFFFFFFF));
    state.w75 = (state.w75 & (state.w28 ^ 0xFFFFFFFF));
    state.w75 = (state.w87 ^ state.w75);
    state.w163 = (state.w75 & (state.w36 ^ 0xFFFFFFFF));
    state.w75 = (state.w75 & (state.w36 ^ 0xFFFFFFFF));
    state.w103 = (state.w44 ^ state.w6);
    state.w126 = (state.w103 & (state.w28 ^ 0xFFFFFFFF));
    state.w162 = (state.w44 & state.w6);
    state.w115 = (state.w6 & (state.w162 ^ 0xFFFFFFFF));
    state.w71 = (state.w115 ^ state.w71);
    state.w125 = (state.w28 | state.w115);
    state.w125 = (state.w87 ^ state.w125);
    state.w125 = (state.w125 ^ state.w36);
    state.w111 = (state.w115 ^ state.w111);
    state.w134 = (state.w111 & (state.w36 ^ 0xFFFFFFFF));
    state.w75 = (state.w111 ^ state.w75);
    state.w13 = (state.w162 ^ state.w13);
    state.w160 = (state.w13 ^ state.w160);
    state.w92 = (state.w162 & (state.w28 ^ 0xFFFFFFFF));
    state.w92 = (state.w92 & (state.w36 ^ 0xFFFFFFFF));
    state.w92 = (state.w115 ^ state.w92);
    state.w115 = (state.w28 | state.w162);
    state.w67 = (state.w6 | state.w44);
    state.w114 = (state.w67 & (state.w28 ^ 0xFFFFFFFF));
    state.w123 = (state.w28 | state.w67);
    state.w123 = (state.w67 ^ state.w123);
    state.w123 = (state.w123 ^ state.w36);
    state.w59 = (state.w28 | state.w67);
    state.w59 = (state.w87 ^ state.w59);
    state.w72 = (state.w59 ^ state.w72);
    state.w59 = (state.w67 & (state.w28 ^ 0xFFFFFFFF));
    state.w59 = (state.w162 ^ state.w59);
    state.w59 = (state.w59 & (state.w36 ^ 0xFFFFFFFF));
    state.w87 = (state.w67 & (state.w6 ^ 0xFFFFFFFF));
    state.w163 = (state.w87 ^ state.w163);
    state.w126 = (state.w87 ^ state.w126);
    state.w128 = (state.w126 ^ state.w128);
    state.w126 = (state.w36 & (state.w126 ^ 0xFFFFFFFF));
    state.w126 = (state.w111 ^ state.w126);
    state.w111 = (state.w28 | state.w87);
    state.w111 = (state.w162 ^ state.w111);
    state.w134 = (state.w111 ^ state.w134);
    state.w114 = (state.w87 ^ state.w114);
    state.w114 |= state.w36;
    state.w114 = (state.w13 ^ state.w114);
    state.w67 = (state.w28 | state.w67);
    state.w67 = (state.w103 ^ state.w67);
    state.w59 = (state.w67 ^ state.w59);
    // w78 and w69 still hold their entry values here. Both are overwritten shortly afterwards as
    // scratch in the w1/w17/w25 block.
    state.w48 = (state.w78 & state.w48);
    state.w48 = (state.w69 ^ state.w48);
    state.w86 |= state.w48;
    state.w86 = (state.w131 ^ state.w86);
    // w1 is updated only here. Just below, w131 = w17 & ~(w17 & w1) reduces to w17 & ~w1, and w73
    // = w86 ^ (w86 & ~w25) reduces to w86 & w25.
    state.w1 = (state.w86 ^ state.w1);
    state.w86 = (state.w17 & state.w1);
    state.w131 = (state.w17 & (state.w86 ^ 0xFFFFFFFF));
    state.w131 |= state.w25;
    state.w131 &= state.w33;
    state.w73 = (state.w86 ^ state.w73);
    state.w73 = (state.w33 & (state.w73 ^ 0xFFFFFFFF));
    state.w133 = (state.w73 ^ state.w133);
    state.w133 |= state.w63;
    state.w73 = (state.w86 & (state.w25 ^ 0xFFFFFFFF));
    state.w73 = (state.w86 ^ state.w73);
    state.w86 = (state.w33 & state.w73);
    state.w73 = (state.w33 & (state.w73 ^ 0xFFFFFFFF));
    state.w48 = (state.w1 ^ state.w17);
    // w69 and w78 start from the same OR. w78 then becomes (w25 | w48) ^ w48, which is w25 & ~w48,
    // and w67 = w48 ^ (w48 & ~w25) is w48 & w25.
    state.w69 = (state.w25 | state.w48);
    state.w78 = (state.w25 | state.w48);
    state.w78 = (state.w48 ^ state.w78);
    state.w78 = (state.w33 & (state.w78 ^ 0xFFFFFFFF));
    state.w67 = (state.w48 & (state.w25 ^ 0xFFFFFFFF));
    state.w67 = (state.w48 ^ state.w67);
    state.w86 = (state.w67 ^ state.w86);
    state.w131 = (state.w67 ^ state.w131);
    state.w85 = (state.w48 ^ state.w85);
    state.w78 = (state.w85 ^ state.w78);
    state.w78 |= state.w9;
    state.w78 = (state.w131 ^ state.w78);
    state.w78 |= state.w63;
    state.w131 = (state.w33 & state.w85);
    state.w85 = (state.w85 & (state.w33 ^ 0xFFFFFFFF));
    state.w48 = (state.w25 | state.w48);
    state.w48 = (state.w1 ^ state.w48);
    state.w67 = (state.w1 & (state.w17 ^ 0xFFFFFFFF));
    state.w67 = (state.w67 ^ state.w25);
    state.w85 = (state.w67 ^ state.w85);
    state.w103 = (state.w25 | state.w1);
    state.w103 = (state.w33 & (state.w103 ^ 0xFFFFFFFF));
    state.w103 = (state.w48 ^ state.w103);
    state.w103 &= (state.w9 ^ 0xFFFFFFFF);
    state.w48 = (state.w1 | state.w17);
    state.w13 = (state.w33 & state.w48);
    state.w13 = (state.w67 ^ state.w13);
    state.w103 = (state.w13 ^ state.w103);
    state.w48 &= (state.w17 ^ 0xFFFFFFFF);
    state.w131 = (state.w48 ^ state.w131);
    state.w131 |= state.w9;
    state.w131 = (state.w86 ^ state.w131);
    state.w131 &= state.w63;
    state.w65 = (state.w1 | state.w65);
    state.w65 = (state.w97 ^ state.w65);
    // w60 is the selector for the next block, which finishes w3, w23 and w5. Here w75 = w22 | (w60
    // & ~w22) equals w22 | w60, and w92 = w22 & ~(w22 & ~w60) equals w22 & w60.
    state.w60 = (state.w65 ^ state.w60);
    state.w65 = (state.w38 | state.w60);
    state.w128 = (state.w60 & (state.w128 ^ 0xFFFFFFFF));
    state.w128 = (state.w75 ^ state.w128);
    state.w71 = (state.w60 & state.w71);
    state.w71 = (state.w108 ^ state.w71);
    state.w71 |= state.w52;
    state.w108 = (state.w60 & (state.w22 ^ 0xFFFFFFFF));
    state.w75 = (state.w22 | state.w108);
    state.w94 = (state.w60 & (state.w94 ^ 0xFFFFFFFF));
    state.w94 = (state.w134 ^ state.w94);
    state.w115 = (state.w60 & (state.w115 ^ 0xFFFFFFFF));
    state.w115 = (state.w163 ^ state.w115);
    state.w115 |= state.w52;
    state.w163 = (state.w22 | state.w60);
    state.w92 = (state.w60 & state.w92);
    state.w92 = (state.w125 ^ state.w92);
    state.w71 = (state.w92 ^ state.w71);
    state.w3 = (state.w71 ^ state.w3);
    state.w59 = (state.w60 & (state.w59 ^ 0xFFFFFFFF));
    state.w59 = (state.w126 ^ state.w59);
    state.w115 = (state.w59 ^ state.w115);
    state.w115 = (state.w115 ^ state.w17);
    state.w59 = (state.w60 & state.w22);
    state.w126 = (state.w22 & (state.w60 ^ 0xFFFFFFFF));
    state.w71 = (state.w38 & (state.w126 ^ 0xFFFFFFFF));
    state.w92 = (state.w22 & (state.w126 ^ 0xFFFFFFFF));
    state.w72 = (state.w60 & state.w72);
    state.w72 = (state.w123 ^ state.w72);
    state.w72 |= state.w52;
    state.w72 = (state.w94 ^ state.w72);
    state.w23 = (state.w72 ^ state.w23);
    state.w160 = (state.w60 & state.w160);
    state.w160 = (state.w114 ^ state.w160);
    state.w160 &= (state.w52 ^ 0xFFFFFFFF);
    state.w160 = (state.w128 ^ state.w160);
    // This is w5's only update. Reads of w5 earlier in the method saw its entry value, while the
    // w27, w84, w37 and w21 combinations below see this one.
    state.w5 = (state.w160 ^ state.w5);
    state.w160 = (state.w60 ^ state.w22);
    state.w127 = (state.w1 | state.w127);
    state.w127 = (state.w80 ^ state.w127);
    state.w10 = (state.w127 ^ state.w10);
    state.w127 = (state.w1 & (state.w25 ^ 0xFFFFFFFF));
    state.w127 = (state.w17 ^ state.w127);
    state.w73 = (state.w127 ^ state.w73);
    state.w127 = (state.w25 | state.w1);
    state.w127 = (state.w1 ^ state.w127);
    state.w80 = (state.w33 & (state.w127 ^ 0xFFFFFFFF));
    state.w80 = (state.w69 ^ state.w80);
    state.w80 |= state.w9;
    state.w137 = (state.w1 | state.w137);
    state.w137 = (state.w152 ^ state.w137);
    // w8 then selects among the w0/w24/w32 terms built earlier and is folded into w41, w27, w31
    // and w84. w157 = w5 ^ (w5 & ~w27) reduces to w5 & w27.
    state.w8 = (state.w137 ^ state.w8);
    state.w151 = (state.w8 & state.w151);
    state.w151 = (state.w116 ^ state.w151);
    state.w151 = (state.w62 & state.w151);
    state.w157 = (state.w8 & state.w157);
    state.w157 = (state.w79 ^ state.w157);
    state.w157 |= state.w62;
    state.w76 = (state.w8 & state.w76);
    state.w76 = (state.w139 ^ state.w76);
    state.w76 |= state.w62;
    state.w120 = (state.w8 & state.w120);
    state.w120 = (state.w91 ^ state.w120);
    state.w120 &= (state.w62 ^ 0xFFFFFFFF);
    state.w161 = (state.w8 & state.w161);
    state.w161 = (state.w113 ^ state.w161);
    state.w76 = (state.w161 ^ state.w76);
    state.w41 = (state.w76 ^ state.w41);
    state.w164 = (state.w8 & (state.w164 ^ 0xFFFFFFFF));
    state.w164 = (state.w142 ^ state.w164);
    state.w157 = (state.w164 ^ state.w157);
    state.w27 = (state.w157 ^ state.w27);
    state.w157 = (state.w5 & (state.w27 ^ 0xFFFFFFFF));
    state.w157 = (state.w5 ^ state.w157);
    state.w142 = (state.w27 | state.w5);
    state.w76 = (state.w5 ^ state.w27);
    state.w161 = (state.w5 & (state.w27 ^ 0xFFFFFFFF));
    state.w151 = (state.w164 ^ state.w151);
    state.w31 = (state.w151 ^ state.w31);
    state.w110 = (state.w8 & state.w110);
    state.w110 = (state.w150 ^ state.w110);
    state.w120 = (state.w110 ^ state.w120);
    state.w84 = (state.w120 ^ state.w84);
    state.w120 = (state.w5 | state.w84);
    state.w110 = (state.w5 & (state.w84 ^ 0xFFFFFFFF));
    state.w64 = (state.w64 & (state.w1 ^ 0xFFFFFFFF));
    state.w64 = (state.w145 ^ state.w64);
    // From the updated w58: w139 = w58 & ~(w58 & ~w34) reduces to w58 & w34, and w164 = w58 | (w34
    // & ~w58) equals w34 | w58, the same as w113.
    state.w58 = (state.w64 ^ state.w58);
    state.w64 = (state.w42 & state.w58);
    state.w145 = (state.w34 ^ state.w58);
    state.w150 = (state.w42 & state.w145);
    state.w151 = (state.w34 & (state.w58 ^ 0xFFFFFFFF));
    state.w164 = (state.w58 | state.w151);
    state.w113 = (state.w34 | state.w58);
    state.w91 = (state.w58 & (state.w34 ^ 0xFFFFFFFF));
    state.w139 = (state.w58 & (state.w91 ^ 0xFFFFFFFF));
    state.w79 = (state.w50 & (state.w91 ^ 0xFFFFFFFF));
    state.w116 = (state.w1 & (state.w25 ^ 0xFFFFFFFF));
    state.w137 = (state.w116 & (state.w33 ^ 0xFFFFFFFF));
    state.w137 |= state.w9;
    state.w137 = (state.w85 ^ state.w137);
    state.w133 = (state.w137 ^ state.w133);
    // w40 then selects the earlier w140, w89, w95 and w93 terms. These produce the second updates
    // of w15, w37 and w19, whose new values are read only by the lines after them.
    state.w40 = (state.w133 ^ state.w40);
    state.w140 = (state.w40 & (state.w140 ^ 0xFFFFFFFF));
    state.w140 = (state.w136 ^ state.w140);
    state.w15 = (state.w140 ^ state.w15);
    state.w140 = (state.w15 & (state.w23 ^ 0xFFFFFFFF));
    state.w136 = (state.w31 | state.w15);
    state.w133 = (state.w15 & state.w23);
    state.w89 = (state.w40 & (state.w89 ^ 0xFFFFFFFF));
    state.w89 = (state.w158 ^ state.w89);
    state.w89 = (state.w89 ^ state.w1);
    state.w158 = (state.w89 & state.w115);
    state.w95 = (state.w40 & (state.w95 ^ 0xFFFFFFFF));
    state.w95 = (state.w107 ^ state.w95);
    state.w37 = (state.w95 ^ state.w37);
    state.w95 = (state.w37 & (state.w5 ^ 0xFFFFFFFF));
    state.w107 = (state.w5 | state.w37);
    state.w93 = (state.w40 & state.w93);
    state.w93 = (state.w159 ^ state.w93);
    state.w19 = (state.w93 ^ state.w19);
    state.w93 = (state.w19 & (state.w27 ^ 0xFFFFFFFF));
    state.w159 = (state.w27 | state.w19);
    state.w116 = (state.w33 & state.w116);
    state.w116 = (state.w127 ^ state.w116);
    state.w116 |= state.w9;
    state.w116 = (state.w73 ^ state.w116);
    state.w131 = (state.w116 ^ state.w131);
    // w26 is updated only here, and the code up to the w7, w21 and w57 updates uses this new
    // value. The earlier read of w26, in the w72 cascade near the top, saw its entry value.
    state.w26 = (state.w131 ^ state.w26);
    state.w131 = (state.w26 & (state.w113 ^ 0xFFFFFFFF));
    state.w131 = (state.w42 & state.w131);
    state.w73 = (state.w26 & (state.w58 ^ 0xFFFFFFFF));
    state.w73 = (state.w42 | state.w73);
    state.w113 = (state.w113 ^ state.w26);
    state.w131 = (state.w113 ^ state.w131);
    state.w127 = (state.w26 & state.w34);
    state.w127 = (state.w58 ^ state.w127);
    state.w127 = (state.w42 & state.w127);
    state.w137 = (state.w26 & (state.w91 ^ 0xFFFFFFFF));
    state.w137 = (state.w151 ^ state.w137);
    state.w85 = (state.w42 & state.w137);
    state.w85 = (state.w139 ^ state.w85);
    state.w152 = (state.w26 & state.w164);
    state.w152 = (state.w34 ^ state.w152);
    state.w64 = (state.w152 ^ state.w64);
    state.w64 = (state.w50 & state.w64);
    state.w152 = (state.w135 | state.w26);
    state.w69 = (state.w2 | state.w152);
    state.w152 = (state.w2 | state.w152);
    state.w152 = (state.w26 ^ state.w152);
    state.w128 = (state.w26 & (state.w34 ^ 0xFFFFFFFF));
    state.w128 = (state.w145 ^ state.w128);
    state.w114 = (state.w42 & state.w128);
    state.w128 = (state.w128 & (state.w42 ^ 0xFFFFFFFF));
    state.w72 = (state.w26 & (state.w139 ^ 0xFFFFFFFF));
    state.w72 = (state.w58 ^ state.w72);
    state.w94 = (state.w26 & state.w135);
    state.w123 = (state.w94 & (state.w34 ^ 0xFFFFFFFF));
    state.w123 = (state.w118 ^ state.w123);
    state.w123 &= (state.w105 ^ 0xFFFFFFFF);
    state.w125 = (state.w94 & (state.w2 ^ 0xFFFFFFFF));
    state.w134 = (state.w94 ^ state.w2);
    state.w134 |= state.w34;
    state.w134 = (state.w94 ^ state.w134);
    state.w134 |= state.w105;
    state.w97 = (state.w26 & (state.w91 ^ 0xFFFFFFFF));
    state.w97 = (state.w91 ^ state.w97);
    state.w97 = (state.w97 & (state.w42 ^ 0xFFFFFFFF));
    state.w97 = (state.w137 ^ state.w97);
    state.w79 = (state.w97 ^ state.w79);
    state.w97 = (state.w135 ^ state.w26);
    state.w69 = (state.w97 ^ state.w69);
    state.w137 = (state.w34 & state.w69);
    state.w137 |= state.w105;
    state.w69 = (state.w34 & (state.w69 ^ 0xFFFFFFFF));
    state.w86 = (state.w2 | state.w97);
    state.w48 = (state.w86 | state.w34);
    state.w48 = (state.w152 ^ state.w48);
    state.w134 = (state.w48 ^ state.w134);
    state.w134 = (state.w10 & state.w134);
    state.w86 = (state.w86 & (state.w34 ^ 0xFFFFFFFF));
    state.w48 = (state.w26 & (state.w135 ^ 0xFFFFFFFF));
    state.w96 = (state.w48 ^ state.w96);
    state.w96 = (state.w96 & (state.w105 ^ 0xFFFFFFFF));
    state.w152 = (state.w48 ^ state.w2);
    state.w48 = (state.w26 & (state.w48 ^ 0xFFFFFFFF));
    state.w48 = (state.w2 | state.w48);
    state.w48 = (state.w94 ^ state.w48);
    state.w48 = (state.w34 & (state.w48 ^ 0xFFFFFFFF));
    state.w48 = (state.w97 ^ state.w48);
    state.w13 = (state.w26 & state.w91);
    state.w13 = (state.w91 ^ state.w13);
    state.w13 = (state.w42 & (state.w13 ^ 0xFFFFFFFF));
    state.w13 = (state.w113 ^ state.w13);
    state.w64 = (state.w13 ^ state.w64);
    state.w13 = (state.w26 & (state.w34 ^ 0xFFFFFFFF));
    state.w13 = (state.w58 ^ state.w13);
    state.w128 = (state.w13 ^ state.w128);
    state.w128 = (state.w50 & (state.w128 ^ 0xFFFFFFFF));
    state.w113 = (state.w42 & (state.w13 ^ 0xFFFFFFFF));
    state.w113 = (state.w72 ^ state.w113);
    state.w113 = (state.w50 & state.w113);
    state.w72 = (state.w26 & (state.w145 ^ 0xFFFFFFFF));
    state.w72 = (state.w145 ^ state.w72);
    state.w150 = (state.w72 ^ state.w150);
    state.w150 = (state.w50 & (state.w150 ^ 0xFFFFFFFF));
    state.w150 = (state.w85 ^ state.w150);
    state.w150 |= state.w4;
    state.w72 = (state.w42 & (state.w72 ^ 0xFFFFFFFF));
    state.w85 = (state.w26 & (state.w151 ^ 0xFFFFFFFF));
    state.w85 = (state.w145 ^ state.w85);
    state.w85 = (state.w42 | state.w85);
    state.w85 = (state.w13 ^ state.w85);
    state.w113 = (state.w85 ^ state.w113);
    state.w150 = (state.w113 ^ state.w150);
    state.w7 = (state.w150 ^ state.w7);
    state.w136 = (state.w7 & state.w136);
    state.w150 = (state.w26 & (state.w34 ^ 0xFFFFFFFF));
    state.w150 = (state.w139 ^ state.w150);
    state.w139 = (state.w42 & (state.w150 ^ 0xFFFFFFFF));
    state.w139 = (state.w150 ^ state.w139);
    state.w150 = (state.w26 & state.w58);
    state.w150 = (state.w145 ^ state.w150);
    state.w145 = (state.w42 & state.w150);
    state.w145 = (state.w34 ^ state.w145);
    state.w145 = (state.w50 & state.w145);
    state.w145 = (state.w127 ^ state.w145);
    state.w145 |= state.w4;
    state.w73 = (state.w150 ^ state.w73);
    state.w128 = (state.w73 ^ state.w128);
    state.w145 = (state.w128 ^ state.w145);
    state.w21 = (state.w145 ^ state.w21);
    // w128 = w37 & ~(w37 & ~w21) reduces to w37 & w21. Both w37 and w21 are already in their final
    // state here.
    state.w145 = (state.w37 & (state.w21 ^ 0xFFFFFFFF));
    state.w128 = (state.w37 & (state.w145 ^ 0xFFFFFFFF));
    state.w107 = (state.w145 ^ state.w107);
    state.w107 &= (state.w84 ^ 0xFFFFFFFF);
    state.w107 = (state.w21 ^ state.w107);
    state.w73 = (state.w5 | state.w145);
    state.w73 = (state.w37 ^ state.w73);
    state.w73 |= state.w84;
    state.w150 = (state.w5 | state.w145);
    state.w127 = (state.w145 & (state.w5 ^ 0xFFFFFFFF));
    state.w113 = (state.w21 & (state.w37 ^ 0xFFFFFFFF));
    state.w85 = (state.w5 | state.w113);
    state.w13 = (state.w5 | state.w113);
    state.w13 = (state.w128 ^ state.w13);
    state.w128 = (state.w37 | state.w113);
    state.w85 = (state.w128 ^ state.w85);
    state.w85 |= state.w84;
    state.w128 = (state.w128 & (state.w5 ^ 0xFFFFFFFF));
    state.w128 = (state.w21 ^ state.w128);
    state.w85 = (state.w128 ^ state.w85);
    state.w113 = (state.w113 & (state.w5 ^ 0xFFFFFFFF));
    state.w113 = (state.w145 ^ state.w113);
    state.w110 = (state.w113 ^ state.w110);
    state.w113 = (state.w37 | state.w21);
    state.w95 = (state.w113 ^ state.w95);
    state.w113 = (state.w84 & (state.w95 ^ 0xFFFFFFFF));
    state.w113 = (state.w21 ^ state.w113);
    state.w73 = (state.w95 ^ state.w73);
    state.w95 = (state.w21 ^ state.w5);
    state.w145 = (state.w95 | state.w84);
    state.w145 = (state.w127 ^ state.w145);
    state.w95 |= state.w84;
    state.w95 = (state.w13 ^ state.w95);
    state.w13 = (state.w21 ^ state.w37);
    state.w150 = (state.w13 ^ state.w150);
    state.w120 = (state.w150 ^ state.w120);
    state.w150 = (state.w26 & state.w164);
    state.w72 = (state.w150 ^ state.w72);
    state.w72 = (state.w50 & state.w72);
    state.w72 = (state.w131 ^ state.w72);
    state.w72 &= (state.w4 ^ 0xFFFFFFFF);
    state.w72 = (state.w79 ^ state.w72);
    // This is the second update of w57. The lines that follow compute duplicates: w72 and w79 both
    // get w57 & ~w41, and w131, w150 and w128 all get w57 & w41.
    state.w57 = (state.w72 ^ state.w57);
    state.w72 = (state.w57 & (state.w41 ^ 0xFFFFFFFF));
    state.w79 = (state.w57 & (state.w41 ^ 0xFFFFFFFF));
    state.w131 = (state.w57 & state.w41);
    state.w150 = (state.w57 & state.w41);
    state.w13 = (state.w57 & state.w3);
    state.w127 = (state.w41 ^ state.w57);
    state.w127 = (state.w3 & state.w127);
    state.w128 = (state.w57 & state.w41);
    state.w164 = (state.w26 & state.w164);
    state.w164 = (state.w151 ^ state.w164);
    state.w114 = (state.w164 ^ state.w114);
    state.w114 = (state.w50 & (state.w114 ^ 0xFFFFFFFF));
    state.w114 = (state.w139 ^ state.w114);
    state.w114 &= (state.w4 ^ 0xFFFFFFFF);
    state.w114 = (state.w64 ^ state.w114);
    state.w47 = (state.w114 ^ state.w47);
    // w64 = (w135 & ~w26) | w26 is just w135 | w26. Further down, w125 = w114 ^ (w114 & ~w2)
    // reduces to w114 & w2.
    state.w114 = (state.w135 & (state.w26 ^ 0xFFFFFFFF));
    state.w64 = (state.w114 | state.w26);
    state.w139 = (state.w64 & (state.w2 ^ 0xFFFFFFFF));
    state.w139 = (state.w135 ^ state.w139);
    state.w86 = (state.w139 ^ state.w86);
    state.w137 = (state.w86 ^ state.w137);
    state.w134 = (state.w137 ^ state.w134);
    state.w134 = (state.w134 ^ state.w25);
    state.w137 = (state.w115 | state.w134);
    state.w86 = (state.w134 & (state.w115 ^ 0xFFFFFFFF));
    state.w164 = (state.w115 | state.w134);
    state.w151 = (state.w134 & (state.w115 ^ 0xFFFFFFFF));
    state.w69 = (state.w139 ^ state.w69);
    state.w64 = (state.w64 & (state.w2 ^ 0xFFFFFFFF));
    state.w64 = (state.w64 & (state.w34 ^ 0xFFFFFFFF));
    state.w64 = (state.w125 ^ state.w64);
    state.w64 = (state.w10 & (state.w64 ^ 0xFFFFFFFF));
    state.w141 = (state.w114 ^ state.w141);
    state.w141 |= state.w34;
    state.w141 = (state.w2 ^ state.w141);
    state.w141 |= state.w105;
    state.w125 = (state.w2 | state.w114);
    state.w125 = (state.w135 ^ state.w125);
    state.w91 = (state.w34 & state.w125);
    state.w91 = (state.w152 ^ state.w91);
    state.w91 &= (state.w105 ^ 0xFFFFFFFF);
    state.w91 = (state.w48 ^ state.w91);
    state.w125 = (state.w125 & (state.w34 ^ 0xFFFFFFFF));
    state.w125 = (state.w97 ^ state.w125);
    state.w141 = (state.w125 ^ state.w141);
    state.w125 = (state.w114 & (state.w2 ^ 0xFFFFFFFF));
    state.w125 = (state.w114 ^ state.w125);
    state.w125 = (state.w34 & state.w125);
    state.w125 = (state.w118 ^ state.w125);
    state.w123 = (state.w125 ^ state.w123);
    state.w123 = (state.w10 & (state.w123 ^ 0xFFFFFFFF));
    state.w123 = (state.w91 ^ state.w123);
    // w39 is updated only here; its reads in the w15/w61 block saw its entry value. The lines
    // after write w39/w31 combinations: w123 and w125 both get w39 & ~w31, and w118 and w48 both
    // get w39 & w31.
    state.w39 = (state.w123 ^ state.w39);
    state.w123 = (state.w39 & (state.w31 ^ 0xFFFFFFFF));
    state.w91 = (state.w31 ^ state.w39);
    state.w125 = (state.w39 & (state.w31 ^ 0xFFFFFFFF));
    state.w118 = (state.w39 & state.w31);
    state.w48 = (state.w39 & state.w31);
    // w97 still holds w135 ^ w26 from when it was last set, so w67 ends as (w2 | w114) ^ w97 and
    // stays in the shared state after the method returns.
    state.w67 = (state.w2 | state.w114);
    state.w67 = (state.w97 ^ state.w67);
  }
}
