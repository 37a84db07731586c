/*
 * Builds many small UI bodies from one Function3 class. invoke switches on kind, then casts the
 * three captured values and the three call arguments to the types that body needs. p1 is a scope,
 * p2 is the object that every drawing call receives, and p3 is an Int mask that can make a body
 * skip its work. Each body follows the same order. It first checks the skip condition. Then it
 * reads stored callbacks back through impl.P() and rebuilds them only when an input changed. Every
 * group it opens with impl.b0 or impl.f0 must be closed by a matching impl.p(false) or
 * impl.p(true). Because first, second and third mean different things per kind, callers must pass
 * them in the order and types that the chosen kind casts to.
 */
package app.room

import V.B1
import V.M1_2
import V.R1_2
import V.g3_2
import V.l3_2
import V.q3_2
import V.r3_2
import Z.c1_2
import Z.d1_2
import actions.NavActions
import actions.ToggleSetters
import admin.AdminSlots
import app.admin.AdminState
import admin.AdminViewModel
import admin.AdminWidgets
import admin.HostAnalytics
import admin.IntCallbacks
import admin.ModeratorActions
import admin.ProposalActions
import admin.StateSetters
import admin.ToggleActions
import agency.AgencyCards
import app.agency.AgencyState
import android.content.SharedPreferences
import com.pelvalin.app.AppViewModel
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
import com.pelvalin.app.ui.room.noka.OffsetLambdas
import events.ClaimTask
import events.CoinRainState
import events.DismissActions
import events.EventBanner
import events.EventsViewModel
import events.LoadTask
import format.MoneyFormatter
import forms.FormFields
import live.LiveActions
import live.LiveDefaults
import live.LiveState
import live.LiveViewModel
import navigation.Navigator
import notifications.InviteViews
import notifications.NotificationsState
import overlay.EventOverlay
import ranking.RankingState
import ranking.RankingViews
import roomranking.RoomRankingViews
import settings.SaveActions
import settings.SettingsRows
import settings.SettingsState
import settings.SettingsViewModel
import settings.SlotContent
import social.CpSlots
import app.family.CpState
import app.family.CpViewModel
import social.MenuSlots
import social.MomentCard
import social.PreferenceActions
import social.ProfileSheet
import app.palette.AppColors
import wallet.WalletActions
import wallet.WalletState
import wallet.WalletSummary
import wallet.WalletTexts
import wallet.WalletViewModel
import widgets.Widgets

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

    constructor(kind: Int, third: Z.d0_2, first: Any?, second: Any?) {
        // This constructor takes kind explicitly and stores the captured values in the order kind,
        // third, first, second. Only third is typed as Z.d0_2 here; first and second stay untyped.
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
    constructor(third: Z.d0_2, second: Z.d0_2, first: Z.d0_2) {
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
        val scope = p1 as E.c_2
        val composer = p2 as Z.m_2
        val changed = (p3 as Number).toInt()
        // The skip test keeps the bits 0x11 of the mask. For changed = 16 the result is 16, so
        // when impl.D() is also true only impl.V() runs and nothing is drawn. For changed = 17 the
        // result is 17 and the picker is drawn again.
        if ((changed and 0x11) == 16 && (composer as Z.r_2).D()) {
            (composer as Z.r_2).V()
        } else {
            val currencies = first as List<String>
            val labels = currencies.map { WalletTexts.currencyLabel(it) }
            // indexOf returns -1 when the current wallet currency is missing from the list. For
            // example, a currency of "EUR" with the list ["TRY", "USD"] gives -1, which the next
            // lines turn into 0 so the picker always has a valid selection.
            var selectedIndex = currencies.indexOf(((third as Z.d0_2).value as WalletState).currency)
            if (selectedIndex < 0) {
                selectedIndex = 0
            }
            val impl = composer as Z.r_2
            // The b0 at this key is closed by impl.p(false) after the callback lookup. That pair
            // brackets only the callback lookup.
            impl.b0(331547169)
            val walletVm = second as WalletViewModel
            // Both checks run, using a non-short-circuit or, so each input is compared on every
            // pass. A change to either the view model or the list rebuilds the selection callback.
            val changedInputs = impl.h(walletVm) or impl.h(currencies)
            var onSelect = impl.P()
            // The value read back is reused unless an input changed or it is the Z.l_2.a sentinel,
            // which marks a slot that holds nothing yet. The new SelectionActions instance is
            // passed to impl.m0 so the next pass can read it back.
            if (changedInputs || onSelect === Z.l_2.a) {
                onSelect = SelectionActions(walletVm, 22, currencies)
                impl.m0(onSelect)
            }
            impl.p(false)
            // Receives the labels, the index chosen above and the callback. The SelectionActions
            // callback is built from the currency list, not the labels, so labels and currencies
            // share index positions.
            g1.e_2.k(labels, selectedIndex, onSelect as (Any?) -> Unit,
                androidx.compose.foundation.layout.c_2.f(l0.p_2.a, 1.0f), false, false, false,
                impl, 3072, 112)
        }
    }

    /**
     * Draws a row of two stat cells from first (HostStatsDto), second (MoneyFormatter) and third
     * (EarningFeatureDto). The first cell shows the gift value and the second shows the host
     * share.
     */
    private fun earningsItem(p1: Any?, p2: Any?, p3: Any?) {
        val scope = p1 as E.c_2
        val composer = p2 as Z.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Z.r_2).D()) {
            (composer as Z.r_2).V()
        } else {
            // spacing (10) is passed to D.l_2.g and the result is used as the row arrangement when
            // the row policy is built.
            val spacing = D.l_2.g(10f)
            val base = l0.p_2.a
            val rowPolicy = D.u0_2.a(spacing, l0.d_2.u, composer, 6)
            val hash = Z.y_2.t(composer)
            val impl = composer as Z.r_2
            val locals = impl.l()
            val materialized = l0.a.d(composer, base)
            val factory = K0.j_2.b
            // Follows a fixed sequence: impl.f0(), then either impl.k(factory) when impl.S is true
            // or impl.p0() otherwise, then the K0.j_2 setters. It ends with the impl.p(true) at
            // the end of the method. The same sequence appears for every row, box and column in
            // this file.
            impl.f0()
            if (impl.S) {
                impl.k(factory)
            } else {
                impl.p0()
            }
            Z.y_2.I(composer, K0.j_2.f, rowPolicy)
            Z.y_2.I(composer, K0.j_2.e, locals)
            val setHash = K0.j_2.g
            // The hash setter runs on the first pass (impl.S) or when the stored value differs
            // from the hash read from Z.y_2.t, so an unchanged hash costs only the comparison.
            if (impl.S || impl.P() != hash) {
                t0.d_2.k(hash, impl, hash, setHash)
            }
            Z.y_2.I(composer, K0.j_2.d, materialized)
            val rowScope = D.y0_2.a
            val stats = first as HostStatsDto
            // Both cells format coin amounts with Widgets.formatCoins behind a fixed prefix. Only
            // the money line under each cell depends on the feature flag.
            val giftText = e.b_2.g("\ud83e\ude99 ", Widgets.formatCoins(stats.totals.giftValue))
            val giftModifier = rowScope.a(1.0f, true)
            val feature = third as EarningFeatureDto
            val formatter = second as MoneyFormatter
            // When the earning feature is disabled, both cells get an empty string instead of a
            // formatted money amount, and the formatter is never called.
            val showMoney = feature.enabled
            val totals: HostTotals = stats.totals
            // Each cell gets a weight modifier from rowScope.a(1.0f, true) so the two cells share
            // the row width. Only the second call passes true as its fourth argument.
            WalletTexts.StatCell("Hediye de\u011feri", giftText, giftModifier, false,
                if (showMoney) formatter.format(totals.giftValue) else "", composer, 6, 8)
            WalletTexts.StatCell("Senin pay\u0131n", e.b_2.g("\ud83e\ude99 ", Widgets.formatCoins(totals.hostShare)),
                rowScope.a(1.0f, true), true,
                if (showMoney) formatter.format(totals.hostShare) else "", composer, 3078, 0)
            impl.p(true)
        }
    }

    /**
     * Draws the empty-list message for live rooms from third (a state holding LiveState), second
     * (LiveViewModel) and first (an h0.d_2 value that is invoked after the box closes).
     */
    private fun emptyLiveItem(p1: Any?, p2: Any?, p3: Any?) {
        val scope = p1 as E.c_2
        val composer = p2 as Z.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Z.r_2).D()) {
            (composer as Z.r_2).V()
        } else {
            // The padding modifier is built from 16f with mode 2, and the box is aligned with
            // l0.d_2.a.
            val padded = androidx.compose.foundation.layout.a.p(l0.p_2.a, 16f, 0.0f, 2)
            val boxPolicy = D.s_2.e(l0.d_2.a, false)
            val hash = Z.y_2.t(composer)
            val impl = composer as Z.r_2
            val locals = impl.l()
            val materialized = l0.a.d(composer, padded)
            val factory = K0.j_2.b
            impl.f0()
            if (impl.S) {
                impl.k(factory)
            } else {
                impl.p0()
            }
            Z.y_2.I(composer, K0.j_2.f, boxPolicy)
            Z.y_2.I(composer, K0.j_2.e, locals)
            val setHash = K0.j_2.g
            if (impl.S || impl.P() != hash) {
                t0.d_2.k(hash, impl, hash, setHash)
            }
            Z.y_2.I(composer, K0.j_2.d, materialized)
            val icon = h7.a.D()
            val liveRooms = LiveDefaults.rooms
            val liveState: c1_2 = third as Z.d0_2
            val message = (liveState.value as LiveState).errorMessage
            // When LiveState carries an error message, that message becomes the title. Otherwise a
            // fixed text is shown.
            val title = message ?: "\u015eu an canl\u0131 yay\u0131n yok"
            // The subtitle is chosen from the same null check on errorMessage, so title and
            // subtitle always switch together.
            val subtitle = if ((liveState.value as LiveState).errorMessage != null) "A\u015fa\u011f\u0131 \u00e7ekerek yenileyebilirsin"
            else "\u0130lk yay\u0131n\u0131 sen a\u00e7!"
            impl.b0(119827380)
            val liveVm = second as LiveViewModel
            val vmChanged = impl.h(liveVm)
            var onRefresh = impl.P()
            // The refresh callback is LiveActions(liveVm, 1). It is rebuilt only when the view
            // model changes or when the slot still holds the sentinel.
            if (vmChanged || onRefresh === Z.l_2.a) {
                onRefresh = LiveActions(liveVm, 1)
                impl.m0(onRefresh)
            }
            impl.p(false)
            // The second-to-last argument, 24576, is passed as is along with the refresh callback
            // built above.
            Widgets.EmptyState(icon, title, subtitle, null, "Yenile", onRefresh as () -> Unit, composer, 24576, 8)
            // This impl.p(true) closes the padded box. Anything invoked after it is emitted
            // outside the box.
            impl.p(true)
            (first as h0.d_2).invoke(composer, 0)
        }
    }

    /**
     * Draws the live rooms header. The first box holds the section title with the room count. A
     * small toggle then switches between two icon glyphs and writes the choice through
     * PreferenceActions into the SharedPreferences held in first.
     */
    private fun liveRoomsHeaderItem(p1: Any?, p2: Any?, p3: Any?) {
        val scope = p1 as E.c_2
        val composer = p2 as Z.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Z.r_2).D()) {
            (composer as Z.r_2).V()
        } else {
            val base = l0.p_2.a
            val padded = androidx.compose.foundation.layout.a.p(base, 16f, 0.0f, 2)
            val centerVertically = l0.d_2.v
            val rowPolicy = D.u0_2.a(D.l_2.a, centerVertically, composer, 48)
            val hash = Z.y_2.t(composer)
            val impl = composer as Z.r_2
            val locals = impl.l()
            val materialized = l0.a.d(composer, padded)
            val factory = K0.j_2.b
            impl.f0()
            if (impl.S) {
                impl.k(factory)
            } else {
                impl.p0()
            }
            val setPolicy = K0.j_2.f
            Z.y_2.I(composer, setPolicy, rowPolicy)
            val setLocals = K0.j_2.e
            Z.y_2.I(composer, setLocals, locals)
            val setHash = K0.j_2.g
            if (impl.S || impl.P() != hash) {
                t0.d_2.k(hash, impl, hash, setHash)
            }
            val setModifier = K0.j_2.d
            Z.y_2.I(composer, setModifier, materialized)
            // The inner box takes weight 1 from the row scope, so the toggle after it keeps its
            // own size and sits at the row's end.
            val weighted = D.y0_2.a.a(1.0f, true)
            val boxPolicy = D.s_2.e(l0.d_2.a, false)
            val boxHash = Z.y_2.t(composer)
            val boxLocals = impl.l()
            val boxModifier = l0.a.d(composer, weighted)
            impl.f0()
            if (impl.S) {
                impl.k(factory)
            } else {
                impl.p0()
            }
            Z.y_2.I(composer, setPolicy, boxPolicy)
            Z.y_2.I(composer, setLocals, boxLocals)
            if (impl.S || impl.P() != boxHash) {
                t0.d_2.k(boxHash, impl, boxHash, setHash)
            }
            Z.y_2.I(composer, setModifier, boxModifier)
            // LiveDefaults.rooms is read into liveRooms, which is not referenced again in this
            // method. The count shown comes from LiveState.rooms instead.
            val liveRooms = LiveDefaults.rooms
            // The subtitle is built by c6.a.r from the room count and a fixed suffix. For 3 rooms,
            // c6.a.r receives 3 and the suffix.
            Widgets.SectionHeader("\ud83c\udf99\ufe0f  Aktif Canl\u0131 Odalar", null,
                c6.a.r(((third as Z.d0_2).value as LiveState).rooms.size, " oda"), composer, 6, 2)
            impl.p(true)
            val gridMode = second as Z.d0_2
            // second holds a Boolean grid state. true picks the first glyph and false the second,
            // so the icon shows the mode the toggle will switch to or from, depending on the glyph
            // meaning.
            val toggleIcon = if (gridMode.value as Boolean) "\u2630" else "\u25a6"
            val white = s0.s_2.d
            val fontSize = g5.s_2.C(14)
            val bold = Z0.k_2.q
            val startPadded = androidx.compose.foundation.layout.a.r(base, 8f, 0.0f, 0.0f, 0.0f, 14)
            val corner = 10f
            // The toggle background is clipped with corner 10 after an 8 start padding, and a
            // fixed colour from s0.N_2.c(1720409334) is applied.
            val background = androidx.compose.foundation.a.b(g5.s_2.t(startPadded, L.f_2.b(corner)),
                s0.N_2.c(1720409334), s0.N_2.a)
            impl.b0(119862454)
            val prefs = first as SharedPreferences
            val prefsChanged = impl.h(prefs)
            var onToggle = impl.P()
            // The PreferenceActions callback also captures gridMode, but it is rebuilt only when
            // prefs changes. This works because the same gridMode object is read back on later
            // passes.
            if (prefsChanged || onToggle === Z.l_2.a) {
                onToggle = PreferenceActions(prefs, gridMode, 1)
                impl.m0(onToggle)
            }
            impl.p(false)
            // The click is attached before the inner padding (corner 10 horizontal, 3 vertical),
            // so the whole padded pill responds to taps.
            g1.v_2.h(toggleIcon,
                androidx.compose.foundation.layout.a.o(
                    androidx.compose.foundation.a.f(background, false, null, onToggle as () -> Unit, 7), corner, 3f),
                white, fontSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                200064, 0, 131024)
            impl.p(true)
        }
    }

    /**
     * Shows the top three ranking entries plus the viewer's own rank. first is a String passed
     * through, and second is the click callback.
     */
    private fun rankingItem(p1: Any?, p2: Any?, p3: Any?) {
        val scope = p1 as E.c_2
        val composer = p2 as Z.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Z.r_2).D()) {
            (composer as Z.r_2).V()
        } else {
            val rankingState: c1_2 = third as Z.d0_2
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
        val scope = p1 as E.c_2
        val composer = p2 as Z.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Z.r_2).D()) {
            (composer as Z.r_2).V()
        } else {
            val invite: NotificationDto = ((third as Z.d0_2).value as NotificationsState).latestInvite
            // The count is read as a Number and narrowed with toInt, so any numeric state type
            // works here.
            val pending = ((second as Z.d0_2).value as Number).toInt()
            val impl = composer as Z.r_2
            impl.b0(1007668279)
            val navigator = first as Navigator
            val navChanged = impl.h(navigator)
            var onOpen = impl.P()
            // A bound reference to navigator::openInvites is built only when the navigator
            // changes. A new navigator instance therefore always gets its own reference.
            if (navChanged || onOpen === Z.l_2.a) {
                val reference = navigator::openInvites
                impl.m0(reference)
                onOpen = reference
            }
            impl.p(false)
            InviteViews.InviteBanner(invite, pending, onOpen as () -> Unit, impl, 8)
        }
    }

    /**
     * Lists room rankings from first. It passes whether the response in third includes the
     * viewer's own entry, and second as the click callback.
     */
    private fun roomRankingItem(p1: Any?, p2: Any?, p3: Any?) {
        val scope = p1 as E.c_2
        val composer = p2 as Z.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Z.r_2).D()) {
            (composer as Z.r_2).V()
        } else {
            val hasMine = (third as RoomRankingResponse).myEntry != null
            RoomRankingViews.RankingList(first as List<*>, hasMine, second as (Any?) -> Unit, composer, 0)
        }
    }

    /**
     * Draws the coin rain event over a box scope. Before startsAt it shows a countdown banner.
     * Between startsAt and endsAt it animates every active bag and shows a progress banner. After
     * endsAt it emits only an empty group. third is a clock state read through d(), first is the
     * CoinRainState, and second is the collect callback taking a bag id.
     */
    private fun coinRainContent(p1: Any?, p2: Any?, p3: Any?) {
        val scope = p1 as D.y_2
        val composer = p2 as Z.m_2
        val changed = (p3 as Number).toInt()
        // When bits 6 of changed are clear, the scope is compared through impl.f: a change adds 4,
        // otherwise 2. For changed = 16 with an unchanged scope, dirty becomes 18.
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as Z.r_2).f(scope)) 4 else 2) else changed
        // With dirty = 18 the masked value equals 18, so the body is skipped if impl.D() agrees.
        // With dirty = 20 the masked value is 16 and the rain is drawn again.
        if ((dirty and 0x13) == 18 && (composer as Z.r_2).D()) {
            (composer as Z.r_2).V()
        } else {
            val constraints = scope as D.z_2
            val maxWidth = constraints.c()
            val maxHeight = constraints.b()
            // eight bag columns leave nine gaps across the width
            val slots = 9f
            // The bag size is computed by L4.b_2.z from one ninth of the width and the values 38
            // and 60. Its a value is used as the size of every bag.
            val bagSize = L4.b_2.z(h1.f_2(maxWidth / slots), h1.f_2(38f), h1.f_2(60f)) as h1.f_2
            val clock = third as Z.j0_2
            val now = clock.d()
            val rain = first as CoinRainState
            val startsAt = rain.startsAt
            val topCenter = l0.d_2.b
            val box = androidx.compose.foundation.layout.b_2.a
            val base = l0.p_2.a
            // The clock is read once more for each phase check and again inside the loops, so each
            // comparison uses the value current at that call.
            if (now < startsAt) {
                val impl = composer as Z.r_2
                impl.b0(1652348721)
                // Whole seconds are rounded up by adding 1 after the division. With 4200 ms left,
                // 4200 / 1000 = 4, plus 1 gives 5.
                var remaining = ((startsAt - clock.d()) / 1000L + 1L).toInt()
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
                EventBanner.Banner(C0.a.i(remaining, "\ud83d\udcb0 Kese ya\u011fmuru ", suffix),
                    androidx.compose.foundation.layout.a.r(D.e_2.k(box.a(base, topCenter)), 0.0f, 132f, 0.0f, 0.0f, 13),
                    impl, 0)
                impl.p(false)
            } else {
                val current = clock.d()
                val endsAt = rain.endsAt
                // This phase runs only while the clock is at or past startsAt and before endsAt. A
                // rain whose endsAt is not after startsAt never draws bags.
                if (current < endsAt) {
                    val impl = composer as Z.r_2
                    impl.b0(1652741894)
                    // one fall cycle: rows of eight bags start 1.5 s apart
                    val cycle = (rain.bagCount + 7) / 8 * 1500L + 8125L + 900
                    val elapsed = clock.d() - startsAt
                    val size = bagSize.a
                    // The horizontal gap is derived by t0.d_2.a from the bag size, the 8 columns,
                    // the width and the 9 slots. The same gap positions every column and the
                    // odd-row shift.
                    val gap = t0.d_2.a(size, 8, maxWidth, slots)
                    impl.b0(1577348870)
                    // Only ids in activeBags are drawn, so a collected bag disappears when it
                    // leaves that collection.
                    val iterator = (rain.activeBags as Iterable<*>).iterator()
                    var tokenReward = false
                    while (true) {
                        val hasNext = iterator.hasNext()
                        // tokenReward is read before each hasNext result is acted on, including
                        // the final failing check. After the loop it therefore holds
                        // rain.tokenReward even when activeBags is empty.
                        tokenReward = rain.tokenReward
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
                        impl.b0(1577373501)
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
                            val x = L4.b_2.z(h1.f_2(columnX + rowShift + sway), h1.f_2(0f), h1.f_2(maxWidth - size)) as h1.f_2
                            // y runs from −size at progress 0 to maxHeight at progress 1, so a bag
                            // enters from above the box and leaves below it. With maxHeight 800,
                            // size 50 and progress 0.5, y = 425 − 50 = 375.
                            val y = (maxHeight + size) * progress - size
                            // The painter is chosen from tokenReward, so every bag in one pass
                            // uses the same drawable.
                            val painter = E4.a.K(if (tokenReward) R.drawable.kese_jeton else R.drawable.kese, impl, 0)
                            impl.b0(1264844478)
                            val xValue = x.a
                            // The offset callback is keyed on both coordinates. Since these change
                            // on almost every clock tick, a new OffsetLambdas is usually built on
                            // each pass while a bag falls.
                            val offsetChanged = impl.c(xValue) or impl.c(y)
                            var offset = impl.P()
                            val empty = Z.l_2.a
                            if (offsetChanged || offset === empty) {
                                offset = OffsetLambdas(xValue, y, 1)
                                impl.m0(offset)
                            }
                            impl.p(false)
                            val bagModifier = androidx.compose.foundation.layout.c_2.n(
                                androidx.compose.foundation.layout.a.j(base, offset as (Any?) -> Nothing), size)
                            impl.b0(1264848218)
                            // This value is checked only against the sentinel, so the first value
                            // created by t0.d_2.e is kept for this bag's slot on later passes.
                            var interaction = impl.P()
                            if (interaction === empty) {
                                interaction = t0.d_2.e(impl)
                            }
                            val interactionSource = interaction as C.k_2
                            impl.p(false)
                            impl.b0(1264850112)
                            val onCollect = second as (Any?) -> Unit
                            // The click callback is rebuilt when the collect function or the bag
                            // id changes. IntCallbacks receives the id, so each bag reports its
                            // own id.
                            val collectChanged = impl.f(onCollect) or impl.d(bagId)
                            var onClick = impl.P()
                            if (collectChanged || onClick === empty) {
                                onClick = IntCallbacks(bagId, 7, onCollect)
                                impl.m0(onClick)
                            }
                            impl.p(false)
                            // The click modifier uses the interaction value read above and the
                            // IntCallbacks callback. The drawn image receives no content
                            // description (null).
                            L4.b_2.g(painter, null,
                                androidx.compose.foundation.a.e(bagModifier, interactionSource, null, false, null,
                                    onClick as () -> Unit, 28),
                                null, null, 0.0f, null, impl, 48, 120)
                        }
                        // Closes the group opened by b0(1577373501) for every bag, drawn or not.
                        // Moving it inside the if would leave groups unclosed for hidden bags.
                        impl.p(false)
                    }
                    impl.p(false)
                    // Uses the same round-up as the countdown. 4200 ms left shows 5 seconds.
                    val secondsLeft = ((endsAt - clock.d()) / 1000L + 1L).toInt()
                    val prizeText = Widgets.formatAmount(rain.prize)
                    // Token rewards show a text marker. Other rewards show a fixed emoji after the
                    // formatted prize.
                    val currencyIcon = if (tokenReward) "JeToNs" else "\ud83d\udc8e"
                    // The banner combines collected and total counts, the formatted prize, the
                    // currency marker and the seconds left, and sits 132 below the top centre of
                    // the box.
                    EventBanner.Banner("\ud83d\udcb0 " + rain.collected + "/" + rain.total + " kese \u00b7 " + prizeText +
                        " " + currencyIcon + " \u00b7 " + secondsLeft + " sn",
                        androidx.compose.foundation.layout.a.r(D.e_2.k(box.a(base, topCenter)), 0.0f, 132f, 0.0f, 0.0f, 13),
                        impl, 0)
                    impl.p(false)
                } else {
                    // Once endsAt has passed, only an empty group with its own key is emitted,
                    // which removes the banner and all bags.
                    val impl = composer as Z.r_2
                    impl.b0(1655517262)
                    impl.p(false)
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
        val scope = p1 as D.a0_2
        val composer = p2 as Z.m_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Z.r_2).D()) {
            (composer as Z.r_2).V()
        } else {
            val impl = composer as Z.r_2
            impl.b0(1261206864)
            val vipLevel = (first as PublicUserDto).vipLevel
            val base = l0.p_2.a
            // Users with VIP level 0 or below get no pill. The group opened just before is still
            // closed at the impl.p(false) after the if.
            if (vipLevel > 0) {
                // For level 4, C0.a.i receives 4 with the fixed suffix and separator.
                val vipText = C0.a.i(vipLevel, " VIP", " ")
                val textColor = s0.N_2.d(4281998592L)
                val fontSize = g5.s_2.C(11)
                val weight = Z0.k_2.s
                val clipped = g5.s_2.t(base, L.f_2.b(9f))
                val light = s0.N_2.d(4294960522L)
                val dark = s0.N_2.d(4292911360L)
                // The two s0.N_2 colours are passed through d2.z_2.s with 0.0f and 0.0f, and the
                // result is used as the pill background.
                val colors = listOf(s0.s_2(light), s0.s_2(dark))
                l3_2.b(vipText,
                    androidx.compose.foundation.layout.a.o(
                        androidx.compose.foundation.a.a(clipped, d2.z_2.s(colors, 0.0f, 0.0f, 14), null, 6), 6f, 5f),
                    textColor, fontSize, Z0.i_2(1), weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    impl, 200064, 0, 131008)
            }
            impl.p(false)
            // Every element must be a Triple whose first and second items are Strings and whose
            // third is an s0.s_2. Any other shape throws at the cast inside the loop.
            val iterator = (third as List<*>).listIterator(0)
            while (iterator.hasNext()) {
                val badge = iterator.next() as Triple<*, *, *>
                val label = badge.first as String
                val value = badge.second as String
                // One colour value feeds three uses: the chip background with factor 0.18, the
                // border with 0.55, and the value text as is.
                val color = (badge.third as s0.s_2).a_2
                val corner = 9f
                // The chip is clipped with corner 9 and given a 1f border, then padded 9
                // horizontally and 5 vertically.
                val chipModifier = androidx.compose.foundation.layout.a.o(
                    g6.w_2.m(
                        androidx.compose.foundation.a.b(g5.s_2.t(base, L.f_2.b(corner)), s0.s_2.c(color, 0.18f), s0.N_2.a),
                        1f, s0.s_2.c(color, 0.55f), L.f_2.b(corner)),
                    corner, 5f)
                val centerVertically = l0.d_2.v
                val rowPolicy = D.u0_2.a(D.l_2.a, centerVertically, impl, 48)
                val hash = impl.T_2.hashCode()
                val locals = impl.l()
                val materialized = l0.a.d(impl, chipModifier)
                val factory = K0.j_2.b
                impl.f0()
                if (impl.S) {
                    impl.k(factory)
                } else {
                    impl.p0()
                }
                Z.y_2.I(impl, K0.j_2.f, rowPolicy)
                Z.y_2.I(impl, K0.j_2.e, locals)
                val setHash = K0.j_2.g
                if (impl.S || impl.P() != hash) {
                    t0.d_2.k(hash, impl, hash, setHash)
                }
                Z.y_2.I(impl, K0.j_2.d, materialized)
                // the agency badge shows the agency logo instead of the emoji when one is set
                val logoUrl = if (label == "\ud83c\udfe2") second as String? else null
                // second is read as a nullable String only for that one label. A null logo falls
                // back to drawing the label text, like every other badge.
                if (logoUrl != null) {
                    impl.b0(-222061337)
                    Widgets.Avatar(logoUrl, value, 16f, null, false, impl, 384, 24)
                    impl.p(false)
                } else {
                    impl.b0(-222060155)
                    g1.v_2.h(label, null, 0L, g5.s_2.C(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, impl, 3072, 0, 131062)
                    impl.p(false)
                }
                // A fixed 4f spacer separates the icon or label from the value text in every chip.
                D.e_2.b(impl, androidx.compose.foundation.layout.c_2.r(base, 4f))
                val smallStyle = (impl.j(r3_2.a) as q3_2).o
                g1.v_2.h(value, null, color, 0L, null, Z0.k_2.q, null, 0L, null, null, 0L, 0, false, 0, 0, null, smallStyle,
                    impl, 196608, 0, 65498)
                impl.p(true)
            }
        }
    }

    /**
     * Called with a scope, the object every drawing call receives, and the change mask. Each
     * branch casts p1 to its own scope type, so calling a kind from the wrong kind of slot throws
     * a ClassCastException before anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val rowScope = D.y0_2.a
        val noAction: (() -> Unit)? = null
        val modifier = l0.p_2.a
        val empty = Z.l_2.a
        // Kinds 0 to 12 have their bodies inline below, 13 to 21 call the private helpers, and
        // every other value takes the overlay branch.
        when (kind) {
            0 -> {
                val scope = p1 as D.x0_2
                val composer = p2 as Z.m_2
                val changed = (p3 as Number).toInt()
                // The inline branches return early only when both the mask test matches and
                // impl.D() is true. Otherwise they fall through to draw.
                if ((changed and 0x11) == 16) {
                    val impl = composer as Z.r_2
                    if (impl.D()) {
                        impl.V()
                        return
                    }
                }
                // PanelSets.keys is read here but not used by this branch's drawing.
                val keys = PanelSets.keys
                // While third holds true, a small gold progress indicator replaces the confirm
                // text. Otherwise the text is shown.
                if ((third as Z.d0_2).value as Boolean) {
                    val impl = composer as Z.r_2
                    impl.b0(-734562021)
                    M1_2.a(androidx.compose.foundation.layout.c_2.n(modifier, 16f), AppColors.gold(), 2f, 0L, 0, impl, 390, 24)
                    impl.p(false)
                } else {
                    val impl = composer as Z.r_2
                    impl.b0(-734558634)
                    // The text turns gold only when a PendingConfirm is present in first and the
                    // String state in second is null. A non-null string there, for example an
                    // error text, keeps it in the secondary colour.
                    g1.v_2.h("Onayla", null,
                        if (first as PendingConfirm? != null && (second as Z.d0_2).value as String? == null) AppColors.gold()
                        else AppColors.scheme().textSecondary,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 6, 0, 131066)
                    impl.p(false)
                }
            }
            // Draws two toggle rows bound to the AppViewModel in first. third holds the first
            // switch's state and second the second switch's state.
            1 -> {
                val scope = p1 as D.D_2
                val composer = p2 as Z.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as Z.r_2
                    if (impl.D()) {
                        impl.V()
                        return
                    }
                }
                val rowCount = SettingsRows.rowCount
                val giftEffects = (third as Z.d0_2).value as Boolean
                val impl = composer as Z.r_2
                impl.b0(1003387789)
                val app = first as AppViewModel
                // Each toggle has its own group key but the same input check, so replacing the
                // AppViewModel rebuilds both ToggleSetters callbacks, with codes 5 and 6.
                val appChanged = impl.h(app)
                var onGiftToggle = impl.P()
                if (appChanged || onGiftToggle === empty) {
                    onGiftToggle = ToggleSetters(app, 5)
                    impl.m0(onGiftToggle)
                }
                impl.p(false)
                SettingsRows.ToggleRow(6, impl, onGiftToggle as (Any?) -> Unit, "Hediye efektleri", giftEffects)
                val entryEffects = (second as Z.d0_2).value as Boolean
                impl.b0(1003391121)
                val appChangedAgain = impl.h(app)
                var onEntryToggle = impl.P()
                if (appChangedAgain || onEntryToggle === empty) {
                    onEntryToggle = ToggleSetters(app, 6)
                    impl.m0(onEntryToggle)
                }
                impl.p(false)
                SettingsRows.ToggleRow(6, impl, onEntryToggle as (Any?) -> Unit, "Giri\u015f efektleri (VIP / ara\u00e7)", entryEffects)
            }
            // Draws a save pill wired to the SettingsViewModel in first and the Navigator in
            // second. It is disabled while SettingsState in third reports saving.
            2 -> {
                val scope = p1 as D.x0_2
                val composer = p2 as Z.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as Z.r_2
                    if (impl.D()) {
                        impl.V()
                        return
                    }
                }
                val white = s0.s_2.d
                val typography: d1_2 = r3_2.a
                val impl = composer as Z.r_2
                val labelStyle = (impl.j(typography) as q3_2).m
                val bold = Z0.k_2.q
                val base = l0.p_2.a
                val endPadding = 8f
                val verticalPadding = endPadding
                val pill = androidx.compose.foundation.a.a(
                    g5.s_2.t(androidx.compose.foundation.layout.a.r(base, 0.0f, 0.0f, endPadding, 0.0f, 11), L.f_2.b(18f)),
                    AppColors.accentBrush(), null, 6)
                // The pill stays visible while saving, but its click is turned off through the
                // enabled flag.
                val enabled = !((third as Z.d0_2).value as SettingsState).saving
                impl.b0(574660004)
                val settingsVm = first as SettingsViewModel
                val vmChanged = impl.h(settingsVm)
                val navigator = second as Navigator
                // The SaveActions callback is rebuilt when either the view model or the navigator
                // changes. Both checks run, because or does not short-circuit.
                val changedInputs = vmChanged or impl.h(navigator)
                var onSave = impl.P()
                if (changedInputs || onSave === empty) {
                    onSave = SaveActions(settingsVm, navigator, 1)
                    impl.m0(onSave)
                }
                impl.p(false)
                // The click is attached to the clipped, padded pill and then padded again by 14
                // and 8, so taps on the padding also count.
                g1.v_2.h("\ud83d\udcbe Kaydet",
                    androidx.compose.foundation.layout.a.o(
                        androidx.compose.foundation.a.f(pill, enabled, null, onSave as () -> Unit, 6), 14f, verticalPadding),
                    white, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, impl, 196998, 0,
                    65496)
            }
            // Lists the duplicates of an AdminKycDetail in first, one clickable row each, showing
            // "name (#id)" and a status badge. second is the AdminViewModel and third the
            // AdminState.
            3 -> {
                val scope = p1 as D.D_2
                val composer = p2 as Z.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as Z.r_2
                    if (impl.D()) {
                        impl.V()
                        return
                    }
                }
                // An empty duplicates list draws nothing at all in this branch.
                for (duplicate: AdminKycDuplicate in (first as AdminKycDetail).duplicates) {
                    val rounded = g5.s_2.t(androidx.compose.foundation.layout.c_2.f(modifier, 1.0f), L.f_2.b(10f))
                    // While the admin state is busy, every row's click is disabled.
                    val enabled = !(third as AdminState).busy
                    val impl = composer as Z.r_2
                    impl.b0(789581987)
                    val adminVm = second as AdminViewModel
                    // The PanelActions callback is keyed on the view model and on each duplicate,
                    // so each row keeps a callback bound to its own entry.
                    val changedInputs = impl.h(adminVm) or impl.f(duplicate)
                    var onOpen = impl.P()
                    if (changedInputs || onOpen === empty) {
                        onOpen = PanelActions(adminVm, 22, duplicate)
                        impl.m0(onOpen)
                    }
                    impl.p(false)
                    val rowModifier = androidx.compose.foundation.layout.a.p(
                        androidx.compose.foundation.a.f(rounded, enabled, null, onOpen as () -> Unit, 6), 0.0f, 4f, 1)
                    val centerVertically = l0.d_2.v
                    val rowPolicy = D.u0_2.a(D.l_2.a, centerVertically, impl, 48)
                    val hash = impl.T_2.hashCode()
                    val locals = impl.l()
                    val materialized = l0.a.d(impl, rowModifier)
                    val factory = K0.j_2.b
                    impl.f0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.p0()
                    }
                    Z.y_2.I(impl, K0.j_2.f, rowPolicy)
                    Z.y_2.I(impl, K0.j_2.e, locals)
                    val setHash = K0.j_2.g
                    if (impl.S || impl.P() != hash) {
                        t0.d_2.k(hash, impl, hash, setHash)
                    }
                    Z.y_2.I(impl, K0.j_2.d, materialized)
                    // For name "Ali" and id 42, e.b_2.r receives the name and " (#", and e.b_2.f
                    // then receives 42, ")" and the result of the first call.
                    val builder = e.b_2.r(duplicate.name, " (#")
                    val label = e.b_2.f(duplicate.id, ")", builder)
                    val textColor = AppColors.scheme().textPrimary
                    val bodyStyle = (impl.j(r3_2.a) as q3_2).n
                    g1.v_2.h(label, rowScope.a(1.0f, true), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                        null, bodyStyle, impl, 0, 3072, 57336)
                    // The text gets weight 1 and a single line, so a long name is the part that
                    // gives up room, while the badge keeps its space at the row end.
                    AdminWidgets.StatusBadge(duplicate.status, impl, 0)
                    impl.p(true)
                }
            }
            // Builds the moderator search card. It contains a title, a hint, a query field with a
            // search button, and then one row per candidate from AdminState.modCandidates. Each
            // row shows either a fixed note or a chip that makes the user a moderator.
            4 -> {
                val scope = p1 as E.c_2
                val composer = p2 as Z.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as Z.r_2
                    if (impl.D()) {
                        impl.V()
                        return
                    }
                }
                // The card fills the width, is clipped with corner 16 on the surface colour, and
                // is padded by 12 on all sides.
                val cardModifier = androidx.compose.foundation.layout.a.n(
                    androidx.compose.foundation.a.b(
                        g5.s_2.t(androidx.compose.foundation.layout.c_2.f(modifier, 1.0f), L.f_2.b(16f)),
                        AppColors.scheme().surface, s0.N_2.a),
                    12f)
                val columnArrangement = D.l_2.c
                val start = l0.d_2.x
                val columnPolicy = D.A_2.a(columnArrangement, start, composer, 0)
                val hash = Z.y_2.t(composer)
                val impl = composer as Z.r_2
                val locals = impl.l()
                val materialized = l0.a.d(composer, cardModifier)
                val factory = K0.j_2.b
                impl.f0()
                if (impl.S) {
                    impl.k(factory)
                } else {
                    impl.p0()
                }
                val setPolicy = K0.j_2.f
                Z.y_2.I(composer, setPolicy, columnPolicy)
                val setLocals = K0.j_2.e
                Z.y_2.I(composer, setLocals, locals)
                val setHash = K0.j_2.g
                if (impl.S || impl.P() != hash) {
                    t0.d_2.k(hash, impl, hash, setHash)
                }
                val setModifier = K0.j_2.d
                Z.y_2.I(composer, setModifier, materialized)
                val titleColor = AppColors.scheme().textPrimary
                val typography: d1_2 = r3_2.a
                g1.v_2.h("\ud83d\udee1\ufe0f Moderat\u00f6r ekle", null, titleColor, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, (impl.j(typography) as q3_2).i, composer, 6, 0, 65530)
                g1.v_2.h("Ki\u015fiyi ad, ID, e-posta ya da telefonla bul; \"Moderat\u00f6r yap\"a bas.", null,
                    AppColors.scheme().textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (impl.j(typography) as q3_2).o, composer, 6, 0, 65530)
                // A 6f spacer separates the hint text from the search row.
                D.e_2.b(composer, androidx.compose.foundation.layout.c_2.h(modifier, 6f))
                val centerVertically = l0.d_2.v
                val rowPolicy = D.u0_2.a(D.l_2.a, centerVertically, composer, 48)
                val rowHash = Z.y_2.t(composer)
                val rowLocals = impl.l()
                val rowModifier = l0.a.d(composer, modifier)
                impl.f0()
                if (impl.S) {
                    impl.k(factory)
                } else {
                    impl.p0()
                }
                Z.y_2.I(composer, setPolicy, rowPolicy)
                Z.y_2.I(composer, setLocals, rowLocals)
                if (impl.S || impl.P() != rowHash) {
                    t0.d_2.k(rowHash, impl, rowHash, setHash)
                }
                Z.y_2.I(composer, setModifier, rowModifier)
                // The query text and candidate list come from the AdminState captured in first, so
                // the card shows the state from the pass that built this instance.
                val adminState = first as AdminState
                val query = adminState.modQuery
                impl.b0(-1951813659)
                val adminVm = second as AdminViewModel
                val vmChanged = impl.h(adminVm)
                var onQueryChange = impl.P()
                if (vmChanged || onQueryChange === empty) {
                    // A bound reference to setModQuery serves as the text change callback. It is
                    // rebuilt only when the view model changes.
                    onQueryChange = adminVm::setModQuery
                    impl.m0(onQueryChange)
                }
                impl.p(false)
                val colors: g3_2 = Widgets.fieldColors(composer)
                val fieldModifier = rowScope.a(1.0f, true)
                // The field takes weight 1 in the search row, so the button after it keeps its own
                // width.
                B1.b(query, onQueryChange as (String) -> Unit, fieldModifier, false, false, null, AdminSlots.queryPlaceholder,
                    null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, colors, composer,
                    1572864, 12582912, 0, 4063160)
                val gap = 8f
                D.e_2.b(composer, androidx.compose.foundation.layout.c_2.r(modifier, gap))
                impl.b0(-1951802643)
                val searchChanged = impl.h(adminVm)
                var onSearch = impl.P()
                if (searchChanged || onSearch === empty) {
                    // Search is a bound reference to searchModCandidates, read back from its own
                    // group so it does not share a slot with the query callback.
                    onSearch = adminVm::searchModCandidates
                    impl.m0(onSearch)
                }
                impl.p(false)
                val searchClick = onSearch as () -> Unit
                // The same busy flag disables both the search button and every candidate's chip.
                val enabled = !adminState.busy
                R1_2.e(searchClick, null, enabled, null, null, AdminSlots.searchLabel, composer, 196608, 26)
                impl.p(true)
                // This group and the card column are closed by the two calls at the end of the
                // branch, in the order inner group first, then the column.
                impl.b0(1923812356)
                for (user: AdminUser in adminState.modCandidates) {
                    // A candidate counts as a moderator when any entry's userId equals the
                    // candidate's id. The check scans the whole moderator list for each candidate.
                    val alreadyModerator = adminState.moderators.any { moderator: ModeratorDto -> moderator.userId == user.id }
                    D.e_2.b(composer, androidx.compose.foundation.layout.c_2.h(modifier, gap))
                    val candidatePolicy = D.u0_2.a(D.l_2.a, centerVertically, composer, 48)
                    val candidateHash = Z.y_2.t(composer)
                    val candidateLocals = impl.l()
                    val candidateModifier = l0.a.d(composer, modifier)
                    val candidateFactory = K0.j_2.b
                    impl.f0()
                    if (impl.S) {
                        impl.k(candidateFactory)
                    } else {
                        impl.p0()
                    }
                    val candidateSetPolicy = K0.j_2.f
                    Z.y_2.I(composer, candidateSetPolicy, candidatePolicy)
                    val candidateSetLocals = K0.j_2.e
                    Z.y_2.I(composer, candidateSetLocals, candidateLocals)
                    val candidateSetHash = K0.j_2.g
                    if (impl.S || impl.P() != candidateHash) {
                        t0.d_2.k(candidateHash, impl, candidateHash, candidateSetHash)
                    }
                    val candidateSetModifier = K0.j_2.d
                    Z.y_2.I(composer, candidateSetModifier, candidateModifier)
                    Widgets.Avatar(user.avatarUrl, user.name, 36f, null, false, composer, 384, 24)
                    D.e_2.b(composer, androidx.compose.foundation.layout.c_2.r(modifier, 10f))
                    val infoWeight = rowScope.a(1.0f, true)
                    val infoPolicy = D.A_2.a(D.l_2.c, start, composer, 0)
                    val infoHash = Z.y_2.t(composer)
                    val infoLocals = impl.l()
                    val infoModifier = l0.a.d(composer, infoWeight)
                    impl.f0()
                    if (impl.S) {
                        impl.k(candidateFactory)
                    } else {
                        impl.p0()
                    }
                    Z.y_2.I(composer, candidateSetPolicy, infoPolicy)
                    Z.y_2.I(composer, candidateSetLocals, infoLocals)
                    if (impl.S || impl.P() != infoHash) {
                        t0.d_2.k(infoHash, impl, infoHash, candidateSetHash)
                    }
                    Z.y_2.I(composer, candidateSetModifier, infoModifier)
                    val nameColor = AppColors.scheme().textPrimary
                    val candidateTypography: d1_2 = r3_2.a
                    val bodyStyle = (impl.j(candidateTypography) as q3_2).m
                    g1.v_2.h(user.name, null, nameColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                        bodyStyle, composer, 0, 3072, 57338)
                    val role = AdminWidgets.roleLabel(user.role)
                    g1.v_2.h("ID " + user.publicId + " \u00b7 " + role, null, AppColors.scheme().textSecondary, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, (impl.j(candidateTypography) as q3_2).o, composer,
                        0, 0, 65530)
                    impl.p(true)
                    // Existing moderators get a fixed note in place of the chip, so the chip's
                    // callback is never built for them.
                    if (alreadyModerator) {
                        impl.b0(-1517884853)
                        g1.v_2.h("Zaten moderat\u00f6r", null, AppColors.scheme().textSecondary, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, (impl.j(candidateTypography) as q3_2).o, composer, 6,
                            0, 65530)
                        impl.p(false)
                    } else {
                        impl.b0(-1517881155)
                        val gold = AppColors.gold()
                        impl.b0(-1517879450)
                        val userChanged = impl.f(user)
                        var onMakeModerator = impl.P()
                        if (userChanged || onMakeModerator === empty) {
                            // ModeratorActions captures the user and the state in third, but only
                            // the user is checked before rebuilding.
                            onMakeModerator = ModeratorActions(user, third as Z.d0_2, 0)
                            impl.m0(onMakeModerator)
                        }
                        impl.p(false)
                        AdminWidgets.ActionChip("Moderat\u00f6r yap", gold, enabled, onMakeModerator as () -> Unit,
                            composer, 6, 0)
                        impl.p(false)
                    }
                    impl.p(true)
                }
                // The first call closes the candidate group opened by b0(1923812356), and the
                // second closes the card column. Reordering them would close the wrong scopes.
                impl.p(false)
                impl.p(true)
            }
            // Shows a title and three number fields. Each field edits the String inside one of the
            // three captured states through StateSetters with codes 27, 28 and 29.
            5 -> {
                val scope = p1 as D.D_2
                val composer = p2 as Z.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as Z.r_2
                    if (impl.D()) {
                        impl.V()
                        return
                    }
                }
                val titleColor = AppColors.scheme().textPrimary
                val typography: d1_2 = r3_2.a
                val impl = composer as Z.r_2
                g1.v_2.h("\ud83d\udca7 Sulama ve g\u00fcbre", null, titleColor, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, (impl.j(typography) as q3_2).i, composer, 6, 0, 65530)
                // third feeds the first field, second the second and first the third. This matches
                // the argument order of the three-state constructor.
                val waterState = third as Z.d0_2
                val waterValue = waterState.value as String
                impl.b0(69917343)
                val waterChanged = impl.f(waterState)
                var onWaterChange = impl.P()
                if (waterChanged || onWaterChange === empty) {
                    onWaterChange = StateSetters(27, waterState)
                    impl.m0(onWaterChange)
                }
                impl.p(false)
                // Each setter is keyed on the identity of its own state, so replacing one state
                // rebuilds only that field's callback.
                FormFields.NumberField(6, impl, onWaterChange as (String) -> Unit, "Bir sulama (damla = su)", waterValue)
                val fertilizerPriceState = second as Z.d0_2
                val fertilizerPrice = fertilizerPriceState.value as String
                impl.b0(69919651)
                val priceChanged = impl.f(fertilizerPriceState)
                var onPriceChange = impl.P()
                if (priceChanged || onPriceChange === empty) {
                    onPriceChange = StateSetters(28, fertilizerPriceState)
                    impl.m0(onPriceChange)
                }
                impl.p(false)
                FormFields.NumberField(6, impl, onPriceChange as (String) -> Unit, "G\u00fcbre fiyat\u0131 (elmas)", fertilizerPrice)
                val fertilizerWaterState = first as Z.d0_2
                val fertilizerWater = fertilizerWaterState.value as String
                impl.b0(69921952)
                val fertilizerWaterChanged = impl.f(fertilizerWaterState)
                var onFertilizerWaterChange = impl.P()
                if (fertilizerWaterChanged || onFertilizerWaterChange === empty) {
                    onFertilizerWaterChange = StateSetters(29, fertilizerWaterState)
                    impl.m0(onFertilizerWaterChange)
                }
                impl.p(false)
                FormFields.NumberField(6, impl, onFertilizerWaterChange as (String) -> Unit, "G\u00fcbrenin verdi\u011fi su",
                    fertilizerWater)
            }
            // Shows the agency card for the AgencyDto in first, with a fixed subtitle text. The
            // loading flag is read from AgencyState in third.
            6 -> {
                val scope = p1 as E.c_2
                val composer = p2 as Z.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as Z.r_2
                    if (impl.D()) {
                        impl.V()
                        return
                    }
                }
                // The click callback in second is passed only when status is exactly "active". Any
                // other status, including a different letter case, gets noAction, which is null.
                val agency = first as AgencyDto
                AgencyCards.AgencyCard(agency, "Ajans sahibisin",
                    if (agency.status == "active") second as (() -> Unit)? else noAction,
                    ((third as Z.d0_2).value as AgencyState).loading, composer, 48, 0)
            }
            // Shows a collapsible host analytics header. The expanded flag is a Boolean state
            // created once inside this body and kept through its group. When the flag is on, the
            // analytics panel is shown for the AgencyDto in third.
            7 -> {
                val scope = p1 as E.c_2
                val composer = p2 as Z.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as Z.r_2
                    if (impl.D()) {
                        impl.V()
                        return
                    }
                }
                val impl = composer as Z.r_2
                impl.b0(-758785558)
                // The expanded state is created with false only when the slot holds the sentinel.
                // Later passes reuse the same object, so the callbacks that capture it stay valid.
                var expandedState = impl.P()
                if (expandedState === empty) {
                    expandedState = Z.y_2.A(false)
                    impl.m0(expandedState)
                }
                val expanded = expandedState as Z.d0_2
                // The toggle callback is read through C0.a.g with its own key and built only once.
                // It needs no input check, because it depends only on the expanded state, whose
                // identity never changes.
                var onToggle = C0.a.g(impl, false, -758780935)
                if (onToggle === empty) {
                    onToggle = ToggleActions(26, expanded)
                    impl.m0(onToggle)
                }
                impl.p(false)
                g1.e_2.o("\ud83d\udc65 Yay\u0131nc\u0131 analizi \u00b7 online \u00b7 hediye ald\u0131 / att\u0131",
                    onToggle as () -> Unit, androidx.compose.foundation.layout.c_2.f(modifier, 1.0f), null, false, false,
                    impl, 438, 56)
                // The panel is added only while expanded is true. Collapsing it removes the panel
                // and its callbacks.
                if (expanded.value as Boolean) {
                    val agency = third as AgencyDto
                    val agencyId = agency.id
                    impl.b0(-758770320)
                    val navigator = second as Navigator
                    val navChanged = impl.h(navigator)
                    var onOpenHost = impl.P()
                    if (navChanged || onOpenHost === empty) {
                        // NavActions receives the navigator and the expanded state, so opening a
                        // host can also update that state. The callback is rebuilt only when the
                        // navigator changes.
                        onOpenHost = NavActions(navigator, expanded, 2)
                        impl.m0(onOpenHost)
                    }
                    var onClose = C0.a.g(impl, false, -758768614)
                    if (onClose === empty) {
                        onClose = ToggleActions(27, expanded)
                        impl.m0(onClose)
                    }
                    impl.p(false)
                    // The fixed "agency" argument and the agency id choose what the panel loads.
                    // onClose uses ToggleActions code 27, against 26 for the header.
                    HostAnalytics.Panel(first as AppViewModel, "agency", agencyId, agency.name, false,
                        onOpenHost as (Any?) -> Unit, onClose as () -> Unit, impl, 1597496)
                }
            }
            // Draws an accept button for the CpDto in second using the CpViewModel in first. It is
            // disabled while CpState in third reports busy.
            8 -> {
                val scope = p1 as D.x0_2
                val composer = p2 as Z.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as Z.r_2
                    if (impl.D()) {
                        impl.V()
                        return
                    }
                }
                val impl = composer as Z.r_2
                impl.b0(-1180978240)
                val cpVm = first as CpViewModel
                val vmChanged = impl.h(cpVm)
                val proposal = second as CpDto
                val changedInputs = vmChanged or impl.f(proposal)
                var onAccept = impl.P()
                if (changedInputs || onAccept === empty) {
                    onAccept = ProposalActions(cpVm, 21, proposal)
                    impl.m0(onAccept)
                }
                impl.p(false)
                // The enabled flag is read from the state on each pass. The ProposalActions
                // callback, however, is rebuilt only when the view model or the proposal changes.
                R1_2.i(onAccept as () -> Unit, null, !((third as Z.d0_2).value as CpState).busy, null, null, null, null,
                    null, null, CpSlots.acceptLabel, impl, 805306368, 506)
            }
            // Draws two menu items. first and second are the two actions, and third is a state
            // they share. Each action is wrapped in MenuActions (codes 14 and 15) together with
            // that shared state.
            9 -> {
                val scope = p1 as D.D_2
                val composer = p2 as Z.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as Z.r_2
                    if (impl.D()) {
                        impl.V()
                        return
                    }
                }
                val primaryText = MenuSlots.primaryItem
                val impl = composer as Z.r_2
                impl.b0(1918494635)
                val onPrimary = first as () -> Unit
                val primaryChanged = impl.f(onPrimary)
                var primaryClick = impl.P()
                // The shared state is not part of either input check, so a callback is rebuilt
                // only when its own action function changes.
                val menuOpen = third as Z.d0_2
                if (primaryChanged || primaryClick === empty) {
                    primaryClick = MenuActions(onPrimary, menuOpen, 14)
                    impl.m0(primaryClick)
                }
                impl.p(false)
                V.n_2.b(primaryText, primaryClick as () -> Unit, null, null, null, false, null, null, null, impl, 6, 508)
                val secondaryText = MenuSlots.secondaryItem
                impl.b0(1918512669)
                val onSecondary = second as () -> Unit
                val secondaryChanged = impl.f(onSecondary)
                var secondaryClick = impl.P()
                if (secondaryChanged || secondaryClick === empty) {
                    secondaryClick = MenuActions(onSecondary, menuOpen, 15)
                    impl.m0(secondaryClick)
                }
                impl.p(false)
                V.n_2.b(secondaryText, secondaryClick as () -> Unit, null, null, null, false, null, null, null, impl, 6, 508)
            }
            // Shows the profile sheet for the AppViewModel in first, with a NavActions callback
            // built from the Navigator in second and the state in third.
            10 -> {
                val scope = p1 as D.D_2
                val composer = p2 as Z.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as Z.r_2
                    if (impl.D()) {
                        impl.V()
                        return
                    }
                }
                val impl = composer as Z.r_2
                impl.b0(-567180055)
                val navigator = second as Navigator
                val navChanged = impl.h(navigator)
                var onAction = impl.P()
                if (navChanged || onAction === empty) {
                    // Code 7 selects the NavActions behaviour. The state in third is captured but
                    // not checked, so only a new navigator rebuilds the callback.
                    onAction = NavActions(navigator, third as Z.d0_2, 7)
                    impl.m0(onAction)
                }
                impl.p(false)
                val sheetModifier = androidx.compose.foundation.layout.c_2.j(modifier, 0.0f, 620f, 1)
                ProfileSheet.Content(first as AppViewModel, onAction as (Any?) -> Unit, sheetModifier, impl, 384)
            }
            // Builds a moment card from the MomentRankingDto in first and two slot bodies. One
            // body is SlotContent code 21 with the state in third, and the other is code 22 with
            // the Navigator in second.
            11 -> {
                val scope = p1 as D.D_2
                val composer = p2 as Z.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as Z.r_2
                    if (impl.D()) {
                        impl.V()
                        return
                    }
                }
                val moment = first as MomentRankingDto
                // Each slot is wrapped by h0.i_2.d with its own fixed key, so the two slots keep
                // separate identities across passes.
                MomentCard.Card(h0.i_2.d(-965555931, SlotContent(moment, 21, third as Z.d0_2), composer),
                    h0.i_2.d(97632678, SlotContent(moment, 22, second as Navigator), composer), composer, 54)
            }
            // Shows the wallet summary held in the state in third, together with the nullable Long
            // in first and an open callback built from the state in second.
            12 -> {
                val scope = p1 as E.c_2
                val composer = p2 as Z.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as Z.r_2
                    if (impl.D()) {
                        impl.V()
                        return
                    }
                }
                val summary = (third as Z.d0_2).value as WalletSummary
                val impl = composer as Z.r_2
                impl.b0(331541918)
                // Only the sentinel is checked here, so the WalletActions built on the first pass
                // is kept for as long as this slot exists.
                var onOpen = impl.P()
                if (onOpen === empty) {
                    onOpen = WalletActions(9, second as Z.d0_2)
                    impl.m0(onOpen)
                }
                impl.p(false)
                g6.p_2.g(summary, first as Long?, onOpen as () -> Unit, impl, 392)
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
                val scope = p1 as w.p_2
                val composer = p2 as Z.m_2
                (p3 as Number).toInt()
                val impl = composer as Z.r_2
                // The dismiss callback depends only on the state in third and is built once, when
                // the slot holds the sentinel.
                impl.b0(9461730)
                var onDismiss = impl.P()
                if (onDismiss === empty) {
                    onDismiss = DismissActions(14, third as Z.d0_2)
                    impl.m0(onDismiss)
                }
                impl.p(false)
                impl.b0(9463858)
                val app = first as AppViewModel
                val appChanged = impl.h(app)
                val eventsVm = second as EventsViewModel
                val changedInputs = appChanged or impl.h(eventsVm)
                var load = impl.P()
                if (changedInputs || load === empty) {
                    // LoadTask and ClaimTask each capture both view models and are rebuilt when
                    // either one changes. The null third argument is passed to both as is.
                    load = LoadTask(app, eventsVm, null)
                    impl.m0(load)
                }
                impl.p(false)
                impl.b0(9480122)
                val claimInputsChanged = impl.h(app) or impl.h(eventsVm)
                var claim = impl.P()
                if (claimInputsChanged || claim === empty) {
                    claim = ClaimTask(app, eventsVm, null)
                    impl.m0(claim)
                }
                impl.p(false)
                // The load and claim values are passed to the overlay as suspend functions,
                // alongside the plain dismiss callback.
                EventOverlay.Overlay(onDismiss as () -> Unit, load as suspend (Any?) -> Unit, claim as suspend () -> Unit,
                    impl, 6)
            }
        }
    }
}
