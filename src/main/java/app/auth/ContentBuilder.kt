package app.auth

import android.content.Context
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.EarningFeatureDto
import com.pelvalin.app.data.net.HostCenterDto
import com.pelvalin.app.data.net.MomentDto

// Keyboard action and lazy-list content builders, selected by kind.
class ContentBuilder : (Any?) -> Any? {
    /**
     * Each constructor fixes kind, and invoke casts the untyped fields by kind. The field types a
     * constructor stores must match what its branch casts. Kind 3 is served by the else branch.
     */
    val kind: Int
    val firstState: Z.d0_2
    val secondState: Z.d0_2
    val payload: Any?
    val thirdState: Any?
    val fourthState: Any?
    val extra: Any?
    val source: Any?

    constructor(firstState: Z.d0_2, secondState: Z.d0_2, thirdState: Z.d0_2, fourthState: Z.d0_2, source: Z.d0_2, context: Context, scope: q7.w_2) {
        this.kind = 0
        this.firstState = firstState
        this.secondState = secondState
        // For kind 0, payload holds the coroutine scope and extra holds the Context. Kind 0 reads
        // them back with those casts.
        this.payload = scope
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.extra = context
        this.source = source
    }

    constructor(firstState: Z.d0_2, payload: (Any?) -> Any?, extra: app.admin.AgencyPagingSource, secondState: Z.d0_2, thirdState: Z.d0_2, fourthState: Z.d0_2, source: Z.d0_2) {
        this.kind = 1
        this.firstState = firstState
        this.secondState = secondState
        this.payload = payload
        this.extra = extra
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.source = source
    }

    constructor(thirdState: HostCenterDto, fourthState: EarningFeatureDto, source: AppState, firstState: Z.d0_2, secondState: Z.d0_2, payload: app.nav.AppNavigator, extra: Z.b0_2) {
        this.kind = 3
        this.firstState = firstState
        this.secondState = secondState
        this.payload = payload
        this.extra = extra
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.source = source
    }

