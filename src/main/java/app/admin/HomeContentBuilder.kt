package app.admin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.avatar.render.RentProductCoroutine
import app.avatar.render.requestPurchase
import app.lists.ItemKeyFactory
import app.login.composableAs
import app.login.invokeComposable
import app.ui.screen.ListHeaderContent
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.NokaMagazaDto
import com.pelvalin.app.data.net.NokaUrunDto
import kotlinx.coroutines.CoroutineScope

/**
 * The admin's Noka products list (hub tab 47, NokaProductsScreen): [headerState]'s title over the list's count, the
 * load's error ([secondState]) and the last action's message ([thirdState]) (ListHeaderContent); an empty row; a row a
 * product. [firstState] holds the products, [rowState] the product being edited.
 */
internal class HomeContentBuilder(
    private val items: ArrayList<*>,
    private val headerState: MutableState<Any?>,
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    private val thirdState: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val session: AppState,
    private val rowState: MutableState<Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(i: LazyListScope) {
        // The header is always the first row, even when the list is empty.
        i.item(key = null, content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(1427816460, true, ListHeaderContent(headerState, firstState, secondState, thirdState))))
        // The placeholder is added on top of the items call below, which then emits zero rows.
        if (items.isEmpty()) {
            i.item(key = null, content = EmptyListPlaceholder.content)
        }
        val o = OkeyTableWrapper(21)
        val size = items.size
        val keyMapper = IndexedMapperFunction(o, items, 6)
        val typeFactory = ItemKeyFactory(4, items)
        // The rows are ListItemRenderer's kind 1 (its constructor of this shape): a Noka product with its edit and its sale switch.
        val row = ListItemRenderer(items, scope, session, rowState, thirdState, firstState)
        i.items(size, keyMapper as (Int) -> Any, typeFactory, composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, { s: LazyItemScope, index: Int, c: Composer, _: Int -> invokeComposable(c) { row(s, index) } })))
    }
}

internal class StateBoardUnwrapper(
    private val itemName: String,
    private val selectionState: MutableState<Any?>,
    private val session: AppState,
    private val product: NokaUrunDto,
    private val scope: CoroutineScope,
    private val loadingState: MutableState<NokaMagazaDto?>,
    private val errorState: MutableState<String?>,
    private val messageState: MutableState<Boolean>,
) : (Long) -> Unit {
    override fun invoke(longValue: Long) {
        // The selection is cleared before the purchase starts, so the picker closes even if the
        // request fails.
        selectionState.value = null
        val purchase = RentProductCoroutine(session, product, longValue)
        // The message names the item and the recipient, e.g. ID 42 gives "... hediye edildi (ID
        // 42)".
        val message = "\uD83C\uDF81 " + itemName + " hediye edildi (ID " + longValue + ")"
        requestPurchase(scope, loadingState, session, errorState, messageState, purchase, message)
    }
}
