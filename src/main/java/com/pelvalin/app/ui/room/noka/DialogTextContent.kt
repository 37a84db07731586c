package com.pelvalin.app.ui.room.noka

import Z.m_2
import Z.r_2

internal object DialogTextContent: Function2<m_2, Int, Unit> {

    override fun invoke(
        composer: m_2,
        flags: Int
    ) {
        // Skip drawing when the composer allows skipping
        if ((flags and 3) == 2) {
            // With no scope parameter the mask is 3: bit 1 set, bit 0 clear, e.g. flags 2 passes,
            // 3 not.
            val composerImpl = composer as r_2
            if (composerImpl.D()) {
                composerImpl.V()
                return
            }
        }
        g1.v_2.h("Gübre at", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                0, 131070)
    }
}
