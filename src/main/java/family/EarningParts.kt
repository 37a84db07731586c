package family

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The earnings list's pieces that app.social.LazyListContent (kind 12) calls, written from its calls.

/** The earnings list's state: its [entries], null while they load. */
data class EarningUiState(val entries: List<Any?>?)

/** The earnings head's action: a withdrawal. */
fun interface EarningActions {
    fun withdraw()
}

/** The earnings list's loading row. */
object EarningItems {
    @JvmField val loading: @Composable LazyItemScope.() -> Unit = {
        Row(Modifier.fillMaxWidth().padding(24.dp)) { CircularProgressIndicator() }
    }
}

/** An earning row's key by [selector] of [items]' entry at the index. */
class EntryKeyAt(private val selector: (Any?) -> Any, private val kind: Int, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index])
}

/** The earning and ranking rows' content type: one type, none named. */
class EntryContentTypeAt(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
