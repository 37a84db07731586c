/*
 * Builds many small UI bodies from one Function3 class. invoke switches on kind, then casts the
 * three captured values and the three call arguments to the types that body needs. p1 is a scope,
 * p2 is the object that every drawing call receives, and p3 is an Int mask that can make a body
 * skip its work. Each body follows the same order. It first checks the skip condition. Then it
 * reads stored callbacks back through impl.rememberedValue() and rebuilds them only when an input changed. Every
 * group it opens with impl.b0 or impl.f0 must be closed by a matching impl.endReplaceGroup() or
 * impl.endNode(). Because first, second and third mean different things per kind, callers must pass
 * them in the order and types that the chosen kind casts to.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.room

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.BoxScopeInstance
import app.login.composableAs
import app.login.invokeComposable
import app.login.composableValue
import app.ui.rows.textField
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.admin.text
import app.login.ComposeCalls

import actions.NavActions
import app.room.search.ViewModelFactory as ToggleSetters
import admin.AdminSlots
import app.admin.AdminState
import app.admin.AdminViewModel
import admin.AdminWidgets
import admin.HostAnalytics
import admin.IntCallbacks
import admin.ModeratorActions
import app.admin.ActionDispatcher as ProposalActions
import admin.StateSetters
import admin.ToggleActions
import agency.AgencyCards
import app.agency.AgencyUiState
import android.content.SharedPreferences
import com.pelvalin.app.AppState as AppViewModel
import com.pelvalin.app.R
import com.pelvalin.app.data.net.AdminKycDetail
import com.pelvalin.app.data.net.AdminKycDuplicate
import com.pelvalin.app.data.net.AdminUser
import com.pelvalin.app.data.net.AgencyDto
import com.pelvalin.app.data.net.CpDto
import com.pelvalin.app.data.net.EarningFeatureDto
import com.pelvalin.app.data.net.HostStatsDto
import com.pelvalin.app.data.net.HostTotals
import com.pelvalin.app.data.net.ModeratorDto
import com.pelvalin.app.data.net.MomentRankingDto
import com.pelvalin.app.data.net.NotificationDto
import com.pelvalin.app.data.net.PublicUserDto
import com.pelvalin.app.data.net.RoomRankingResponse
import com.pelvalin.app.ui.room.noka.ScaleOffsetLambda
import androidx.compose.ui.res.painterResource
import events.ClaimTask
import app.room3.KeseYagmuru
import events.DismissActions
import events.EventBanner
import events.EventsViewModel
import events.LoadTask
import app.social2.FiatRates as MoneyFormatter
import app.forms.FormFields
import app.cylara.ui.SetLoadingAction as LiveActions
import live.LiveDefaults
import app.cylara.ui.CylaRaUiState as LiveState
import app.cylara.ui.CylaRaViewModel as LiveViewModel
import app.nav.AppNavigator as Navigator
import notifications.InviteViews
import app.chat.ConversationsState as NotificationsState
import overlay.EventOverlay
import ranking.RankingState
import ranking.RankingViews
import com.pelvalin.app.data.net.RoomRankItemDto
import app.ui.screen.BackAction as SaveActions
import settings.SettingsRows
import app.ui.screen.EditProfileState as SettingsState
import app.ui.screen.ProfileViewModel as SettingsViewModel
import settings.SlotContent
import social.CpSlots
import app.family.CpState
import app.family.CpViewModel
import social.MenuSlots
import social.MomentCard
import app.family.ToggleSettingAction as PreferenceActions
import social.ProfileSheet
import app.palette.AppColors
import wallet.WalletActions
import app.ui.rows.WalletState
import wallet.currency
import app.room.StatefulClickAction as MenuActions
import app.components.FilterTabs
import app.login.showDealerDetails
import app.ui.ranking.Podium
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.animation.AnimatedVisibilityScope
import ui.ActionRow
import app.dealer.GoldExchangeState as WalletSummary
import wallet.WalletTexts
import app.ui.rows.RewardViewModel as WalletViewModel
import app.feature.ComposeWidgets as Widgets

/**
 * Composable content shared by several panel screens; [kind] selects which body is drawn
 * from the captured [first], [second] and [third] values.
 */
