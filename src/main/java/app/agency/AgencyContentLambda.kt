package app.agency

import app.colors.CardColors
import app.palette.PaletteTheme

/**
 * kind picks the body: 0 and 2 cast p1 to D.x0_2, 1 and 3 to E.c_2, and any other value to
 * Function2. A wrong argument type throws ClassCastException.
 */
internal class AgencyContentLambda(val text: String?, val kind: Int) :
    Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val p1 = p1 as D.x0_2
                val p2 = p2 as Z.m_2
                val p3 = (p3 as Number).toInt()
                // The text is skipped only when p3 masked with 0x11 is exactly 0x10 and D() is
                // true. In that case V() runs and nothing else is drawn.
                if ((p3 and 0x11) != 0x10 || !(p2 as Z.r_2).D()) {
                } else {
                    (p2 as Z.r_2).V()
                    return Unit
                }
                g1.v_2.h(
                    "Kaydet",
                    null,
                    if (text == null) PaletteTheme.accent else PaletteTheme.palette.onAccent,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    p2,
                    6,
                    0,
                    131066,
                )
            }

            1 -> {
                val p1 = p1 as E.c_2
                val p2 = p2 as Z.m_2
                val p3 = (p3 as Number).toInt()
                if ((p3 and 0x11) != 0x10 || !(p2 as Z.r_2).D()) {
                } else {
                    (p2 as Z.r_2).V()
                    return Unit
                }
                val color = PaletteTheme.primaryColor
                // Text style taken from the current typography
                val style = ((p2 as Z.r_2).j(V.r3_2.a) as V.q3_2).n
                g1.v_2.h(
                    text,
                    null,
                    color,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style,
                    p2,
                    384,
                    0,
                    65530,
                )
            }

            2 -> {
                val p1 = p1 as D.x0_2
                val p2 = p2 as Z.m_2
                val p3 = (p3 as Number).toInt()
                if ((p3 and 0x11) != 0x10 || !(p2 as Z.r_2).D()) {
                } else {
                    (p2 as Z.r_2).V()
                    return Unit
                }
                g1.v_2.h(
                    text,
                    null,
                    PaletteTheme.palette.secondaryText,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    p2,
                    0,
                    0,
                    131066,
                )
            }

            3 -> {
                val p1 = p1 as E.c_2
                val p2 = p2 as Z.m_2
                val p3 = (p3 as Number).toInt()
                if ((p3 and 0x11) != 0x10 || !(p2 as Z.r_2).D()) {
                } else {
                    (p2 as Z.r_2).V()
                    return Unit
                }
                // The same shape goes to both t and m, so changing it affects both wrappers.
                val shape = L.f_2.b(7.0f)
                val color = CardColors.surface
                val fontSize = g5.s_2.C(13)
                val fullWidth = androidx.compose.foundation.layout.c_2.f(l0.p_2.a, 1.0f)
                // padding is used in the p(...) call and again in the outer n(...) call.
                val padding = 8.0f
                val modifier = androidx.compose.foundation.layout.a.n(
                    g6.w_2.m(
                        androidx.compose.foundation.a.a(
                            g5.s_2.t(
                                androidx.compose.foundation.layout.a.p(fullWidth, padding, 0.0f, 2),
                                shape,
                            ),
                            CardColors.highlight(),
                            null,
                            6,
                        ),
                        1.0f,
                        CardColors.outline(),
                        shape,
                    ),
                    padding,
                )
                g1.v_2.h(
                    text,
                    modifier,
                    color,
                    fontSize,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    p2,
                    3072,
                    0,
                    131056,
                )
            }

            else -> {
                val p1 = p1 as Function2<Z.m_2, Int, Unit>
                val p2 = p2 as Z.m_2
                val p3 = (p3 as Number).toInt()
                // The 4 or 2 from h(p1) is added only when bits 0x6 of p3 are clear. For example,
                // p3 = 0 with h true gives changed = 4.
                val changed = if (p3 and 6 == 0) p3 or (if ((p2 as Z.r_2).h(p1)) 4 else 2) else p3
                // The content is drawn unless changed masked with 0x13 equals 0x12 and D() is
                // true.
                if (changed and 0x13 != 0x12 || !(p2 as Z.r_2).D()) {
                    // Box layout node holding the placeholder and the inner content
                    val measurePolicy = D.s_2.e(l0.d_2.d, false)
                    val compositeKeyHash = Z.y_2.t(p2)
                    val composer = p2 as Z.r_2
                    val localMap = composer.l()
                    val modifier = l0.a.d(p2, l0.p_2.a)
                    val constructor = K0.j_2.b
                    composer.f0()
                    // k(constructor) runs when S is set, and p0() runs otherwise.
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    Z.y_2.I(p2, K0.j_2.f, measurePolicy)
                    Z.y_2.I(p2, K0.j_2.e, localMap)
                    val setKeyHash = K0.j_2.g
                    // The key hash is written only when S is set or P() differs from the value
                    // from t(p2).
                    if (composer.S || composer.P() != compositeKeyHash) {
                        t0.d_2.k(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Z.y_2.I(p2, K0.j_2.d, modifier)
                    composer.b0(-372874221)
                    // text!! throws NullPointerException if text is null for this kind. The
                    // placeholder is drawn only for an empty string.
                    if (text!!.length == 0) {
                        g1.v_2.h(
                            "Bir şeyler yaz...",
                            null,
                            s0.s_2.c(s0.s_2.d, 0.5f),
                            g5.s_2.C(17),
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            p2,
                            3462,
                            0,
                            131058,
                        )
                    }
                    composer.p(false)
                    // Only the mask 14 bits are passed on. For example, changed = 0x16 gives 6.
                    p1(p2, changed and 14)
                    composer.p(true)
                } else {
                    (p2 as Z.r_2).V()
                }
            }
        }
    }
}
