/*
 * Routes a one-argument callback to one of many behaviours, chosen by an integer case index, and
 * carries up to three captured objects in untyped fields. Most cases receive a lazy list, grid or
 * staggered-grid scope and emit indexed rows from a captured list or state, adding placeholder,
 * loading, banner or footer items around them. Other cases take a text, URI, tap offset or role
 * value, write captured MutableState holders and start view-model work. Which field holds which
 * object depends on both the constructor and the case, so a new case must match the constructor
 * its caller uses. One case starts a shared, de-duplicated SVGA animation load and returns a
 * disposer for a DisposableEffectScope.
 */
package app.image.painter

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.admin.AdminFieldSelector
import app.admin.AdminFamilyPagingSource
import app.admin.AdminListItemContent
import app.admin.AdminListItemRenderer
import app.admin.AdminRefundsViewModel
import app.admin.AdminRepository
import app.admin.AdminState
import app.admin.AdminViewModel
import app.admin.closeAgency
import app.admin.closeFamily
import app.admin.runUserAction
import app.admin.ListIndexGetter
import app.admin.ModerationComposables
import app.admin.ModeratorUpdateAction
import app.admin.PanelViewModel
import app.admin.RefundsState
import app.admin.RejectKycRequest
import app.admin.SettingsComposables
import app.admin.SupportInboxState
import app.agency.AgencyScreens
import app.agency.AgencyUiState
import app.agency.AgencyViewModel
import app.agency.UpdateAgencyMemberJob
import app.admin.IndexedMapperFunction
import app.admin.ItemKeySelector
import app.dealer.DiamondGiftViewModel
import app.common.StateAction
import app.family.LeaderboardItemContent
import app.family.ListGetLambda
import app.family.MomentFeedViewModel
import app.family.RowKeySelector
import app.feature.ImageCacheHolder
import app.game.ui.GameUiState
import app.game.ui.GameViewModel
import app.login.composableAs
import app.nav.AppNavigator
import app.room.DisposeAction
import app.feature.SvgaEntityCallback
import app.feature.SvgaLoadCallback
import app.room.search.ItemAccessor
import app.room.search.ListItemRenderer
import app.ui.rows.ProductGridItems
import app.ui.rows.RechargeState
import app.ui.rows.RowContentLambda
import app.ui.rows.StateViewModel
import app.ui.screen.InfoBannerContent
import app.ui.screen.ListItemContent
import app.ui.screen.ScreenContentLambda
import app.ui.screen.AppViewModel
import app.social.ProfileViewModel
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminAgencyDto
import com.pelvalin.app.data.net.AdminDmContextDto
import com.pelvalin.app.data.net.AdminFamilyDto
import com.pelvalin.app.data.net.AdminKycDetail
import com.pelvalin.app.data.net.AdminUser
import com.pelvalin.app.data.net.AgencyMemberDto
import com.pelvalin.app.data.net.BaglarimDto
import com.pelvalin.app.data.net.DealerRecipientDto
import com.pelvalin.app.data.net.GameCurrentDto
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.KasaHareketleriDto
import com.pelvalin.app.data.net.LigDto
import com.pelvalin.app.data.net.ModeratorDto
import com.pelvalin.app.data.net.PlatformModeratorPowers
import com.pelvalin.app.data.net.PrizeDto
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Implements Function1 directly, so one instance can be passed wherever a one-argument lambda is
 * expected. List builders, input handlers and an effect all share this class and differ only by
 * caseIndex.
 */
class LambdaDispatcher : Function1<Any?, Any?> {
    /**
     * Set once at construction and never changed. invoke switches on it, and any value with no
     * branch of its own runs the final else branch, which expects a LazyListScope and a
     * GameCurrentDto.
     */
    @JvmField val caseIndex: Int
    /**
     * The three captured slots have no fixed type or meaning. Each case casts them to what it
     * needs, so their meaning is set per case, not per field.
     */
    @JvmField val capturedC: Any?
    @JvmField val capturedB: Any?
    @JvmField val capturedD: Any?

    constructor(state: MutableState<*>, callback: Function1<*, *>, target: androidx.lifecycle.ViewModel, caseIndex: Int) {
        this.caseIndex = caseIndex
        // This form stores the state in capturedC, the callback in capturedB and the view model in
        // capturedD, which differs from the parameter order.
        capturedC = state
        capturedB = callback
        capturedD = target
    }

