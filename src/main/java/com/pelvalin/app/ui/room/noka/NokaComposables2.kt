/*
 * Holds ready-made composable slot contents: three take a RowScope receiver so they can be passed
 * as a button's row content, and one is a plain label.
 */
package com.pelvalin.app.ui.room.noka

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.palette.PaletteTheme

object NokaComposables2 {
    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text("Vazgeç")
    }

    /**
     * The accent colour is read from the palette each time the lambda is composed, so it follows
     * the current theme.
     */
    val closePageButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = "Sayfayı kapat", color = PaletteTheme.current().accentColor, fontWeight = FontWeight.Bold)
    }

    val closeModeButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = "Modu kapat", color = Color.White, fontWeight = FontWeight.Bold)
    }

    val townModeLabelContent: @Composable () -> Unit = {
        Text(text = "🧍 Town Modu", color = PaletteTheme.current().accentColor)
    }
}
