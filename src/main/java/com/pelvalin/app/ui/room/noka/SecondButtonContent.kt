/*
 * Draws the fixed text of one button's row content, or skips it when the flags and composer allow.
 */
package com.pelvalin.app.ui.room.noka

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal object SecondButtonContent: Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(
        scope: RowScope,
        composer: Composer,
        flags: Int
    ) {
        // Skip drawing when the composer allows skipping
        if ((flags and 0x11) == 16) {
            val composerImpl = composer
            // Reached only when flags has bit 4 set and bit 0 clear, as with 16; flags 17 always
            // draws.
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val content: @Composable () -> Unit = { Text("Vazgeç") }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 6)
    }
}
