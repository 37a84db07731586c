/*
 * Draws one fixed text label as a button's row content, or skips it when the flags and composer
 * allow.
 */
package com.pelvalin.app.ui.room.noka

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal object FirstButtonContent: Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(
        scope: RowScope,
        composer: Composer,
        flags: Int
    ) {
        // Skip drawing when the composer allows skipping
        if ((flags and 0x11) == 16) {
            val composerImpl = composer
            // Mask 0x11 keeps bits 0 and 4 and ignores bits 1 to 3: flags 16 or 18 reach this
            // check, while flags 17 always draws.
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val content: @Composable () -> Unit = { Text("Gübre at") }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 6)
    }
}