    constructor(fourthState: MomentDto, source: app.family.DetailViewModel, payload: app.nav.AppNavigator, extra: (Any?) -> Any?, firstState: Z.d0_2, secondState: Z.d0_2, thirdState: Z.d0_2) {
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
                // The submit runs only when both text states are non-blank and the Boolean in
                // thirdState is false. Otherwise the action does nothing. Both text states must
                // hold Strings.
                if (!(firstState.value as String).isBlank() && !(secondState.value as String).isBlank()) {
                    val userState = thirdState as Z.d0_2
                    if (!(userState.value as Boolean)) {
                        val authTokenState = fourthState as Z.d0_2
                        val scope = payload as q7.w_2
                        q7.y_2.y(scope, null, null, SubmitTask(userState, authTokenState, firstState, secondState, extra as Context, source as Z.d0_2, null), 3)
                    }
                }
            }
            1 -> {
                val list = p1 as E.i_2
                val item = (firstState.value as app.admin.AdminListState).items
                val listItem = source as Z.d0_2
                val loadState = thirdState as Z.d0_2
                val fallback = payload as (Any?) -> Any?
                val rowContent = app.admin.AgencyListItem(item, fallback, extra as app.admin.AgencyPagingSource, firstState, secondState, loadState, fourthState as Z.d0_2, listItem)
                // This adds one row per item in the current AdminListState, so the row count
                // follows items.size.
                list.f0(item.size, app.admin.IndexedMapperFunction(app.admin.AdminFieldSelector(15), item, 1), app.room.search.ItemAccessor(23, item), h0.d_2(-632812321, rowContent, true))
                // The paging footer is added only while nextBeforeId is non-null, so the last page
                // shows no footer.
                if ((firstState.value as app.admin.AdminListState).nextBeforeId != null) {
                    val footer = app.ui.screen.ScreenComposables(extra as app.admin.AgencyPagingSource, 6, firstState)
                    E.i_2.e0(list, null, h0.d_2(-641856510, footer, true), 3)
                }
            }
            2 -> {
                val list = p1 as E.i_2
                val momentState = source as app.family.DetailViewModel
                val loadingState = firstState
                val errorState = secondState
                val momentDto = fourthState as MomentDto
                val navigator = payload as app.nav.AppNavigator
                val heartHandler = extra as (Any?) -> Any?
                val originalState = app.admin.SheetContent(momentDto, momentState, navigator, heartHandler, loadingState, errorState)
                E.i_2.e0(list, null, h0.d_2(181775350, originalState, true), 3)
                // Null comments are treated as an empty list, which gets a placeholder item. The
                // f0 call below then adds zero rows.
                val comments = ((thirdState as Z.d0_2).value as app.family.MomentDetailState).comments ?: emptyList<Any?>()
                if (comments.isEmpty()) {
                    E.i_2.e0(list, null, app.family.MomentDetailSingletons.emptyCommentsItem, 3)
                }
                val formatted = app.family.MomentLambda(0)
                val realState = app.family.IndexedInvoker(formatted, 9, comments)
                val lambdaState = app.admin.ListIndexGetter(28, comments)
                val adminState = app.ui.rows.RowContentLambda(comments, navigator, momentDto, momentState, 7)
                list.f0(comments.size, realState, lambdaState, h0.d_2(-632812321, adminState, true))
            }
            else -> {
                val list = p1 as E.i_2
                val appState = source as AppState
                val earningFeatureDto = fourthState as EarningFeatureDto
                val mutableState = secondState
                val hostCenterDto = thirdState as HostCenterDto
                val loadingState = firstState
                val navigator = payload as app.nav.AppNavigator
                val header = app.admin.SheetContent(appState, hostCenterDto, loadingState, earningFeatureDto, mutableState, navigator, 5)
                E.i_2.e0(list, null, h0.d_2(1952007264, header, true), 3)
                val counter = extra as Z.b0_2
                val periodSelector = app.earn.RoomPanelItems(counter, mutableState, 0)
                E.i_2.e0(list, null, h0.d_2(946314135, periodSelector, true), 3)
                // A counter value of 0 selects today and 1 selects week. Any other value falls
                // back to month.
                val period = when ((counter as Z.i0_2).d()) {
                    0 -> hostCenterDto.today
                    1 -> hostCenterDto.week
                    else -> hostCenterDto.month
                }
                val earned = period.goldEarned
                // The server usd value is preferred, then a conversion of goldEarned through
                // fiat.toUsd, and "" when both are null. Turkish formatting uses '.' for grouping
                // and ',' for decimals, so 1234.5 shows as "$1.234,50".
                val usdStr = period.usd?.let { "$%,.2f".format(java.util.Locale.forLanguageTag("tr-TR"), it.toDouble()) }
                    ?: (mutableState.value as app.earn.HostCenterState).fiat.toUsd(earned)?.let { "$%,.2f".format(app.social2.FiatRates.TURKISH_LOCALE, it.toDouble()) }
                    ?: ""
                // tryAmount is formatted the same way with a " TL" suffix, for example "1.234,50
                // TL". Without it, the text comes from fiat.formatTry(earned).
                val amountText = period.tryAmount?.let { "%,.2f".format(java.util.Locale.forLanguageTag("tr-TR"), it.toDouble()) + " TL" } ?: (mutableState.value as app.earn.HostCenterState).fiat.formatTry(earned)
                val row = app.links.TarzlandScreenLambda(15, period)
                E.i_2.e0(list, null, h0.d_2(-1533165672, row, true), 3)
                // The withdraw row appears only when the feature flag is set. Its strings are
                // still computed either way.
                if (earningFeatureDto.withdraw) {
                    val withdrawRow = app.admin.PriceFieldComposable(usdStr, amountText, 1)
                    E.i_2.e0(list, null, h0.d_2(891671995, withdrawRow, true), 3)
                }
                val periodDetails = app.earn.RoomPanelItems(period, mutableState, 1)
                E.i_2.e0(list, null, h0.d_2(282321817, periodDetails, true), 3)
                val productlist = app.links.TarzlandScreenLambda(16, hostCenterDto)
                E.i_2.e0(list, null, h0.d_2(2097809306, productlist, true), 3)
                val agency = hostCenterDto.agency
                // The agency row is skipped when the host has no agency. Item order here sets
                // on-screen order.
                if (agency != null) {
                    val content = app.dealer.AgencyItemLambda(navigator, agency, 1)
                    E.i_2.e0(list, null, h0.d_2(-890196983, content, true), 3)
                }
                val footer = app.links.TarzlandScreenLambda(17, earningFeatureDto)
                E.i_2.e0(list, null, h0.d_2(-381670501, footer, true), 3)
            }
        }
        return Unit
    }
}
