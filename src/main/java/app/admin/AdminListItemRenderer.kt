package app.admin

import app.notifications.NotificationUiKt
import app.palette.PaletteTheme
import app.ui.screen.ActionDispatcher
import app.util.HashHelper
import com.pelvalin.app.data.net.AdminKycItem
import com.pelvalin.app.data.net.AdminSanction
import com.pelvalin.app.data.net.AdminWithdrawalDto

/**
 * Renders one row. Kind 0 expects AdminKycItem, kind 1 AdminWithdrawalDto, and any other kind
 * AdminSanction. If the element at idx has a different type, the cast throws.
 */
class AdminListItemRenderer(private val items: List<Any?>, private val uiState: AdminState, private val viewModel: AdminViewModel, private val kind: Int) : (E.c_2, Int, Z.m_2, Int) -> Unit {
    override fun invoke(items2: E.c_2, idx: Int, c: Z.m_2, ch: Int) {
        when (kind) {
            0 -> {
                var sh = ch
                // When ch has neither bit of 6 set, 4 or 2 is added from f(items2). For example,
                // ch 0 with f true gives 4.
                if ((ch and 6) == 0) sh = sh or if ((c as Z.r_2).f(items2)) 4 else 2
                // Same rule for the bits of 48, using d(idx): 32 if true, otherwise 16.
                if ((ch and 48) == 0) sh = sh or if ((c as Z.r_2).d(idx)) 32 else 16
                // The row body is built unless sh masked with 147 equals 146 and D() is true; in
                // that case only V() runs.
                if ((sh and 147) == 146 && (c as Z.r_2).D()) (c as Z.r_2).V() else {
                    val k = items[idx] as AdminKycItem
                    val r = c as Z.r_2
                    r.b0(896050008)
                    // The name is inverted: busy is true only while uiState is not busy, and it is
                    // passed as the row's enabled flag.
                    val busy = !uiState.busy
                    r.b0(167453225)
                    val admin = viewModel
                    val changed = r.h(admin) or r.f(k)
                    var act = r.P()
                    // A new ActionDispatcher is stored only when viewModel or the item changed, or
                    // nothing was stored yet. Otherwise the stored one is reused.
                    if (changed || act === Z.l_2.a) { act = ActionDispatcher(admin, 5, k); r.m0(act) }
                    r.p(false)
                    AdminBannerEditor.KycItemRow(k, busy, act as () -> Unit, r, 0)
                    r.p(false)
                }
            }
            1 -> {
                var sh = ch
                if ((ch and 6) == 0) sh = sh or if ((c as Z.r_2).f(items2)) 4 else 2
                if ((ch and 48) == 0) sh = sh or if ((c as Z.r_2).d(idx)) 32 else 16
                if ((sh and 147) == 146 && (c as Z.r_2).D()) (c as Z.r_2).V() else {
                    val w = items[idx] as AdminWithdrawalDto
                    val r = c as Z.r_2
                    r.b0(-1378183836)
                    val busy = !uiState.busy
                    r.b0(-1984119201)
                    val admin = viewModel
                    val changed = r.h(admin) or r.f(w)
                    var act = r.P()
                    // Same reuse rule as the KYC row, with 6 instead of 5 and the withdrawal as
                    // the item.
                    if (changed || act === Z.l_2.a) { act = ActionDispatcher(admin, 6, w); r.m0(act) }
                    r.p(false)
                    AdminBannerEditor.WithdrawalRow(w, busy, act as () -> Unit, r, 0)
                    r.p(false)
                }
            }
            else -> {
                var sh = ch
                if ((ch and 6) == 0) sh = sh or if ((c as Z.r_2).f(items2)) 4 else 2
                if ((ch and 48) == 0) sh = sh or if ((c as Z.r_2).d(idx)) 32 else 16
                if ((sh and 147) == 146 && (c as Z.r_2).D()) (c as Z.r_2).V() else {
                    val sc = items[idx] as AdminSanction
                    val r = c as Z.r_2
                    r.b0(-380453008)
                    val rowMod = l0.p_2.a
                    val cardModifier = androidx.compose.foundation.layout.a.n(
                        androidx.compose.foundation.a.b(
                            g5.s_2.t(androidx.compose.foundation.layout.c_2.f(rowMod, 1.0f), L.f_2.b(16f)),
                            PaletteTheme.colors().cardBackground,
                            s0.N_2.a
                        ),
                        14f
                    )
                    val columnPolicy = D.A_2.a(D.l_2.c, l0.d_2.x, r, 0)
                    val columnKey = r.T_2.hashCode()
                    val columnLocals = r.l()
                    val columnModifier = l0.a.d(r, cardModifier)
                    val nodeFactory = K0.j_2.b
                    r.f0()
                    if (r.S) r.k(nodeFactory) else r.p0()
                    val setPolicy = K0.j_2.f
                    Z.y_2.I(r, setPolicy, columnPolicy)
                    val setLocals = K0.j_2.e
                    Z.y_2.I(r, setLocals, columnLocals)
                    val setKeyHash = K0.j_2.g
                    if (r.S || r.P() != columnKey) t0.d_2.k(columnKey, r, columnKey, setKeyHash)
                    val setModifier = K0.j_2.d
                    Z.y_2.I(r, setModifier, columnModifier)
                    // Başlık: kişi adı ve ID
                    val headerPolicy = D.u0_2.a(D.l_2.a, l0.d_2.v, r, 48)
                    val headerKey = r.T_2.hashCode()
                    val headerLocals = r.l()
                    val headerModifier = l0.a.d(r, rowMod)
                    r.f0()
                    if (r.S) r.k(nodeFactory) else r.p0()
                    Z.y_2.I(r, setPolicy, headerPolicy)
                    Z.y_2.I(r, setLocals, headerLocals)
                    if (r.S || r.P() != headerKey) t0.d_2.k(headerKey, r, headerKey, setKeyHash)
                    Z.y_2.I(r, setModifier, headerModifier)
                    val rowScope = D.y0_2.a
                    val name = sc.userName
                    // A blank name falls back to the id, so userId 42 shows as "#42".
                    val targetName = if (name.isBlank()) "#${sc.userId}" else name
                    val titleColor = PaletteTheme.colors().textPrimary
                    val typography = V.r3_2.a
                    val titleStyle = (r.j(typography) as V.q3_2).i
                    g1.v_2.h(targetName, rowScope.a(1.0f, true), titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, r, 0, 0, 65528)
                    // Yaptırım tipi
                    val isForever = sc.active
                    val type = sc.type
                    // isForever holds sc.active. Inactive sanctions show "kalktı" instead of the
                    // type label.
                    AdminBannerEditor.StatusChip(if (isForever) AdminBannerEditor.sanctionTypeLabel(type) else "kalktı", r, 0)
                    r.p(true)
                    // Sebep
                    r.b0(-345378126)
                    val reason = sc.reason
                    // Null, empty or whitespace-only reasons produce no reason line.
                    if (!reason.isNullOrBlank()) {
                        val reasonColor = HashHelper.spacerAndColors(rowMod, 4f, r).textSecondary
                        val reasonStyle = (r.j(typography) as V.q3_2).l
                        g1.v_2.h(sc.reason, null, reasonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, reasonStyle, r, 0, 0, 65530)
                    }
                    r.p(false)
                    D.e_2.b(r, androidx.compose.foundation.layout.c_2.h(rowMod, 4f))
                    // Tarihler
                    val start = DateFormatter.format(sc.startedAt, false)
                    // Without endsAt the suffix is " • süresiz"; with one it is " • bitiş " plus
                    // the formatted end.
                    val end = sc.endsAt?.let { " • bitiş " + DateFormatter.format(it, false) } ?: " • süresiz"
                    g1.v_2.h(HashHelper.concat("Başlangıç ", start, end), null, PaletteTheme.colors().textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (r.j(typography) as V.q3_2).o, r, 0, 0, 65530)
                    // Operasyonlar (Kaldır ve Aç)
                    r.b0(-345359563)
                    // The action buttons appear only for active sanctions; inactive ones show only
                    // the header, reason and dates.
                    if (isForever) {
                        val gap = 8f
                        D.e_2.b(r, androidx.compose.foundation.layout.c_2.h(rowMod, gap))
                        val actionsPolicy = D.u0_2.a(D.l_2.g(gap), l0.d_2.u, r, 6)
                        val actionsKey = r.T_2.hashCode()
                        val actionsLocals = r.l()
                        val actionsModifier = l0.a.d(r, rowMod)
                        r.f0()
                        if (r.S) r.k(nodeFactory) else r.p0()
                        Z.y_2.I(r, setPolicy, actionsPolicy)
                        Z.y_2.I(r, setLocals, actionsLocals)
                        if (r.S || r.P() != actionsKey) t0.d_2.k(actionsKey, r, actionsKey, setKeyHash)
                        Z.y_2.I(r, setModifier, actionsModifier)
                        r.b0(-192317826)
                        // Yalnızca yetkisi olanlar 'Kaldır' yapabilsin.
                        val togglePower = if (type == "ban" || type == "withdraw_block") "ban" else "mute"
                        val state = uiState
                        val canRemove = state.hasPower(togglePower)
                        val empty = Z.l_2.a
                        val admin = viewModel
                        val busy = state.busy
                        // Without that power the Kaldır button is left out, but the Kullanıcıyı aç
                        // button is still shown.
                        if (canRemove) {
                            // Kaldır
                            r.b0(-192313541)
                            val changed = r.h(admin) or r.f(sc)
                            var remAct = r.P()
                            // Mode 0 of SanctionAction backs Kaldır, and it is rebuilt only when
                            // viewModel or the sanction changed.
                            if (changed || remAct === empty) { remAct = SanctionAction(admin, sc, 0); r.m0(remAct) }
                            r.p(false)
                            // Both buttons are disabled while state.busy is true.
                            NotificationUiKt.ActionButton("Kaldır", remAct as () -> Unit, rowScope.a(1.0f, true), null, !busy, true, r, 196614, 8)
                        }
                        r.p(false)
                        // Aç
                        r.b0(-192307911)
                        val changed = r.h(admin) or r.f(sc)
                        var unbAct = r.P()
                        // Mode 1 of SanctionAction backs Kullanıcıyı aç, with the same rule for
                        // when it is rebuilt.
                        if (changed || unbAct === empty) { unbAct = SanctionAction(admin, sc, 1); r.m0(unbAct) }
                        r.p(false)
                        NotificationUiKt.ActionButton("Kullanıcıyı aç", unbAct as () -> Unit, rowScope.a(1.0f, true), null, !busy, false, r, 6, 40)
                        r.p(true)
                    }
                    HashHelper.endGroups(r, false, true, false)
                }
            }
        }
    }
}
