package com.pelvalin.app.ui.room.noka

import D.x0_2
import Z.m_2
import Z.r_2

internal object ThirdButtonContent: Function3<x0_2, m_2, Int, Unit> {

    override fun invoke(
        scope: x0_2,
        composer: m_2,
        flags: Int
    ) {
        // Skip drawing when the composer allows skipping
        if ((flags and 0x11) == 16) {
            val composerImpl = composer as r_2
            if (composerImpl.D()) {
                composerImpl.V()
                return
            }
        }
        // The trailing 6, 0, 131070 match every other content call here; change them together with
        // the argument list.
        g1.v_2.h("Tamam", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                131070)
    }
}
