package app.lists

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.pelvalin.app.data.net.CommentDto

/**
 * The moment comments sheet's lambdas. Kind 1 is the comment list's content (one item per comment
 * in [state]); kind 2 is the draft field's change handler (writes the text to [state]).
 */
class CommentLambdas(private val kind: Int, private val state: MutableState<*>) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            1 -> (p1 as LazyListScope).items((state.value as List<CommentDto>), key = { it.id }) { comment ->
                Column {
                    Text(comment.author.displayName, color = Color.White, fontWeight = FontWeight.SemiBold, fontSize = 13.sp)
                    Text(comment.body, color = Color.White, fontSize = 14.sp)
                }
            }
            else -> (state as MutableState<String>).value = p1 as String
        }
    }
}
