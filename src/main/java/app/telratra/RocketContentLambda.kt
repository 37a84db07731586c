package app.telratra

import D.A_2
import D.u0_2
import D.y0_2
import V.B0_2
import V.R1_2
import V.q3_2
import V.r3_2
import Z.m_2
import Z.r_2
import Z.y_2
import androidx.compose.foundation.layout.c_2
import com.pelvalin.app.data.net.AdminUserDetail
import com.pelvalin.app.data.net.CerceveYonetimDto
import com.pelvalin.app.data.net.ModeratorDto
import com.pelvalin.app.data.net.MomentRankItem
import com.pelvalin.app.data.net.OrgMemberDto
import com.pelvalin.app.data.net.PublicUserDto
import com.pelvalin.app.data.net.RocketStateDto
import com.pelvalin.app.data.net.RoomDetail
import com.pelvalin.app.data.net.RoundProofDto
import com.pelvalin.app.data.net.SeatInvitedEvent
import com.pelvalin.app.data.net.StoreItemDto
import com.pelvalin.app.ui.store.TelraTraItem
import d2.z_2
import format.toComma
import frames.FrameStyle
import app.notifications.v_2
import app.login.w_2
import l0.p_2
import login.FillAllButtonContent
import login.PhoneFormState
import login.PhoneLoginViewModel
import menu.MenuEntry
import profile.BirthDateButtonContent
import profile.ProfileViewModel
import proof.ProofRows
import rocket.ChoiceButtonContent
import rocket.ChoiceLambda
import rocket.RocketPanel
import room.AvatarInfo
import room.Avatars
import room.CelebrateButtonContent
import room.CelebrateViewModel
import app.family.GiftViewModel
import room.InsufficientButtonContent
import room.RoomLambda
import s0.N_2
import app.palette.AppTheme

/** Composable content lambdas; [id] picks the content drawn for [item]. */
class RocketContentLambda(val id: Int, val item: Any?) : (Any?, Any?) -> Any? {

