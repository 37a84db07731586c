/*
 * Provides the send and cancel button labels as composable row content, with send in the accent
 * colour and cancel in muted text.
 */
package app.social

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.palette.PaletteTheme

object TextButtonContent {

	val sendButton: @Composable RowScope.() -> Unit = {
		Text(text = "Gönder", color = PaletteTheme.accent)
	}

	val cancelButton: @Composable RowScope.() -> Unit = {
		Text(text = "Vazgeç", color = PaletteTheme.palette.textMuted)
	}
}
