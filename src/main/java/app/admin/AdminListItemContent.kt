package app.admin

import com.pelvalin.app.data.net.AdminClawbackItem
import com.pelvalin.app.data.net.AdminPurchaseItem
import com.pelvalin.app.data.net.AdminRefundItem
import com.pelvalin.app.data.net.AnalizKisi
import com.pelvalin.app.data.net.AnalizYetki
import com.pelvalin.app.data.net.KasaHareketDto
import com.pelvalin.app.data.net.ModHedefDto
import com.pelvalin.app.data.net.ModIslemDto
import com.pelvalin.app.data.net.MomentRaceBanItem
import com.pelvalin.app.data.net.MomentRankItem
import com.pelvalin.app.data.net.OdaLevelSatiri
import com.pelvalin.app.data.net.OrgChatItemDto
import com.pelvalin.app.data.net.RecentRoundDto
import com.pelvalin.app.data.net.RoomBanItem
import com.pelvalin.app.data.net.RoomListItem
import com.pelvalin.app.data.net.RoomRankItemDto
import app.links.ItemContentLambda
import app.family.ClickAction
import app.family.RankItemRow
import app.family.levelColors
import app.feature.UserAvatar
import app.feature.formatDateTime
import app.feature.formatGroupedNumber
import app.messages.BubbleItem
import app.palette.PaletteTheme
import app.room.search.RoomPanelScreen
import app.room3.ChatLine
import app.room3.NoopAction
import app.room3.renderMessage
import app.ui.ranking.RankingRow
import app.ui.screen.ActionDispatcher
import app.wallet.TransactionItem
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Renders one row of a lazy list. `index` picks the row kind and fixes which type every element of
 * `items` must have. A mismatch throws ClassCastException at the cast inside that branch.
 * `handler` receives the click events of the row.
 */
