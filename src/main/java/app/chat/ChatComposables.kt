package app.chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.palette.PaletteTheme

/** Contents of the "load older" buttons of a conversation and of the inbox. */
object ChatComposables {
    val conversationLoadMore: @Composable RowScope.() -> Unit = { Text("Önceki mesajlar", color = PaletteTheme.accent) }
    val inboxLoadMore: @Composable RowScope.() -> Unit = { Text("Daha fazla", color = PaletteTheme.accent) }
}
