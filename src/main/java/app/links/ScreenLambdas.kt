package app.links

import D.A_2
import D.l_2
import D.u0_2
import D.y0_2
import S6.o
import V.R1_2
import V.l3_2
import V.q3_2
import V.r3_2
import V0.Q_2
import Z.c0_2
import Z.d0_2
import Z.j0_2
import Z.m_2
import Z.r_2
import Z.y_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.actions.KeyAction
import app.chat.ChatComposables
import app.chat.ConversationViewModel
import app.chat.InboxViewModel
import app.common.CommonUi
import app.drag.DragHandler
import app.filters.FilterChips
import app.filters.FilterState
import app.gifts.DiamondPresets
import app.host.SettlementRows
import app.land.LandStyles
import app.overlay.ChipButtons
import app.room3.GiftBurst
import app.overlay.GiftBurstBadge
import app.overlay.OverlayAnchor
import app.overlay.OverlayCallback
import app.overlay.OverlayHost
import app.overlay.OverlayLocals
import app.overlay.StateCallback
import app.palette.Palette
import app.resources.Translations
import app.screens.DateText
import app.screens.HomeSections
import app.screens.InstallState
import app.screens.PolicyRows
import app.ui.Borders
import app.ui.StatTiles
import app.ui.VerificationState
import app.ui.ranking.PoolCard
import com.pelvalin.app.AppState
import com.pelvalin.app.R
import com.pelvalin.app.data.net.AboutDto
import com.pelvalin.app.data.net.AdminPurchaseItem
import com.pelvalin.app.data.net.AdminRefundItem
import com.pelvalin.app.data.net.EarningFeatureDto
import com.pelvalin.app.data.net.HostCenterDto
import com.pelvalin.app.data.net.HostCenterPeriodDto
import com.pelvalin.app.data.net.HostSettlement
import com.pelvalin.app.data.net.MyCpResponse
import com.pelvalin.app.data.net.RoomRankPoolDto
import com.pelvalin.app.data.net.RoomViewersResponse
import com.pelvalin.app.data.net.SalaryPolicyDto
import com.pelvalin.app.data.net.StoreItemDto
import com.pelvalin.app.data.net.TlMerkezDto
import l0.p_2
import l0.s_2
import s0.N_2

/**
 * Composable content lambdas shared by several screens; [thisConverged] selects which one runs
 * and [listName] holds the captured value.
 */
