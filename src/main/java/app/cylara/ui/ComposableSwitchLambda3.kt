package app.cylara.ui

class ComposableSwitchLambda3(
    val body: h0.d_2,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // Kinds 0 to 4 share one path; p1 is only cast, never read.
            0, 1, 2, 3, 4 -> {
                p1 as E.c_2
                val composer = p2 as Z.m_2
                val changed = (p3 as Number).toInt()
                // Skips body only when the masked bits equal exactly 16 and D() is true; V() runs
                // instead.
                if ((changed and 0x11) != 16 || !(composer as Z.r_2).D()) {
                    body.invoke(composer, 0)
                } else {
                    (composer as Z.r_2).V()
                }
            }

            5 -> {
                p1 as D.D_2
                val composer = p2 as Z.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) != 16 || !(composer as Z.r_2).D()) {
                    // Only kind 5 passes 6 instead of 0.
                    body.invoke(composer, 6)
                } else {
                    (composer as Z.r_2).V()
                }
            }

            else -> {
                p1 as D.D_2
                val composer = p2 as Z.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) != 16 || !(composer as Z.r_2).D()) {
                    body.invoke(composer, 0)
                } else {
                    (composer as Z.r_2).V()
                }
            }
        }
        // Always returns Unit, whichever branch ran.
        return Unit
    }

}
