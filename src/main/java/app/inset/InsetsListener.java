/*
 * Insets callback whose two methods, g and h, both run different logic for the two values of kind.
 * Kind 0 treats the group as a ConnectedSignal: g delegates to adjustInsets, and h measures the
 * node's placement against its window. Any other kind treats the group as a t_2 and subtracts the
 * gaps between it and its first child. Each branch returns its input unchanged when every computed
 * amount is zero.
 */
package app.inset;

import I0.h0_2;

import K0.u_2;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import l1.t_2;

import y1.I_2;
import y1.W_2;

// Insets callback that takes out the space between its view group and the group's content
public final class InsetsListener extends G7.d_2 {
    /**
     * 0 selects the ConnectedSignal path; every other value selects the t_2 path.
     */
    public final int kind;
    /**
     * Cast to the type that kind selects; a mismatched pair fails with ClassCastException.
     */
    public final ViewGroup group;

    public InsetsListener(ViewGroup group, int kind) {
        super(1);
        this.kind = kind;
        this.group = group;
    }

    @Override
    public W_2 g(W_2 insets, List views) {
        switch (this.kind) {
            case 0: {
                ConnectedSignal ipInfo = (ConnectedSignal) this.group;
                return ipInfo.adjustInsets(insets);
            }
            default: {
                t_2 scrim = (t_2) this.group;
                // When scrim.w is true, the insets pass through untouched.
                if (!scrim.w) {
                    View child = scrim.getChildAt(0);
                    // Each gap is clamped at zero. For example, with a 1080-wide scrim and a child
                    // ending at 1000, the right gap is 80.
                    int left = Math.max(0, child.getLeft());
                    int top = Math.max(0, child.getTop());
                    int right = Math.max(0, scrim.getWidth() - child.getRight());
                    int bottom = Math.max(0, scrim.getHeight() - child.getBottom());
                    // Insets are rebuilt only when at least one gap is nonzero.
                    if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                        insets = insets.a.n(left, top, right, bottom);
                    }
                }
                return insets;
            }
        }
    }

    @Override
    public r3.p_2 h(I_2 root, r3.p_2 result) {
        switch (this.kind) {
            case 0: {
                ConnectedSignal ipInfo = (ConnectedSignal) this.group;
                // The branch does nothing unless the flag ut.Z.y_3 is set.
                u_2 ut = (u_2) ipInfo.node.P.d;
                if (ut.Z.y_3) {
                    long position = g1.o.D(ut.R(0L));
                    // The packed long carries one coordinate in its high 32 bits and one in its
                    // low 32 bits. For example, (10<<32)|20 yields top 10 and start 20, and
                    // negative results are clamped to 0.
                    int top = (int) (position >> 32);
                    if (top < 0) top = 0;
                    int start = (int) (position & 0xffffffffL);
                    if (start < 0) start = 0;
                    long locSize = h0_2.i(ut).k();
                    int end = (int) (locSize & 0xffffffffL);
                    long bg = ut.c;
                    long sz = g1.o.D(ut.R((long) Float.floatToRawIntBits((int) (bg >> 32)) << 32
                            | Float.floatToRawIntBits((int) (bg & 0xffffffffL)) & 0xffffffffL));
                    // Each far-side amount is the first packed size minus the second packed size,
                    // per half, clamped at zero.
                    int frame = (int) (locSize >> 32) - (int) (sz >> 32);
                    if (frame < 0) frame = 0;
                    int bottom = end - (int) (sz & 0xffffffffL);
                    if (bottom < 0) bottom = 0;
                    // Only a nonzero amount causes new insets to be built.
                    if (top != 0 || start != 0 || frame != 0 || bottom != 0) {
                        // The same four amounts are applied to both the b and c parts of the
                        // result.
                        r1.b_2 mod = InsetsAdjuster.inset((r1.b_2) result.b, top, start, frame, bottom);
                        r1.b_2 content = InsetsAdjuster.inset((r1.b_2) result.c, top, start, frame, bottom);
                        return new r3.p_2(mod, 20, content);
                    }
                }
                return result;
            }
            default: {
                // Same gap measurement as in g, but here applied to both parts of a r3.p_2 result.
                t_2 scrim = (t_2) this.group;
                if (!scrim.w) {
                    View child = scrim.getChildAt(0);
                    int left = Math.max(0, child.getLeft());
                    int top = Math.max(0, child.getTop());
                    int right = Math.max(0, scrim.getWidth() - child.getRight());
                    int bottom = Math.max(0, scrim.getHeight() - child.getBottom());
                    if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                        // The gaps are packed once, then subtracted from both the b and c insets.
                        r1.b_2 result2 = r1.b_2.b(left, top, right, bottom);
                        r1.b_2 modInsets = W_2.a((r1.b_2) result.b, result2.a_2, result2.b, result2.c, result2.d);
                        r1.b_2 contentInsets = W_2.a((r1.b_2) result.c, result2.a_2, result2.b, result2.c, result2.d);
                        return new r3.p_2(modInsets, 20, contentInsets);
                    }
                }
                // Returned unchanged when scrim.w is set or every gap is zero.
                return result;
            }
        }
    }
}
