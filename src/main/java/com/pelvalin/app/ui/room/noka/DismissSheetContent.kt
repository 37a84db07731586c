/*
 * A cancel text button whose click calls storeSeatInfo with the shared state and null, closing the
 * sheet as its own comment states.
 */
package com.pelvalin.app.ui.room.noka

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Seçimi temizleyerek pencereyi kapatan buton.
 */
@Composable
internal fun DismissSheetContent(state: MutableState<Any?>) {
    TextButton(
        onClick = { storeSeatInfo(state, null) },
    ) {
        Text("Vazgeç")
    }
}
