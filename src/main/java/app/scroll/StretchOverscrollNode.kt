/*
 * Turns scroll deltas from the node's nested scroll callbacks into a stretch amount and drives
 * animationState's animatable from it. Deltas build up in overscrollOffset through stretchByDelta,
 * which derives stretchAmount as half the offset up to maxStretchPx and a dampened amount past it.
 * When a fling ends, settleAfterFling either sets both values to the maximum and runs onRelease,
 * or resets them to zero. Each callback casts animationState to StretchStateImpl, so any other
 * StretchState implementation throws.
 */
package app.scroll

import D0.a
import D0.g_2
import K0.l_2
import K0.n_2
import L0.r0_2
import Z.h0_2
import q7.y

internal class StretchOverscrollNode(
    var isDisabled: Boolean,
    var onRelease: () -> Unit,
    var stretchOnFling: Boolean,
    var animationState: StretchState,
    var maxStretchDp: Float,
) : n_2(), l_2, a {
    @JvmField
    val nestedScrollConnection = g_2(this, null)

    @JvmField
    val stretchAmount: h0_2 = h0_2(0f)

    @JvmField
    val overscrollOffset: h0_2 = h0_2(0f)

    override fun M0() {
        U0(nestedScrollConnection)
        // A disabled node sets its animatable to 1f and an enabled one to 0f.
        I0().y {
            (animationState as StretchStateImpl).animatable.c(if (isDisabled) 1f else 0f)
        }
    }

    override fun R(source: Int, available: Long): Long {
        // Nothing is consumed when animatable.e() holds, when stretchOnFling is off, or when
        // source is anything other than 1.
        if ((animationState as StretchStateImpl).animatable.e()) return 0
        if (!stretchOnFling || source != 1) return 0
        // Only a negative r0.b_2.f(available) reaches stretchByDelta here, and zero or positive
        // values consume nothing.
        if (r0.b_2.f(available) < 0) {
            return stretchByDelta(available)
        }
        return 0
    }

    override fun F(
        consumed: Long,
        source: Int,
        available: Long,
    ): Long {
        if ((animationState as StretchStateImpl).animatable.e()) return 0
        if (!stretchOnFling || source != 1) return 0
        // Unlike R, the delta is applied whatever its sign. The animatable then receives
        // stretchAmount as a fraction of maxStretchPx, so 30 over 40 gives 0.75.
        val stretchConsumed = stretchByDelta(available)
        I0().y {
            (animationState as StretchStateImpl).animatable.c(stretchAmount.d() / maxStretchPx())
        }
        return stretchConsumed
    }

    override suspend fun E0(available: Long): h1.q_2 {
        val fling = h1.q_2.c(available)
        // settleAfterFling returns either 0f or the whole velocity, which becomes the second
        // argument to g6.p_2.B.
        val consumedY = settleAfterFling(fling)
        return h1.q_2(g6.p_2.B(0f, consumedY))
    }

    suspend fun settleStretch() {
        (animationState as StretchStateImpl).animatable.c(0f)
        overscrollOffset.e(0f)
        stretchAmount.e(0f)
    }

    suspend fun startStretch() {
        (animationState as StretchStateImpl).animatable.c(1f)
        overscrollOffset.e(maxStretchPx().toFloat())
        stretchAmount.e(maxStretchPx().toFloat())
    }

    /**
     * With maxStretchPx 40, an overscrollOffset of 100 has a half of 50, which is above 40, so it
     * goes to full stretch before onRelease runs. An offset of 60 has a half of 30 and settles to
     * zero.
     */
    suspend fun settleAfterFling(velocity: Float): Float {
        if (isDisabled) return 0f
        if (overscrollOffset.d() * 0.5f > maxStretchPx()) {
            startStretch()
            onRelease()
        } else {
            settleStretch()
        }
        val consumed =
            if (overscrollOffset.d() == 0f || velocity < 0f) {
                0f
            } else {
                velocity
            }
        // overscrollOffset is reset even after startStretch set it to maxStretchPx, while
        // stretchAmount keeps its value.
        overscrollOffset.e(0f)
        return consumed
    }

    fun stretchByDelta(available: Long): Long {
        val consumed: Float
        // A disabled node leaves both overscrollOffset and stretchAmount untouched and reports
        // zero consumed.
        if (isDisabled) {
            consumed = 0f
        } else {
            val newOverscroll = L4.b_2.q(overscrollOffset.d() + r0.b_2.f(available), 0f)
            // consumed is the change actually stored, so it can differ from the incoming delta
            // after L4.b_2.q.
            consumed = newOverscroll - overscrollOffset.d()
            overscrollOffset.e(newOverscroll)
            val totalStretch =
                if (overscrollOffset.d() * 0.5f <= maxStretchPx()) {
                    overscrollOffset.d() * 0.5f
                } else {
                    // Past the maximum, the extra pull is dampened quadratically.
                    val trailingEdgeOvershoot =
                        L4.b_2.w(Math.abs(overscrollOffset.d() * 0.5f / maxStretchPx()) - 1f, 0f, 2f)
                    // At trailingEdgeOvershoot 0.25, dampened is 0.25 - 0.0625/4 = 0.234375, so
                    // with maxStretchPx 40 the total is 49.375. At 2, dampened reaches 1, which
                    // gives twice the maximum.
                    val dampened =
                        trailingEdgeOvershoot - Math.pow(trailingEdgeOvershoot.toDouble(), 2.0).toFloat() / 4
                    val extraStretch = maxStretchPx() * dampened
                    maxStretchPx() + extraStretch
                }
            stretchAmount.e(totalStretch)
        }
        return L4.b_2.i(0f, consumed)
    }

    /**
     * This is recomputed from maxStretchDp on every call, so a new maxStretchDp applies to the
     * next delta.
     */
    fun maxStretchPx(): Int = (K0.f_2.i(this, r0_2.h) as h1.c_2).o0(maxStretchDp)
}
