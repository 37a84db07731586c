package com.pelvalin.app.ui.room.noka

import D.x0_2
import Z.m_2
import Z.r_2

internal object SecondButtonContent: Function3<x0_2, m_2, Int, Unit> {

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
        // Same skip test as the other button contents; only the label differs, so keep the
        // argument lists in step.
        g1.v_2.h("Vazgeç", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                0, 131070)
    }
}