class RoomPanelItem : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Values 0 to 12 run the bodies written inside invoke, and 13 to 21 run the private helpers.
     * Any other value, negative ones included, reaches the else branch, which builds the event
     * overlay.
     */
    val kind: Int
    /**
     * The type held here depends on kind. It is List<String> for 13, HostStatsDto for 14,
     * CoinRainState for 20 and AppViewModel for 1, 7, 10 and the overlay. A mismatch is only
     * detected as a ClassCastException when invoke runs.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(kind: Int, third: MutableState<Any?>, first: Any?, second: Any?) {
        // This constructor takes kind explicitly and stores the captured values in the order kind,
        // third, first, second. Only third is typed as MutableState<Any?> here; first and second stay untyped.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * kind is always 5 here. In that body, third is read as the first field's state, second as the
     * second field's state and first as the third field's state, so the argument order decides
     * which field edits which value.
     */
    constructor(third: MutableState<Any?>, second: MutableState<Any?>, first: MutableState<Any?>) {
        kind = 5
        this.third = third
        this.second = second
        this.first = first
    }

    /**
     * This takes the same data as the first constructor but in the order first, third, second,
     * kind. Swapping two arguments still compiles, because every parameter is Any?, and then fails
     * later at the cast in invoke.
     */
    constructor(first: Any?, third: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * Draws a currency picker from first (the currency codes), second (the WalletViewModel) and
     * third (a state holding WalletState). Each code is mapped to a display label before the list
     * is handed to g1.e_2.k.
     */
    private fun currencyPickerItem(p1: Any?, p2: Any?, p3: Any?) {
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // The skip test keeps the bits 0x11 of the mask. For changed = 16 the result is 16, so
        // when impl.skipping is also true only impl.skipToGroupEnd() runs and nothing is drawn. For changed = 17 the
        // result is 17 and the picker is drawn again.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val currencies = first as List<String>
            val labels = currencies.map { WalletTexts.currencyLabel(it) }
            // indexOf returns -1 when the current wallet currency is missing from the list. For
            // example, a currency of "EUR" with the list ["TRY", "USD"] gives -1, which the next
            // lines turn into 0 so the picker always has a valid selection.
            var selectedIndex = currencies.indexOf(((third as MutableState<Any?>).value as WalletState).currency)
            if (selectedIndex < 0) {
                selectedIndex = 0
            }
            val impl = composer
            // The b0 at this key is closed by impl.endReplaceGroup() after the callback lookup. That pair
            // brackets only the callback lookup.
            impl.startReplaceGroup(331547169)
            val walletVm = second as WalletViewModel
            // Both checks run, using a non-short-circuit or, so each input is compared on every
            // pass. A change to either the view model or the list rebuilds the selection callback.
            val changedInputs = impl.changedInstance(walletVm) or impl.changedInstance(currencies)
            var onSelect = impl.rememberedValue()
            // The value read back is reused unless an input changed or it is the Composer.Empty sentinel,
            // which marks a slot that holds nothing yet. The new SelectionActions instance is
            // passed to impl.m0 so the next pass can read it back.
            if (changedInputs || onSelect === Composer.Empty) {
                onSelect = SelectionActions(walletVm, 22, currencies)
                impl.updateRememberedValue(onSelect)
            }
            impl.endReplaceGroup()
            // Receives the labels, the index chosen above and the callback. The SelectionActions
            // callback is built from the currency list, not the labels, so labels and currencies
            // share index positions.
            invokeComposable(impl) { FilterTabs(labels, selectedIndex, onSelect as (Int) -> Unit,
                Modifier.fillMaxWidth(1.0f), false) }
        }
    }

    /**
     * Draws a row of two stat cells from first (HostStatsDto), second (MoneyFormatter) and third
     * (EarningFeatureDto). The first cell shows the gift value and the second shows the host
     * share.
     */
    private fun earningsItem(p1: Any?, p2: Any?, p3: Any?) {
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // spacing (10) is passed to D.l_2.g and the result is used as the row arrangement when
            // the row policy is built.
            val spacing = Arrangement.spacedBy(10f.dp)
            val base = Modifier
            val rowPolicy = ComposeCalls.rowMeasurePolicy(spacing, Alignment.Top, composer, 6)
            val hash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val impl = composer
            val locals = impl.currentCompositionLocalMap
            val materialized = ComposeCalls.materializeModifier(composer, base)
            val factory = ComposeUiNode.Constructor
            // Follows a fixed sequence: impl.startReusableNode(), then either impl.createNode(factory) when impl.inserting is true
            // or impl.useNode() otherwise, then the K0.j_2 setters. It ends with the impl.endNode() at
            // the end of the method. The same sequence appears for every row, box and column in
            // this file.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            // The hash setter runs on the first pass (impl.inserting) or when the stored value differs
            // from the hash read from Z.y_2.t, so an unchanged hash costs only the comparison.
            if (impl.inserting || impl.rememberedValue() != hash) {
                run { impl.updateRememberedValue(hash); impl.apply(hash, setHash) }
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val rowScope = RowScopeInstance
            val stats = first as HostStatsDto
            // Both cells format coin amounts with Widgets.formatCoins behind a fixed prefix. Only
            // the money line under each cell depends on the feature flag.
            val giftText = ("\ud83e\ude99 " + Widgets.formatAmount(stats.totals.giftGold))
            val giftModifier = with(rowScope) { Modifier.weight(1.0f, true) }
            val feature = third as EarningFeatureDto
            val formatter = second as MoneyFormatter
            // When the earning feature is disabled, both cells get an empty string instead of a
            // formatted money amount, and the formatter is never called.
            val showMoney = feature.withdraw
            val totals: HostTotals = stats.totals
            // Each cell gets a weight modifier from with(rowScope) { Modifier.weight(1.0f, true) } so the two cells share
            // the row width. Only the second call passes true as its fourth argument.
            WalletTexts.StatCell("Hediye de\u011feri", giftText, giftModifier, false,
                if (showMoney) formatter.formatPrice(totals.giftGold) else "", composer, 6, 8)
            WalletTexts.StatCell("Senin pay\u0131n", ("\ud83e\ude99 " + Widgets.formatAmount(totals.hostGold)),
                with(rowScope) { Modifier.weight(1.0f, true) }, true,
                if (showMoney) formatter.formatPrice(totals.hostGold) else "", composer, 3078, 0)
            impl.endNode()
        }
    }

    /**
     * Draws the empty-list message for live rooms from third (a state holding LiveState), second
     * (LiveViewModel) and first (an ComposableLambdaImpl value that is invoked after the box closes).
     */
    private fun emptyLiveItem(p1: Any?, p2: Any?, p3: Any?) {
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The padding modifier is built from 16f with mode 2, and the box is aligned with
            // Alignment.TopStart.
            val padded = Modifier.padding(horizontal = 16f.dp)
            val boxPolicy = ComposeCalls.boxMeasurePolicy(Alignment.TopStart, false)
            val hash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val impl = composer
            val locals = impl.currentCompositionLocalMap
            val materialized = ComposeCalls.materializeModifier(composer, padded)
            val factory = ComposeUiNode.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != hash) {
                run { impl.updateRememberedValue(hash); impl.apply(hash, setHash) }
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val icon = Icons.Filled.LiveTv
            val liveRooms = LiveDefaults.rooms
            val liveState: State<*> = third as MutableState<Any?>
            val message = (liveState.value as LiveState).error
            // When LiveState carries an error message, that message becomes the title. Otherwise a
            // fixed text is shown.
            val title = message ?: "\u015eu an canl\u0131 yay\u0131n yok"
            // The subtitle is chosen from the same null check on error, so title and
            // subtitle always switch together.
            val subtitle = if ((liveState.value as LiveState).error != null) "A\u015fa\u011f\u0131 \u00e7ekerek yenileyebilirsin"
            else "\u0130lk yay\u0131n\u0131 sen a\u00e7!"
            impl.startReplaceGroup(119827380)
            val liveVm = second as LiveViewModel
            val vmChanged = impl.changedInstance(liveVm)
            var onRefresh = impl.rememberedValue()
            // The refresh callback is LiveActions(liveVm, 1). It is rebuilt only when the view
            // model changes or when the slot still holds the sentinel.
            if (vmChanged || onRefresh === Composer.Empty) {
                onRefresh = LiveActions(liveVm, 1)
                impl.updateRememberedValue(onRefresh)
            }
            impl.endReplaceGroup()
            // The second-to-last argument, 24576, is passed as is along with the refresh callback
            // built above.
            Widgets.emptyState(icon, title, subtitle, null, "Yenile", onRefresh as () -> Unit, composer, 24576, 8)
            // This impl.endNode() closes the padded box. Anything invoked after it is emitted
            // outside the box.
            impl.endNode()
            (first as ComposableLambdaImpl).invoke(composer, 0)
        }
    }

    /**
     * Draws the live rooms header. The first box holds the section title with the room count. A
     * small toggle then switches between two icon glyphs and writes the choice through
     * PreferenceActions into the SharedPreferences held in first.
     */
    private fun liveRoomsHeaderItem(p1: Any?, p2: Any?, p3: Any?) {
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val base = Modifier
            val padded = base.padding(horizontal = 16f.dp)
            val centerVertically = Alignment.CenterVertically
            val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
            val hash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val impl = composer
            val locals = impl.currentCompositionLocalMap
            val materialized = ComposeCalls.materializeModifier(composer, padded)
            val factory = ComposeUiNode.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setPolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(rowPolicy, setPolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(locals, setLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != hash) {
                run { impl.updateRememberedValue(hash); impl.apply(hash, setHash) }
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(materialized, setModifier)
            // The inner box takes weight 1 from the row scope, so the toggle after it keeps its
            // own size and sits at the row's end.
            val weighted = with(RowScopeInstance) { Modifier.weight(1.0f, true) }
            val boxPolicy = ComposeCalls.boxMeasurePolicy(Alignment.TopStart, false)
            val boxHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val boxLocals = impl.currentCompositionLocalMap
            val boxModifier = ComposeCalls.materializeModifier(composer, weighted)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, setPolicy)
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != boxHash) {
                run { impl.updateRememberedValue(boxHash); impl.apply(boxHash, setHash) }
            }
            Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
            // LiveDefaults.rooms is read into liveRooms, which is not referenced again in this
            // method. The count shown comes from LiveState.rooms instead.
            val liveRooms = LiveDefaults.rooms
            // The subtitle is built by c6.a.r from the room count and a fixed suffix. For 3 rooms,
            // c6.a.r receives 3 and the suffix.
            Widgets.TitleText("\ud83c\udf99\ufe0f  Aktif Canl\u0131 Odalar", null,
                "${((third as MutableState<Any?>).value as LiveState).rooms.size} oda", composer, 6, 2)
            impl.endNode()
            val gridMode = second as MutableState<Any?>
            // second holds a Boolean grid state. true picks the first glyph and false the second,
            // so the icon shows the mode the toggle will switch to or from, depending on the glyph
            // meaning.
            val toggleIcon = if (gridMode.value as Boolean) "\u2630" else "\u25a6"
            val white = Color.White
            val fontSize = 14.sp
            val bold = FontWeight.Bold
            val startPadded = base.padding(start = 8f.dp)
            val corner = 10f
            // The toggle background is clipped with corner 10 after an 8 start padding, and a
            // fixed colour from Color(1720409334) is applied.
            val background = startPadded.clip(RoundedCornerShape(corner.dp))
                .background(Color(1720409334), RectangleShape)
            impl.startReplaceGroup(119862454)
            val prefs = first as SharedPreferences
            val prefsChanged = impl.changedInstance(prefs)
            var onToggle = impl.rememberedValue()
            // The PreferenceActions callback also captures gridMode, but it is rebuilt only when
            // prefs changes. This works because the same gridMode object is read back on later
            // passes.
            if (prefsChanged || onToggle === Composer.Empty) {
                onToggle = PreferenceActions(prefs, gridMode, 1)
                impl.updateRememberedValue(onToggle)
            }
            impl.endReplaceGroup()
            // The click is attached before the inner padding (corner 10 horizontal, 3 vertical),
            // so the whole padded pill responds to taps.
            text(toggleIcon,
                background.clickable(onClick = onToggle as () -> Unit).padding(corner.dp, 3f.dp),
                white.value.toLong(), fontSize.packedValue, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                200064, 0, 131024)
            impl.endNode()
        }
    }

    /**
     * Shows the top three ranking entries plus the viewer's own rank. first is a String passed
     * through, and second is the click callback.
     */
    private fun rankingItem(p1: Any?, p2: Any?, p3: Any?) {
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val rankingState: State<*> = third as MutableState<Any?>
            // take(3) returns fewer items when the list is shorter. An empty ranking passes an
            // empty list rather than failing.
            val top = (rankingState.value as RankingState).entries.take(3)
            val myRank = (rankingState.value as RankingState).myRank
            RankingViews.TopList(top, first as String, myRank, second as (Any?) -> Unit, composer, 0)
        }
    }

    /**
     * Shows the newest invite banner. third holds NotificationsState, second holds the pending
     * count as a Number, and first is the Navigator.
     */
    private fun inviteItem(p1: Any?, p2: Any?, p3: Any?) {
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val invite: NotificationDto? = ((third as MutableState<Any?>).value as NotificationsState).invitesLast
            // The count is read as a Number and narrowed with toInt, so any numeric state type
            // works here.
            val pending = ((second as MutableState<Any?>).value as Number).toInt()
            val impl = composer
            impl.startReplaceGroup(1007668279)
            val navigator = first as Navigator
            val navChanged = impl.changedInstance(navigator)
            var onOpen = impl.rememberedValue()
            // A bound reference to navigator::openInvites is built only when the navigator
            // changes. A new navigator instance therefore always gets its own reference.
            if (navChanged || onOpen === Composer.Empty) {
                val reference = navigator::openInvites
                impl.updateRememberedValue(reference)
                onOpen = reference
            }
            impl.endReplaceGroup()
            InviteViews.InviteBanner(invite, pending, onOpen as () -> Unit, impl, 8)
        }
    }

    /**
     * Lists room rankings from first. It passes whether the response in third includes the
     * viewer's own entry, and second as the click callback.
     */
    private fun roomRankingItem(p1: Any?, p2: Any?, p3: Any?) {
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val hasMine = (third as RoomRankingResponse).focus != null
            invokeComposable(composer) { Podium(first as List<RoomRankItemDto>, hasMine, second as (RoomRankItemDto) -> Unit) }
        }
    }

    /**
     * Draws the coin rain event over a box scope. Before startsAt it shows a countdown banner.
     * Between startsAt and endsAt it animates every active bag and shows a progress banner. After
     * endsAt it emits only an empty group. third is a clock state read through d(), first is the
     * CoinRainState, and second is the collect callback taking a bag id.
     */
    private fun coinRainContent(p1: Any?, p2: Any?, p3: Any?) {
        val scope = p1 as BoxWithConstraintsScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // When bits 6 of changed are clear, the scope is compared through impl.f: a change adds 4,
        // otherwise 2. For changed = 16 with an unchanged scope, dirty becomes 18.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // With dirty = 18 the masked value equals 18, so the body is skipped if impl.skipping agrees.
        // With dirty = 20 the masked value is 16 and the rain is drawn again.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val constraints = scope
            val maxWidth = constraints.maxWidth.value
            val maxHeight = constraints.maxHeight.value
            // eight bag columns leave nine gaps across the width
            val slots = 9f
            // The bag size is computed by L4.b_2.z from one ninth of the width and the values 38
            // and 60. Its a value is used as the size of every bag.
            val bagSize = Dp(maxWidth / slots).coerceIn(Dp(38f), Dp(60f))
            val clock = third as MutableLongState
            val now = clock.longValue
            val rain = first as KeseYagmuru
            val startsAt = rain.basla
            val topCenter = Alignment.TopCenter
            val box = BoxScopeInstance
            val base = Modifier
            // The clock is read once more for each phase check and again inside the loops, so each
            // comparison uses the value current at that call.
            if (now < startsAt) {
                val impl = composer
                impl.startReplaceGroup(1652348721)
                // Whole seconds are rounded up by adding 1 after the division. With 4200 ms left,
                // 4200 / 1000 = 4, plus 1 gives 5.
                var remaining = ((startsAt - clock.longValue) / 1000L + 1L).toInt()
                val suffix: String
                // Above 90 seconds, the count is turned into whole minutes rounded up and paired
                // with the first suffix. For 125000 ms left, the count is 126, then (126 + 59) /
                // 60 = 3. At 90 or below, the seconds count is shown with the second suffix.
                if (remaining > 90) {
                    remaining += 59
                    remaining /= 60
                    suffix = " dk sonra"
                } else {
                    suffix = " sn sonra"
                }
                EventBanner.Banner("\ud83d\udcb0 Kese ya\u011fmuru $remaining$suffix",
                    with(box) { base.align(topCenter) }.statusBarsPadding().padding(top = 132f.dp),
                    impl, 0)
                impl.endReplaceGroup()
            } else {
                val current = clock.longValue
                val endsAt = rain.bitis
                // This phase runs only while the clock is at or past startsAt and before endsAt. A
                // rain whose endsAt is not after startsAt never draws bags.
                if (current < endsAt) {
                    val impl = composer
                    impl.startReplaceGroup(1652741894)
                    // one fall cycle: rows of eight bags start 1.5 s apart
                    val cycle = (rain.count + 7) / 8 * 1500L + 8125L + 900
                    val elapsed = clock.longValue - startsAt
                    val size = bagSize.value
                    // The horizontal gap is derived by t0.d_2.a from the bag size, the 8 columns,
                    // the width and the 9 slots. The same gap positions every column and the
                    // odd-row shift.
                    val gap = bagGap(size, 8, maxWidth, slots)
                    impl.startReplaceGroup(1577348870)
                    // Only ids in activeBags are drawn, so a collected bag disappears when it
                    // leaves that collection.
                    val iterator = (rain.pouches as Iterable<*>).iterator()
                    var tokenReward = false
                    while (true) {
                        val hasNext = iterator.hasNext()
                        // tokenReward is read before each hasNext result is acted on, including
                        // the final failing check. After the loop it therefore holds
                        // rain.tokenReward even when activeBags is empty.
                        tokenReward = rain.jeton
                        if (!hasNext) {
                            break
                        }
                        val bagId = (iterator.next() as Number).toInt()
                        // Ids are laid out in rows of eight. Id 13 gives row 1 and column 5.
                        val row = bagId / 8
                        val column = bagId % 8
                        // Multiplying by 2654435761 spreads neighbouring ids apart before taking
                        // the remainder by 1000. For id 3: 7963307283 % 1000 = 283. The product is
                        // a Long and fits for any Int id, so the value is negative only for
                        // negative ids, which the next step moves into 0 to 999.
                        var seed = (bagId * 2654435761L % 1000L).toInt()
                        if (seed < 0) {
                            seed += 1000
                        }
                        val durationScale = 6500f
                        // seed % 500 / 1000 is between 0 and 0.499, so the factor is 0.75 to 1.249
                        // and the fall lasts 4875 to 8118 ms. For seed 283: (0.283 + 0.75) × 6500
                        // = 6714 ms.
                        val fallDuration = ((seed % 500 / 1000.0f + 0.75f) * durationScale).toLong()
                        // The last digit of the seed picks one of ten start delays of 90 ms each,
                        // from 0 to 810 ms. Seed 283 waits 270 ms.
                        val delaySlot = seed % 10
                        // For elapsed 20000 ms and cycle 13525 ms, the remainder is 6475. Bag 3
                        // (row 0, delay 270 ms) then has fallTime 6205, inside its 6714 ms fall,
                        // so it is drawn at about 92% of the way down.
                        val fallTime = elapsed % cycle - row * 1500L - delaySlot * 90L
                        impl.startReplaceGroup(1577373501)
                        // A negative fallTime means the bag's row has not started in this cycle. A
                        // value of fallDuration or more means the bag has already landed. In both
                        // cases nothing is drawn for it until the next cycle.
                        if (0L <= fallTime && fallTime < fallDuration) {
                            val progress = fallTime.toFloat() / fallDuration
                            // The bag swings 2.0 to 3.5 full waves per fall. The amplitude factor
                            // is 0.6 to 1.3 times the bag size. Adding the seed to the phase keeps
                            // neighbouring bags out of step. For seed 283 this gives 3.5 waves at
                            // 0.9 × size.
                            val waves = seed % 4 * 0.5f + 2.0f
                            val sway = (seed % 8 / 10.0f + 0.6f) * size *
                                Math.sin((waves * progress * 2.0f * 3.1415927f + seed).toDouble()).toFloat()
                            // Column 3 with size 50 and gap 10 starts at 60 × 3 + 10 = 190. Odd
                            // rows move another half gap, giving 195 in that case, before the sway
                            // is added and the value is passed to L4.b_2.z with 0 and maxWidth −
                            // size.
                            val columnX = (size + gap) * column + gap
                            val rowShift = if (row % 2 == 1) gap / 2 else 0f
                            val x = Dp(columnX + rowShift + sway).coerceIn(Dp(0f), Dp(maxWidth - size))
                            // y runs from −size at progress 0 to maxHeight at progress 1, so a bag
                            // enters from above the box and leaves below it. With maxHeight 800,
                            // size 50 and progress 0.5, y = 425 − 50 = 375.
                            val y = (maxHeight + size) * progress - size
                            // The painter is chosen from tokenReward, so every bag in one pass
                            // uses the same drawable.
                            val painter = composableValue(impl) { painterResource(if (tokenReward) R.drawable.kese_jeton else R.drawable.kese) }
                            impl.startReplaceGroup(1264844478)
                            val xValue = x.value
                            // The offset callback is keyed on both coordinates. Since these change
                            // on almost every clock tick, a new OffsetLambdas is usually built on
                            // each pass while a bag falls.
                            val offsetChanged = impl.changed(xValue) or impl.changed(y)
                            var offset = impl.rememberedValue()
                            val empty = Composer.Empty
                            if (offsetChanged || offset === empty) {
                                offset = ScaleOffsetLambda(xValue, y, 1)
                                impl.updateRememberedValue(offset)
                            }
                            impl.endReplaceGroup()
                            val bagModifier = base.offset(offset as Density.() -> IntOffset).size(size.dp)
                            impl.startReplaceGroup(1264848218)
                            // This value is checked only against the sentinel, so the first value
                            // created by t0.d_2.e is kept for this bag's slot on later passes.
                            var interaction = impl.rememberedValue()
                            if (interaction === empty) {
                                interaction = MutableInteractionSource().also { impl.updateRememberedValue(it) }
                            }
                            val interactionSource = interaction as MutableInteractionSource
                            impl.endReplaceGroup()
                            impl.startReplaceGroup(1264850112)
                            val onCollect = second as (Any?) -> Unit
                            // The click callback is rebuilt when the collect function or the bag
                            // id changes. IntCallbacks receives the id, so each bag reports its
                            // own id.
                            val collectChanged = impl.changed(onCollect) or impl.changed(bagId)
                            var onClick = impl.rememberedValue()
                            if (collectChanged || onClick === empty) {
                                onClick = IntCallbacks(bagId, 7, onCollect)
                                impl.updateRememberedValue(onClick)
                            }
                            impl.endReplaceGroup()
                            // The click modifier uses the interaction value read above and the
                            // IntCallbacks callback. The drawn image receives no content
                            // description (null).
                            invokeComposable(impl) {
                                Image(painter, null,
                                bagModifier.clickable(interactionSource, null, onClick = onClick as () -> Unit)) }
                        }
                        // Closes the group opened by b0(1577373501) for every bag, drawn or not.
                        // Moving it inside the if would leave groups unclosed for hidden bags.
                        impl.endReplaceGroup()
                    }
                    impl.endReplaceGroup()
                    // Uses the same round-up as the countdown. 4200 ms left shows 5 seconds.
                    val secondsLeft = ((endsAt - clock.longValue) / 1000L + 1L).toInt()
                    val prizeText = Widgets.formatAmount(rain.kazandigim)
                    // Token rewards show a text marker. Other rewards show a fixed emoji after the
                    // formatted prize.
                    val currencyIcon = if (tokenReward) "JeToNs" else "\ud83d\udc8e"
                    // The banner combines collected and total counts, the formatted prize, the
                    // currency marker and the seconds left, and sits 132 below the top centre of
                    // the box.
                    EventBanner.Banner("\ud83d\udcb0 " + rain.acik.size + "/" + rain.count + " kese \u00b7 " + prizeText +
                        " " + currencyIcon + " \u00b7 " + secondsLeft + " sn",
                        with(box) { base.align(topCenter) }.statusBarsPadding().padding(top = 132f.dp),
                        impl, 0)
                    impl.endReplaceGroup()
                } else {
                    // Once endsAt has passed, only an empty group with its own key is emitted,
                    // which removes the banner and all bags.
                    val impl = composer
                    impl.startReplaceGroup(1655517262)
                    impl.endReplaceGroup()
                }
            }
        }
    }

    /**
     * Draws a user's badge chips. An optional VIP pill comes first, built from the PublicUserDto
     * in first. It is followed by one chip per Triple in third, carrying a label, a value text and
     * a colour.
     */
    private fun badgeRow(p1: Any?, p2: Any?, p3: Any?) {
        val scope = p1 as FlowRowScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val impl = composer
            impl.startReplaceGroup(1261206864)
            val vipLevel = (first as PublicUserDto).vipTier
            val base = Modifier
            // Users with VIP level 0 or below get no pill. The group opened just before is still
            // closed at the impl.endReplaceGroup() after the if.
            if (vipLevel > 0) {
                // For level 4, C0.a.i receives 4 with the fixed suffix and separator.
                val vipText = " VIP$vipLevel "
                val textColor = Color(4281998592L)
                val fontSize = 11.sp
                val weight = FontWeight.ExtraBold
                val clipped = base.clip(RoundedCornerShape(9f.dp))
                val light = Color(4294960522L)
                val dark = Color(4292911360L)
                // The two s0.N_2 colours are passed through d2.z_2.s with 0.0f and 0.0f, and the
                // result is used as the pill background.
                val colors = listOf(light, dark)
                text(vipText,
                    clipped.background(Brush.horizontalGradient(colors)).padding(6f.dp, 5f.dp),
                    textColor.value.toLong(), fontSize.packedValue, FontStyle(1), weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    impl, 200064, 0, 131008)
            }
            impl.endReplaceGroup()
            // Every element must be a Triple whose first and second items are Strings and whose
            // third is an Color. Any other shape throws at the cast inside the loop.
            val iterator = (third as List<*>).listIterator(0)
            while (iterator.hasNext()) {
                val badge = iterator.next() as Triple<*, *, *>
                val label = badge.first as String
                val value = badge.second as String
                // One colour value feeds three uses: the chip background with factor 0.18, the
                // border with 0.55, and the value text as is.
                val color = (badge.third as Color)
                val corner = 9f
                // The chip is clipped with corner 9 and given a 1f border, then padded 9
                // horizontally and 5 vertically.
                val chipModifier = base.clip(RoundedCornerShape(corner.dp)).background(color.copy(alpha = 0.18f), RectangleShape)
                    .border(1f.dp, color.copy(alpha = 0.55f), RoundedCornerShape(corner.dp))
                    .padding(corner.dp, 5f.dp)
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, centerVertically, impl, 48)
                val hash = impl.compositeKeyHashCode.hashCode()
                val locals = impl.currentCompositionLocalMap
                val materialized = ComposeCalls.materializeModifier(impl, chipModifier)
                val factory = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hash) {
                    run { impl.updateRememberedValue(hash); impl.apply(hash, setHash) }
                }
                Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
                // the agency badge shows the agency logo instead of the emoji when one is set
                val logoUrl = if (label == "\ud83c\udfe2") second as String? else null
                // second is read as a nullable String only for that one label. A null logo falls
                // back to drawing the label text, like every other badge.
                if (logoUrl != null) {
                    impl.startReplaceGroup(-222061337)
                    invokeComposable(impl) { Widgets.Avatar(logoUrl, value, 16f) }
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(-222060155)
                    text(label, null, 0L, 11.sp.packedValue, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, impl, 3072, 0, 131062)
                    impl.endReplaceGroup()
                }
                // A fixed 4f spacer separates the icon or label from the value text in every chip.
                ComposeCalls.spacer(impl, base.width(4f.dp))
                val smallStyle = (impl.consume(ComposeCalls.localTypography()) as Typography).labelSmall
                text(value, null, color.value.toLong(), 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, smallStyle,
                    impl, 196608, 0, 65498)
                impl.endNode()
            }
        }
    }

    /**
     * Called with a scope, the object every drawing call receives, and the change mask. Each
     * branch casts p1 to its own scope type, so calling a kind from the wrong kind of slot throws
     * a ClassCastException before anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val rowScope = RowScopeInstance
        val noAction: (() -> Unit)? = null
        val modifier = Modifier
        val empty = Composer.Empty
        // Kinds 0 to 12 have their bodies inline below, 13 to 21 call the private helpers, and
        // every other value takes the overlay branch.
        when (kind) {
            0 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The inline branches return early only when both the mask test matches and
                // impl.skipping is true. Otherwise they fall through to draw.
                if ((changed and 0x11) == 16) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // PanelSets.keys is read here but not used by this branch's drawing.
                val keys = PanelSets.keys
                // While third holds true, a small gold progress indicator replaces the confirm
                // text. Otherwise the text is shown.
                if ((third as MutableState<Any?>).value as Boolean) {
                    val impl = composer
                    impl.startReplaceGroup(-734562021)
                    invokeComposable(impl) { CircularProgressIndicator(modifier.size(16f.dp), AppColors.gold(), 2f.dp) }
                    impl.endReplaceGroup()
                } else {
                    val impl = composer
                    impl.startReplaceGroup(-734558634)
                    // The text turns gold only when a PendingConfirm is present in first and the
                    // String state in second is null. A non-null string there, for example an
                    // error text, keeps it in the secondary colour.
                    text("Onayla", null,
                        (if (first as PendingConfirm? != null && (second as MutableState<Any?>).value as String? == null) AppColors.gold()
                        else AppColors.scheme().textSecondary).value.toLong(),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 6, 0, 131066)
                    impl.endReplaceGroup()
                }
            }
            // Draws two toggle rows bound to the AppViewModel in first. third holds the first
            // switch's state and second the second switch's state.
            1 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val rowCount = SettingsRows.rowCount
                val giftEffects = (third as MutableState<Any?>).value as Boolean
                val impl = composer
                impl.startReplaceGroup(1003387789)
                val app = first as AppViewModel
                // Each toggle has its own group key but the same input check, so replacing the
                // AppViewModel rebuilds both ToggleSetters callbacks, with codes 5 and 6.
                val appChanged = impl.changedInstance(app)
                var onGiftToggle = impl.rememberedValue()
                if (appChanged || onGiftToggle === empty) {
                    onGiftToggle = ToggleSetters(app, 5)
                    impl.updateRememberedValue(onGiftToggle)
                }
                impl.endReplaceGroup()
                SettingsRows.ToggleRow(6, impl, onGiftToggle as (Any?) -> Unit, "Hediye efektleri", giftEffects)
                val entryEffects = (second as MutableState<Any?>).value as Boolean
                impl.startReplaceGroup(1003391121)
                val appChangedAgain = impl.changedInstance(app)
                var onEntryToggle = impl.rememberedValue()
                if (appChangedAgain || onEntryToggle === empty) {
                    onEntryToggle = ToggleSetters(app, 6)
                    impl.updateRememberedValue(onEntryToggle)
                }
                impl.endReplaceGroup()
                SettingsRows.ToggleRow(6, impl, onEntryToggle as (Any?) -> Unit, "Giri\u015f efektleri (VIP / ara\u00e7)", entryEffects)
            }
            // Draws a save pill wired to the SettingsViewModel in first and the Navigator in
            // second. It is disabled while SettingsState in third reports saving.
            2 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val white = Color.White
                val typography: androidx.compose.runtime.CompositionLocal<*> = ComposeCalls.localTypography()
                val impl = composer
                val labelStyle = (impl.consume(typography) as Typography).labelLarge
                val bold = FontWeight.Bold
                val base = Modifier
                val endPadding = 8f
                val verticalPadding = endPadding
                val pill = base.padding(end = endPadding.dp).clip(RoundedCornerShape(18f.dp))
                    .background(AppColors.accentBrush)
                // The pill stays visible while saving, but its click is turned off through the
                // enabled flag.
                val enabled = !((third as MutableState<Any?>).value as SettingsState).saving
                impl.startReplaceGroup(574660004)
                val settingsVm = first as SettingsViewModel
                val vmChanged = impl.changedInstance(settingsVm)
                val navigator = second as Navigator
                // The SaveActions callback is rebuilt when either the view model or the navigator
                // changes. Both checks run, because or does not short-circuit.
                val changedInputs = vmChanged or impl.changedInstance(navigator)
                var onSave = impl.rememberedValue()
                if (changedInputs || onSave === empty) {
                    onSave = SaveActions(settingsVm, navigator, 1)
                    impl.updateRememberedValue(onSave)
                }
                impl.endReplaceGroup()
                // The click is attached to the clipped, padded pill and then padded again by 14
                // and 8, so taps on the padding also count.
                text("\ud83d\udcbe Kaydet",
                    pill.clickable(enabled, onClick = onSave as () -> Unit).padding(14f.dp, verticalPadding.dp),
                    white.value.toLong(), 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, impl, 196998, 0,
                    65496)
            }
            // Lists the duplicates of an AdminKycDetail in first, one clickable row each, showing
            // "name (#id)" and a status badge. second is the AdminViewModel and third the
            // AdminState.
            3 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // An empty duplicates list draws nothing at all in this branch.
                for (duplicate: AdminKycDuplicate in (first as AdminKycDetail).duplicates) {
                    val rounded = modifier.fillMaxWidth(1.0f).clip(RoundedCornerShape(10f.dp))
                    // While the admin state is busy, every row's click is disabled.
                    val enabled = !(third as AdminState).busy
                    val impl = composer
                    impl.startReplaceGroup(789581987)
                    val adminVm = second as AdminViewModel
                    // The PanelActions callback is keyed on the view model and on each duplicate,
                    // so each row keeps a callback bound to its own entry.
                    val changedInputs = impl.changedInstance(adminVm) or impl.changed(duplicate)
                    var onOpen = impl.rememberedValue()
                    if (changedInputs || onOpen === empty) {
                        onOpen = PanelActions(adminVm, 22, duplicate)
                        impl.updateRememberedValue(onOpen)
                    }
                    impl.endReplaceGroup()
                    val rowModifier = rounded.clickable(enabled, onClick = onOpen as () -> Unit).padding(vertical = 4f.dp)
                    val centerVertically = Alignment.CenterVertically
                    val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, centerVertically, impl, 48)
                    val hash = impl.compositeKeyHashCode.hashCode()
                    val locals = impl.currentCompositionLocalMap
                    val materialized = ComposeCalls.materializeModifier(impl, rowModifier)
                    val factory = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(impl).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(impl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        run { impl.updateRememberedValue(hash); impl.apply(hash, setHash) }
                    }
                    Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
                    // For name "Ali" and id 42, e.b_2.r receives the name and " (#", and e.b_2.f
                    // then receives 42, ")" and the result of the first call.
                    val builder = StringBuilder(duplicate.displayName).append(" (#")
                    val label = builder.append(duplicate.userId).append(")").toString()
                    val textColor = AppColors.scheme().textPrimary
                    val bodyStyle = (impl.consume(ComposeCalls.localTypography()) as Typography).labelMedium
                    text(label, with(rowScope) { Modifier.weight(1.0f, true) }, textColor.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                        null, bodyStyle, impl, 0, 3072, 57336)
                    // The text gets weight 1 and a single line, so a long name is the part that
                    // gives up room, while the badge keeps its space at the row end.
                    AdminWidgets.StatusBadge(duplicate.status, impl, 0)
                    impl.endNode()
                }
            }
            // Builds the moderator search card. It contains a title, a hint, a query field with a
            // search button, and then one row per candidate from AdminState.modCandidates. Each
            // row shows either a fixed note or a chip that makes the user a moderator.
            4 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The card fills the width, is clipped with corner 16 on the surface colour, and
                // is padded by 12 on all sides.
                val cardModifier = modifier.fillMaxWidth(1.0f).clip(RoundedCornerShape(16f.dp))
                    .background(AppColors.scheme().surface, RectangleShape)
                    .padding(12f.dp)
                val columnArrangement = Arrangement.Top
                val start = Alignment.Start
                val columnPolicy = ComposeCalls.columnMeasurePolicy(columnArrangement, start, composer, 0)
                val hash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val impl = composer
                val locals = impl.currentCompositionLocalMap
                val materialized = ComposeCalls.materializeModifier(composer, cardModifier)
                val factory = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnPolicy, setPolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(locals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hash) {
                    run { impl.updateRememberedValue(hash); impl.apply(hash, setHash) }
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                val titleColor = AppColors.scheme().textPrimary
                val typography: androidx.compose.runtime.CompositionLocal<*> = ComposeCalls.localTypography()
                text("\ud83d\udee1\ufe0f Moderat\u00f6r ekle", null, titleColor.value.toLong(), 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, (impl.consume(typography) as Typography).titleSmall, composer, 6, 0, 65530)
                text("Ki\u015fiyi ad, ID, e-posta ya da telefonla bul; \"Moderat\u00f6r yap\"a bas.", null,
                    AppColors.scheme().textSecondary.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (impl.consume(typography) as Typography).labelSmall, composer, 6, 0, 65530)
                // A 6f spacer separates the hint text from the search row.
                ComposeCalls.spacer(composer, modifier.height(6f.dp))
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val rowHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val rowLocals = impl.currentCompositionLocalMap
                val rowModifier = ComposeCalls.materializeModifier(composer, modifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setPolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != rowHash) {
                    run { impl.updateRememberedValue(rowHash); impl.apply(rowHash, setHash) }
                }
                Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                // The query text and candidate list come from the AdminState captured in first, so
                // the card shows the state from the pass that built this instance.
                val adminState = first as AdminState
                val query = adminState.modQuery
                impl.startReplaceGroup(-1951813659)
                val adminVm = second as AdminViewModel
                val vmChanged = impl.changedInstance(adminVm)
                var onQueryChange = impl.rememberedValue()
                if (vmChanged || onQueryChange === empty) {
                    // A bound reference to setModQuery serves as the text change callback. It is
                    // rebuilt only when the view model changes.
                    onQueryChange = adminVm::setModQuery
                    impl.updateRememberedValue(onQueryChange)
                }
                impl.endReplaceGroup()
                val colors: TextFieldColors = Widgets.textFieldColors(composer)
                val fieldModifier = with(rowScope) { Modifier.weight(1.0f, true) }
                // The field takes weight 1 in the search row, so the button after it keeps its own
                // width.
                textField(query, onQueryChange as (String) -> Unit, fieldModifier, false, false, null, AdminSlots.queryPlaceholder,
                    null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, colors, composer,
                    1572864, 12582912, 0, 4063160)
                val gap = 8f
                ComposeCalls.spacer(composer, modifier.width(gap.dp))
                impl.startReplaceGroup(-1951802643)
                val searchChanged = impl.changedInstance(adminVm)
                var onSearch = impl.rememberedValue()
                if (searchChanged || onSearch === empty) {
                    // Search is a bound reference to searchModCandidates, read back from its own
                    // group so it does not share a slot with the query callback.
                    onSearch = adminVm::searchModCandidates
                    impl.updateRememberedValue(onSearch)
                }
                impl.endReplaceGroup()
                val searchClick = onSearch as () -> Unit
                // The same busy flag disables both the search button and every candidate's chip.
                val enabled = !adminState.busy
                invokeComposable(composer) { IconButton(searchClick, enabled = enabled, content = composableAs<@Composable () -> Unit>(AdminSlots.searchLabel)) }
                impl.endNode()
                // This group and the card column are closed by the two calls at the end of the
                // branch, in the order inner group first, then the column.
                impl.startReplaceGroup(1923812356)
                for (user: AdminUser in adminState.modCandidates) {
                    // A candidate counts as a moderator when any entry's userId equals the
                    // candidate's id. The check scans the whole moderator list for each candidate.
                    val alreadyModerator = adminState.moderators.any { moderator: ModeratorDto -> moderator.userId == user.id }
                    ComposeCalls.spacer(composer, modifier.height(gap.dp))
                    val candidatePolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val candidateHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val candidateLocals = impl.currentCompositionLocalMap
                    val candidateModifier = ComposeCalls.materializeModifier(composer, modifier)
                    val candidateFactory = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(candidateFactory)
                    } else {
                        impl.useNode()
                    }
                    val candidateSetPolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(candidatePolicy, candidateSetPolicy)
                    val candidateSetLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(candidateLocals, candidateSetLocals)
                    val candidateSetHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != candidateHash) {
                        run { impl.updateRememberedValue(candidateHash); impl.apply(candidateHash, candidateSetHash) }
                    }
                    val candidateSetModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(candidateModifier, candidateSetModifier)
                    invokeComposable(composer) { Widgets.Avatar(user.avatarUrl, user.displayName, 36f) }
                    ComposeCalls.spacer(composer, modifier.width(10f.dp))
                    val infoWeight = with(rowScope) { Modifier.weight(1.0f, true) }
                    val infoPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, start, composer, 0)
                    val infoHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val infoLocals = impl.currentCompositionLocalMap
                    val infoModifier = ComposeCalls.materializeModifier(composer, infoWeight)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(candidateFactory)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(infoPolicy, candidateSetPolicy)
                    Updater<ComposeUiNode>(composer).set(infoLocals, candidateSetLocals)
                    if (impl.inserting || impl.rememberedValue() != infoHash) {
                        run { impl.updateRememberedValue(infoHash); impl.apply(infoHash, candidateSetHash) }
                    }
                    Updater<ComposeUiNode>(composer).set(infoModifier, candidateSetModifier)
                    val nameColor = AppColors.scheme().textPrimary
                    val candidateTypography: androidx.compose.runtime.CompositionLocal<*> = ComposeCalls.localTypography()
                    val bodyStyle = (impl.consume(candidateTypography) as Typography).labelLarge
                    text(user.displayName, null, nameColor.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                        bodyStyle, composer, 0, 3072, 57338)
                    val role = AdminWidgets.roleLabel(user.role)
                    text("ID " + user.publicUid + " \u00b7 " + role, null, AppColors.scheme().textSecondary.value.toLong(), 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, (impl.consume(candidateTypography) as Typography).labelSmall, composer,
                        0, 0, 65530)
                    impl.endNode()
                    // Existing moderators get a fixed note in place of the chip, so the chip's
                    // callback is never built for them.
                    if (alreadyModerator) {
                        impl.startReplaceGroup(-1517884853)
                        text("Zaten moderat\u00f6r", null, AppColors.scheme().textSecondary.value.toLong(), 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, (impl.consume(candidateTypography) as Typography).labelSmall, composer, 6,
                            0, 65530)
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(-1517881155)
                        val gold = AppColors.gold()
                        impl.startReplaceGroup(-1517879450)
                        val userChanged = impl.changed(user)
                        var onMakeModerator = impl.rememberedValue()
                        if (userChanged || onMakeModerator === empty) {
                            // ModeratorActions captures the user and the state in third, but only
                            // the user is checked before rebuilding.
                            onMakeModerator = ModeratorActions(user, third as MutableState<Any?>, 0)
                            impl.updateRememberedValue(onMakeModerator)
                        }
                        impl.endReplaceGroup()
                        AdminWidgets.ActionChip("Moderat\u00f6r yap", gold, enabled, onMakeModerator as () -> Unit,
                            composer, 6, 0)
                        impl.endReplaceGroup()
                    }
                    impl.endNode()
                }
                // The first call closes the candidate group opened by b0(1923812356), and the
                // second closes the card column. Reordering them would close the wrong scopes.
                impl.endReplaceGroup()
                impl.endNode()
            }
            // Shows a title and three number fields. Each field edits the String inside one of the
            // three captured states through StateSetters with codes 27, 28 and 29.
            5 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val titleColor = AppColors.scheme().textPrimary
                val typography: androidx.compose.runtime.CompositionLocal<*> = ComposeCalls.localTypography()
                val impl = composer
                text("\ud83d\udca7 Sulama ve g\u00fcbre", null, titleColor.value.toLong(), 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, (impl.consume(typography) as Typography).titleSmall, composer, 6, 0, 65530)
                // third feeds the first field, second the second and first the third. This matches
                // the argument order of the three-state constructor.
                val waterState = third as MutableState<Any?>
                val waterValue = waterState.value as String
                impl.startReplaceGroup(69917343)
                val waterChanged = impl.changed(waterState)
                var onWaterChange = impl.rememberedValue()
                if (waterChanged || onWaterChange === empty) {
                    onWaterChange = StateSetters(27, waterState)
                    impl.updateRememberedValue(onWaterChange)
                }
                impl.endReplaceGroup()
                // Each setter is keyed on the identity of its own state, so replacing one state
                // rebuilds only that field's callback.
                FormFields.NumberField(6, impl, onWaterChange as (String) -> Unit, "Bir sulama (damla = su)", waterValue)
                val fertilizerPriceState = second as MutableState<Any?>
                val fertilizerPrice = fertilizerPriceState.value as String
                impl.startReplaceGroup(69919651)
                val priceChanged = impl.changed(fertilizerPriceState)
                var onPriceChange = impl.rememberedValue()
                if (priceChanged || onPriceChange === empty) {
                    onPriceChange = StateSetters(28, fertilizerPriceState)
                    impl.updateRememberedValue(onPriceChange)
                }
                impl.endReplaceGroup()
                FormFields.NumberField(6, impl, onPriceChange as (String) -> Unit, "G\u00fcbre fiyat\u0131 (elmas)", fertilizerPrice)
                val fertilizerWaterState = first as MutableState<Any?>
                val fertilizerWater = fertilizerWaterState.value as String
                impl.startReplaceGroup(69921952)
                val fertilizerWaterChanged = impl.changed(fertilizerWaterState)
                var onFertilizerWaterChange = impl.rememberedValue()
                if (fertilizerWaterChanged || onFertilizerWaterChange === empty) {
                    onFertilizerWaterChange = StateSetters(29, fertilizerWaterState)
                    impl.updateRememberedValue(onFertilizerWaterChange)
                }
                impl.endReplaceGroup()
                FormFields.NumberField(6, impl, onFertilizerWaterChange as (String) -> Unit, "G\u00fcbrenin verdi\u011fi su",
                    fertilizerWater)
            }
            // Shows the agency card for the AgencyDto in first, with a fixed subtitle text. The
            // loading flag is read from the agency screen's AgencyUiState in third.
            6 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The click callback in second is passed only when status is exactly "active". Any
                // other status, including a different letter case, gets noAction, which is null.
                val agency = first as AgencyDto
                AgencyCards.AgencyCard(agency, "Ajans sahibisin",
                    if (agency.status == "active") second as (() -> Unit)? else noAction,
                    ((third as MutableState<Any?>).value as AgencyUiState).loading, composer, 48, 0)
            }
            // Shows a collapsible host analytics header. The expanded flag is a Boolean state
            // created once inside this body and kept through its group. When the flag is on, the
            // analytics panel is shown for the AgencyDto in third.
            7 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer
                impl.startReplaceGroup(-758785558)
                // The expanded state is created with false only when the slot holds the sentinel.
                // Later passes reuse the same object, so the callbacks that capture it stay valid.
                var expandedState = impl.rememberedValue()
                if (expandedState === empty) {
                    expandedState = mutableStateOf(false)
                    impl.updateRememberedValue(expandedState)
                }
                val expanded = expandedState as MutableState<Any?>
                // The toggle callback is read through C0.a.g with its own key and built only once.
                // It needs no input check, because it depends only on the expanded state, whose
                // identity never changes.
                var onToggle = run { impl.endReplaceGroup(); impl.startReplaceGroup(-758780935); impl.rememberedValue() }
                if (onToggle === empty) {
                    onToggle = ToggleActions(26, expanded)
                    impl.updateRememberedValue(onToggle)
                }
                impl.endReplaceGroup()
                ActionRow("\ud83d\udc65 Yay\u0131nc\u0131 analizi \u00b7 online \u00b7 hediye ald\u0131 / att\u0131",
                    onToggle as () -> Unit, modifier.fillMaxWidth(1.0f), null, false, false,
                    impl, 438, 56)
                // The panel is added only while expanded is true. Collapsing it removes the panel
                // and its callbacks.
                if (expanded.value as Boolean) {
                    val agency = third as AgencyDto
                    val agencyId = agency.id
                    impl.startReplaceGroup(-758770320)
                    val navigator = second as Navigator
                    val navChanged = impl.changedInstance(navigator)
                    var onOpenHost = impl.rememberedValue()
                    if (navChanged || onOpenHost === empty) {
                        // NavActions receives the navigator and the expanded state, so opening a
                        // host can also update that state. The callback is rebuilt only when the
                        // navigator changes.
                        onOpenHost = NavActions(navigator, expanded, 2)
                        impl.updateRememberedValue(onOpenHost)
                    }
                    var onClose = run { impl.endReplaceGroup(); impl.startReplaceGroup(-758768614); impl.rememberedValue() }
                    if (onClose === empty) {
                        onClose = ToggleActions(27, expanded)
                        impl.updateRememberedValue(onClose)
                    }
                    impl.endReplaceGroup()
                    // The fixed "agency" argument and the agency id choose what the panel loads.
                    // onClose uses ToggleActions code 27, against 26 for the header.
                    HostAnalytics.Panel(first as AppViewModel, "agency", agencyId, agency.name, false,
                        onOpenHost as (Any?) -> Unit, onClose as () -> Unit, impl, 1597496)
                }
            }
            // Draws the button that takes back the CP offer in second (ActionDispatcher kind 21: "cancel") using the
            // CpViewModel in first. It is disabled while CpState in third reports busy.
            8 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer
                impl.startReplaceGroup(-1180978240)
                val cpVm = first as CpViewModel
                val vmChanged = impl.changedInstance(cpVm)
                val proposal = second as CpDto
                val changedInputs = vmChanged or impl.changed(proposal)
                var onAccept = impl.rememberedValue()
                if (changedInputs || onAccept === empty) {
                    onAccept = ProposalActions(cpVm, 21, proposal)
                    impl.updateRememberedValue(onAccept)
                }
                impl.endReplaceGroup()
                // The enabled flag is read from the state on each pass. The ProposalActions
                // callback, however, is rebuilt only when the view model or the proposal changes.
                invokeComposable(impl) { TextButton(onAccept as () -> Unit, enabled = !((third as MutableState<Any?>).value as CpState).busy,
                    content = composableAs<@Composable RowScope.() -> Unit>(CpSlots.acceptLabel)) }
            }
            // Draws two menu items. first and second are the two actions, and third is a state
            // they share. Each action is wrapped in MenuActions (codes 14 and 15) together with
            // that shared state.
            9 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val primaryText = MenuSlots.primaryItem
                val impl = composer
                impl.startReplaceGroup(1918494635)
                val onPrimary = first as () -> Unit
                val primaryChanged = impl.changed(onPrimary)
                var primaryClick = impl.rememberedValue()
                // The shared state is not part of either input check, so a callback is rebuilt
                // only when its own action function changes.
                val menuOpen = third as MutableState<Any?>
                if (primaryChanged || primaryClick === empty) {
                    primaryClick = MenuActions(onPrimary, menuOpen, 14)
                    impl.updateRememberedValue(primaryClick)
                }
                impl.endReplaceGroup()
                invokeComposable(impl) { DropdownMenuItem(composableAs<@Composable () -> Unit>(primaryText), primaryClick as () -> Unit) }
                val secondaryText = MenuSlots.secondaryItem
                impl.startReplaceGroup(1918512669)
                val onSecondary = second as () -> Unit
                val secondaryChanged = impl.changed(onSecondary)
                var secondaryClick = impl.rememberedValue()
                if (secondaryChanged || secondaryClick === empty) {
                    secondaryClick = MenuActions(onSecondary, menuOpen, 15)
                    impl.updateRememberedValue(secondaryClick)
                }
                impl.endReplaceGroup()
                invokeComposable(impl) { DropdownMenuItem(composableAs<@Composable () -> Unit>(secondaryText), secondaryClick as () -> Unit) }
            }
            // Shows the profile sheet for the AppViewModel in first, with a NavActions callback
            // built from the Navigator in second and the state in third.
            10 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer
                impl.startReplaceGroup(-567180055)
                val navigator = second as Navigator
                val navChanged = impl.changedInstance(navigator)
                var onAction = impl.rememberedValue()
                if (navChanged || onAction === empty) {
                    // Code 7 selects the NavActions behaviour. The state in third is captured but
                    // not checked, so only a new navigator rebuilds the callback.
                    onAction = NavActions(navigator, third as MutableState<Any?>, 7)
                    impl.updateRememberedValue(onAction)
                }
                impl.endReplaceGroup()
                val sheetModifier = modifier.heightIn(max = 620f.dp)
                ProfileSheet.Content(first as AppViewModel, onAction as (Any?) -> Unit, sheetModifier, impl, 384)
            }
            // Builds a moment card from the MomentRankingDto in first and two slot bodies. One
            // body is SlotContent code 21 with the state in third, and the other is code 22 with
            // the Navigator in second.
            11 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val moment = first as MomentRankingDto
                // Each slot is wrapped by h0.i_2.d with its own fixed key, so the two slots keep
                // separate identities across passes.
                MomentCard.Card(ComposeCalls.rememberLambda(-965555931, SlotContent(moment, 21, third as MutableState<Any?>), composer),
                    ComposeCalls.rememberLambda(97632678, SlotContent(moment, 22, second as Navigator), composer), composer, 54)
            }
            // Shows the wallet summary held in the state in third, together with the nullable Long
            // in first and an open callback built from the state in second.
            12 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val summary = (third as MutableState<Any?>).value as WalletSummary
                val impl = composer
                impl.startReplaceGroup(331541918)
                // Only the sentinel is checked here, so the WalletActions built on the first pass
                // is kept for as long as this slot exists.
                var onOpen = impl.rememberedValue()
                if (onOpen === empty) {
                    onOpen = WalletActions(9, second as MutableState<Any?>)
                    impl.updateRememberedValue(onOpen)
                }
                impl.endReplaceGroup()
                invokeComposable(impl) { showDealerDetails(summary, first as Long?, onOpen as () -> Unit) }
            }
            13 -> currencyPickerItem(p1, p2, p3)
            14 -> earningsItem(p1, p2, p3)
            15 -> emptyLiveItem(p1, p2, p3)
            16 -> liveRoomsHeaderItem(p1, p2, p3)
            17 -> rankingItem(p1, p2, p3)
            18 -> inviteItem(p1, p2, p3)
            19 -> roomRankingItem(p1, p2, p3)
            20 -> coinRainContent(p1, p2, p3)
            21 -> badgeRow(p1, p2, p3)
            else -> {
                // Unlike the numbered branches, this one has no skip test, so the overlay body is
                // emitted on every call. p3 is still converted with toInt, which throws if it is
                // not a Number.
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val impl = composer
                // The dismiss callback depends only on the state in third and is built once, when
                // the slot holds the sentinel.
                impl.startReplaceGroup(9461730)
                var onDismiss = impl.rememberedValue()
                if (onDismiss === empty) {
                    onDismiss = DismissActions(14, third as MutableState<Any?>)
                    impl.updateRememberedValue(onDismiss)
                }
                impl.endReplaceGroup()
                impl.startReplaceGroup(9463858)
                val app = first as AppViewModel
                val appChanged = impl.changedInstance(app)
                val eventsVm = second as EventsViewModel
                val changedInputs = appChanged or impl.changedInstance(eventsVm)
                var load = impl.rememberedValue()
                if (changedInputs || load === empty) {
                    // LoadTask and ClaimTask each capture both view models and are rebuilt when
                    // either one changes. The null third argument is passed to both as is.
                    load = LoadTask(app, eventsVm, null)
                    impl.updateRememberedValue(load)
                }
                impl.endReplaceGroup()
                impl.startReplaceGroup(9480122)
                val claimInputsChanged = impl.changedInstance(app) or impl.changedInstance(eventsVm)
                var claim = impl.rememberedValue()
                if (claimInputsChanged || claim === empty) {
                    claim = ClaimTask(app, eventsVm, null)
                    impl.updateRememberedValue(claim)
                }
                impl.endReplaceGroup()
                // The load and claim values are passed to the overlay as suspend functions,
                // alongside the plain dismiss callback.
                EventOverlay.Overlay(onDismiss as () -> Unit, load as suspend (Any?) -> Unit, claim as suspend () -> Unit,
                    impl, 6)
            }
        }
    }

    /** The gap between the rain's bag columns: the width left beside [columns] bags of [size], shared by [slots] gaps. */
    private fun bagGap(size: Float, columns: Int, width: Float, slots: Float): Float = (width - size * columns) / slots
}
