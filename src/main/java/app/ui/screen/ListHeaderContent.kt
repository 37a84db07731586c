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
 * The first row of app.admin.HomeContentBuilder's list, as its caller builds it: [header]'s value as the list's
 * title, then the values of [first], [second] and [third] that are set, on one line.
 */
class ListHeaderContent(
    private val header: MutableState<Any?>,
    private val first: MutableState<Any?>,
    private val second: MutableState<Any?>,
    private val third: MutableState<Any?>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        header.value?.let { Text(it.toString(), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleMedium) }
        val line = listOfNotNull(first.value, second.value, third.value).joinToString(" · ")
        if (line.isNotEmpty()) Text(line, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.labelSmall)
    }
}
