package app.lists

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.family.MomentListItemContent
import com.pelvalin.app.data.net.CommentDto

/**
 * The moment comments sheet's lambdas. Kind 1 is the comment list's content (one item per comment
 * in [state]); kind 2 is the draft field's change handler (writes the text to [state]).
 */
class CommentLambdas(private val kind: Int, private val state: MutableState<*>) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            // Each comment in the first commit's comment row (MomentListItemContent kind 0), as on the moment page; one's
            // own has "Sil" where the sheet hands a delete in (LocalCommentDelete).
            1 -> (p1 as LazyListScope).items((state.value as List<CommentDto>), key = { it.id }) { comment ->
                val delete = LocalCommentDelete.current
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.weight(1f)) { MomentListItemContent(0, listOf(comment))(this, 0, currentComposer, 0) }
                    if (comment.mine && delete != null) TextButton(onClick = { delete(comment) }) { Text("Sil") }
                }
            }
            else -> (state as MutableState<String>).value = p1 as String
        }
    }
}

/** The comments sheet's delete of one's own comment, handed to its rows (null: the rows have no "Sil"). */
val LocalCommentDelete = staticCompositionLocalOf<((CommentDto) -> Unit)?> { null }
