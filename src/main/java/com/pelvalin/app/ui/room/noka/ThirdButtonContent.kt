/*
 * Draws the fixed text of another button's row content, using the same skip check as the other
 * button contents.
 */
package com.pelvalin.app.ui.room.noka

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal object ThirdButtonContent: Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(
        scope: RowScope,
        composer: Composer,
        flags: Int
    ) {
        // Skip drawing when the composer allows skipping
        if ((flags and 0x11) == 16) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Built on each call that is not skipped, then invoked through its Composer and flags
        // parameters with flags 6.
        val content: @Composable () -> Unit = { Text("Tamam") }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 6)
    }
}
