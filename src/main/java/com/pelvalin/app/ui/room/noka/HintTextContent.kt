package com.pelvalin.app.ui.room.noka

import Z.m_2
import Z.r_2

internal object HintTextContent: Function2<m_2, Int, Unit> {

    override fun invoke(
        composer: m_2,
        flags: Int
    ) {
        // Skip drawing when the composer allows skipping
        if ((flags and 3) == 2) {
            // Skipping is considered only when (flags and 3) is 2, and then only if D() returns
            // true.
            val composerImpl = composer as r_2
            if (composerImpl.D()) {
                composerImpl.V()
                return
            }
        }
        g1.v_2.h("Damla nasıl kazanılır?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 6, 0, 131070)
    }
}
