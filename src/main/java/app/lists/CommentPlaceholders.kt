package app.lists

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Placeholders of the comment fields. */
object CommentPlaceholders {
    @JvmField
    val hint: @Composable () -> Unit = { Text("Yorum yaz…") }
}
