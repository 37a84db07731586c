package app.family

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme

/** The moment detail list's fixed items (app.auth.ContentBuilder kind 2). */
object MomentDetailSingletons {
    /** In place of the comments while a moment has none. */
    val emptyCommentsItem: @Composable LazyItemScope.() -> Unit = {
        Text("Henüz yorum yok", Modifier.padding(12.dp), color = PaletteTheme.palette.mutedText)
    }
}
