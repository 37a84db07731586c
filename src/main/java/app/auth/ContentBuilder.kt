/*
 * Holds one callable whose constructor fixes a kind. Kind 0 is a submit action that launches a
 * coroutine once two text fields are filled. Kinds 1, 2 and 3 add rows to the LazyListScope passed
 * as p1. All four constructors store their arguments in the same eight fields, so what a field
 * means depends on the kind, and invoke casts each field back to the type its constructor stored.
 * Kind 3 has no branch of its own and is handled by the else branch of invoke.
 */
package app.auth

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.login.composableAs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminAgencyDto
import com.pelvalin.app.data.net.EarningFeatureDto
import com.pelvalin.app.data.net.HostCenterDto
import com.pelvalin.app.data.net.MomentDto

// Keyboard action and lazy-list content builders, selected by kind.
@Suppress("UNCHECKED_CAST")
class ContentBuilder : (Any?) -> Any? {
    /**
     * Set only by the constructors, to 0, 1, 2 or 3; the when in invoke routes every value other
     * than 0, 1 and 2 to the earnings list.
     */
    val kind: Int
    val firstState: MutableState<Any?>
    val secondState: MutableState<Any?>
    /**
     * Holds a CoroutineScope for kind 0, a callback for kind 1 and an AppNavigator for kinds 2 and
     * 3.
     */
    val payload: Any?
    val thirdState: Any?
    val fourthState: Any?
    val extra: Any?
    val source: Any?

    constructor(firstState: MutableState<Any?>, secondState: MutableState<Any?>, thirdState: MutableState<Any?>, fourthState: MutableState<Any?>, source: MutableState<Any?>, context: Context, scope: CoroutineScope) {
        // Submit-action form: the two text states, a Boolean guard state, a further state, the
        // context and a scope.
        this.kind = 0
        this.firstState = firstState
        this.secondState = secondState
        this.payload = scope
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.extra = context
        this.source = source
    }

    /**
     * Paging agency-list form; the callback is later cast to (Long) -> Unit for the row content.
     */
    constructor(firstState: MutableState<Any?>, payload: (Any?) -> Any?, extra: app.admin.AgencyPagingSource, secondState: MutableState<Any?>, thirdState: MutableState<Any?>, fourthState: MutableState<Any?>, source: MutableState<Any?>) {
        this.kind = 1
        this.firstState = firstState
        this.secondState = secondState
        this.payload = payload
        this.extra = extra
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.source = source
    }

    /**
     * Earnings form, kind 3. Parameters arrive in a different order from the fields, so each one
     * is assigned by name.
     */
    constructor(thirdState: HostCenterDto, fourthState: EarningFeatureDto, source: AppState, firstState: MutableState<Any?>, secondState: MutableState<Any?>, payload: app.nav.AppNavigator, extra: MutableIntState) {
        this.kind = 3
        this.firstState = firstState
        this.secondState = secondState
        this.payload = payload
        this.extra = extra
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.source = source
    }

