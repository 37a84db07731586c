/*
 * Draws one fixed hint text as a composable lambda body, or skips it when the flags and composer
 * allow.
 */
package com.pelvalin.app.ui.room.noka

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal object HintTextContent: Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // Skip drawing when the composer allows skipping
        if ((flags and 3) == 2) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // The cast calls the composable lambda with its run-time Composer and flags parameters and
        // passes 6 as the flags.
        val content: @Composable () -> Unit = { Text("Damla nasıl kazanılır?") }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 6)
    }
}
