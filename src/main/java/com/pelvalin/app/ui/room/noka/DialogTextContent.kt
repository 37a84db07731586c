/*
 * Draws one fixed text label as a composable lambda body, or skips it when the flags and composer
 * allow.
 */
package com.pelvalin.app.ui.room.noka

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal object DialogTextContent: Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // Skip drawing when the composer allows skipping
        if ((flags and 3) == 2) {
            val composerImpl = composer
            // Mask 3 keeps bits 0 and 1: flags 2 reaches this check, while flags 3 always draws.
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
