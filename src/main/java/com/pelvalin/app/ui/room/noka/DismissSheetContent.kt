package com.pelvalin.app.ui.room.noka

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * Seçimi temizleyerek pencereyi kapatan buton.
 */
@Composable
internal fun DismissSheetContent(state: Z.d0_2) {
    TextButton(
        onClick = { storeSeatInfo(state, null) },
    ) {
        Text("Vazgeç")
    }
}