    /**
     * Draws the rocket panel for id 19. item is read as a nullable RocketStateDto, so a null state
     * still draws the panel, showing 0 points, an empty level list and the final-level message.
     */
    private fun rocketContent(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as m_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as r_2).D()) {
            (composer as r_2).V()
        } else {
            val modifier = p_2.a
            val fullWidth = c_2.f(modifier, 1.0f)
            val backgroundColors = listOf(
                s0.s_2(N_2.d(4280553551L)),
                s0.s_2(N_2.d(4279503667L)),
                s0.s_2(N_2.d(4282060613L))
            )
            val background = D.e_2.j(androidx.compose.foundation.a.a(fullWidth, z_2.A(backgroundColors, 0.0f, 0.0f, 14), null, 6))
            val padding = 16f
            val columnModifier = g1.e_2.N(
                androidx.compose.foundation.layout.a.r(
                    androidx.compose.foundation.layout.a.p(background, padding, 0.0f, 2),
                    0.0f, 0.0f, 0.0f, padding, 7
                ),
                g1.e_2.H(composer)
            )
            val verticalArrangement = D.l_2.c
            val startAlignment = l0.d_2.x
            val columnPolicy = A_2.a(verticalArrangement, startAlignment, composer, 0)
            val columnHash = y_2.t(composer)
            val composerImpl = composer as r_2
            val columnLocals = composerImpl.l()
            val columnMaterialized = l0.a.d(composer, columnModifier)
            val constructor = K0.j_2.b
            // Every f0() opened in this method needs a matching p(true), closed in reverse order.
            // The order is: outer column (closed last), header row, icon box, text column, then
            // the track box after the row. Moving a child call across one of these p(true) calls
            // moves it into a different container.
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.p0()
            }
            val setMeasurePolicy = K0.j_2.f
            y_2.I(composer, setMeasurePolicy, columnPolicy)
            val setLocals = K0.j_2.e
            y_2.I(composer, setLocals, columnLocals)
            val setHash = K0.j_2.g
            if (composerImpl.S || composerImpl.P() != columnHash) {
                t0.d_2.k(columnHash, composerImpl, columnHash, setHash)
            }
            val setModifier = K0.j_2.d
            y_2.I(composer, setModifier, columnMaterialized)

            val centerVertically = l0.d_2.v
            val rowPolicy = u0_2.a(D.l_2.a, centerVertically, composer, 48)
            val rowHash = y_2.t(composer)
            val rowLocals = composerImpl.l()
            val rowMaterialized = l0.a.d(composer, modifier)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.p0()
            }
            y_2.I(composer, setMeasurePolicy, rowPolicy)
            y_2.I(composer, setLocals, rowLocals)
            if (composerImpl.S || composerImpl.P() != rowHash) {
                t0.d_2.k(rowHash, composerImpl, rowHash, setHash)
            }
            y_2.I(composer, setModifier, rowMaterialized)
            val rowScope = y0_2.a

            val iconSize = c_2.n(modifier, 56f)
            val iconShape = L.f_2.a
            val iconClipped = g5.s_2.t(iconSize, iconShape)
            val gradientStart = RocketPanel.gradientStart
            val gradientMid = RocketPanel.gradientMid
            val gradientEnd = RocketPanel.gradientEnd
            val iconBackground = androidx.compose.foundation.a.a(
                iconClipped,
                z_2.v(listOf(s0.s_2(gradientStart), s0.s_2(gradientMid), s0.s_2(gradientEnd)), 0L, 0L, 14),
                null,
                6
            )
            val accent = RocketPanel.accent
            val iconModifier = w_2.m(iconBackground, 2f, accent, iconShape)
            val boxPolicy = D.s_2.e(l0.d_2.g, false)
            val boxHash = y_2.t(composer)
            val boxLocals = composerImpl.l()
            val boxMaterialized = l0.a.d(composer, iconModifier)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.p0()
            }
            y_2.I(composer, setMeasurePolicy, boxPolicy)
            y_2.I(composer, setLocals, boxLocals)
            if (composerImpl.S || composerImpl.P() != boxHash) {
                t0.d_2.k(boxHash, composerImpl, boxHash, setHash)
            }
            y_2.I(composer, setModifier, boxMaterialized)
            val emojiSize = g5.s_2.C(28)
            v_2.h("🚀", null, 0L, emojiSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)
            // Closes the icon box, so the text column below becomes the next child of the header
            // row, not of the box.
            composerImpl.p(true)

            // The same 12 is used for the horizontal gap between icon and text and for the
            // vertical gaps around the bar and the level list, so changing it changes all of them.
            val gap = 12f
            D.e_2.b(composer, c_2.r(modifier, gap))
            val textColumnModifier = rowScope.a(1.0f, true)
            val textColumnPolicy = A_2.a(verticalArrangement, startAlignment, composer, 0)
            val textColumnHash = y_2.t(composer)
            val textColumnLocals = composerImpl.l()
            val textColumnMaterialized = l0.a.d(composer, textColumnModifier)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.p0()
            }
            y_2.I(composer, setMeasurePolicy, textColumnPolicy)
            y_2.I(composer, setLocals, textColumnLocals)
            if (composerImpl.S || composerImpl.P() != textColumnHash) {
                t0.d_2.k(textColumnHash, composerImpl, textColumnHash, setHash)
            }
            y_2.I(composer, setModifier, textColumnMaterialized)
            val typographyLocal = r3_2.a
            val titleStyle = (composerImpl.j(typographyLocal) as q3_2).g
            v_2.h("Oda Roketi", null, accent, 0L, null, Z0.k_2.r, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196998, 0, 65498)
            // A null state falls back to 0 points. With 12500 points the summary reads "Bugün
            // odada 💎 " plus toComma of 12500 plus " puanlık hediye atıldı".
            val rocketState = item as RocketStateDto?
            val summary = "Bugün odada 💎 ${(rocketState?.points ?: 0L).toComma()} puanlık hediye atıldı"
            val white = s0.s_2.d
            v_2.h(summary, null, s0.s_2.c(white, 0.85f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.j(typographyLocal) as q3_2).n, composer, 384, 0, 65530)
            // The first p(true) closes the text column and the second closes the header row. Both
            // are needed before the progress track, or the track would be laid out inside the row.
            composerImpl.p(true)
            composerImpl.p(true)

            D.e_2.b(composer, c_2.h(modifier, gap))
            // A null level is the signal that no next target exists. nextText then shows the "6
            // levels done, resets at 00:00" message instead of a target.
            val nextLevel = rocketState?.level
            val progress = RocketPanel.progress(rocketState)
            // The track height reuses padding (16), and the filled bar uses the same value.
            // Changing padding changes the bar thickness as well as the side and bottom insets.
            val trackSize = c_2.h(c_2.f(modifier, 1.0f), padding)
            val corner = 8f
            val track = androidx.compose.foundation.a.b(g5.s_2.t(trackSize, L.f_2.b(corner)), s0.s_2.c(white, 0.16f), N_2.a)
            val trackPolicy = D.s_2.e(l0.d_2.a, false)
            val trackHash = y_2.t(composer)
            val trackLocals = composerImpl.l()
            val trackMaterialized = l0.a.d(composer, track)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.p0()
            }
            y_2.I(composer, setMeasurePolicy, trackPolicy)
            y_2.I(composer, setLocals, trackLocals)
            if (composerImpl.S || composerImpl.P() != trackHash) {
                t0.d_2.k(trackHash, composerImpl, trackHash, setHash)
            }
            y_2.I(composer, setModifier, trackMaterialized)
            // Filled part of the bar keeps a small minimum width
            D.s_2.a(
                androidx.compose.foundation.a.a(
                    g5.s_2.t(c_2.h(c_2.f(modifier, progress.coerceAtLeast(0.02f)), padding), L.f_2.b(corner)),
                    z_2.s(listOf(s0.s_2(gradientMid), s0.s_2(gradientEnd), s0.s_2(accent)), 0.0f, 0.0f, 14),
                    null,
                    6
                ),
                composer,
                0
            )
            // Closes the track box, so the filled bar is its only child and is drawn inside the
            // track's clip and corners.
            composerImpl.p(true)

            D.e_2.b(composer, c_2.h(modifier, 6f))
            val nextText = if (nextLevel != null) {
                val target = nextLevel.target
                val targetText = target.toComma()
                // The remaining amount is floored at 0, so points past the target never show a
                // negative value. For example, target 10000 with points 12500 shows 0, and target
                // 10000 with points 7250 shows 2750 formatted by toComma.
                val remainingText = (target - (rocketState?.points ?: 0L)).coerceAtLeast(0L).toComma()
                "Sıradaki: Lv${nextLevel.level} · $targetText puan (kalan $remainingText)"
            } else {
                "🎉 Bugünkü 6 level tamamlandı! Roket gece 00:00'da yeniden başlar."
            }
            v_2.h(nextText, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.j(typographyLocal) as q3_2).m, composer, 384, 0, 65530)
            D.e_2.b(composer, c_2.h(modifier, gap))
            // A null state or null levels gives an empty list, so no level rows are drawn. The b0
            // call before the loop pairs with the p(false) after it, so keep both around the loop.
            val levels = rocketState?.levels ?: emptyList()
            composerImpl.b0(-1091035412)
            for (level in levels) {
                RocketPanel.levelRow(level, rocketState, composer, 0)
            }
            composerImpl.p(false)
            D.e_2.b(composer, c_2.h(modifier, 10f))
            v_2.h(
                "Odada atılan her hediye roketi elması kadar doldurur. Her level patladığında ekranın ortasında roket patlar, Sunucu koltuğuna 🎤 Sunucu Mikrofonu (5.000 💎) hediyeleri gider (koltuk boşsa oda sahibine) ve elmas dolu bir Hediye Sandığı açılır: en hızlı kapanlar alır. Roket her gece 00:00'da sıfırlanır; 6. level patlayınca o gün durur.",
                null, s0.s_2.c(s0.s_2.d, 0.72f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.j(r3_2.a) as q3_2).l, composer, 390, 0, 65530
            )
            // Closes the outer column opened at the top. It must stay the last p(true) in this
            // method.
            composerImpl.p(true)
        }
        return Unit
    }

    /**
     * Picks the content for this instance by id. Ids 0 to 21 have their own branch, and any other
     * id uses the else branch. Each branch casts item to its own type, so item must match the id
     * or the cast throws ClassCastException. When the low two bits of changedArg equal 2 and D()
     * is true, a branch only calls V() and draws nothing.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? = when (id) {
        0 -> {
            val composer = composerArg as m_2
            if (((changedArg as Number).toInt() and 3) == 2 && (composer as r_2).D()) {
                (composer as r_2).V()
            } else {
                val centerVertically = l0.d_2.v
                val modifier = p_2.a
                val rowPolicy = u0_2.a(D.l_2.a, centerVertically, composer, 48)
                val hash = y_2.t(composer)
                val composerImpl = composer as r_2
                val locals = composerImpl.l()
                val materialized = l0.a.d(composer, modifier)
                val constructor = K0.j_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                y_2.I(composer, K0.j_2.f, rowPolicy)
                y_2.I(composer, K0.j_2.e, locals)
                val setHash = K0.j_2.g
                if (composerImpl.S || composerImpl.P() != hash) {
                    t0.d_2.k(hash, composerImpl, hash, setHash)
                }
                y_2.I(composer, K0.j_2.d, materialized)
                // A count equal to "mine" means the ID is already held, so the label offers to
                // extend its duration; any other value offers to buy it.
                val telraTra = item as TelraTraItem
                IdBadges.idBadge(34, telraTra.idValue, 48, composer, null)
                D.e_2.b(composer, c_2.r(modifier, 10f))
                v_2.h(if (telraTra.count == "mine") "Süreyi uzat" else "Özel ID al", null, AppTheme.colors().textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
                composerImpl.p(true)
            }
            Unit
        }
        1 -> {
            val composer = composerArg as m_2
            if (((changedArg as Number).toInt() and 3) == 2 && (composer as r_2).D()) {
                (composer as r_2).V()
            } else {
                // The label flips on isMuted, offering to remove the block when the user is
                // already muted, otherwise to block.
                v_2.h(if ((item as PublicUserDto).isMuted) "Engeli kaldır" else "Engelle", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
            Unit
        }
        2 -> {
            val composer = composerArg as m_2
            val changed = (changedArg as Number).toInt()
            val shouldCompose = (changed and 3) != 2
            val changedBit = changed and 1
            val composerImpl = composer as r_2
            // The composing branch has no content and always throws
            if (composerImpl.S(changedBit, shouldCompose)) {
                throw NullPointerException()
            }
            composerImpl.V()
            Unit
        }
        3 -> {
            val composer = composerArg as m_2
            if (((changedArg as Number).toInt() and 3) == 2 && (composer as r_2).D()) {
                (composer as r_2).V()
            } else {
                v_2.h((item as ModeratorDto).arkadasBilgi, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 0, 3072, 122878)
            }
            Unit
        }
        4 -> {
            val composer = composerArg as m_2
            if (((changedArg as Number).toInt() and 3) == 2 && (composer as r_2).D()) {
                (composer as r_2).V()
            } else {
                val detail = item as AdminUserDetail
                v_2.h(
                    "${detail.arkadasBilgi} kişisinin kullandığı telefon(lar) engellenecek: o cihazdan giriş, yeni hesap ve misafir girişi yapılamaz, açık oturumlar kapanır.",
                    null, AppTheme.colors().accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
                )
            }
            Unit
        }
        5 -> {
            val composer = composerArg as m_2
            if (((changedArg as Number).toInt() and 3) == 2 && (composer as r_2).D()) {
                (composer as r_2).V()
            } else {
                v_2.h((item as MenuEntry).label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
            Unit
        }
        6 -> {
            val composer = composerArg as m_2
            if (((changedArg as Number).toInt() and 3) == 2 && (composer as r_2).D()) {
                (composer as r_2).V()
            } else {
                val frame = item as CerceveYonetimDto
                v_2.h("🎁 ${frame.ad} içindekiler", null, AppTheme.colors().textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
            }
            Unit
        }
        7 -> {
            val composer = composerArg as m_2
            if (((changedArg as Number).toInt() and 3) == 2 && (composer as r_2).D()) {
                (composer as r_2).V()
            } else {
                val member = item as OrgMemberDto
                val color = AppTheme.colors().textPrimary
                v_2.h(member.arkadasBilgi, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
            }
            Unit
        }
        8 -> {
            val composer = composerArg as m_2
            if (((changedArg as Number).toInt() and 3) == 2 && (composer as r_2).D()) {
                (composer as r_2).V()
            } else {
                val tint = AppTheme.colors().accent
                B0_2.a(item as y0.f_2, null, null, tint, composer, 48, 4)
            }
            Unit
        }
        9 -> {
            val composer = composerArg as m_2
            if (((changedArg as Number).toInt() and 3) == 2 && (composer as r_2).D()) {
                (composer as r_2).V()
            } else {
                Avatars.avatar(item as AvatarInfo, 22, composer, 48)
            }
            Unit
        }
        10 -> {
            val composer = composerArg as m_2
            if (((changedArg as Number).toInt() and 3) == 2 && (composer as r_2).D()) {
                (composer as r_2).V()
            } else {
                // The removal question is built from arkadasBilgi, which is shown as-is.
                v_2.h("${(item as MomentRankItem).arkadasBilgi} listeden çıkarılsın mı?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
            Unit
        }
        11 -> {
            val composer = composerArg as m_2
            if (((changedArg as Number).toInt() and 3) == 2 && (composer as r_2).D()) {
                (composer as r_2).V()
            } else {
                val composerImpl = composer as r_2
                composerImpl.b0(537000179)
                // A new dismissInsufficient reference is made only when h reports the view model
                // changed or P() still returns Z.l_2.a. Only then is it passed to m0; otherwise
                // the value from P() is reused. The b0/p(false) pair must enclose exactly this
                // P/m0 step.
                val viewModel = item as GiftViewModel
                val changed = composerImpl.h(viewModel)
                var remembered = composerImpl.P()
                if (changed || remembered === Z.l_2.a) {
                    remembered = viewModel::dismissInsufficient
                    composerImpl.m0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = remembered as () -> Unit
                composerImpl.p(false)
                R1_2.i(onDismiss, null, false, null, null, null, null, null, null, InsufficientButtonContent.content, composerImpl, 805306368, 510)
            }
            Unit
        }
        12 -> {
            val composer = composerArg as m_2
            if (((changedArg as Number).toInt() and 3) == 2 && (composer as r_2).D()) {
                (composer as r_2).V()
            } else {
                val storeItem = item as StoreItemDto
                val color = AppTheme.colors().textPrimary
                v_2.h(storeItem.itemAdi, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
            }
            Unit
        }
        13 -> {
            val composer = composerArg as m_2
            if (((changedArg as Number).toInt() and 3) == 2 && (composer as r_2).D()) {
                (composer as r_2).V()
            } else {
                val composerImpl = composer as r_2
                composerImpl.b0(1977425370)
                // Same pattern as id 11: dismissCelebrate is rebuilt only when the view model
                // changes or P() returns Z.l_2.a.
                val viewModel = item as CelebrateViewModel
                val changed = composerImpl.h(viewModel)
                var remembered = composerImpl.P()
                if (changed || remembered === Z.l_2.a) {
                    remembered = viewModel::dismissCelebrate
                    composerImpl.m0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = remembered as () -> Unit
                composerImpl.p(false)
                R1_2.i(onDismiss, null, false, null, null, null, null, null, null, CelebrateButtonContent.content, composerImpl, 805306368, 510)
            }
            Unit
        }
        14 -> {
            val composer = composerArg as m_2
            if (((changedArg as Number).toInt() and 3) == 2 && (composer as r_2).D()) {
                (composer as r_2).V()
            } else {
                // The placeholder depends on isSuperUser: a local-format mask when it is true,
                // "+…" otherwise.
                v_2.h(if ((item as PhoneFormState).isSuperUser) "5XX XXX XX XX" else "+\u2026", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
            Unit
        }
        15 -> {
            val composer = composerArg as m_2
            if (((changedArg as Number).toInt() and 3) == 2 && (composer as r_2).D()) {
                (composer as r_2).V()
            } else {
                val composerImpl = composer as r_2
                composerImpl.b0(-899768395)
                // Same pattern as id 11, built around fillAll.
                val viewModel = item as PhoneLoginViewModel
                val changed = composerImpl.h(viewModel)
                var remembered = composerImpl.P()
                if (changed || remembered === Z.l_2.a) {
                    remembered = viewModel::fillAll
                    composerImpl.m0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onFill = remembered as () -> Unit
                composerImpl.p(false)
                R1_2.i(onFill, null, false, null, null, null, null, null, null, FillAllButtonContent.content, composerImpl, 805306368, 510)
            }
            Unit
        }
        16 -> {
            val composer = composerArg as m_2
            if (((changedArg as Number).toInt() and 3) == 2 && (composer as r_2).D()) {
                (composer as r_2).V()
            } else {
                val composerImpl = composer as r_2
                composerImpl.b0(-1205866101)
                // Same pattern as id 11, built around dismissBirthDate.
                val viewModel = item as ProfileViewModel
                val changed = composerImpl.h(viewModel)
                var remembered = composerImpl.P()
                if (changed || remembered === Z.l_2.a) {
                    remembered = viewModel::dismissBirthDate
                    composerImpl.m0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = remembered as () -> Unit
                composerImpl.p(false)
                R1_2.i(onDismiss, null, false, null, null, null, null, null, null, BirthDateButtonContent.content, composerImpl, 805306368, 510)
            }
            Unit
        }
        17 -> {
            val composer = composerArg as m_2
            if (((changedArg as Number).toInt() and 3) == 2 && (composer as r_2).D()) {
                (composer as r_2).V()
            } else {
                val modifier = p_2.a
                val scrollModifier = g1.e_2.N(modifier, g1.e_2.H(composer))
                val columnPolicy = A_2.a(D.l_2.c, l0.d_2.x, composer, 0)
                val hash = y_2.t(composer)
                val composerImpl = composer as r_2
                val locals = composerImpl.l()
                val materialized = l0.a.d(composer, scrollModifier)
                val constructor = K0.j_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                y_2.I(composer, K0.j_2.f, columnPolicy)
                y_2.I(composer, K0.j_2.e, locals)
                val setHash = K0.j_2.g
                if (composerImpl.S || composerImpl.P() != hash) {
                    t0.d_2.k(hash, composerImpl, hash, setHash)
                }
                y_2.I(composer, K0.j_2.d, materialized)
                // Draws one round proof for id 17. A null result shows "—" in the header, a null
                // serverSeed shows the "revealed after the round" text, and a null clientSeed
                // drops that row.
                val roundProof = item as RoundProofDto
                val roundId = roundProof.roundId
                val result = roundProof.result
                val resultText = result ?: "—"
                val header = "Tur #$roundId · ${roundProof.playerCount} oyuncu · sonuç: $resultText"
                val textColor = AppTheme.colors().textPrimary
                val typographyLocal = r3_2.a
                v_2.h(header, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.j(typographyLocal) as q3_2).k, composer, 0, 0, 65530)
                D.e_2.b(composer, c_2.h(modifier, 6f))
                val verified = roundProof.verified
                // verified has three states. true means verified, false means failed, and null
                // means the round has not ended and the server seed is not out yet.
                val status = when (verified) {
                    true -> "✅ Doğrulandı: sonuç açıklanan tohumlarla birebir üretiliyor"
                    false -> "❌ Doğrulama başarısız"
                    null -> "⏳ Tur bitince sunucu tohumu açıklanır"
                }
                // Only an explicit false uses errorColor. Both true and the pending null use
                // successColor.
                v_2.h(status, null, if (verified == false) AppTheme.errorColor else AppTheme.successColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.j(typographyLocal) as q3_2).m, composer, 0, 0, 65530)
                D.e_2.b(composer, c_2.h(modifier, 10f))
                ProofRows.proofRow("Sunucu tohumu özeti (tur başında yayınlandı)", roundProof.serverSeedHash, composer, 6)
                val serverSeed = roundProof.serverSeed
                ProofRows.proofRow("Sunucu tohumu", serverSeed ?: "tur bitince açıklanır", composer, 6)
                // The optional clientSeed row sits inside its own b0/p(false) pair, so the rows
                // after it keep their positions whether or not it is drawn.
                composerImpl.b0(-970403848)
                val clientSeed = roundProof.clientSeed
                if (clientSeed != null) {
                    ProofRows.proofRow("Açık tohum", clientSeed, composer, 6)
                }
                composerImpl.p(false)
                ProofRows.proofRow("Nonce", roundProof.nonce.toString(), composer, 6)
                ProofRows.proofRow("Algoritma", roundProof.algorithm, composer, 6)
                // RoomLambda(26) is checked only against Z.l_2.a, with no input, so once made, the
                // same transform is reused for every later round. It turns each weight into the
                // text joined with " · ".
                composerImpl.b0(-970395919)
                var remembered = composerImpl.P()
                if (remembered === Z.l_2.a) {
                    remembered = RoomLambda(26)
                    composerImpl.m0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val weightLabel = remembered as (Any?) -> CharSequence
                composerImpl.p(false)
                ProofRows.proofRow("Ağırlıklar", roundProof.weights.joinToString(" · ", transform = weightLabel), composer, 6)
                // Closes the proof column. All rows above must be emitted before it.
                composerImpl.p(true)
            }
            Unit
        }
        18 -> {
            val composer = composerArg as m_2
            if (((changedArg as Number).toInt() and 3) == 2 && (composer as r_2).D()) {
                (composer as r_2).V()
            } else {
                val size = c_2.n(p_2.a, 22f)
                val corner = 6f
                // The same corner value (6) feeds both the clip and the border shape, so the
                // outline follows the clipped swatch. Change them together.
                val clipped = g5.s_2.t(size, L.f_2.b(corner))
                val style = item as FrameStyle
                // The frame's start and end colors form the swatch gradient, and borderColor draws
                // a 1-wide outline on top of it.
                val colors = listOf(s0.s_2(N_2.d(style.startColor)), s0.s_2(N_2.d(style.endColor)))
                D.s_2.a(
                    w_2.m(
                        androidx.compose.foundation.a.a(clipped, z_2.A(colors, 0.0f, 0.0f, 14), null, 6),
                        1f,
                        N_2.d(style.borderColor),
                        L.f_2.b(corner)
                    ),
                    composer,
                    0
                )
            }
            Unit
        }
        19 -> rocketContent(composerArg, changedArg)
        20 -> {
            val composer = composerArg as m_2
            if (((changedArg as Number).toInt() and 3) == 2 && (composer as r_2).D()) {
                (composer as r_2).V()
            } else {
                val modifier = p_2.a
                val rowPolicy = u0_2.a(D.l_2.a, l0.d_2.u, composer, 0)
                val hash = y_2.t(composer)
                val composerImpl = composer as r_2
                val locals = composerImpl.l()
                val materialized = l0.a.d(composer, modifier)
                val constructor = K0.j_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                y_2.I(composer, K0.j_2.f, rowPolicy)
                y_2.I(composer, K0.j_2.e, locals)
                val setHash = K0.j_2.g
                if (composerImpl.S || composerImpl.P() != hash) {
                    t0.d_2.k(hash, composerImpl, hash, setHash)
                }
                y_2.I(composer, K0.j_2.d, materialized)
                composerImpl.b0(11996190)
                // item must be a one-argument function. Both buttons call it through ChoiceLambda,
                // with 1 for the first button and 2 for the second.
                val onChoice = item as Function1<*, *>
                // Each button has its own b0 bracket and its own P/m0 pair. Each is rebuilt only
                // when f reports onChoice changed or P() returns Z.l_2.a. Keep the two blocks
                // separate and in this order so each reads back its own value.
                val firstChanged = composerImpl.f(onChoice)
                var first = composerImpl.P()
                val empty = Z.l_2.a
                if (firstChanged || first === empty) {
                    first = ChoiceLambda(onChoice, 1)
                    composerImpl.m0(first)
                }
                @Suppress("UNCHECKED_CAST")
                val onFirst = first as () -> Unit
                composerImpl.p(false)
                R1_2.i(onFirst, null, false, null, null, null, null, null, null, ChoiceButtonContent.first, composer, 805306368, 510)
                composerImpl.b0(11999841)
                val secondChanged = composerImpl.f(onChoice)
                var second = composerImpl.P()
                if (secondChanged || second === empty) {
                    second = ChoiceLambda(onChoice, 2)
                    composerImpl.m0(second)
                }
                @Suppress("UNCHECKED_CAST")
                val onSecond = second as () -> Unit
                composerImpl.p(false)
                R1_2.i(onSecond, null, false, null, null, null, null, null, null, ChoiceButtonContent.second, composer, 805306368, 510)
                // Closes the row that holds both choice buttons.
                composerImpl.p(true)
            }
            Unit
        }
        21 -> {
            val composer = composerArg as m_2
            if (((changedArg as Number).toInt() and 3) == 2 && (composer as r_2).D()) {
                (composer as r_2).V()
            } else {
                v_2.h(
                    "${(item as SeatInvitedEvent).arkadasBilgi} seni mikrofona davet ediyor. Koltuğa oturmak ister misin? Sunucu koltuğu da boş.",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
            Unit
        }
        else -> {
            val composer = composerArg as m_2
            if (((changedArg as Number).toInt() and 3) == 2 && (composer as r_2).D()) {
                (composer as r_2).V()
            } else {
                // Any id outside 0 to 21 ends up here and must carry a RoomDetail. A private room
                // gets the "new password" hint, otherwise the optional "set password" hint. Both
                // state 4 to 12 as the length range.
                v_2.h(if ((item as RoomDetail).isPrivate) "Yeni şifre (4-12)" else "Şifre koy (4-12, isteğe bağlı)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
            Unit
        }
    }
}