    /**
     * Moment-detail form, kind 2, though it is declared after kind 3.
     */
    constructor(fourthState: MomentDto, source: app.family.DetailViewModel, payload: app.nav.AppNavigator, extra: (Any?) -> Any?, firstState: MutableState<Any?>, secondState: MutableState<Any?>, thirdState: MutableState<Any?>) {
        this.kind = 2
        this.firstState = firstState
        this.secondState = secondState
        this.payload = payload
        this.extra = extra
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.source = source
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Both text fields must be non-blank; a value made only of whitespace counts as
                // blank, and nothing happens then.
                if (!(firstState.value as String).isBlank() && !(secondState.value as String).isBlank()) {
                    val userState = thirdState as MutableState<Any?>
                    // A new SubmitTask is launched only while thirdState holds false, and p1 is
                    // never read on this path.
                    if (!(userState.value as Boolean)) {
                        val authTokenState = fourthState as MutableState<Any?>
                        val scope = payload as CoroutineScope
                        scope.launch(block = SubmitTask(userState, authTokenState, firstState, secondState, extra as Context, source as MutableState<Any?>, null) as suspend CoroutineScope.() -> Unit)
                    }
                }
            }
            1 -> {
                val list = p1 as LazyListScope
                // Items are read from the list state when invoke runs, so each rebuild of the list
                // sees the latest page.
                val item = (firstState.value as app.admin.AdminListState<*>).items
                val listItem = source as MutableState<Any?>
                val loadState = thirdState as MutableState<Any?>
                val fallback = payload as (Any?) -> Any?
                val rowContent = app.admin.AgencyListItem(item as List<AdminAgencyDto>, fallback as (Long) -> Unit, extra as app.admin.AgencyPagingSource, firstState as MutableState<app.admin.AdminListState<AdminAgencyDto>>, secondState as MutableState<AdminAgencyDto?>, loadState as MutableState<AdminAgencyDto?>, fourthState as MutableState<AdminAgencyDto?>, listItem as MutableState<AdminAgencyDto?>)
                // Adds one row per agency; the key and content-type functions are built over the
                // same list, so their indices match the rows.
                list.items(item.size, app.admin.IndexedMapperFunction(app.admin.AdminFieldSelector(15), item, 1) as (Int) -> Any, app.room.search.ItemAccessor(23, item)) { rowContent(this, it) }
                // A footer holding the paging source and list state is added only while
                // nextBeforeId is non-null.
                if ((firstState.value as app.admin.AdminListState<*>).nextBeforeId != null) {
                    val footer = app.ui.screen.ScreenComposables(extra, 6, firstState)
                    list.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-641856510, true, footer)))
                }
            }
            2 -> {
                val list = p1 as LazyListScope
                val momentState = source as app.family.DetailViewModel
                val loadingState = firstState
                val errorState = secondState
                val momentDto = fourthState as MomentDto
                val navigator = payload as app.nav.AppNavigator
                val heartHandler = extra as (Any?) -> Any?
                val originalState = app.admin.SheetContent(momentDto, momentState, navigator, heartHandler, loadingState, errorState)
                list.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(181775350, true, originalState)))
                // A null comments list is treated as empty.
                val comments = ((thirdState as MutableState<Any?>).value as app.family.MomentDetailState).comments ?: emptyList<Any?>()
                // For an empty list a placeholder item is added, and the items call below then
                // adds no rows, because its count is 0.
                if (comments.isEmpty()) {
                    list.item(content = app.family.MomentDetailSingletons.emptyCommentsItem)
                }
                val formatted = app.family.MomentLambda(0)
                val realState = app.family.IndexedInvoker(formatted, 9, comments)
                val lambdaState = app.admin.ListIndexGetter(28, comments)
                val adminState = app.ui.rows.RowContentLambda(comments, navigator, momentDto, momentState, 7)
                // Adds one row per comment, with index-based key and content-type functions over
                // the same list.
                list.items(comments.size, realState as (Int) -> Any, lambdaState, itemContent = composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, adminState)))
            }
            else -> {
                val list = p1 as LazyListScope
                val appState = source as AppState
                val earningFeatureDto = fourthState as EarningFeatureDto
                val mutableState = secondState
                val hostCenterDto = thirdState as HostCenterDto
                val loadingState = firstState
                val navigator = payload as app.nav.AppNavigator
                // The header is built from the app state, host data, both states and the
                // navigator.
                val header = app.admin.SheetContent(appState, hostCenterDto, loadingState, earningFeatureDto, mutableState, navigator, 5)
                list.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(1952007264, true, header)))
                val counter = extra as MutableIntState
                // The period selector shares the counter with the when below, so changing the
                // selected tab changes which period the rows show.
                val periodSelector = app.earn.RoomPanelItems(0, mutableState, counter)
                list.item { with(periodSelector) { Content() } }
                // A counter of 0 picks today and 1 picks week; any other value, such as 2 or -1,
                // picks month.
                val period = when (counter.intValue) {
                    0 -> hostCenterDto.today
                    1 -> hostCenterDto.week
                    else -> hostCenterDto.month
                }
                val earned = period.goldEarned
                // The dollar text comes from period.usd when present, otherwise from converting
                // goldEarned through the state's fiat, otherwise it is empty. The Turkish locale
                // groups with dots and uses a comma for decimals, so 1234.5 becomes "$1.234,50".
                val usdStr = period.usd?.let { "$%,.2f".format(java.util.Locale.forLanguageTag("tr-TR"), it) }
                    ?: (mutableState.value as app.earn.HostCenterState).fiat.toUsd(earned)?.let { "$%,.2f".format(java.util.Locale.forLanguageTag("tr-TR"), it) }
                    ?: ""
                // tryAmount is formatted the same way with a " TL" suffix (1234.5 gives "1.234,50
                // TL"); when it is absent, fiat.formatTry formats goldEarned instead.
                val amountText = period.tryAmount?.let { "%,.2f".format(java.util.Locale.forLanguageTag("tr-TR"), it) + " TL" } ?: (mutableState.value as app.earn.HostCenterState).fiat.formatTry(earned)
                val row = app.links.ScreenLambdas(15, period)
                list.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-1533165672, true, row)))
                // The two amount strings are used only by this withdraw row, which appears only
                // when the feature's withdraw flag is true.
                if (earningFeatureDto.withdraw) {
                    val withdrawRow = app.admin.PriceFieldComposable(usdStr, amountText, 1)
                    list.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(891671995, true, withdrawRow)))
                }
                val periodDetails = app.earn.RoomPanelItems(1, mutableState, period)
                list.item { with(periodDetails) { Content() } }
                val productlist = app.links.ScreenLambdas(16, hostCenterDto)
                list.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(2097809306, true, productlist)))
                val agency = hostCenterDto.agency
                // The agency row is added only when the host has an agency.
                if (agency != null) {
                    val content = app.dealer.AgencyItemLambda(navigator, agency, 1)
                    list.item { content(this) }
                }
                // The footer is added last, after the optional agency row.
                val footer = app.links.ScreenLambdas(17, earningFeatureDto)
                list.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-381670501, true, footer)))
            }
        }
        return Unit
    }
}
