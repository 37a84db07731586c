package app.admin

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelvalin.app.data.net.NokaUrunYonetimDto

/** The row HomeContentBuilder's list (the admin's Noka products) shows while it holds no product. */
object EmptyListPlaceholder {
    @JvmField
    val content: @androidx.compose.runtime.Composable LazyItemScope.() -> Unit = { Text("Noka ürünü yok", Modifier.padding(16.dp)) }
}

/** R8's item-key lambda group of app.admin, with the one kind that is called: 21, HomeContentBuilder's rows, keyed by their Noka product's id. */
class OkeyTableWrapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as NokaUrunYonetimDto).id
}
