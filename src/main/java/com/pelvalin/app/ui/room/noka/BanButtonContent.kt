/*
 * A red button label showing one word in ban mode and another otherwise; as a RowScope extension,
 * it can only be called inside row content.
 */
package com.pelvalin.app.ui.room.noka

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Butonun metni (kırmızı): yasaklama modundayken "Yasakla", değilse "At".
 */
@Composable
internal fun RowScope.BanButtonContent(ban: Boolean) {
    Text(
        text  = if (ban) "Yasakla" else "At",
        color = Color(0xFFEF4444),
    )
}
