package app.ui.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.login.invokeComposable

/**
 * The first row of app.admin.HomeContentBuilder's list (the admin's Noka products), as its caller builds it:
 * [header]'s value as the list's title, the count of [first]'s list, then [second]'s value (the load's error) and
 * [third]'s (the last action's message) where set.
 */
class ListHeaderContent(
    private val header: MutableState<Any?>,
    private val first: MutableState<Any?>,
    private val second: MutableState<Any?>,
    private val third: MutableState<Any?>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        header.value?.let { Text(it.toString(), style = MaterialTheme.typography.titleLarge) }
        (first.value as? List<*>)?.let { Text("${it.size} ürün", style = MaterialTheme.typography.labelSmall) }
        second.value?.let { Text(it.toString(), color = MaterialTheme.colorScheme.error) }
        third.value?.let { Text(it.toString(), Modifier.padding(vertical = 4.dp)) }
    }
}
