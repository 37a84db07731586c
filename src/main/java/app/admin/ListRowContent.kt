package app.admin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.login.invokeComposable
import com.pelvalin.app.AppState
import kotlinx.coroutines.CoroutineScope

/**
 * A row of HomeContentBuilder's list, as its caller builds it: the item at the row's index; a tap makes it the
 * list's chosen item ([selected]). [scope], [session], [third] and [first] are the list's, handed on with it.
 */
class ListRowContent(
    private val items: List<*>,
    private val scope: CoroutineScope,
    private val session: AppState,
    private val selected: MutableState<Any?>,
    private val third: MutableState<Any?>,
    private val first: MutableState<Any?>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) = invokeComposable(composer) {
        val item = items[index]
        Text(item.toString(), Modifier.fillMaxWidth().clickable { selected.value = item }.padding(horizontal = 16.dp, vertical = 8.dp))
    }
}

/** The row HomeContentBuilder's list shows while it holds no item. */
object EmptyListPlaceholder {
    @JvmField
    val content: @androidx.compose.runtime.Composable LazyItemScope.() -> Unit = { Text("Henüz kayıt yok", Modifier.padding(16.dp)) }
}

/** R8's item-key lambda group of app.admin, with the one kind that is called: 21, HomeContentBuilder's rows, keyed by their item's hash. */
class OkeyTableWrapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = item.hashCode()
}