class ScreenLambdas(
    @JvmField val thisConverged: Int,
    @JvmField val listName: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /** Tree progress card: stage, growth bar, pool and the tree image. */
    private fun uniqueCount(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as m_2
        val changed = (changedArg as Number).toInt()
        // Every case that has this check works the same way. When changed masked with 0x11 equals
        // 16 (bit 0x10 set, bit 0x01 clear) and D() is true, V() runs and nothing is emitted.
        // Cases 19, 20 and 22 have no such check and always emit.
        if ((changed and 0x11) == 16 && (composer as r_2).D()) {
            (composer as r_2).V()
        } else {
            val centerVertically = l0.d_2.v
            val modifier = p_2.a
            val start = l_2.a
            val rowPolicy = u0_2.a(start, centerVertically, composer, 48)
            val rowHash = y_2.t(composer)
            val composerImpl = composer as r_2
            val rowLocals = composerImpl.l()
            val rowModifier = l0.a.d(composer, modifier)
            val constructor = K0.j_2.b
            // Every row, column and box here is built the same way. f0 opens the node. k gets the
            // constructor when S is true, and p0 runs otherwise. The setters for measure policy,
            // locals and modifier follow, and a matching p(true) closes the node.
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.p0()
            }
            val setMeasurePolicy = K0.j_2.f
            y_2.I(composer, setMeasurePolicy, rowPolicy)
            val setLocalMap = K0.j_2.e
            y_2.I(composer, setLocalMap, rowLocals)
            val setHash = K0.j_2.g
            // The hash setter runs only when S is true or the value read from P() differs from the
            // current hash. A node whose hash is unchanged skips it.
            if (composerImpl.S || composerImpl.P() != rowHash) {
                t0.d_2.k(rowHash, composerImpl, rowHash, setHash)
            }
            val setModifier = K0.j_2.d
            y_2.I(composer, setModifier, rowModifier)
            val weighted = y0_2.a.a(1.0f, true)
            val columnPolicy = A_2.a(l_2.c, l0.d_2.x, composer, 0)
            val columnHash = y_2.t(composer)
            val columnLocals = composerImpl.l()
            val columnModifier = l0.a.d(composer, weighted)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.p0()
            }
            y_2.I(composer, setMeasurePolicy, columnPolicy)
            y_2.I(composer, setLocalMap, columnLocals)
            if (composerImpl.S || composerImpl.P() != columnHash) {
                t0.d_2.k(columnHash, composerImpl, columnHash, setHash)
            }
            y_2.I(composer, setModifier, columnModifier)
            LandStyles.StatusHeader("\ud83c\udf33", "TaRZLand", "DEVAM ED\u0130YOR", N_2.d(4280468830L), null,
                N_2.d(4285458359L), false, null, composer, 224694, 192)
            // The template is translated before the placeholders are filled, so every translation
            // must keep {0} and {1}.
            val template = Translations.translate("A\u011fac\u0131n: {0}. a\u015fama, b\u00fcy\u00fcme %{1}.")
            val center = listName as TlMerkezDto
            val tree = center.tree
            // Stage and growth are inserted unclamped. A growth of 135 prints "%135" while the bar
            // below is capped at full.
            val progressText = template.replace("{0}", tree.stage.toString()).replace("{1}", tree.growth.toString())
            val white = s0.s_2.d
            val fontSize = g5.s_2.C(13)
            val semiBold = Z0.k_2.q
            val spacing = 6f
            l3_2.b(progressText, androidx.compose.foundation.layout.a.r(modifier, 0.0f, spacing, 0.0f, 0.0f, 13),
                white, fontSize, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                200112, 0, 131024)
            val barWidth = androidx.compose.foundation.layout.c_2.f(
                androidx.compose.foundation.layout.a.r(modifier, 0.0f, spacing, 0.0f, 0.0f, 13), 0.9f)
            val barHeight = 9f
            val barSized = androidx.compose.foundation.layout.c_2.h(barWidth, barHeight)
            val cornerRadius = 5f
            val track = androidx.compose.foundation.a.b(g5.s_2.t(barSized, L.f_2.b(cornerRadius)),
                s0.s_2.c(s0.s_2.b, 0.4f), N_2.a)
            val boxPolicy = D.s_2.e(l0.d_2.a, false)
            val boxHash = y_2.t(composer)
            val boxLocals = composerImpl.l()
            val boxModifier = l0.a.d(composer, track)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.p0()
            }
            y_2.I(composer, setMeasurePolicy, boxPolicy)
            y_2.I(composer, setLocalMap, boxLocals)
            if (composerImpl.S || composerImpl.P() != boxHash) {
                t0.d_2.k(boxHash, composerImpl, boxHash, setHash)
            }
            y_2.I(composer, setModifier, boxModifier)
            // The fill fraction is growth clamped to 0..100 and then divided by 100. For example,
            // growth 45 fills 0.45 of the track, 135 fills 1.0, and -5 fills 0.
            val fill = g5.s_2.t(
                androidx.compose.foundation.layout.c_2.h(
                    androidx.compose.foundation.layout.c_2.f(modifier, tree.growth.coerceIn(0, 100) / 100.0f),
                    barHeight),
                L.f_2.b(cornerRadius))
            val startColor = N_2.d(4285458359L)
            val endColor = N_2.d(4280468830L)
            val gradientColors = listOf(s0.s_2(startColor), s0.s_2(endColor))
            D.s_2.a(androidx.compose.foundation.a.a(fill, d2.z_2.s(gradientColors, 0.0f, 0.0f, 14), null, 6),
                composer, 0)
            // This closes the track box, so the pool row that follows is a sibling of the bar
            // inside the column.
            composerImpl.p(true)
            val poolRowModifier = androidx.compose.foundation.layout.a.r(modifier, 0.0f, 8f, 0.0f, 0.0f, 13)
            val poolRowPolicy = u0_2.a(start, centerVertically, composer, 48)
            val poolRowHash = y_2.t(composer)
            val poolRowLocals = composerImpl.l()
            val poolRowMaterialized = l0.a.d(composer, poolRowModifier)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.p0()
            }
            y_2.I(composer, setMeasurePolicy, poolRowPolicy)
            y_2.I(composer, setLocalMap, poolRowLocals)
            if (composerImpl.S || composerImpl.P() != poolRowHash) {
                t0.d_2.k(poolRowHash, composerImpl, poolRowHash, setHash)
            }
            y_2.I(composer, setModifier, poolRowMaterialized)
            L4.b_2.g(E4.a.K(R.drawable.tl_jeton, composer, 0), null,
                androidx.compose.foundation.layout.c_2.n(modifier, 22f), null, null, 0.0f, null, composer, 432, 120)
            D.e_2.b(composer, androidx.compose.foundation.layout.c_2.r(modifier, spacing))
            // Only a poolCurrency equal to "damla" gets the droplet suffix. Any other value, null
            // included, shows " JeToNs".
            l3_2.b(CommonUi.formatNumber(center.pool) +
                    (if (center.poolCurrency == "damla") " \ud83d\udca7 damla" else " JeToNs"),
                null, LandStyles.jetonColor, g5.s_2.C(16), null, Z0.k_2.s, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, Q_2(0L, 0L, null, null, 0L, LandStyles.jetonShadow, 0, 0L, 16769023), composer, 200064,
                1572864, 65490)
            // This closes the pool row; the note after it still belongs to the column.
            composerImpl.p(true)
            g1.v_2.h("Yar\u0131s\u0131 oda sahibine, yar\u0131s\u0131 sulayanlara.", null, LandStyles.mutedColor,
                g5.s_2.C(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0,
                131058)
            // This closes the column, so the tree image lands in the outer row beside it.
            // Out-of-range stages are clamped into the list: stage 0 or below shows the first
            // image, and stage 9 shows the sixth.
            composerImpl.p(true)
            // Stage 1..6 picks the matching tree image.
            L4.b_2.g(E4.a.K(listOf(R.drawable.tl_agac_1, R.drawable.tl_agac_2, R.drawable.tl_agac_3,
                R.drawable.tl_agac_4, R.drawable.tl_agac_5, R.drawable.tl_agac_6)[(tree.stage - 1).coerceIn(0, 5)],
                composer, 0), null, androidx.compose.foundation.layout.c_2.n(modifier, 118f), null, I0.i_2.b, 0.0f,
                null, composer, 25008, 104)
            // This closes the outer row that was opened first.
            composerImpl.p(true)
        }
        return Unit
    }

    /** Month-end settlement card. */
    private fun renderingLocals(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as m_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as r_2).D()) {
            (composer as r_2).V()
        } else {
            val settlement = listName as HostSettlement
            val status = settlement.status
            // "pending", "computed" and "draft" share one label, and "rejected" and "cancelled"
            // share another. An unknown status is shown as its raw text in textSecondary.
            val statusLabel: Pair<String, s0.s_2> = when (status) {
                "pending", "computed", "draft" ->
                    Pair("Hesapland\u0131, onay bekliyor", s0.s_2(Palette.colors().info))
                "rejected", "cancelled" -> Pair("\u0130ptal edildi", s0.s_2(Palette.danger))
                "paid" -> Pair("\u00d6dendi", s0.s_2(Palette.success))
                "approved" -> Pair("Onayland\u0131, \u00f6deme bekliyor", s0.s_2(Palette.colors().warning))
                else -> Pair(status, s0.s_2(Palette.colors().textSecondary))
            }
            val label = statusLabel.first
            val labelColor = statusLabel.second.a_2
            val modifier = p_2.a
            val fillWidth = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
            val padding = 16f
            val cardModifier = androidx.compose.foundation.layout.a.n(
                androidx.compose.foundation.a.b(g5.s_2.t(fillWidth, L.f_2.b(padding)), Palette.colors().card, N_2.a),
                padding)
            val columnPolicy = A_2.a(l_2.c, l0.d_2.x, composer, 0)
            val columnHash = y_2.t(composer)
            val composerImpl = composer as r_2
            val columnLocals = composerImpl.l()
            val columnModifier = l0.a.d(composer, cardModifier)
            val constructor = K0.j_2.b
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.p0()
            }
            val setMeasurePolicy = K0.j_2.f
            y_2.I(composer, setMeasurePolicy, columnPolicy)
            val setLocalMap = K0.j_2.e
            y_2.I(composer, setLocalMap, columnLocals)
            val setHash = K0.j_2.g
            if (composerImpl.S || composerImpl.P() != columnHash) {
                t0.d_2.k(columnHash, composerImpl, columnHash, setHash)
            }
            val setModifier = K0.j_2.d
            y_2.I(composer, setModifier, columnModifier)
            val centerVertically = l0.d_2.v
            val rowPolicy = u0_2.a(l_2.a, centerVertically, composer, 48)
            val rowHash = y_2.t(composer)
            val rowLocals = composerImpl.l()
            val rowModifier = l0.a.d(composer, modifier)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.p0()
            }
            y_2.I(composer, setMeasurePolicy, rowPolicy)
            y_2.I(composer, setLocalMap, rowLocals)
            if (composerImpl.S || composerImpl.P() != rowHash) {
                t0.d_2.k(rowHash, composerImpl, rowHash, setHash)
            }
            y_2.I(composer, setModifier, rowModifier)
            val rowScope = y0_2.a
            val titleColor = Palette.colors().textPrimary
            val typography = r3_2.a
            val titleStyle = (composerImpl.j(typography) as q3_2).i
            g1.v_2.h("Ay sonu hesapla\u015fmas\u0131", rowScope.a(1.0f, true), titleColor, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65528)
            g1.v_2.h(label, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.j(typography) as q3_2).n, composer, 0, 0, 65530)
            // This closes the title row; the amount rows go into the card column below it.
            composerImpl.p(true)
            D.e_2.b(composer, androidx.compose.foundation.layout.c_2.h(modifier, 8f))
            SettlementRows.AmountRow("Br\u00fct", settlement.gross, false, composer, 6, 4)
            // The bonus row appears only when the bonus is above 0. The b0 and p(false) bracket
            // that conditional call and stay in place even when it is skipped.
            composerImpl.b0(859138631)
            val bonus = settlement.bonus
            if (bonus > 0L) {
                SettlementRows.AmountRow("Baraj \u00f6d\u00fcl\u00fc", bonus, false, composer, 6, 4)
            }
            composerImpl.p(false)
            composerImpl.b0(859141734)
            val deduction = settlement.deduction
            if (deduction > 0L) {
                // The deduction is shown negated, so 300 prints as -300. The row appears only when
                // the deduction is above 0.
                SettlementRows.AmountRow("Kesinti", -deduction, false, composer, 6, 4)
            }
            composerImpl.p(false)
            val dividerColor = s0.s_2.c(Palette.colors().divider, 0.4f)
            R1_2.d(androidx.compose.foundation.layout.a.p(modifier, 0.0f, 6f, 1), 0.0f, dividerColor, composer, 6, 2)
            // payable is shown exactly as supplied. It is not recomputed from the gross, bonus and
            // deduction rows above it, and it is the only row passed true.
            SettlementRows.AmountRow("\u00d6denecek", settlement.payable, true, composer, 390, 0)
            composerImpl.p(true)
        }
        return Unit
    }

    /** Received gifts and earned gold of a period. */
    private fun autoencoderMap(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as m_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as r_2).D()) {
            (composer as r_2).V()
        } else {
            val spaced = l_2.g(10f)
            val modifier = p_2.a
            val rowPolicy = u0_2.a(spaced, l0.d_2.u, composer, 6)
            val rowHash = y_2.t(composer)
            val composerImpl = composer as r_2
            val rowLocals = composerImpl.l()
            val rowModifier = l0.a.d(composer, modifier)
            val constructor = K0.j_2.b
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.p0()
            }
            y_2.I(composer, K0.j_2.f, rowPolicy)
            y_2.I(composer, K0.j_2.e, rowLocals)
            val setHash = K0.j_2.g
            if (composerImpl.S || composerImpl.P() != rowHash) {
                t0.d_2.k(rowHash, composerImpl, rowHash, setHash)
            }
            y_2.I(composer, K0.j_2.d, rowModifier)
            val rowScope = y0_2.a
            val period = listName as HostCenterPeriodDto
            StatTiles.StatTile("Al\u0131nan hediye", "\ud83d\udc8e " + CommonUi.formatCompact(period.receivedDiamonds),
                rowScope.a(1.0f, true), false, composer, 6, 8)
            StatTiles.StatTile("Kazan\u0131lan gold", "\ud83e\ude99 " + CommonUi.formatCompact(period.earnedGold),
                rowScope.a(1.0f, true), true, composer, 3078, 0)
            composerImpl.p(true)
        }
        return Unit
    }

    /** Followers and room rank tiles. */
    private fun staticContentRoundTripState(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as m_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as r_2).D()) {
            (composer as r_2).V()
        } else {
            val spaced = l_2.g(10f)
            val modifier = p_2.a
            val rowPolicy = u0_2.a(spaced, l0.d_2.u, composer, 6)
            val rowHash = y_2.t(composer)
            val composerImpl = composer as r_2
            val rowLocals = composerImpl.l()
            val rowModifier = l0.a.d(composer, modifier)
            val constructor = K0.j_2.b
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.p0()
            }
            y_2.I(composer, K0.j_2.f, rowPolicy)
            y_2.I(composer, K0.j_2.e, rowLocals)
            val setHash = K0.j_2.g
            if (composerImpl.S || composerImpl.P() != rowHash) {
                t0.d_2.k(rowHash, composerImpl, rowHash, setHash)
            }
            y_2.I(composer, K0.j_2.d, rowModifier)
            val rowScope = y0_2.a
            val center = listName as HostCenterDto
            StatTiles.StatTile("Takip\u00e7i", CommonUi.formatCompact(center.followers), rowScope.a(1.0f, true), false,
                composer, 6, 8)
            // The room's own rank wins over the center-level one.
            val rank: Number? = center.room?.rank ?: center.roomRank
            // toInt drops any fraction, so 3.7 shows as "#3". When both ranks are null, an em dash
            // is shown.
            val rankText = rank?.let { "#" + it.toInt() } ?: "\u2014"
            StatTiles.StatTile("Oda s\u0131ralamas\u0131", rankText, rowScope.a(1.0f, true), false, composer, 6, 8)
            composerImpl.p(true)
        }
        return Unit
    }

    private fun autoencoderClosest(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as m_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as r_2).D()) {
            (composer as r_2).V()
        } else {
            PoolCard(listName as RoomRankPoolDto, composer, 0)
        }
        return Unit
    }

    /** Registers the node with the overlay host while the captured id is positive. */
    private fun recursiveOperatorEqualsAt0221(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // This case returns a modifier, not Unit. Its b0 is closed by a p(false) on both return
        // paths: one just before the early return and one at the end.
        val composerImpl = composerArg as r_2
        composerImpl.b0(-1988724049)
        // If no host is found in the local, or the key is 0 or less, the plain p_2.a comes back
        // and nothing is registered.
        val host = composerImpl.j(OverlayLocals.LocalOverlayHost) as OverlayHost?
        var result: s_2 = p_2.a
        if (host != null) {
            // listName must be a non-null Long here; `as Long` throws on null or on any other
            // type.
            val key = listName as Long
            if (key > 0L) {
                composerImpl.b0(2077396398)
                val keyChanged = composerImpl.f(key)
                var anchorSlot = composerImpl.P()
                val empty = Z.l_2.a
                // A new OverlayAnchor is stored whenever the key changes or the slot holds empty,
                // so each id gets its own anchor. Otherwise the stored anchor is reused.
                if (keyChanged || anchorSlot === empty) {
                    anchorSlot = OverlayAnchor()
                    composerImpl.m0(anchorSlot)
                }
                val anchor = anchorSlot as OverlayAnchor
                composerImpl.p(false)
                composerImpl.b0(2077398572)
                // The first OverlayCallback is rebuilt when host, key or anchor changes, and is
                // handed to y_2.d together with host and key.
                val effectChanged = composerImpl.f(host) or composerImpl.f(key) or composerImpl.h(anchor)
                var effectSlot = composerImpl.P()
                if (effectChanged || effectSlot === empty) {
                    effectSlot = OverlayCallback(host, key, anchor)
                    composerImpl.m0(effectSlot)
                }
                val effect = effectSlot as Function1<*, *>
                composerImpl.p(false)
                y_2.d(host, key, effect, composerImpl)
                composerImpl.b0(2077402638)
                // The second OverlayCallback takes the same three inputs in a different order
                // (anchor, host, key). It is keyed on the same three and appended to the result as
                // the layout callback.
                val positionChanged = composerImpl.h(anchor) or composerImpl.f(host) or composerImpl.f(key)
                var positionSlot = composerImpl.P()
                if (positionChanged || positionSlot === empty) {
                    positionSlot = OverlayCallback(anchor, host, key)
                    composerImpl.m0(positionSlot)
                }
                val onPositioned = positionSlot as Function1<*, *>
                composerImpl.p(false)
                result = androidx.compose.ui.layout.a.d(result, onPositioned)
                composerImpl.p(false)
                return result
            }
        }
        composerImpl.p(false)
        return result
    }

    /** Entrance banner: emoji, optional VIP level and "... geldi!". */
    private fun freeVariables(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as m_2
        // A null badge emits nothing. There is no changed-flag check, so a non-null badge is
        // always emitted.
        val badge = listName as GiftBurstBadge?
        if (badge != null) {
            val vipLevel = badge.vipLevel
            // A vipLevel above 0 takes the colour from o.V and also adds the "VIP" label. A level
            // of 0 or below uses the accent colour and shows no label.
            val baseColor = if (vipLevel > 0) {
                N_2.d(o.V(vipLevel))
            } else {
                Palette.accent()
            }
            val modifier = p_2.a
            val radius = 24f
            val clipped = g5.s_2.t(modifier, L.f_2.d(0.0f, radius, radius, 0.0f, 9))
            // The background fades from the base colour at 0.95 alpha to fully transparent.
            val fadeColors = listOf(s0.s_2(s0.s_2.c(baseColor, 0.95f)), s0.s_2(s0.s_2.c(baseColor, 0.0f)))
            val background = androidx.compose.foundation.a.a(clipped, d2.z_2.s(fadeColors, 0.0f, 0.0f, 14), null, 6)
            val vertical = 8f
            val padded = androidx.compose.foundation.layout.a.q(background, 14f, vertical, 40f, vertical)
            val centerVertically = l0.d_2.v
            val rowPolicy = u0_2.a(l_2.a, centerVertically, composer, 48)
            val rowHash = y_2.t(composer)
            val composerImpl = composer as r_2
            val rowLocals = composerImpl.l()
            val rowModifier = l0.a.d(composer, padded)
            val constructor = K0.j_2.b
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.p0()
            }
            val setMeasurePolicy = K0.j_2.f
            y_2.I(composer, setMeasurePolicy, rowPolicy)
            val setLocalMap = K0.j_2.e
            y_2.I(composer, setLocalMap, rowLocals)
            val setHash = K0.j_2.g
            if (composerImpl.S || composerImpl.P() != rowHash) {
                t0.d_2.k(rowHash, composerImpl, rowHash, setHash)
            }
            val setModifier = K0.j_2.d
            y_2.I(composer, setModifier, rowModifier)
            val emoji = badge.emoji
            // A null emoji falls back to the sparkle.
            val emojiText = emoji ?: "\u2728"
            g1.v_2.h(emojiText, null, 0L, g5.s_2.C(30), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 3072, 0, 131062)
            D.e_2.b(composer, androidx.compose.foundation.layout.c_2.r(modifier, vertical))
            val columnPolicy = A_2.a(l_2.c, l0.d_2.x, composer, 0)
            val columnHash = y_2.t(composer)
            val columnLocals = composerImpl.l()
            val columnModifier = l0.a.d(composer, modifier)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.p0()
            }
            y_2.I(composer, setMeasurePolicy, columnPolicy)
            y_2.I(composer, setLocalMap, columnLocals)
            if (composerImpl.S || composerImpl.P() != columnHash) {
                t0.d_2.k(columnHash, composerImpl, columnHash, setHash)
            }
            y_2.I(composer, setModifier, columnModifier)
            // The VIP label is bracketed by its own b0 and p(false), which run even when vipLevel
            // is 0 or below.
            composerImpl.b0(-248271783)
            if (vipLevel > 0) {
                g1.v_2.h("VIP" + vipLevel, null, s0.s_2.d, g5.s_2.C(10), null, Z0.k_2.r, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 200064, 0, 131026)
            }
            composerImpl.p(false)
            g1.v_2.h(badge.userName + " geldi!", null, s0.s_2.d, 0L, null, null, null, 0L, null, null, 0L, 2, false,
                1, 0, null, (composerImpl.j(r3_2.a) as q3_2).i, composer, 384, 3120, 55290)
            // The first p(true) closes the name column and the second closes the banner row.
            composerImpl.p(true)
            composerImpl.p(true)
        }
        return Unit
    }

    /** Diamond amount chips; large amounts are marked as announced. */
    private fun autoencoderCombined(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as m_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as r_2).D()) {
            (composer as r_2).V()
        } else {
            // Each preset is read as a Long. Amounts of 120000 or more get the megaphone and the
            // announced flag, so 120000 is announced and 119999 is not.
            for (value in DiamondPresets.amounts) {
                val amount = (value as Number).toLong()
                val announced = amount >= 120000L
                val amountText = CommonUi.formatCompact(amount)
                val label = if (announced) {
                    "\ud83d\udc8e " + amountText + " \ud83d\udce3"
                } else {
                    "\ud83d\udc8e " + amountText
                }
                val selectedState = listName as c0_2
                // A chip is selected only when the state's current value equals its amount.
                val selected = (selectedState as j0_2).d() == amount
                val composerImpl = composer as r_2
                composerImpl.b0(-1277727947)
                // The click lambda is cached per amount and checked with e(amount). selectedState
                // is not a key, so the same stored instance keeps the state it was built with.
                val amountChanged = composerImpl.e(amount)
                var clickSlot = composerImpl.P()
                if (amountChanged || clickSlot === Z.l_2.a) {
                    clickSlot = d1.e_2(amount, selectedState, 3)
                    composerImpl.m0(clickSlot)
                }
                val onClick = clickSlot as Function0<*>
                composerImpl.p(false)
                ChipButtons.Chip(label, selected, announced, onClick, composerImpl, 0, 0)
            }
        }
        return Unit
    }

    /** Gift burst: big gift emoji, sender to receiver and gift count. */
    private fun createStackFrame(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // There is no changed-flag check here, so the burst is always emitted.
        val composer = composerArg as m_2
        val centerHorizontally = l0.d_2.y
        val modifier = p_2.a
        val columnPolicy = A_2.a(l_2.c, centerHorizontally, composer, 48)
        val columnHash = y_2.t(composer)
        val composerImpl = composer as r_2
        val columnLocals = composerImpl.l()
        val columnModifier = l0.a.d(composer, modifier)
        val constructor = K0.j_2.b
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.p0()
        }
        y_2.I(composer, K0.j_2.f, columnPolicy)
        y_2.I(composer, K0.j_2.e, columnLocals)
        val setHash = K0.j_2.g
        if (composerImpl.S || composerImpl.P() != columnHash) {
            t0.d_2.k(columnHash, composerImpl, columnHash, setHash)
        }
        y_2.I(composer, K0.j_2.d, columnModifier)
        val burst = listName as GiftBurst
        g1.v_2.h(CommonUi.giftEmoji(burst.giftId), null, 0L, g5.s_2.C(160), null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, null, composer, 3072, 0, 131062)
        val names = burst.senderName + " \u2192 " + burst.receiverName
        val white = s0.s_2.d
        val namesStyle = (composerImpl.j(r3_2.a) as q3_2).g
        val padding = 16f
        val pill = androidx.compose.foundation.a.a(g5.s_2.t(modifier, L.f_2.b(padding)), Palette.accentBrush(),
            null, 6)
        val spacing = 6f
        g1.v_2.h(names, androidx.compose.foundation.layout.a.o(pill, padding, spacing), white, 0L, null, null, null,
            0L, null, null, 0L, 0, false, 0, 0, null, namesStyle, composer, 384, 0, 65528)
        D.e_2.b(composer, androidx.compose.foundation.layout.c_2.h(modifier, spacing))
        // The count is appended after "x", so a count of 3 shows as "<giftName> x3".
        g1.v_2.h(burst.giftName + " x" + burst.count, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, Q_2(Palette.highlight(), g5.s_2.C(30), Z0.k_2.r, null, 0L, 0, 0L, 33554418), composer, 0, 0,
            65534)
        composerImpl.p(true)
        return Unit
    }

    /** Round action buttons: the label's first word is the icon, the rest the caption. */
    private fun remove(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        var composer = composerArg as m_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as r_2).D()) {
            (composer as r_2).V()
        } else {
            // Each entry is a label, a tint and a click action. The whole 58 tile carries the
            // click, not only the circle.
            @Suppress("UNCHECKED_CAST")
            val actions = listName as List<Triple<String, s0.s_2, Function0<*>>>
            for (action in actions) {
                val label = action.first
                val tint = action.second.a_2
                val onClick = action.third
                val modifier = p_2.a
                val tile = androidx.compose.foundation.layout.a.p(
                    androidx.compose.foundation.a.f(
                        g5.s_2.t(androidx.compose.foundation.layout.c_2.r(modifier, 58f), L.f_2.b(14f)),
                        false, null, onClick, 7),
                    0.0f, 2f, 1)
                val centerHorizontally = l0.d_2.y
                val columnPolicy = A_2.a(l_2.c, centerHorizontally, composer, 48)
                val columnHash = y_2.t(composer)
                val composerImpl = composer as r_2
                val columnLocals = composerImpl.l()
                val columnModifier = l0.a.d(composer, tile)
                val constructor = K0.j_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                val setMeasurePolicy = K0.j_2.f
                y_2.I(composer, setMeasurePolicy, columnPolicy)
                val setLocalMap = K0.j_2.e
                y_2.I(composer, setLocalMap, columnLocals)
                val setHash = K0.j_2.g
                if (composerImpl.S || composerImpl.P() != columnHash) {
                    t0.d_2.k(columnHash, composerImpl, columnHash, setHash)
                }
                val setModifier = K0.j_2.d
                y_2.I(composer, setModifier, columnModifier)
                val circleSized = androidx.compose.foundation.layout.c_2.n(modifier, 46f)
                val circle = L.f_2.a
                val clipped = g5.s_2.t(circleSized, circle)
                // The circle goes from the tint at 0.55 alpha to 0.2 alpha, and its border uses
                // the tint at 0.8.
                val glowColors = listOf(s0.s_2(s0.s_2.c(tint, 0.55f)), s0.s_2(s0.s_2.c(tint, 0.2f)))
                val bubble = Borders.border(
                    androidx.compose.foundation.a.a(clipped, d2.z_2.y(glowColors, 0L, 0.0f, 14), null, 6),
                    1.5f, s0.s_2.c(tint, 0.8f), circle)
                val boxPolicy = D.s_2.e(l0.d_2.g, false)
                val boxHash = y_2.t(composer)
                val boxLocals = composerImpl.l()
                val boxModifier = l0.a.d(composer, bubble)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                y_2.I(composer, setMeasurePolicy, boxPolicy)
                y_2.I(composer, setLocalMap, boxLocals)
                if (composerImpl.S || composerImpl.P() != boxHash) {
                    t0.d_2.k(boxHash, composerImpl, boxHash, setHash)
                }
                y_2.I(composer, setModifier, boxModifier)
                // The icon is the text before the first space, and the caption is the text after
                // it: "🎁 Hediye gönder" gives "🎁" and "Hediye gönder". A label with no space shows
                // the full label as both icon and caption.
                val icon = label.substringBefore(' ')
                val iconSize = g5.s_2.C(20)
                l3_2.b(icon, null, 0L, iconSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                    composer, 3072, 3072, 122870)
                composerImpl.p(true)
                D.e_2.b(composer, androidx.compose.foundation.layout.c_2.h(modifier, 3f))
                g1.v_2.h(label.substringAfter(' ', label), null, s0.s_2.c(s0.s_2.d, 0.85f), g5.s_2.C(10), null, null,
                    null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120818)
                composerImpl.p(true)
            }
        }
        return Unit
    }

    /** "ve N kişi daha" line under the viewer list. */
    private fun first(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as m_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as r_2).D()) {
            (composer as r_2).V()
        } else {
            val response = listName as RoomViewersResponse
            // The count is the viewers not listed: 25 in total with 20 listed shows "ve 5 kişi
            // daha". The difference is printed as computed.
            val moreText = "ve " + (response.totalCount - response.viewers.size) + " ki\u015fi daha"
            val textColor = Palette.colors().textSecondary
            val typography = r3_2.a
            val style = ((composer as r_2).j(typography) as q3_2).n
            g1.v_2.h(moreText, androidx.compose.foundation.layout.a.n(p_2.a, 8f), textColor, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528)
        }
        return Unit
    }

    /**
     * Dispatches on thisConverged. Values 0 to 24 each pick one fixed piece of content, and every
     * other value builds the draggable modifier. Only case 19 and that fallback return a modifier;
     * every other case returns Unit. listName is cast to the type the chosen case expects, so a
     * mismatched pair throws ClassCastException on first use.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val rowScope = y0_2.a
        val empty = Z.l_2.a
        val modifierBase = p_2.a
        val captured = this.listName
        when (this.thisConverged) {
            0 -> {
                val composer = composerArg as m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val dto = captured as AboutDto
                // Paragraphs are separated by blank lines.
                val paragraphs = dto.text.split("\n\n").map { it.trim() }.filter { it.length > 0 }
                // Pieces are trimmed and empty ones dropped: "A\n\n\n\nB" yields "A" and "B". A
                // single newline stays inside its paragraph.
                for (paragraph in paragraphs) {
                    val textColor = Palette.colors().textPrimary
                    val typography = r3_2.a
                    g1.v_2.h(paragraph, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, ((composer as r_2).j(typography) as q3_2).k, composer, 0, 0, 65530)
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                HomeSections.StateSection(captured as AppState, composer, 0)
                return Unit
            }
            2 -> {
                val composer = composerArg as m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val dto = captured as SalaryPolicyDto
                // A null goldToUsd shows the "kur yok" text. That is the only case where InfoRow
                // gets true as its third argument.
                val rateText = dto.goldToUsd?.let { PolicyRows.formatRate(it) + " $" }
                    ?: "kur yok (\u00e7ekim kapal\u0131)"
                PolicyRows.InfoRow("1 gold", rateText, dto.goldToUsd == null, composer, 6, 0)
                PolicyRows.InfoRow("1 $", PolicyRows.formatAmount(dto.goldPerUsd) + " gold", false, composer, 6, 4)
                PolicyRows.InfoRow("En az \u00e7ekim",
                    PolicyRows.formatAmount(dto.minWithdrawUsd) + " $ = " +
                            PolicyRows.formatAmount(dto.minWithdrawGold) + " gold",
                    false, composer, 6, 4)
                // A null usdToTry shows "girilmemiş" instead of a rate.
                val tryText = dto.usdToTry?.let { PolicyRows.formatRate(it) + " TL" } ?: "girilmemi\u015f"
                PolicyRows.InfoRow("USD \u2192 TL", tryText, false, composer, 6, 4)
                return Unit
            }
            3 -> {
                val composer = composerArg as m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                g1.v_2.h(if ((captured as InstallState).installing) "Kuruluyor\u2026" else "Kur", null,
                    Palette.accent(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 131066)
                return Unit
            }
            4 -> {
                val composer = composerArg as m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val centerVertically = l0.d_2.v
                val rowPolicy = u0_2.a(l_2.a, centerVertically, composer, 48)
                val rowHash = y_2.t(composer)
                val composerImpl = composer as r_2
                val rowLocals = composerImpl.l()
                val rowModifier = l0.a.d(composer, modifierBase)
                val constructor = K0.j_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                val setMeasurePolicy = K0.j_2.f
                y_2.I(composer, setMeasurePolicy, rowPolicy)
                val setLocalMap = K0.j_2.e
                y_2.I(composer, setLocalMap, rowLocals)
                val setHash = K0.j_2.g
                if (composerImpl.S || composerImpl.P() != rowHash) {
                    t0.d_2.k(rowHash, composerImpl, rowHash, setHash)
                }
                val setModifier = K0.j_2.d
                y_2.I(composer, setModifier, rowModifier)
                val refund = captured as AdminRefundItem
                val userName = refund.userName
                val nameText = userName ?: "?"
                val displayId = refund.displayId
                // displayId is preferred, and userId is used when it is null. A null userName
                // shows "?".
                val titleText = nameText + " \u00b7 ID " + (displayId ?: refund.userId).toString()
                val titleColor = Palette.colors().textPrimary
                val bold = Z0.k_2.g
                g1.v_2.h(titleText, rowScope.a(1.0f, true), titleColor, 0L, null, bold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 196608, 0, 131032)
                val dateText = DateText.format(refund.refundedAt, true)
                val dateColor = Palette.colors().textSecondary
                val typography = r3_2.a
                g1.v_2.h(dateText, null, dateColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.j(typography) as q3_2).o, composer, 0, 0, 65530)
                // This closes the header row, so the lines below are emitted outside it.
                composerImpl.p(true)
                // The price is cut at the first dot: "12.99" shows "12". A price without a dot is
                // shown whole.
                val priceText = refund.price.substringBefore('.')
                val diamondsText = CommonUi.formatNumber(refund.diamonds)
                g1.v_2.h("\ud83d\udcb3 " + priceText + " " + refund.currency + " \u00b7 \ud83d\udc8e " +
                        diamondsText + " elmas",
                    null, Palette.colors().info, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.j(typography) as q3_2).m, composer, 0, 0, 65530)
                g1.v_2.h("Bakiyeden al\u0131nan " + CommonUi.formatNumber(refund.deductedDiamonds) +
                        " elmas \u00b7 harcad\u0131\u011f\u0131 " + CommonUi.formatNumber(refund.debtDiamonds) +
                        " elmas bor\u00e7",
                    null, Palette.colors().textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, (composerImpl.j(typography) as q3_2).n, composer, 0, 0, 65530)
                composerImpl.b0(1112012240)
                val reclaimedGold = refund.reclaimedGold
                val reclaimedUsers = refund.reclaimedUsers
                // The reclaim line appears when reclaimedUsers is above 0 or reclaimedGold is
                // above 0. The debt suffix is added only when goldDebt is above 0.
                if (reclaimedUsers > 0 || reclaimedGold > 0L) {
                    val reclaimedText = CommonUi.formatNumber(reclaimedGold)
                    val goldDebt = refund.goldDebt
                    g1.v_2.h("\u21a9\ufe0f " + reclaimedUsers + " ki\u015fiden " + reclaimedText +
                            " gold geri al\u0131nd\u0131" +
                            (if (goldDebt > 0L) {
                                " \u00b7 " + CommonUi.formatNumber(goldDebt) + " gold bor\u00e7 yaz\u0131ld\u0131"
                            } else {
                                ""
                            }),
                        null, Palette.success, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.j(typography) as q3_2).n, composer, 384, 0, 65530)
                }
                composerImpl.p(false)
                val badgeRowPolicy = u0_2.a(l_2.g(8f), l0.d_2.u, composer, 6)
                val badgeRowHash = y_2.t(composer)
                val badgeRowLocals = composerImpl.l()
                val badgeRowModifier = l0.a.d(composer, modifierBase)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                y_2.I(composer, setMeasurePolicy, badgeRowPolicy)
                y_2.I(composer, setLocalMap, badgeRowLocals)
                if (composerImpl.S || composerImpl.P() != badgeRowHash) {
                    t0.d_2.k(badgeRowHash, composerImpl, badgeRowHash, setHash)
                }
                y_2.I(composer, setModifier, badgeRowModifier)
                // The banned and device-ban badges each have their own b0 and p(false) pair, which
                // run whether or not the badge shows.
                composerImpl.b0(-330517289)
                if (refund.accountStatus == "banned") {
                    g1.v_2.h("\u26d4 Banl\u0131", null, Palette.danger, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, (composerImpl.j(typography) as q3_2).o, composer, 390, 0, 65530)
                }
                composerImpl.p(false)
                composerImpl.b0(-330513386)
                if (refund.deviceBanned) {
                    g1.v_2.h("\ud83d\udcf5 Cihaz yasakl\u0131", null, Palette.danger, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, (composerImpl.j(typography) as q3_2).o, composer, 390, 0,
                        65530)
                }
                composerImpl.p(false)
                g1.v_2.h("Dokun: i\u015flem sayfas\u0131", null, Palette.colors().textSecondary, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.j(typography) as q3_2).o, composer, 6, 0,
                    65530)
                // This closes the badge row, whose hint text is always present.
                composerImpl.p(true)
                return Unit
            }
            5 -> {
                val composer = composerArg as m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val centerVertically = l0.d_2.v
                val rowPolicy = u0_2.a(l_2.a, centerVertically, composer, 48)
                val rowHash = y_2.t(composer)
                val composerImpl = composer as r_2
                val rowLocals = composerImpl.l()
                val rowModifier = l0.a.d(composer, modifierBase)
                val constructor = K0.j_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                val setMeasurePolicy = K0.j_2.f
                y_2.I(composer, setMeasurePolicy, rowPolicy)
                val setLocalMap = K0.j_2.e
                y_2.I(composer, setLocalMap, rowLocals)
                val setHash = K0.j_2.g
                if (composerImpl.S || composerImpl.P() != rowHash) {
                    t0.d_2.k(rowHash, composerImpl, rowHash, setHash)
                }
                val setModifier = K0.j_2.d
                y_2.I(composer, setModifier, rowModifier)
                val purchase = captured as AdminPurchaseItem
                val avatarUrl = purchase.avatarUrl
                val userName = purchase.userName
                // The avatar falls back to "?" for a null name, while the title below uses an em
                // dash.
                CommonUi.Avatar(avatarUrl, userName ?: "?", 36f, null, false, composer, 384, 24)
                D.e_2.b(composer, androidx.compose.foundation.layout.c_2.r(modifierBase, 8f))
                val weighted = rowScope.a(1.0f, true)
                val columnPolicy = A_2.a(l_2.c, l0.d_2.x, composer, 0)
                val columnHash = y_2.t(composer)
                val columnLocals = composerImpl.l()
                val columnModifier = l0.a.d(composer, weighted)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                y_2.I(composer, setMeasurePolicy, columnPolicy)
                y_2.I(composer, setLocalMap, columnLocals)
                if (composerImpl.S || composerImpl.P() != columnHash) {
                    t0.d_2.k(columnHash, composerImpl, columnHash, setHash)
                }
                y_2.I(composer, setModifier, columnModifier)
                val placeholder = "\u2014"
                val nameText = userName ?: "\u2014"
                val displayId = purchase.displayId
                // A null displayId shows "?".
                val titleText = nameText + " \u00b7 ID " + (displayId ?: "?")
                val titleColor = Palette.colors().textPrimary
                val semiBold = Z0.k_2.q
                g1.v_2.h(titleText, null, titleColor, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 196608, 0, 131034)
                val diamondsText = CommonUi.formatNumber(purchase.diamonds)
                val productId = purchase.productId
                val productText = productId ?: ""
                val detailText = "\ud83d\udc8e " + diamondsText + " \u00b7 " + purchase.price + " " +
                        purchase.currency + " \u00b7 " + productText
                val detailColor = Palette.colors().info
                val typography = r3_2.a
                g1.v_2.h(detailText, null, detailColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, (composerImpl.j(typography) as q3_2).n, composer, 0, 0, 65530)
                // This closes the text column, so the validity label sits at the row's end.
                composerImpl.p(true)
                val refundedAt = purchase.refundedAt
                // A non-null refundedAt marks the purchase as refunded; null marks it valid.
                val validity: Pair<String, s0.s_2> = if (refundedAt != null) {
                    Pair("\u21a9\ufe0f \u0130ADE", s0.s_2(Palette.danger))
                } else {
                    Pair("\u2705 Ge\u00e7erli", s0.s_2(Palette.success))
                }
                g1.v_2.h(validity.first, null, validity.second.a_2, 0L, null, semiBold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, (composerImpl.j(typography) as q3_2).n, composer, 196608, 0, 65498)
                composerImpl.p(true)
                val orderId = purchase.orderId
                g1.v_2.h("Ma\u011faza no: " + (orderId ?: placeholder), null, Palette.colors().textPrimary, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.j(typography) as q3_2).o, composer, 0, 0, 65530)
                val purchasedText = DateText.format(purchase.purchasedAt, true)
                val refundText = refundedAt?.let { " \u00b7 iade " + DateText.format(it, true) } ?: ""
                g1.v_2.h("Sistem no: " + purchase.id + " \u00b7 " + purchasedText + refundText, null,
                    Palette.colors().textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.j(typography) as q3_2).o, composer, 0, 0, 65530)
                val accountStatus = purchase.accountStatus
                // "active" adds nothing and "banned" is shown as "askıda". Any other status is
                // shown as its raw text.
                val statusText = if (accountStatus != "active") {
                    " \u00b7 hesap: " + (if (accountStatus == "banned") "ask\u0131da" else accountStatus)
                } else {
                    ""
                }
                val purchaseCount = purchase.purchaseCount
                val refundCount = purchase.refundCount
                // The line turns to the danger colour as soon as refundCount is above 0.
                g1.v_2.h("Bu ki\u015finin " + purchaseCount + " al\u0131m\u0131, " + refundCount + " iadesi" +
                        statusText,
                    null, if (refundCount > 0) Palette.danger else Palette.colors().textSecondary, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.j(typography) as q3_2).o,
                    composer, 0, 0, 65530)
                return Unit
            }
            6 -> {
                val composer = composerArg as m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                for (option in FilterChips.options) {
                    val key = option.first
                    val label = option.second
                    // A chip is selected when its key equals selectedKey.
                    val selected = (captured as FilterState).selectedKey == key
                    val composerImpl = composer as r_2
                    composerImpl.b0(-172283452)
                    // The click action KeyAction(key, 1) is cached per key; the FilterState is not
                    // a key.
                    val keyChanged = composerImpl.f(key)
                    var clickSlot = composerImpl.P()
                    if (keyChanged || clickSlot === empty) {
                        clickSlot = KeyAction(key, 1)
                        composerImpl.m0(clickSlot)
                    }
                    val onClick = clickSlot as Function0<*>
                    composerImpl.p(false)
                    FilterChips.FilterChip(label, selected, onClick, composerImpl)
                }
                return Unit
            }
            7 -> {
                val composer = composerArg as m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                // The accent colour is used only when the countdown value is 0; any other value
                // uses textSecondary.
                g1.v_2.h("Tekrar g\u00f6nder", null,
                    if ((captured as VerificationState).resendCountdown.d() == 0) {
                        Palette.accent()
                    } else {
                        Palette.colors().textSecondary
                    },
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
                return Unit
            }
            8 -> {
                val composer = composerArg as m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val typography = r3_2.a
                val headlineStyle = ((composer as r_2).j(typography) as q3_2).b
                g1.v_2.h("\u2705", null, Palette.colors().textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, headlineStyle, composer, 6, 0, 65530)
                D.e_2.b(composer, androidx.compose.foundation.layout.c_2.h(modifierBase, 16f))
                val fillWidth = androidx.compose.foundation.layout.c_2.f(modifierBase, 1.0f)
                // captured must be the Function0 that the button runs.
                CommonUi.PrimaryButton("Giri\u015fe d\u00f6n", captured as Function0<*>, fillWidth, false, false,
                    null, composer, 390, 56)
                return Unit
            }
            9 -> {
                val composer = composerArg as m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                CommonUi.SectionHeader("Gelen teklifler", null, (captured as MyCpResponse).incoming.size.toString(),
                    composer, 6, 2)
                return Unit
            }
            10 -> {
                val composer = composerArg as m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                g1.v_2.h(if ((captured as StoreItemDto).equipped) "\u00c7\u0131kar" else "Tak", null,
                    Palette.accent(), 0L, null, Z0.k_2.q, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 196608, 0, 131034)
                return Unit
            }
            11 -> return uniqueCount(scopeArg, composerArg, changedArg)
            12 -> return renderingLocals(scopeArg, composerArg, changedArg)
            13 -> {
                val composer = composerArg as m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val composerImpl = composer as r_2
                composerImpl.b0(-1717655393)
                val viewModel = captured as ConversationViewModel
                // The bound reference to loadOlder is stored and rebuilt only when h reports a
                // different view model, so every pass hands R1_2.i the same instance.
                val viewModelChanged = composerImpl.h(viewModel)
                var loadOlderSlot = composerImpl.P()
                if (viewModelChanged || loadOlderSlot === empty) {
                    loadOlderSlot = viewModel::loadOlder
                    composerImpl.m0(loadOlderSlot)
                }
                val loadOlder = loadOlderSlot as kotlin.reflect.KFunction<*>
                composerImpl.p(false)
                R1_2.i(loadOlder as Function0<*>, androidx.compose.foundation.layout.c_2.f(modifierBase, 1.0f),
                    false, null, null, null, null, null, null, ChatComposables.conversationLoadMore, composerImpl,
                    805306416, 508)
                return Unit
            }
            14 -> {
                val composer = composerArg as m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val composerImpl = composer as r_2
                composerImpl.b0(-1606194160)
                val viewModel = captured as InboxViewModel
                // The inbox reference is cached the same way, keyed on the InboxViewModel.
                val viewModelChanged = composerImpl.h(viewModel)
                var loadOlderSlot = composerImpl.P()
                if (viewModelChanged || loadOlderSlot === empty) {
                    loadOlderSlot = viewModel::loadOlder
                    composerImpl.m0(loadOlderSlot)
                }
                val loadOlder = loadOlderSlot as kotlin.reflect.KFunction<*>
                composerImpl.p(false)
                R1_2.i(loadOlder as Function0<*>, androidx.compose.foundation.layout.c_2.f(modifierBase, 1.0f),
                    false, null, null, null, null, null, null, ChatComposables.inboxLoadMore, composerImpl,
                    805306416, 508)
                return Unit
            }
            15 -> return autoencoderMap(scopeArg, composerArg, changedArg)
            16 -> return staticContentRoundTripState(scopeArg, composerArg, changedArg)
            17 -> {
                val composer = composerArg as m_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                // Both texts say one gift diamond becomes 1 gold; currencyEnabled only selects
                // which follow-up sentence is shown.
                val explanation = if ((captured as EarningFeatureDto).currencyEnabled) {
                    "Ald\u0131\u011f\u0131n her hediye elmas\u0131 1 gold olur; dolar ve TL kar\u015f\u0131l\u0131\u011f\u0131 g\u00fcncel kurla hesaplan\u0131r."
                } else {
                    "Ald\u0131\u011f\u0131n her hediye elmas\u0131 1 gold olur. Gold'unu C\u00fczdan'da elmasa \u00e7evirebilirsin."
                }
                val textColor = Palette.colors().textSecondary
                val typography = r3_2.a
                g1.v_2.h(explanation, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, ((composer as r_2).j(typography) as q3_2).o, composer, 0, 0, 65530)
                return Unit
            }
            18 -> return autoencoderClosest(scopeArg, composerArg, changedArg)
            19 -> return recursiveOperatorEqualsAt0221(scopeArg, composerArg, changedArg)
            20 -> return freeVariables(scopeArg, composerArg, changedArg)
            21 -> return autoencoderCombined(scopeArg, composerArg, changedArg)
            22 -> return createStackFrame(scopeArg, composerArg, changedArg)
            23 -> return remove(scopeArg, composerArg, changedArg)
            24 -> return first(scopeArg, composerArg, changedArg)
            else -> {
                // Draggable modifier: tracks layout position and drag offset, reports drags past 48dp.
                val modifier = scopeArg as s_2
                // In this case scopeArg is the modifier being extended and must be an s_2. The
                // content cases never read scopeArg.
                val composerImpl = composerArg as r_2
                // This group is closed by the last p(false) before the return. Each slot group
                // inside it opens with b0 and closes with p(false) right after its slot is read or
                // stored, so the calls must stay paired when steps are moved.
                composerImpl.b0(-307303810)
                composerImpl.b0(-139706499)
                // The position and offset states start at r0.b_2(0L). They are created only when
                // the slot holds empty and are never keyed, so later passes always get the same
                // stored instance back from P().
                var positionSlot = composerImpl.P()
                if (positionSlot === empty) {
                    positionSlot = y_2.A(r0.b_2(0L))
                    composerImpl.m0(positionSlot)
                }
                val positionState = positionSlot as d0_2
                composerImpl.p(false)
                // thresholdPx is 48f passed through h0 on the value read from L0.r0_2.h. It is one
                // of the two keys of the handler slot below.
                val thresholdPx = (composerImpl.j(L0.r0_2.h) as h1.c_2).h0(48f)
                composerImpl.b0(-139700995)
                var offsetSlot = composerImpl.P()
                if (offsetSlot === empty) {
                    offsetSlot = y_2.A(r0.b_2(0L))
                    composerImpl.m0(offsetSlot)
                }
                val offsetState = offsetSlot as d0_2
                composerImpl.p(false)
                // The handler is keyed on the currentOnDrag value returned by y_2.G, not on the
                // captured Function1 itself.
                val currentOnDrag = y_2.G(captured as Function1<*, *>, composerImpl)
                composerImpl.b0(-139696155)
                var positionedSlot = composerImpl.P()
                if (positionedSlot === empty) {
                    // StateCallback 22 gets positionState and feeds the layout callback.
                    // StateCallback 23 gets offsetState and feeds the graphics block. Both are
                    // built only once because their slots have no key.
                    positionedSlot = StateCallback(22, positionState)
                    composerImpl.m0(positionedSlot)
                }
                val onPositioned = positionedSlot as Function1<*, *>
                composerImpl.p(false)
                val positioned = androidx.compose.ui.layout.a.d(modifier, onPositioned)
                composerImpl.b0(-139692801)
                var layerSlot = composerImpl.P()
                if (layerSlot === empty) {
                    layerSlot = StateCallback(23, offsetState)
                    composerImpl.m0(layerSlot)
                }
                val layerBlock = layerSlot as Function1<*, *>
                composerImpl.p(false)
                // The chain runs in this order: the incoming modifier, then the position callback,
                // then the graphics block, then the pointer handler. The handler is attached with
                // Unit as its key.
                val layered = androidx.compose.ui.graphics.a.a(positioned, layerBlock)
                composerImpl.b0(-139688309)
                // A new DragHandler is built only when thresholdPx changes (checked with c) or
                // currentOnDrag changes (checked with f). offsetState and positionState are not
                // checked, because their slots never change.
                val handlerChanged = composerImpl.c(thresholdPx) or composerImpl.f(currentOnDrag)
                var handlerSlot = composerImpl.P()
                if (handlerChanged || handlerSlot === empty) {
                    handlerSlot = DragHandler(thresholdPx, currentOnDrag, offsetState, positionState)
                    composerImpl.m0(handlerSlot)
                }
                val handler = handlerSlot as PointerInputEventHandler
                composerImpl.p(false)
                val result = E0.H_2.b(layered, Unit, handler)
                composerImpl.p(false)
                return result
            }
        }
    }
}