class AdminListItemContent(
    val items: List<Any?>,
    val handler: Function1<Any, Unit>,
    val index: Int
) : Lambda<Unit>(4), Function4<E.c_2, Int, Z.m_2, Int, Unit> {

    /**
     * Arity 4 matches `Lambda<Unit>(4)`: scope, position, composer and the incoming `changed`
     * flags. `position` indexes `items` directly, so it must lie in 0 until items.size.
     */
    override operator fun invoke(scope: E.c_2, position: Int, composer: Z.m_2, changed: Int) {
        val impl = composer as Z.r_2
        // Kinds 9–11 and 13–17 delegate to private methods that repeat the same flag check. `else`
        // catches every other value, including negatives and anything above 17, and treats the
        // element as a ChatLine.
        when (this.index) {
            0 -> {
                // Bits 1–2 of `changed` describe `scope` and bits 4–5 describe `position`. When a
                // pair is still 0, it is filled from `impl.f(scope)` (4 or 2) or
                // `impl.d(position)` (32 or 16).
                val i1 = if ((6 and changed) == 0) changed or (if (impl.f(scope)) 4 else 2) else changed
                val i2 = if ((changed and 0x30) == 0) i1 or (if (impl.d(position)) 32 else 16) else i1
                // Mask 0x93 (147) must equal 146 (bits 2, 16 and 128), and `impl.D()` must agree,
                // before the body is skipped through `impl.V()`. Example: changed = 128 with both
                // probes false gives 128|2|16 = 146, so `impl.D()` decides. changed = 0 gives 18,
                // so the body always runs.
                if (((i2 and 0x93) == 146) && impl.D()) {
                    impl.V()
                } else {
                    // Kinds 0 and 1 both read AnalizYetki rows. They differ only in the variant
                    // number handed to AnalysisPermissionAction and in the `b0` keys.
                    val yetki = items[position] as AnalizYetki
                    impl.b0(-672539935)
                    impl.b0(-1407167600)
                    // The stored action is rebuilt and stored again only when the `impl.f` flags
                    // for handler or row are set, or when the stored value is still the `Z.l_2.a`
                    // marker. Otherwise the object from the previous pass is reused.
                    val z = impl.f(handler) or impl.f(yetki)
                    var o5: Any? = impl.P()
                    if (z || o5 == Z.l_2.a) {
                        // Variant 0 here, variant 1 in kind 1. The same PermissionRow renders
                        // both.
                        o5 = AnalysisPermissionAction(handler, yetki, 0)
                        impl.m0(o5)
                    }
                    val a1 = o5 as Function0<Unit>
                    impl.p(false)
                    PermissionRow(yetki, a1, impl, 0)
                    impl.p(false)
                }
                return
            }
            1 -> {
                val i1 = if ((6 and changed) == 0) changed or (if (impl.f(scope)) 4 else 2) else changed
                val i2 = if ((changed and 0x30) == 0) i1 or (if (impl.d(position)) 32 else 16) else i1
                if (((i2 and 0x93) == 146) && impl.D()) {
                    impl.V()
                } else {
                    val yetki = items[position] as AnalizYetki
                    impl.b0(1956934255)
                    impl.b0(755864130)
                    val z = impl.f(handler) or impl.f(yetki)
                    var o5: Any? = impl.P()
                    if (z || o5 == Z.l_2.a) {
                        o5 = AnalysisPermissionAction(handler, yetki, 1)
                        impl.m0(o5)
                    }
                    val a1 = o5 as Function0<Unit>
                    impl.p(false)
                    PermissionRow(yetki, a1, impl, 0)
                    impl.p(false)
                }
                return
            }
            2 -> {
                val i1 = if ((6 and changed) == 0) changed or (if (impl.f(scope)) 4 else 2) else changed
                val i2 = if ((changed and 0x30) == 0) i1 or (if (impl.d(position)) 32 else 16) else i1
                if (((i2 and 0x93) == 146) && impl.D()) {
                    impl.V()
                } else {
                    val item = items[position] as AdminRefundItem
                    impl.b0(1557121678)
                    impl.b0(1712798120)
                    val z = impl.f(handler) or impl.f(item)
                    var o5: Any? = impl.P()
                    if (z || o5 == Z.l_2.a) {
                        o5 = ActionDispatcher(handler, 11, item)
                        impl.m0(o5)
                    }
                    val a1 = o5 as Function0<Unit>
                    impl.p(false)
                    RefundItemCard(item, a1, impl, 0)
                    impl.p(false)
                }
                return
            }
            3 -> {
                val i1 = if ((6 and changed) == 0) changed or (if (impl.f(scope)) 4 else 2) else changed
                val i2 = if ((changed and 0x30) == 0) i1 or (if (impl.d(position)) 32 else 16) else i1
                if (((i2 and 0x93) == 146) && impl.D()) {
                    impl.V()
                } else {
                    val item = items[position] as AdminClawbackItem
                    impl.b0(1557367446)
                    // The clawback card and the transaction card (kind 8) get `handler` itself, so
                    // no wrapping action is stored for them.
                    ClawbackItemCard(item, handler, impl, 0)
                    impl.p(false)
                }
                return
            }
            4 -> {
                val i1 = if ((6 and changed) == 0) changed or (if (impl.f(scope)) 4 else 2) else changed
                val i2 = if ((changed and 0x30) == 0) i1 or (if (impl.d(position)) 32 else 16) else i1
                if (((i2 and 0x93) == 146) && impl.D()) {
                    impl.V()
                } else {
                    val item = items[position] as AdminPurchaseItem
                    impl.b0(-461050093)
                    impl.b0(-291968882)
                    val z = impl.f(handler) or impl.f(item)
                    var o5: Any? = impl.P()
                    if (z || o5 == Z.l_2.a) {
                        o5 = ActionDispatcher(handler, 14, item)
                        impl.m0(o5)
                    }
                    val a1 = o5 as Function0<Unit>
                    impl.p(false)
                    // The purchase card gets its action from ActionDispatcher code 14 and its body
                    // from ItemContentLambda variant 5, which is bound to this row.
                    AdminCard(a1, h0.i_2.d(613021776, ItemContentLambda(5, item), impl), impl, 48, 0)
                    impl.p(false)
                }
                return
            }
            5 -> {
                val i1 = if ((6 and changed) == 0) changed or (if (impl.f(scope)) 4 else 2) else changed
                val i2 = if ((changed and 0x30) == 0) i1 or (if (impl.d(position)) 32 else 16) else i1
                if (((i2 and 0x93) == 146) && impl.D()) {
                    impl.V()
                } else {
                    val dto = items[position] as ModHedefDto
                    // Every `impl.b0` in this branch is matched by a later `impl.p(false)`, and
                    // every `impl.f0` by an `impl.p(true)`. Adding or removing a call on one side
                    // unbalances the rest of the list.
                    impl.b0(1305545681)
                    val m1 = androidx.compose.foundation.a.b(
                        g5.s_2.t(
                            androidx.compose.foundation.layout.c_2.f(l0.p_2.a, 1.0f),
                            L.f_2.b(14f)
                        ),
                        PaletteTheme.palette.primaryColor,
                        s0.N_2.a
                    )
                    impl.b0(1427590786)
                    val z = impl.f(handler) or impl.f(dto)
                    var o5: Any? = impl.P()
                    if (z || o5 == Z.l_2.a) {
                        o5 = ActionDispatcher(handler, 17, dto)
                        impl.m0(o5)
                    }
                    val a1 = o5 as Function0<Unit>
                    impl.p(false)
                    val m2 = androidx.compose.foundation.a.f(m1, false, null, a1, 7)
                    val m3 = androidx.compose.foundation.layout.a.n(m2, 10f)
                    val w0 = D.u0_2.a(D.l_2.a, l0.d_2.v, impl, 48)
                    val hashCode = impl.T_2.hashCode()
                    val q0 = impl.l()
                    val m4 = l0.a.d(impl, m3)
                    val b1 = K0.j_2.b
                    impl.f0()
                    if (impl.S) {
                        impl.k(b1)
                    } else {
                        impl.p0()
                    }
                    Z.y_2.I(impl, K0.j_2.f, w0)
                    Z.y_2.I(impl, K0.j_2.e, q0)
                    val g = K0.j_2.g
                    if (impl.S || impl.P() != hashCode) {
                        t0.d_2.k(hashCode, impl, hashCode, g)
                    }
                    Z.y_2.I(impl, K0.j_2.d, m4)
                    // A null nickname falls back to "?" for both the avatar and the name line.
                    UserAvatar(dto.avatar, dto.nickname ?: "?", 38, null, false, impl, 384, 24)
                    D.e_2.b(impl, androidx.compose.foundation.layout.c_2.r(l0.p_2.a, 10f))
                    val s5 = D.y0_2.a.a(1.0f, true)
                    val c2 = D.A_2.a(D.l_2.c, l0.d_2.x, impl, 0)
                    val hashCode1 = impl.T_2.hashCode()
                    val q1 = impl.l()
                    val m5 = l0.a.d(impl, s5)
                    impl.f0()
                    if (impl.S) {
                        impl.k(b1)
                    } else {
                        impl.p0()
                    }
                    Z.y_2.I(impl, K0.j_2.f, c2)
                    Z.y_2.I(impl, K0.j_2.e, q1)
                    if (impl.S || impl.P() != hashCode1) {
                        t0.d_2.k(hashCode1, impl, hashCode1, g)
                    }
                    Z.y_2.I(impl, K0.j_2.d, m5)
                    g1.v_2.h(dto.nickname ?: "?", null, PaletteTheme.palette.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, impl, 0, 3120, 120826)
                    val toklen = dto.publicId
                    // The public id wins when present. Otherwise the internal `id` is shown.
                    val id = toklen ?: dto.id
                    val default = formatOrDash(dto.lastActionAt)
                    // Example: publicId 4821 and a formatted last action give "ID 4821 · son
                    // <formatted>".
                    val text = "ID $id · son $default"
                    val f = PaletteTheme.palette.textSecondary
                    g1.v_2.h(text, null, f, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (impl.j(V.r3_2.a) as V.q3_2).o, impl, 0, 0, 65530)
                    impl.p(true)
                    val text2 = "\u00D7 ${formatGroupedNumber(dto.actionCount)}"
                    val fgold = PaletteTheme.palette.gold
                    g1.v_2.h(text2, null, fgold, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (impl.j(V.r3_2.a) as V.q3_2).m, impl, 0, 0, 65530)
                    impl.p(true)
                    impl.p(false)
                }
                return
            }
            6 -> {
                val i1 = if ((6 and changed) == 0) changed or (if (impl.f(scope)) 4 else 2) else changed
                val i2 = if ((changed and 0x30) == 0) i1 or (if (impl.d(position)) 32 else 16) else i1
                if (((i2 and 0x93) == 146) && impl.D()) {
                    impl.V()
                } else {
                    // Moderation log row. The whole card takes the ActionDispatcher code 18
                    // action, but only while `z0` holds.
                    val dto = items[position] as ModIslemDto
                    impl.b0(1306838908)
                    val m1 = androidx.compose.foundation.a.b(
                        g5.s_2.t(androidx.compose.foundation.layout.c_2.f(l0.p_2.a, 1.0f), L.f_2.b(14f)),
                        PaletteTheme.palette.primaryColor,
                        s0.N_2.a
                    )
                    val f1 = dto.targetId
                    val toLong1 = dto.targetName
                    // Only clickable when the target user is known
                    val z0 = f1 != null && toLong1 != null
                    impl.b0(1427635017)
                    val z1 = impl.f(dto) or impl.f(handler)
                    var o5: Any? = impl.P()
                    if (z1 || o5 == Z.l_2.a) {
                        // The argument order here is dto, code, handler, the reverse of every
                        // other ActionDispatcher call in this class. The cache is keyed on the
                        // same two values.
                        o5 = ActionDispatcher(dto, 18, handler)
                        impl.m0(o5)
                    }
                    val a1 = o5 as Function0<Unit>
                    impl.p(false)
                    val m2 = androidx.compose.foundation.a.f(m1, z0, null, a1, 6)
                    val m3 = androidx.compose.foundation.layout.a.n(m2, 10f)
                    val c2 = D.A_2.a(D.l_2.c, l0.d_2.x, impl, 0)
                    val hashCode = impl.T_2.hashCode()
                    val q0 = impl.l()
                    val m4 = l0.a.d(impl, m3)
                    val b1 = K0.j_2.b
                    impl.f0()
                    if (impl.S) {
                        impl.k(b1)
                    } else {
                        impl.p0()
                    }
                    Z.y_2.I(impl, K0.j_2.f, c2)
                    Z.y_2.I(impl, K0.j_2.e, q0)
                    val g = K0.j_2.g
                    if (impl.S || impl.P() != hashCode) {
                        t0.d_2.k(hashCode, impl, hashCode, g)
                    }
                    Z.y_2.I(impl, K0.j_2.d, m4)
                    val w0 = D.u0_2.a(D.l_2.a, l0.d_2.v, impl, 48)
                    val hashCode1 = impl.T_2.hashCode()
                    val q1 = impl.l()
                    val m5 = l0.a.d(impl, l0.p_2.a)
                    impl.f0()
                    if (impl.S) {
                        impl.k(b1)
                    } else {
                        impl.p0()
                    }
                    Z.y_2.I(impl, K0.j_2.f, w0)
                    Z.y_2.I(impl, K0.j_2.e, q1)
                    if (impl.S || impl.P() != hashCode1) {
                        t0.d_2.k(hashCode1, impl, hashCode1, g)
                    }
                    Z.y_2.I(impl, K0.j_2.d, m5)
                    val allLabels = timeRanges
                    val sanctionType = dto.sanctionType
                    // Any other sanctionType, including null, reads "Yaptırım". The label is
                    // computed for every row but only read by the "sanction.issue" and
                    // "sanction.revoke" texts.
                    val labelStr = when (sanctionType) {
                        "mute" -> "Susturma"
                        "ban" -> "Ban"
                        "shadow_ban" -> "Gizli yasak"
                        "withdraw_block" -> "Çekim engeli"
                        else -> "Yaptırım"
                    }
                    var action = dto.action
                    // An action missing from this table is shown as its raw string.
                    val displayAction = when (action) {
                        "room.mute" -> "🤐 Odada susturdu"
                        "room.unmute" -> "\u21A9\uFE0F Oda susturmasını kaldırdı"
                        "room.ban" -> "👢 Odadan attı"
                        "room.unban" -> "\u21A9\uFE0F Oda yasağını kaldırdı"
                        "room.owner_kick" -> "👢 Oda sahibini odadan attı"
                        "room.seat_kick" -> "🪑 Koltuktan indirdi"
                        "device.ban" -> "📵 Cihaz yasakladı"
                        "device.unban" -> "\u21A9\uFE0F Cihaz yasağını kaldırdı"
                        "sanction.issue" -> "⛔ $labelStr verdi"
                        "sanction.revoke" -> "\u21A9\uFE0F $labelStr kaldırdı"
                        else -> action
                    }
                    val e2 = PaletteTheme.palette.textPrimary
                    g1.v_2.h(displayAction, D.y0_2.a.a(1.0f, true), e2, 0L, null, Z0.k_2.g, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, impl, 196608, 3120, 120792)
                    val formatOrDash = formatOrDash(dto.createdAt)
                    val f3 = PaletteTheme.palette.textSecondary
                    g1.v_2.h(formatOrDash, null, f3, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (impl.j(V.r3_2.a) as V.q3_2).o, impl, 0, 0, 65530)
                    impl.p(true)
                    val toklen = dto.targetName
                    // Example: targetName X, targetPublicId 42, roomNo 7 gives "→ X (ID 42) · oda
                    // no 7". A null name drops the id and gives "→ —", while the room part stays.
                    val s1 = if (toklen != null) {
                        val toLong2 = dto.targetPublicId
                        val str = if (toLong2 != null) " (ID $toLong2)" else ""
                        "→ $toklen$str"
                    } else {
                        "→ —"
                    }
                    val oda = dto.roomNo
                    val odaStr = if (oda != null) " · oda no $oda" else ""
                    val odaText = s1 + odaStr
                    val f2 = PaletteTheme.palette.textSecondary
                    g1.v_2.h(odaText, null, f2, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, (impl.j(V.r3_2.a) as V.q3_2).n, impl, 0, 3120, 55290)
                    val str = dto.note
                    // Null, empty and whitespace-only notes all hide the quote line.
                    val stripped = if (str == null || str.isBlank()) null else str
                    impl.b0(1276538449)
                    if (stripped != null) {
                        val quote = "“$stripped”"
                        val f4 = PaletteTheme.palette.textSecondary
                        g1.v_2.h(quote, null, f4, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, (impl.j(V.r3_2.a) as V.q3_2).o, impl, 0, 3120, 55290)
                    }
                    // This call closes the three groups still open, innermost first: the
                    // `b0(1276538449)` group (false), the column opened by `f0` (true), and the
                    // outer `b0(1306838908)` group (false). Its flags must follow any change to
                    // that nesting.
                    C0.a.s(impl, false, true, false)
                }
                return
            }
            7 -> {
                val i1 = if ((6 and changed) == 0) changed or (if (impl.f(scope)) 4 else 2) else changed
                val i2 = if ((changed and 0x30) == 0) i1 or (if (impl.d(position)) 32 else 16) else i1
                if (((i2 and 0x93) == 146) && impl.D()) {
                    impl.V()
                } else {
                    val item = items[position] as RoomListItem
                    impl.b0(1799458035)
                    val m1 = androidx.compose.foundation.a.b(
                        g5.s_2.t(androidx.compose.foundation.layout.c_2.f(l0.p_2.a, 1.0f), L.f_2.b(14f)),
                        PaletteTheme.palette.primaryColor,
                        s0.N_2.a
                    )
                    impl.b0(-1327423841)
                    // The item is probed with `impl.h` here, not `impl.f` as in the other rows.
                    val z = impl.f(handler) or impl.h(item)
                    var o5: Any? = impl.P()
                    if (z || o5 == Z.l_2.a) {
                        o5 = RoomItemClickAction(handler, item, 0)
                        impl.m0(o5)
                    }
                    val a1 = o5 as Function0<Unit>
                    impl.p(false)
                    val m2 = androidx.compose.foundation.a.f(m1, false, null, a1, 7)
                    val m3 = androidx.compose.foundation.layout.a.n(m2, 10f)
                    val w0 = D.u0_2.a(D.l_2.a, l0.d_2.v, impl, 48)
                    val hashCode = impl.T_2.hashCode()
                    val q0 = impl.l()
                    val m4 = l0.a.d(impl, m3)
                    val b1 = K0.j_2.b
                    impl.f0()
                    if (impl.S) {
                        impl.k(b1)
                    } else {
                        impl.p0()
                    }
                    Z.y_2.I(impl, K0.j_2.f, w0)
                    Z.y_2.I(impl, K0.j_2.e, q0)
                    val g = K0.j_2.g
                    if (impl.S || impl.P() != hashCode) {
                        t0.d_2.k(hashCode, impl, hashCode, g)
                    }
                    Z.y_2.I(impl, K0.j_2.d, m4)
                    // A room cover image, when present, replaces the owner avatar. Each choice
                    // sits in its own `b0` group, so switching between them does not disturb the
                    // surrounding groups.
                    if (item.coverUrl != null) {
                        impl.b0(-1984344397)
                        val contentScale = I0.i_2.a
                        val m5 = g5.s_2.t(androidx.compose.foundation.layout.c_2.n(l0.p_2.a, 40f), L.f_2.b(10f))
                        A3.y_2.c(item.coverUrl, null, m5, contentScale, 0.0f, impl, 1572912, 4024)
                        impl.p(false)
                    } else {
                        impl.b0(-1984151639)
                        UserAvatar(item.ownerAvatar, item.ownerName, 40, null, false, impl, 384, 24)
                        impl.p(false)
                    }
                    D.e_2.b(impl, androidx.compose.foundation.layout.c_2.r(l0.p_2.a, 10f))
                    val s5 = D.y0_2.a.a(1.0f, true)
                    val c2 = D.A_2.a(D.l_2.c, l0.d_2.x, impl, 0)
                    val hashCode1 = impl.T_2.hashCode()
                    val q1 = impl.l()
                    val m6 = l0.a.d(impl, s5)
                    impl.f0()
                    if (impl.S) {
                        impl.k(b1)
                    } else {
                        impl.p0()
                    }
                    Z.y_2.I(impl, K0.j_2.f, c2)
                    Z.y_2.I(impl, K0.j_2.e, q1)
                    if (impl.S || impl.P() != hashCode1) {
                        t0.d_2.k(hashCode1, impl, hashCode1, g)
                    }
                    Z.y_2.I(impl, K0.j_2.d, m6)
                    val toklen = item.title
                    // A blank title falls back to the owner name, so the first line is never blank
                    // while ownerName is not.
                    val title = if (toklen.isBlank()) item.ownerName else toklen
                    val e = PaletteTheme.palette.textPrimary
                    V.l3_2.b(title, null, e, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, impl, 0, 3120, 120826)
                    val g2 = item.ownerName
                    val o2 = item.roomNo
                    // A roomNo of 0 or below omits the " · oda N" suffix, leaving only the owner
                    // name.
                    val suffix = if (o2 > 0L) " · oda ${o2}" else ""
                    val subtitle = g2 + suffix
                    val f2 = PaletteTheme.palette.textSecondary
                    V.l3_2.b(subtitle, null, f2, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, (impl.j(V.r3_2.a) as V.q3_2).o, impl, 0, 3120, 55290)
                    impl.p(true)
                    val text = "👥 ${formatGroupedNumber(item.memberCount)}"
                    val fgold = PaletteTheme.palette.gold
                    V.l3_2.b(text, null, fgold, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (impl.j(V.r3_2.a) as V.q3_2).m, impl, 0, 0, 65530)
                    impl.p(true)
                    impl.p(false)
                }
                return
            }
            8 -> {
                val i1 = if ((6 and changed) == 0) changed or (if (impl.f(scope)) 4 else 2) else changed
                val i2 = if ((changed and 0x30) == 0) i1 or (if (impl.d(position)) 32 else 16) else i1
                if (((i2 and 0x93) == 146) && impl.D()) {
                    impl.V()
                } else {
                    val item = items[position] as KasaHareketDto
                    impl.b0(1818048055)
                    TransactionItem(item, handler, impl, 0)
                    impl.p(false)
                }
                return
            }
            // The delegated kinds take the raw `composer` and `changed` and redo the flag check
            // themselves.
            9 -> renderPerson(scope, position, composer, changed)
            10 -> renderOrgChatItem(scope, position, composer, changed)
            11 -> renderTagItem(scope, position, composer, changed)
            12 -> {
                val i1 = if ((6 and changed) == 0) changed or (if (impl.f(scope)) 4 else 2) else changed
                val i2 = if ((changed and 0x30) == 0) i1 or (if (impl.d(position)) 32 else 16) else i1
                if (((i2 and 0x93) == 146) && impl.D()) {
                    impl.V()
                } else {
                    val item = items[position] as MomentRankItem
                    impl.b0(-2029536757)
                    RankItemRow(item, handler, null, impl, 0, 4)
                    impl.p(false)
                }
                return
            }
            13 -> renderRaceBanItem(scope, position, composer, changed)
            14 -> renderRoomLevel(scope, position, composer, changed)
            15 -> renderRecentRound(scope, position, composer, changed)
            16 -> renderRoomRank(scope, position, composer, changed)
            17 -> renderRoomBan(scope, position, composer, changed)
            else -> {
                val i1 = if ((6 and changed) == 0) changed or (if (impl.f(scope)) 4 else 2) else changed
                val i2 = if ((changed and 0x30) == 0) i1 or (if (impl.d(position)) 32 else 16) else i1
                if (((i2 and 0x93) == 146) && impl.D()) {
                    impl.V()
                } else {
                    val chatLine = items[position] as ChatLine
                    impl.b0(101669266)
                    renderMessage(chatLine, handler, impl, 0)
                    impl.p(false)
                }
                return
            }
        }
    }

    private fun renderPerson(scope: E.c_2, position: Int, composer: Z.m_2, changed: Int) {
        val impl = composer as Z.r_2
        val i2 = if ((6 and changed) == 0) changed or (if (impl.f(scope)) 4 else 2) else changed
        val i3 = if ((changed and 0x30) == 0) i2 or (if (impl.d(position)) 32 else 16) else i2
        if (((i3 and 0x93) == 146) && impl.D()) {
            impl.V()
        } else {
            val item = items[position] as AnalizKisi
            impl.b0(2132377079)
            // Example: `t` reads "son <formatLastSeen text>" and `v` reads "💬 <grouped count>".
            val s1 = formatLastSeen(item.lastSeenAt, true)
            val t = "son $s1"
            val count = formatGroupedNumber(item.messageCount)
            val v = "💬 $count"
            impl.b0(-1316683523)
            val z = impl.f(handler) or impl.f(item)
            var o5: Any? = impl.P()
            if (z || o5 == Z.l_2.a) {
                // UserIdAction gets variant 14. The action wraps both handler and row, so it is
                // rebuilt when either one's flag is set.
                o5 = UserIdAction(handler, item, 14)
                impl.m0(o5)
            }
            val a1 = o5 as Function0<Unit>
            impl.p(false)
            UserRow(item, false, t, v, a1, impl, 48, 0)
            impl.p(false)
        }
        return
    }

    private fun renderOrgChatItem(scope: E.c_2, position: Int, composer: Z.m_2, changed: Int) {
        val impl = composer as Z.r_2
        val i2 = if ((6 and changed) == 0) changed or (if (impl.f(scope)) 4 else 2) else changed
        val i3 = if ((changed and 0x30) == 0) i2 or (if (impl.d(position)) 32 else 16) else i2
        if (((i3 and 0x93) == 146) && impl.D()) {
            impl.V()
        } else {
            val item = items[position] as OrgChatItemDto
            impl.b0(-2024918860)
            val m1 = androidx.compose.foundation.layout.c_2.f(l0.p_2.a, 1.0f)
            val w0 = D.u0_2.a(D.l_2.a, l0.d_2.u, impl, 48)
            val hashCode = impl.T_2.hashCode()
            val q0 = impl.l()
            val m2 = l0.a.d(impl, m1)
            val b = K0.j_2.b
            impl.f0()
            if (impl.S) {
                impl.k(b)
            } else {
                impl.p0()
            }
            Z.y_2.I(impl, K0.j_2.f, w0)
            Z.y_2.I(impl, K0.j_2.e, q0)
            val g = K0.j_2.g
            if (impl.S || impl.P() != hashCode) {
                t0.d_2.k(hashCode, impl, hashCode, g)
            }
            Z.y_2.I(impl, K0.j_2.d, m2)
            impl.b0(-1134612406)
            val z = impl.f(handler) or impl.f(item)
            var o5: Any? = impl.P()
            if (z || o5 == Z.l_2.a) {
                o5 = ActionDispatcher(handler, 19, item)
                impl.m0(o5)
            }
            val a1 = o5 as Function0<Unit>
            impl.p(false)
            // The action is attached only to the box around the avatar. The message bubble beside
            // it carries none.
            val m3 = androidx.compose.foundation.a.f(l0.p_2.a, false, null, a1, 7)
            val w1 = D.s_2.e(l0.d_2.a, false)
            val hashCode1 = impl.T_2.hashCode()
            val q1 = impl.l()
            val m4 = l0.a.d(impl, m3)
            impl.f0()
            if (impl.S) {
                impl.k(b)
            } else {
                impl.p0()
            }
            Z.y_2.I(impl, K0.j_2.f, w1)
            Z.y_2.I(impl, K0.j_2.e, q1)
            if (impl.S || impl.P() != hashCode1) {
                t0.d_2.k(hashCode1, impl, hashCode1, g)
            }
            Z.y_2.I(impl, K0.j_2.d, m4)
            UserAvatar(item.senderAvatar, item.senderName, 32, null, false, impl, 384, 24)
            impl.p(true)
            D.e_2.b(impl, androidx.compose.foundation.layout.c_2.r(l0.p_2.a, 8f))
            val m5 = androidx.compose.foundation.layout.a.o(
                androidx.compose.foundation.a.b(
                    g5.s_2.t(l0.p_2.a, L.f_2.b(12f)),
                    PaletteTheme.palette.primaryColor,
                    s0.N_2.a
                ),
                10f,
                6f
            )
            val c2 = D.A_2.a(D.l_2.c, l0.d_2.x, impl, 0)
            val hashCode2 = impl.T_2.hashCode()
            val q2 = impl.l()
            val m6 = l0.a.d(impl, m5)
            impl.f0()
            if (impl.S) {
                impl.k(b)
            } else {
                impl.p0()
            }
            Z.y_2.I(impl, K0.j_2.f, c2)
            Z.y_2.I(impl, K0.j_2.e, q2)
            if (impl.S || impl.P() != hashCode2) {
                t0.d_2.k(hashCode2, impl, hashCode2, g)
            }
            Z.y_2.I(impl, K0.j_2.d, m6)
            // Both markers can appear together. Example: "Sender · 🗑 silinmiş · 🙈 gizli".
            val isDeleted = if (item.deleted) " · 🗑 silinmiş" else ""
            val isHidden = if (item.hidden) " · 🙈 gizli" else ""
            val text = item.senderName + isDeleted + isHidden
            g1.v_2.h(text, null, PaletteTheme.accent, g5.s_2.C(12), null, Z0.k_2.q, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199680, 0, 131026)
            // Deleted messages keep their text but draw it in the secondary color.
            val color = if (item.deleted) PaletteTheme.palette.textSecondary else PaletteTheme.palette.textPrimary
            g1.v_2.h(item.text, null, color, g5.s_2.C(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131058)
            val formatted = formatDateTime(item.createdAt)
            val f = PaletteTheme.palette.textSecondary
            g1.v_2.h(formatted, null, f, g5.s_2.C(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131058)
            // This closes the open column (true), the outer row (true) and the outer `b0` group
            // (false). The avatar box was already closed by its own `p(true)`.
            C0.a.s(impl, true, true, false)
        }
        return
    }

    private fun renderTagItem(scope: E.c_2, position: Int, composer: Z.m_2, changed: Int) {
        val impl = composer as Z.r_2
        val i2 = if ((6 and changed) == 0) changed or (if (impl.f(scope)) 4 else 2) else changed
        val i3 = if ((changed and 0x30) == 0) i2 or (if (impl.d(position)) 32 else 16) else i2
        if (((i3 and 0x93) == 146) && impl.D()) {
            impl.V()
        } else {
            val item = items[position] as BubbleItem
            impl.b0(-1545532262)
            val m1 = androidx.compose.foundation.layout.c_2.f(l0.p_2.a, 1.0f)
            // Own bubbles use the other alignment and get a two-stop gradient. Other bubbles use
            // one color twice, which gives a flat fill.
            val alignment = if (item.mine) l0.d_2.z else l0.d_2.x
            val c2 = D.A_2.a(D.l_2.c, alignment, impl, 0)
            val hashCode = impl.T_2.hashCode()
            val q0 = impl.l()
            val m2 = l0.a.d(impl, m1)
            val b = K0.j_2.b
            impl.f0()
            if (impl.S) {
                impl.k(b)
            } else {
                impl.p0()
            }
            Z.y_2.I(impl, K0.j_2.f, c2)
            Z.y_2.I(impl, K0.j_2.e, q0)
            val g = K0.j_2.g
            if (impl.S || impl.P() != hashCode) {
                t0.d_2.k(hashCode, impl, hashCode, g)
            }
            Z.y_2.I(impl, K0.j_2.d, m2)
            val color = if (item.mine) s0.s_2.d else s0.N_2.d(4280946501L)
            val colorLong = g5.s_2.C(14)
            val m3 = g5.s_2.t(androidx.compose.foundation.layout.c_2.s(l0.p_2.a, 0.0f, 290f, 1), L.f_2.b(16f))
            val list1 = if (item.mine) {
                listOf(s0.s_2(s0.N_2.d(4293675161L)), s0.s_2(s0.N_2.d(4287323382L)))
            } else {
                listOf(s0.s_2(s0.s_2.d), s0.s_2(s0.s_2.d))
            }
            val b2 = d2.z_2.s(list1, 0.0f, 0.0f, 14)
            val m4 = androidx.compose.foundation.a.a(m3, b2, null, 6)
            val m5 = androidx.compose.foundation.layout.a.o(m4, 12f, 8f)
            V.l3_2.b(item.text, m5, color, colorLong, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131056)
            impl.b0(297245329)
            val f = item.target
            // The link chip needs both a target and a label. If either is null, only the bubble is
            // drawn and the `b0(297245329)` group stays empty.
            if (f != null && item.linkLabel != null) {
                val str = item.linkLabel + " ›"
                val f1 = s0.s_2.d
                val colorLong2 = g5.s_2.C(12)
                val q3 = Z0.k_2.q
                val m6 = androidx.compose.foundation.a.b(
                    g5.s_2.t(androidx.compose.foundation.layout.a.r(l0.p_2.a, 0.0f, 4f, 0.0f, 0.0f, 13), L.f_2.b(12f)),
                    s0.N_2.d(4279673674L),
                    s0.N_2.a
                )
                impl.b0(297256333)
                val z = impl.f(handler) or impl.f(item)
                var o5: Any? = impl.P()
                if (z || o5 == Z.l_2.a) {
                    o5 = ActionDispatcher(handler, 22, item)
                    impl.m0(o5)
                }
                val a1 = o5 as Function0<Unit>
                impl.p(false)
                V.l3_2.b(str, androidx.compose.foundation.layout.a.o(androidx.compose.foundation.a.f(m6, false, null, a1, 7), 12f, 5f), f1, colorLong2, null, q3, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 200064, 0, 131024)
            }
            // The flags close the link `b0` group, the column and the outer group, in that order.
            C0.a.s(impl, false, true, false)
        }
        return
    }

    private fun renderRaceBanItem(scope: E.c_2, position: Int, composer: Z.m_2, changed: Int) {
        val impl = composer as Z.r_2
        val i2 = if ((6 and changed) == 0) changed or (if (impl.f(scope)) 4 else 2) else changed
        val i3 = if ((changed and 0x30) == 0) i2 or (if (impl.d(position)) 32 else 16) else i2
        if (((i3 and 0x93) == 146) && impl.D()) {
            impl.V()
        } else {
            val item = items[position] as MomentRaceBanItem
            impl.b0(-1582329174)
            // The line is built from userName and reason exactly as they are, with nothing
            // substituted for empty values.
            val text = "⛔ ${item.userName} — ${item.reason}"
            val f = PaletteTheme.palette.textSecondary
            val n = (impl.j(V.r3_2.a) as V.q3_2).n
            impl.b0(1750077220)
            val z = impl.f(handler) or impl.f(item)
            var o5: Any? = impl.P()
            if (z || o5 == Z.l_2.a) {
                // Only this text line takes the action, which is ActionDispatcher code 28.
                o5 = ActionDispatcher(handler, 28, item)
                impl.m0(o5)
            }
            val a1 = o5 as Function0<Unit>
            impl.p(false)
            val m1 = androidx.compose.foundation.layout.a.p(
                androidx.compose.foundation.a.f(l0.p_2.a, false, null, a1, 7),
                0.0f,
                2f,
                1
            )
            g1.v_2.h(text, m1, f, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, n, impl, 0, 0, 65528)
            impl.p(false)
        }
        return
    }

    private fun renderRoomLevel(scope: E.c_2, position: Int, composer: Z.m_2, changed: Int) {
        val impl = composer as Z.r_2
        val i2 = if ((6 and changed) == 0) changed or (if (impl.f(scope)) 4 else 2) else changed
        val i3 = if ((changed and 0x30) == 0) i2 or (if (impl.d(position)) 32 else 16) else i2
        if (((i3 and 0x93) == 146) && impl.D()) {
            impl.V()
        } else {
            val item = items[position] as OdaLevelSatiri
            impl.b0(-1234073325)
            val m1 = androidx.compose.foundation.a.b(
                g5.s_2.t(androidx.compose.foundation.layout.c_2.f(l0.p_2.a, 1.0f), L.f_2.b(14f)),
                PaletteTheme.palette.primaryColor,
                s0.N_2.a
            )
            impl.b0(1068571976)
            val z = impl.f(handler) or impl.f(item)
            var o5: Any? = impl.P()
            if (z || o5 == Z.l_2.a) {
                o5 = ActionDispatcher(handler, 29, item)
                impl.m0(o5)
            }
            val a1 = o5 as Function0<Unit>
            impl.p(false)
            val m2 = androidx.compose.foundation.a.f(m1, false, null, a1, 7)
            val m3 = androidx.compose.foundation.layout.a.n(m2, 10f)
            val w0 = D.u0_2.a(D.l_2.a, l0.d_2.v, impl, 48)
            val hashCode = impl.T_2.hashCode()
            val q0 = impl.l()
            val m4 = l0.a.d(impl, m3)
            val b = K0.j_2.b
            impl.f0()
            if (impl.S) {
                impl.k(b)
            } else {
                impl.p0()
            }
            Z.y_2.I(impl, K0.j_2.f, w0)
            Z.y_2.I(impl, K0.j_2.e, q0)
            val g = K0.j_2.g
            if (impl.S || impl.P() != hashCode) {
                t0.d_2.k(hashCode, impl, hashCode, g)
            }
            Z.y_2.I(impl, K0.j_2.d, m4)
            val rowScope = D.y0_2.a
            // Ranks are 1-based, while `levelColors` is 0-based. Rank 1 reads index 0. A rank of 0
            // or below, or one past the list's end, gets null from getOrNull and falls back to the
            // secondary color.
            val levelText = "${item.rank}."
            // Top ranks get their own color, the rest fall back to the secondary text color
            val rankColor = levelColors.getOrNull(item.rank - 1) as s0.s_2?
            val levelColor = if (rankColor != null) rankColor.a_2 else PaletteTheme.palette.textSecondary
            val levelWeight = Z0.k_2.q
            g1.v_2.h(levelText, androidx.compose.foundation.layout.c_2.r(l0.p_2.a, 30f), levelColor, 0L, null, levelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 196656, 0, 131032)
            // The room avatar is preferred. A null one falls back to the owner's avatar.
            val image = item.roomAvatar ?: item.ownerAvatar
            // A blank roomName shows the owner's name on the avatar and "<ownerName> odası" as the
            // title.
            val name = if (item.roomName.isBlank()) item.ownerName else item.roomName
            UserAvatar(image, name, 40, null, false, impl, 384, 24)
            D.e_2.b(impl, androidx.compose.foundation.layout.c_2.r(l0.p_2.a, 8f))
            val weightLarge = rowScope.a(1.0f, true)
            val c2 = D.A_2.a(D.l_2.c, l0.d_2.x, impl, 0)
            val hashCode1 = impl.T_2.hashCode()
            val q1 = impl.l()
            val m5 = l0.a.d(impl, weightLarge)
            impl.f0()
            if (impl.S) {
                impl.k(b)
            } else {
                impl.p0()
            }
            Z.y_2.I(impl, K0.j_2.f, c2)
            Z.y_2.I(impl, K0.j_2.e, q1)
            if (impl.S || impl.P() != hashCode1) {
                t0.d_2.k(hashCode1, impl, hashCode1, g)
            }
            Z.y_2.I(impl, K0.j_2.d, m5)
            val owner = if (item.roomName.isBlank()) "${item.ownerName} odası" else item.roomName
            val e = PaletteTheme.palette.textPrimary
            g1.v_2.h(owner, null, e, 0L, null, Z0.k_2.g, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, impl, 196608, 3120, 120794)
            // Example: a live room with 12345 diamonds reads "<ownerName> · 🔴 canlı · 💎 <grouped
            // 12345>". The live part is absent otherwise.
            val live = if (item.live) " · 🔴 canlı" else ""
            val diamonds = formatGroupedNumber(item.diamonds)
            val text = "${item.ownerName}$live · 💎 $diamonds"
            val f = PaletteTheme.palette.textSecondary
            g1.v_2.h(text, null, f, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (impl.j(V.r3_2.a) as V.q3_2).o, impl, 0, 0, 65530)
            impl.p(true)
            val levelBadge = "LvL:${item.level}"
            val badgeColor = s0.N_2.d(4282263331L)
            val badgeStyle = Z0.k_2.r
            val n = (impl.j(V.r3_2.a) as V.q3_2).m
            val m6 = androidx.compose.foundation.layout.a.o(
                androidx.compose.foundation.a.a(
                    g5.s_2.t(
                        l0.p_2.a,
                        L.f_2.b(10f)
                    ),
                    d2.z_2.s(
                        listOf(
                            s0.s_2(s0.N_2.d(4294959234L)),
                            s0.s_2(s0.N_2.d(4294947584L))
                        ),
                        0.0f,
                        0.0f,
                        14
                    ),
                    null,
                    6
                ),
                8f,
                4f
            )
            g1.v_2.h(levelBadge, m6, badgeColor, 0L, null, badgeStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, n, impl, 196992, 0, 65496)
            impl.p(true)
            impl.p(false)
        }
        return
    }

    private fun renderRecentRound(scope: E.c_2, position: Int, composer: Z.m_2, changed: Int) {
        val impl = composer as Z.r_2
        val i2 = if ((6 and changed) == 0) changed or (if (impl.f(scope)) 4 else 2) else changed
        val i3 = if ((changed and 0x30) == 0) i2 or (if (impl.d(position)) 32 else 16) else i2
        if (((i3 and 0x93) == 146) && impl.D()) {
            impl.V()
        } else {
            val item = items[position] as RecentRoundDto
            impl.b0(-2108562490)
            val tl = item.payout
            // Payout is divided by 10000, and null counts as 0. Example: 50000 gives 5.0, a gold
            // background with the `s0.s_2.b` text color. 1 to 49999 gives an accent background at
            // 0.7. 0 or null gives the muted background.
            val winners = (tl ?: 0) / 10000.0
            val m1 = androidx.compose.foundation.a.b(
                g5.s_2.t(
                    l0.p_2.a,
                    L.f_2.b(10f)
                ),
                if (winners >= 5.0) PaletteTheme.palette.gold
                else if (winners > 0.0) s0.s_2.c(PaletteTheme.accent, 0.7f)
                else PaletteTheme.palette.mutedColor,
                s0.N_2.a
            )
            impl.b0(2010200855)
            val z = impl.f(handler) or impl.f(item)
            var o5: Any? = impl.P()
            if (z || o5 == Z.l_2.a) {
                o5 = ClickAction(handler, 7, item)
                impl.m0(o5)
            }
            val a1 = o5 as Function0<Unit>
            impl.p(false)
            val m2 = androidx.compose.foundation.a.f(m1, false, null, a1, 7)
            val m3 = androidx.compose.foundation.layout.a.o(m2, 10f, 5f)
            val h = D.s_2.e(l0.d_2.a, false)
            val hashCode = impl.T_2.hashCode()
            val q = impl.l()
            val m4 = l0.a.d(impl, m3)
            val b = K0.j_2.b
            impl.f0()
            if (impl.S) {
                impl.k(b)
            } else {
                impl.p0()
            }
            Z.y_2.I(impl, K0.j_2.f, h)
            Z.y_2.I(impl, K0.j_2.e, q)
            val g = K0.j_2.g
            if (impl.S || impl.P() != hashCode) {
                t0.d_2.k(hashCode, impl, hashCode, g)
            }
            Z.y_2.I(impl, K0.j_2.d, m4)
            // A cancelled round reads "iptal" whatever its payout. Otherwise a null or zero payout
            // reads "Boş", and the rest show `result`, or "—" when that is null.
            val text = if (item.status == "cancelled") {
                "iptal"
            } else {
                val tlVal = item.payout
                if ((tlVal ?: 0) == 0) "Boş" else item.result ?: "—"
            }
            // This uses the same 5.0 threshold as the background, so text and tile color change
            // together.
            val color = if (winners >= 5.0) s0.s_2.b else s0.s_2.d
            g1.v_2.h(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (impl.j(V.r3_2.a) as V.q3_2).n, impl, 0, 0, 65530)
            impl.p(true)
            impl.p(false)
        }
        return
    }

    private fun renderRoomRank(scope: E.c_2, position: Int, composer: Z.m_2, changed: Int) {
        val impl = composer as Z.r_2
        val i2 = if ((6 and changed) == 0) changed or (if (impl.f(scope)) 4 else 2) else changed
        val i3 = if ((changed and 0x30) == 0) i2 or (if (impl.d(position)) 32 else 16) else i2
        if (((i3 and 0x93) == 146) && impl.D()) {
            impl.V()
        } else {
            val item = items[position] as RoomRankItemDto
            impl.b0(485229836)
            RankingRow(item, handler, impl, 0)
            impl.p(false)
        }
        return
    }

    private fun renderRoomBan(scope: E.c_2, position: Int, composer: Z.m_2, changed: Int) {
        val impl = composer as Z.r_2
        val i2 = if ((6 and changed) == 0) changed or (if (impl.f(scope)) 4 else 2) else changed
        val i3 = if ((changed and 0x30) == 0) i2 or (if (impl.d(position)) 32 else 16) else i2
        if (((i3 and 0x93) == 146) && impl.D()) {
            impl.V()
        } else {
            val item = items[position] as RoomBanItem
            impl.b0(1135325505)
            // A null expiresAt reads "Süresiz". Otherwise the line is "Bitiş: " plus the formatted
            // date.
            val sub = item.expiresAt?.let { "Bitiş: ${formatDateTime(it)}" } ?: "Süresiz"
            impl.b0(-1348842446)
            // The no-op click depends on nothing, so it is stored once when the marker is seen and
            // never rebuilt.
            var o5: Any? = impl.P()
            if (o5 == Z.l_2.a) {
                o5 = NoopAction.INSTANCE
                impl.m0(o5)
            }
            val noopClick = o5 as Function0<Unit>
            impl.p(false)
            // The ban row's trailing content is RoomPanelScreen code 22, bound to `handler` and
            // this row.
            g1.e_2.q(
                null,
                item.userName,
                sub,
                noopClick,
                null,
                false,
                h0.i_2.d(548219485, RoomPanelScreen(handler, 22, item), impl),
                impl,
                1575942,
                48,
            )
            impl.p(false)
        }
        return
    }
}