    constructor(first: Any?, second: Any?, callback: Function1<*, *>, caseIndex: Int) {
        this.caseIndex = caseIndex
        // The first two arguments go to capturedC and capturedD, and the callback goes to
        // capturedB. A case built with this form must read the slots in that arrangement.
        capturedC = first
        capturedD = second
        capturedB = callback
    }

    constructor(first: Any?, second: Any?, third: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        // The plain three-argument form keeps parameter order: first goes to capturedB, second to
        // capturedC and third to capturedD.
        capturedB = first
        capturedC = second
        capturedD = third
    }

    /**
     * Case 27 returns a disposer for its DisposableEffectScope; every other case returns Unit. All casts are unchecked, so a value or captured object of the wrong type for
     * the caseIndex fails with ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        // Each branch first casts value to the receiver it expects, so the caller must pair each
        // caseIndex with the matching argument type.
        when (caseIndex) {
            // Kinds 0, 4 and 26 were library lambdas R8 merged in (coil's onState splitter, LifecycleResumeEffect's
            // observer, SaveableStateHolderImpl's registry effect): LambdaDispatcherRuntime.kt, out of the build.
            1 -> {
                val scope = value as LazyListScope
                // Reads the captured state's current value each time the builder runs. A null list
                // gives zero rows instead of failing.
                val items = ((capturedB as MutableState<*>).value as List<Any?>?) ?: emptyList()
                // The key function, content type and row content are all built over the same items
                // list, so the index the lazy list hands out refers to the same element in all
                // three.
                scope.items(
                    count = items.size,
                    key = IndexedMapperFunction(ModelMapper(9), items, 8) as (Int) -> Any,
                    contentType = ItemAccessor(2, items),
                    itemContent = composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(
                        -632812321,
                        block = ListItemContent(items, capturedC as AppNavigator, capturedD as AppViewModel, 0),
                        tracked = true
                    ))
                )
            }
            2 -> {
                val scope = value as LazyListScope
                // The list is captured directly, not through state, so the rows show the list as
                // it was when this dispatcher was built.
                val items = capturedB as List<Any?>
                scope.items(
                    count = items.size,
                    key = IndexedMapperFunction(ModelMapper(12), items, 12) as (Int) -> Any,
                    contentType = ItemAccessor(3, items),
                    itemContent = composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(
                        -632812321,
                        block = ListItemRenderer(items as List<Any>, capturedD as AppNavigator, 2),
                        tracked = true
                    ))
                )
                val family = capturedC as ProfileViewModel
                // The extra trailing item is appended after all rows, and only while
                // pendingMessage is non-null. Its content gets both the list and the view model.
                if (family.pendingMessage != null) {
                    scope.item(
                        content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(
                            1423187965,
                            block = ScreenContentLambda(items, 1, family),
                            tracked = true
                        ))
                    )
                }
            }
            3 -> {
                val scope = value as LazyGridScope
                val state = capturedB as MutableState<*>
                // The state is read once here, and this snapshot drives both flags and the product
                // list.
                val s = state.value as RechargeState
                // Only an exact false adds the billing-unavailable item. The loading check is
                // separate, so both items can appear before the products.
                if (s.billingReady == false) {
                    scope.item(span = ModelMapper(16) as LazyGridItemSpanScope.() -> GridItemSpan, content = ProductGridItems.billingUnavailableItem)
                }
                if (s.loading) {
                    scope.item(span = ModelMapper(17) as LazyGridItemSpanScope.() -> GridItemSpan, content = ProductGridItems.loadingItem)
                }
                val products = s.products
                scope.items(
                    count = products.size,
                    key = IndexedMapperFunction(ModelMapper(14), products, 14) as (Int) -> Any,
                    contentType = ItemAccessor(4, products),
                    itemContent = composableAs<@Composable LazyGridItemScope.(Int) -> Unit>(composableLambdaInstance(
                        699646206,
                        block = RowContentLambda(products, capturedC as StateViewModel, capturedD as Activity, state, 0),
                        tracked = true
                    ))
                )
                // Added after the products whatever their count, so the footer is always the last
                // grid cell, even with no products.
                scope.item(span = ModelMapper(15) as LazyGridItemSpanScope.() -> GridItemSpan, content = ProductGridItems.footerItem)
            }
            5 -> {
                val scope = value as LazyListScope
                val state = capturedB as AdminState
                // The rows come from the captured AdminState's sanctions list, and every row also
                // receives that same state object and the AdminViewModel.
                val items = state.sanctions
                scope.items(
                    count = items.size,
                    key = IndexedMapperFunction(AdminFieldSelector(0), items, 26) as (Int) -> Any,
                    contentType = ItemAccessor(18, items),
                    itemContent = composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(
                        -632812321,
                        block = RowContentLambda(items, state, capturedC as AdminViewModel, capturedD as AppState, 2),
                        tracked = true
                    ))
                )
            }
            6 -> {
                val roles = value as PlatformModeratorPowers
                (capturedD as MutableState<Any?>).value = null
                val vm = capturedB as AdminViewModel
                val u = capturedC as AdminUser
                // capturedD is cleared and isUpdatingPowers is set before the launch, so the flag
                // is already up when the coroutine starts. It is the hub's loading flag, the one
                // ModeratorUpdateAction clears (busy, set here before, stayed up after a grant).
                vm.uiState.update { it.copy(loading = true) }
                // The coroutine runs ModeratorUpdateAction with the captured user and the chosen
                // roles. This handler returns before that work finishes.
                vm.viewModelScope.launch { ModeratorUpdateAction(vm, u, roles)() }
            }
            7 -> {
                val roles = value as PlatformModeratorPowers
                (capturedD as MutableState<Any?>).value = null
                // Unlike case 6, this case sets no loading flag. It passes the moderator's userId
                // and displayName straight to updateModeratorPowers after clearing the captured
                // holder.
                val m = capturedC as ModeratorDto
                (capturedB as AdminViewModel).updateModeratorPowers(m.userId, m.displayName, roles)
            }
            8 -> {
                val scope = value as LazyListScope
                // The list is captured directly, and every row renderer also gets the captured
                // AdminState and AdminViewModel.
                val items = capturedB as List<Any?>
                scope.items(
                    count = items.size,
                    key = IndexedMapperFunction(AdminFieldSelector(0), items, 27) as (Int) -> Any,
                    contentType = ItemAccessor(19, items),
                    itemContent = composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(
                        -632812321,
                        block = AdminListItemRenderer(items, capturedC as AdminState, capturedD as AdminViewModel, 2),
                        tracked = true
                    ))
                )
            }
            9 -> {
                val atNote = value as String
                (capturedD as MutableState<Any?>).value = false
                val k = capturedC as AdminKycDetail
                val vm2 = capturedB as AdminViewModel
                val uidK = k.userId
                // runUserAction gets the user id, a fixed status message and a RejectKycRequest
                // job. That job is built from the same view model and id, plus the typed note
                // passed through unchanged.
                vm2.runUserAction(
                    uidK,
                    "Kimlik başvurusu reddedildi",
                    RejectKycRequest(vm2, uidK, atNote)
                )
            }
            10 -> {
                val scope = value as LazyListScope
                val state = capturedC as MutableState<*>
                // The state is read once for the item count and list. The same holder, not the
                // snapshot, is also passed to each row.
                val st = state.value as SupportInboxState
                scope.items(
                    count = st.items.size,
                    key = IndexedMapperFunction(AdminFieldSelector(13), st.items, 0) as (Int) -> Any,
                    contentType = ItemAccessor(22, st.items),
                    itemContent = composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(
                        -632812321,
                        block = RowContentLambda(
                            st.items,
                            capturedB as Function1<Any?, Any?>,
                            capturedD as PanelViewModel,
                            state,
                            3
                        ),
                        tracked = true
                    ))
                )
            }
            11 -> {
                val rn = value as String
                val st2 = capturedD as MutableState<*>
                // Wraps the captured state holder so runAction can be handed it as a callback.
                val kycCb = StateAction(29, st2)
                val reg = capturedB as AdminRepository
                val ag = capturedC as AdminAgencyDto
                // The prefix depends on isPending, and the agency name is appended to it. A
                // pending agency gets the first prefix and an active one the second.
                val pretty = if (ag.isPending) "Ajans başvurusu reddedildi: " else "Ajans kapatıldı: "
                // runAction receives the agency id, the built message, true, the wrapped state
                // action and the closeAgency job, which carries the typed reason text.
                reg.runAction(
                    ag.id,
                    pretty + ag.name,
                    true,
                    kycCb,
                    closeAgency(reg, ag, rn)
                )
            }
            12 -> {
                val kline = value as String
                val flo = capturedD as MutableState<*>
                // Same shape as case 11 but for a family: wrapper index 28, a fixed prefix plus
                // the family name, and a closeFamily job built with the typed reason.
                val kycWrap = StateAction(28, flo)
                val fc = capturedB as AdminFamilyPagingSource
                val famFo = capturedC as AdminFamilyDto
                val msg = "Aile kapatıldı: " + famFo.name
                fc.runAction(
                    famFo.id,
                    msg,
                    true,
                    kycWrap,
                    closeFamily(fc, famFo, kline)
                )
            }
            13 -> {
                val scope = value as LazyListScope
                val s2 = capturedC as MutableState<*>
                // Only the tab choice comes from this read. Each branch reads s2.value again, so
                // every list is taken from the holder's current value.
                val section = (s2.value as RefundsState).section
                val onSelect = capturedB as Function1<Any?, Any?>
                // Sections 0 and 1 pick the first and second tabs; any other value shows the
                // third.
                // (The tabs' empty rows are SettingsComposables' first three slots, which nothing else reads; nothing
                // tells the slots apart.)
                when (section) {
                    0 -> {
                        // The placeholder is added before the list. An empty tab therefore shows
                        // only the placeholder, because the items call that follows adds zero
                        // rows.
                        if ((s2.value as RefundsState).view.refunds.isEmpty()) {
                            scope.item(content = composableAs(SettingsComposables.lambdaAlpha))
                        }
                        val a2 = (s2.value as RefundsState).view.refunds
                        scope.items(
                            count = a2.size,
                            key = IndexedMapperFunction(AdminFieldSelector(20), a2, 4) as (Int) -> Any,
                            contentType = ItemAccessor(26, a2),
                            itemContent = composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(
                                -632812321,
                                block = AdminListItemContent(a2, onSelect as Function1<Any, Unit>, 2),
                                tracked = true
                            ))
                        )
                    }
                    1 -> {
                        if ((s2.value as RefundsState).view.clawbacks.isEmpty()) {
                            scope.item(content = composableAs(SettingsComposables.lambdaBeta))
                        }
                        val b2 = (s2.value as RefundsState).view.clawbacks
                        scope.items(
                            count = b2.size,
                            key = null,
                            contentType = ItemAccessor(27, b2),
                            itemContent = composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(
                                -632812321,
                                block = AdminListItemContent(b2, onSelect as Function1<Any, Unit>, 3),
                                tracked = true
                            ))
                        )
                    }
                    else -> {
                        if ((s2.value as RefundsState).view.risks.isEmpty()) {
                            scope.item(content = composableAs(SettingsComposables.lambdaGamma))
                        }
                        val c2 = (s2.value as RefundsState).view.risks
                        scope.items(
                            count = c2.size,
                            key = IndexedMapperFunction(AdminFieldSelector(18), c2, 3) as (Int) -> Any,
                            contentType = ItemAccessor(25, c2),
                            itemContent = composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(
                                -632812321,
                                block = RowContentLambda(c2, onSelect, capturedD as AdminRefundsViewModel, s2, 4),
                                tracked = true
                            ))
                        )
                    }
                }
            }
            14 -> {
                val scope = value as LazyListScope
                val l2 = (capturedB as AdminDmContextDto).items
                // An empty context shows a single not-found item. The items call below then adds
                // nothing.
                if (l2.isEmpty()) {
                    scope.item(content = composableAs(ModerationComposables.messageNotFound))
                }
                scope.items(
                    count = l2.size,
                    key = IndexedMapperFunction(AdminFieldSelector(25), l2, 10) as (Int) -> Any,
                    contentType = ListIndexGetter(2, l2),
                    itemContent = composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(
                        -632812321,
                        block = ListItemContent(l2, capturedC as LinkedHashMap<*, *>, capturedD as ArrayList<*>, 2),
                        tracked = true
                    ))
                )
            }
            15 -> {
                val scope = value as LazyListScope
                val hp = capturedC as KasaHareketleriDto?
                if (hp == null) {
                    scope.item(
                        content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(
                            -1988181986,
                            block = InfoBannerContent(13, capturedD as MutableState<Any?>),
                            tracked = true
                        ))
                    )
                } else {
                    val w = hp.items
                    if (w.isEmpty()) {
                        scope.item(content = composableAs(ModerationComposables.noMovement))
                    } else {
                        scope.items(
                            count = w.size,
                            key = IndexedMapperFunction(AdminFieldSelector(27), w, 12) as (Int) -> Any,
                            contentType = ListIndexGetter(4, w),
                            itemContent = composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(
                                -632812321,
                                block = AdminListItemContent(w, capturedB as Function1<Any, Unit>, 8),
                                tracked = true
                            ))
                        )
                    }
                }
            }
            16 -> {
                val moneyLine = value as String
                (capturedD as MutableState<Any?>).value = null
                val vm3 = capturedB as AgencyViewModel
                val mem = capturedC as AgencyMemberDto
                val agencyId = vm3.currentAgencyId()
                // Nothing is sent and no error is set unless the agency id, the current member and
                // that member's agency are all present.
                if (agencyId != null) {
                    val flow = vm3.state
                    val me = flow.value.me
                    if (me != null) {
                        val agency = me.agency
                        if (agency != null) {
                            // A comma is accepted as the decimal separator: "12,5" parses as 12.5.
                            val parsed = moneyLine.replace(',', '.').toDoubleOrNull()
                            // Blank input is allowed and means no value. Non-blank text that does
                            // not parse, such as "abc", sets the error and sends nothing.
                            if (!moneyLine.isBlank() && parsed == null) {
                                flow.update { it.copy(error = "Komisyonu yüzde olarak gir (örn. 10)") }
                            } else {
                                // Converts percent to basis points with rounding: 10 gives 1000,
                                // 12.5 gives 1250, and 0.004 gives 0.4, which rounds to 0.
                                val bpVal = if (parsed != null) (parsed * 100).roundToInt() else null
                                // validateCommission receives the new value, the agency's own
                                // share, whether the viewer is the owner, and the member's current
                                // share. A non-null result is shown as the error.
                                val bad = AgencyScreens.validateCommission(bpVal, agency.agencyShareBp, vm3.isOwner(), mem.agencyShareBp)
                                if (bad != null) {
                                    flow.update { it.copy(error = bad) }
                                } else {
                                    val content = LinkedHashMap<String, JsonElement>()
                                    // A null value is sent as an explicit JSON null under
                                    // agencyShareBp instead of leaving the key out of the body.
                                    val element: JsonElement = if (bpVal == null) JsonNull else JsonPrimitive(bpVal)
                                    content["agencyShareBp"] = element
                                    val body = JsonObject(content)
                                    // runUpdate gets a message built from the member's display
                                    // name, a null second argument and the UpdateAgencyMemberJob
                                    // holding the agency id, member and JSON body.
                                    vm3.runUpdate(
                                        mem.displayName + " komisyonu güncellendi",
                                        null,
                                        UpdateAgencyMemberJob(vm3, agencyId, mem, body)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            17 -> {
                val reg = value as String
                val filter = buildString {
                    // Uppercases first, then keeps only letters, digits, '_' and '-': "ab c-1!"
                    // becomes "ABC-1".
                    reg.uppercase().forEach { ch ->
                        if (ch.isLetterOrDigit() || ch == '_' || ch == '-') {
                            append(ch)
                        }
                    }
                }
                // The 24-character cap applies after filtering, so dropped characters do not count
                // toward it.
                val filtered = filter.take(24)
                (capturedD as MutableState<Any?>).value = filtered
                val astate = capturedB as AgencyUiState
                // The captured action runs only when a lookup result or lookup error is present.
                // astate is the snapshot captured at construction, not re-read here.
                if (astate.lookup != null || astate.lookupError != null) {
                    (capturedC as Function0<*>).invoke()
                }
            }
            18 -> {
                val scope = value as LazyListScope
                val ag4 = capturedB as AgencyUiState
                // Each settlement row receives the captured two-argument function, the same
                // AgencyUiState snapshot and the captured state holder.
                val settlements = ag4.settlements
                scope.items(
                    count = settlements.size,
                    key = IndexedMapperFunction(ItemKeySelector(10), settlements, 25) as (Int) -> Any,
                    contentType = ListIndexGetter(12, settlements),
                    itemContent = composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(
                        -632812321,
                        block = RowContentLambda(
                            settlements,
                            capturedC as Function2<Any?, Any?, Any?>,
                            ag4,
                            capturedD as MutableState<*>,
                            5
                        ),
                        tracked = true
                    ))
                )
            }
            19 -> {
                val scope = value as LazyListScope
                val ldt = capturedB as LigDto
                val items = ldt.items
                scope.items(
                    count = items.size,
                    key = IndexedMapperFunction(ItemKeySelector(16), items, 28) as (Int) -> Any,
                    contentType = ListIndexGetter(16, items),
                    itemContent = composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(
                        -632812321,
                        block = LeaderboardItemContent(items, capturedC as Long?, capturedD as AppNavigator, 0),
                        tracked = true
                    ))
                )
            }
            20 -> {
                val scope = value as LazyListScope
                // Here capturedC holds the DTO and capturedB a one-argument callback, so the slot
                // roles differ from case 19.
                val bagDto = capturedC as BaglarimDto
                val items = bagDto.items
                scope.items(
                    count = items.size,
                    key = IndexedMapperFunction(ItemKeySelector(17), items, 27) as (Int) -> Any,
                    contentType = ListIndexGetter(15, items),
                    itemContent = composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(
                        -632812321,
                        block = ListItemContent(items, capturedD as Function0<*>, capturedB as Function1<Any?, Any?>, 5),
                        tracked = true
                    ))
                )
            }
            21 -> {
                val scope = value as LazyGridScope
                // The grid counterpart of the list cases. Every cell gets the captured GiftDto and
                // state holder alongside the gift list.
                val giftItems = capturedB as List<Any?>
                scope.items(
                    count = giftItems.size,
                    key = IndexedMapperFunction(ItemKeySelector(29), giftItems, 8) as (Int) -> Any,
                    contentType = ListIndexGetter(27, giftItems),
                    itemContent = composableAs<@Composable LazyGridItemScope.(Int) -> Unit>(composableLambdaInstance(
                        699646206,
                        block = ListItemContent(giftItems, capturedC as GiftDto, capturedD as MutableState<*>, 6),
                        tracked = true
                    ))
                )
            }
            22 -> {
                val scopeLol = value as LazyStaggeredGridScope
                (capturedB as Function1<Any?, Any?>).invoke(scopeLol)
                val subtitle = capturedD as String
                val sub = capturedC as List<Any?>
                scopeLol.item(
                    content = composableAs<@Composable LazyStaggeredGridItemScope.() -> Unit>(composableLambdaInstance(
                        -127144863,
                        block = ScreenContentLambda(sub, 18, subtitle),
                        tracked = true
                    ))
                )
            }
            23 -> {
                // Stores the picked URI, resets the text holder to an empty string and sets the
                // flag holder to false.
                val uri = value as Uri
                (capturedB as MutableState<Any?>).value = uri
                (capturedC as MutableState<Any?>).value = ""
                (capturedD as MutableState<Any?>).value = false
            }
            24 -> {
                val lazyScope = value as LazyListScope
                // Shows at most the first 20 entries. take returns a new list, so this pass keeps
                // those entries even if the captured ArrayList changes.
                val shownItems = (capturedB as ArrayList<*>).take(20)
                lazyScope.items(
                    count = shownItems.size,
                    key = IndexedMapperFunction(RowKeySelector(4), shownItems, 11) as (Int) -> Any,
                    contentType = ListGetLambda(0, shownItems),
                    itemContent = composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(
                        -632812321,
                        block = ListItemContent(shownItems, capturedC as MomentFeedViewModel, capturedD as AppNavigator),
                        tracked = true
                    ))
                )
            }
            25 -> {
                val s = value as Offset
                // The high 32 bits of the packed Offset hold the x coordinate as float bits.
                val px = Float.fromBits((s.packedValue shr 32).toInt())
                // The high 32 bits of the packed IntSize hold the width in pixels.
                val wPx = ((capturedB as PointerInputScope).size.packedValue shr 32).toInt()
                // Example: a width of 900 gives a threshold of 300, so a tap at x = 250 runs
                // capturedC and one at x = 300 runs capturedD.
                val th = wPx / 3f
                // Taps on the left third run the first action, the rest the second.
                ((if (px < th) capturedC else capturedD) as Function0<*>).invoke()
            }
            27 -> {
                val ctxANim = capturedB as Context
                val urlA = capturedC as String
                val holderLength = capturedD as MutableState<*>
                // The scope is only cast here and is not otherwise used.
                value as DisposableEffectScope
                val tracker = Ref.BooleanRef()
                // The flag starts true, and the same Ref object is given both to the load callback
                // and to the disposer returned at the end.
                tracker.element = true
                val sCb = SvgaEntityCallback(tracker, 21, holderLength)
                val sharedAnim = ImageCacheHolder.decodedCache
                run load@{
                    // Fast path without the lock: an already decoded entity is handed to the
                    // callback at once and no decode starts.
                    val existing = sharedAnim[urlA] as SVGAVideoEntity?
                    if (existing != null) {
                        sCb.invoke(existing)
                        return@load
                    }
                    // Only the first caller for a URL starts decoding; later callers wait in the pending list.
                    synchronized(ImageCacheHolder.instance) {
                        // Checked again under the lock, because another caller may have stored the
                        // entity between the first check and taking the lock.
                        val entry = sharedAnim[urlA] as SVGAVideoEntity?
                        if (entry != null) {
                            sCb.invoke(entry)
                            return@load
                        }
                        val pendingCallbacks = ImageCacheHolder.colorCache
                        val pending = pendingCallbacks[urlA] as MutableList<Any?>?
                        if (pending != null) {
                            pending.add(sCb)
                            return@load
                        }
                        // The first caller registers a new list holding only its own callback,
                        // then leaves the lock before decoding.
                        pendingCallbacks[urlA] = mutableListOf(sCb)
                    }
                    val svgaParser = SVGAParser.shareParser()
                    // The shared parser is initialised once with the application context, not the
                    // captured context, and the flag records that this was done.
                    if (!ImageCacheHolder.isInitialized) {
                        val parserCtx = ctxANim.applicationContext
                        svgaParser.init(parserCtx)
                        ImageCacheHolder.isInitialized = true
                    }
                    // Only exceptions thrown while starting the decode are caught here. Results
                    // are delivered through SvgaLoadCallback for this URL.
                    val decodeResult = runCatching {
                        svgaParser.decodeFromURL(URL(urlA), SvgaLoadCallback(urlA))
                    }
                    val err = decodeResult.exceptionOrNull()
                    if (err != null) {
                        Log.w("SvgaLoader", "baslatilamadi: " + err.message, err)
                        // On failure, the pending list for the URL is removed under the same lock,
                        // so the next caller starts a fresh decode. Callbacks in the removed list
                        // are not invoked here.
                        synchronized(ImageCacheHolder.instance) {
                            ImageCacheHolder.colorCache.remove(urlA)
                        }
                    }
                }
                // Returned on every path, including the cache hit, and built over the same tracker
                // the callback received.
                return DisposeAction(11, tracker)
            }
            28 -> {
                val dvLine = value as String
                val last = buildString {
                    for (ch in dvLine) {
                        // Keeps digits only, then caps at 12: "+90 (555) 123-45-67" becomes
                        // "905551234567".
                        if (ch.isDigit()) {
                            append(ch)
                        }
                    }
                }
                val cleanedDv = last.take(12)
                (capturedD as MutableState<Any?>).value = cleanedDv
                val dst = capturedB as DealerRecipientDto?
                val vmDv = capturedC as DiamondGiftViewModel
                // The choice depends on the recipient captured at construction: a non-null one
                // clears the success state, a null one clears the error.
                if (dst != null) {
                    vmDv.clearSuccess()
                } else {
                    vmDv.clearError()
                }
            }
            else -> {
                val scopeLast = value as LazyListScope
                val prizes = (capturedB as GameCurrentDto).prizes
                // Only prizes with a positive amount become rows: amounts [0, 5, -1, 10] give two
                // rows.
                val filtered2 = prizes.filter { it.amount > 0 }
                scopeLast.items(
                    count = filtered2.size,
                    key = IndexedMapperFunction(RowKeySelector(24), filtered2, 15) as (Int) -> Any,
                    contentType = ListIndexGetter(10, filtered2),
                    itemContent = composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(
                        -632812321,
                        block = ListItemContent(filtered2, capturedC as GameUiState, capturedD as GameViewModel, 8),
                        tracked = true
                    ))
                )
            }
        }
        // Every branch except case 27 ends here, so those callers always receive Unit.
        return Unit
    }
}
