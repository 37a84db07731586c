package app.ui.rows

import D.u0_2
import D.y0_2
import V.q3_2
import V.r3_2
import admin.AdminCardsKt
import coins.CoinFormat
import com.pelvalin.app.data.net.AdminBroadcastDto
import com.pelvalin.app.data.net.GameHistoryItem
import com.pelvalin.app.data.net.HistoryItem
import com.pelvalin.app.data.net.HostDay
import com.pelvalin.app.data.net.ModeratorActionDto
import com.pelvalin.app.data.net.SupportMessageDto
import app.game.ui.GameScreenKt
import app.frame.store.HistoryItemRow
import app.palette.PaletteTheme
import app.login.ChatScreenBase
import text.StringUtils2
import app.dealer.WalletUiKt
import java.util.ArrayList

/**
 * Item content for lazy lists; [caseId] selects which kind of row is rendered for each entry of [items].
 */
class RowContentLambda2(
    val caseId: Int,
    val items: List<Any>
) : Function4<E.c_2, Int, Z.m_2, Int, Unit> {

    /**
     * Renders the row for one list position. Every branch works out the same change bits from p4
     * before drawing. The items[index] cast throws ClassCastException if the element is not the
     * type that caseId expects, and an index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(p1: E.c_2, p2: Int, p3: Z.m_2, p4: Int) {
        val scope = p1
        val index = p2
        val composer = p3
        val changed = p4
        when (this.caseId) {
            0 -> {
                // Bits 6 of p4 describe scope. When the caller left them unset, they become 4 if
                // f(scope) is true and 2 otherwise. Bits the caller did set are kept as they are.
                val dirty = if (changed and 6 == 0) {
                    (if ((composer as Z.r_2).f(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                val impl = composer as Z.r_2
                // Bits 0x30 do the same for index: 32 if d(index) is true, 16 otherwise. For
                // example, p4 = 128 with both checks false gives 128 | 2 | 16 = 146, which passes
                // the skip test below. p4 = 0 gives 18 and always renders.
                val dirtyIndex = if (dirty and 0x30 == 0) dirty or (if (impl.d(index)) 32 else 16) else dirty
                // Skip when nothing changed and the composer allows skipping
                if (dirtyIndex and 0x93 == 146 && impl.D()) {
                    impl.V()
                } else {
                    // HistoryItem rendering is left entirely to HistoryItemCard.
                    val item = this.items[index] as HistoryItem
                    val comp = composer as Z.r_2
                    // Every b0 key in this class is a distinct constant and is matched by a later
                    // p(false) in the same branch. Change one without the other and the pairing
                    // breaks.
                    comp.b0(1606816525)
                    HistoryItemRow.HistoryItemCard(item, comp, 0)
                    comp.p(false)
                }
            }
            1 -> {
                val dirty = if (changed and 6 == 0) {
                    (if ((composer as Z.r_2).f(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                val impl = composer as Z.r_2

                val dirtyIndex = if (dirty and 0x30 == 0) dirty or (if (impl.d(index)) 32 else 16) else dirty
                if (dirtyIndex and 0x93 == 146 && impl.D()) {
                    impl.V()
                } else {
                    val broadcast = this.items[index] as AdminBroadcastDto
                    val comp = composer as Z.r_2
                    comp.b0(-1660927243)
                    // The card fills the width, is clipped with radius 14, takes the card colour,
                    // and gets 12 of inner spacing. The clip is applied before the background
                    // colour.
                    val base = l0.p_2.a
                    val cardModifier = androidx.compose.foundation.layout.a.n(
                        androidx.compose.foundation.a.b(
                            g5.s_2.t(androidx.compose.foundation.layout.c_2.f(base, 1.0f), L.f_2.b(14)),
                            PaletteTheme.colors().card, s0.N_2.a
                        ),
                        12
                    )
                    // Card column
                    val columnPolicy = D.A_2.a(D.l_2.c, l0.d_2.x, comp, 0)
                    val columnHash = java.lang.Long.hashCode(comp.T_2)
                    val columnLocals = comp.l()
                    val columnModifier = l0.a.d(comp, cardModifier)
                    val nodeFactory = K0.j_2.b
                    // Every node below repeats the same sequence: f0, then k(nodeFactory) when S
                    // is true or p0 otherwise, then measure policy, locals, key hash and modifier,
                    // in that order. Keep new nodes in the same order.
                    comp.f0()
                    if (comp.S) {
                        comp.k(nodeFactory)
                    } else {
                        comp.p0()
                    }
                    val setMeasurePolicy = K0.j_2.f
                    Z.y_2.I(comp, setMeasurePolicy, columnPolicy)
                    val setLocals = K0.j_2.e
                    Z.y_2.I(comp, setLocals, columnLocals)
                    val setKeyHash = K0.j_2.g
                    // The hash is written only on the S path or when P() differs from the value
                    // captured before f0.
                    if (comp.S || comp.P() != columnHash) {
                        t0.d_2.k(columnHash, comp, columnHash, setKeyHash)
                    }
                    val setModifier = K0.j_2.d
                    Z.y_2.I(comp, setModifier, columnModifier)
                    // Header row: sender and time
                    val rowScope = y0_2.a
                    val centerVertically = l0.d_2.v
                    val rowPolicy = u0_2.a(D.l_2.a, centerVertically, comp, 48)
                    val rowHash = java.lang.Long.hashCode(comp.T_2)
                    val rowLocals = comp.l()
                    val rowModifier = l0.a.d(comp, base)
                    comp.f0()
                    if (comp.S) {
                        comp.k(nodeFactory)
                    } else {
                        comp.p0()
                    }
                    Z.y_2.I(comp, setMeasurePolicy, rowPolicy)
                    Z.y_2.I(comp, setLocals, rowLocals)
                    if (comp.S || comp.P() != rowHash) {
                        t0.d_2.k(rowHash, comp, rowHash, setKeyHash)
                    }
                    Z.y_2.I(comp, setModifier, rowModifier)
                    // A creator name that is null, or for which n7.o.k0 is true, is replaced by
                    // the fixed fallback label, so the header never loses its sender text.
                    val header = "\ud83d\udce3 ".plus(broadcast.creator?.name?.takeIf { it ->
                        !n7.o.k0(it)
                    } ?: "Y\u00f6netim")
                    val textColor = PaletteTheme.colors().text
                    val typographyLocal = r3_2.a
                    val titleStyle = (comp.j(typographyLocal) as q3_2).m
                    g1.v_2.h(header, rowScope.a(1.0f, true), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, titleStyle, comp, 0, 3072, 57336)
                    // A createdAt rejected by the same k0 test counts as missing, and an empty
                    // string is drawn in its place. The time slot is therefore always present in
                    // the header row.
                    val createdAt = broadcast.createdAt.takeIf { it ->
                        !n7.o.k0(it)
                    }
                    g1.v_2.h(
                        createdAt?.let { f -> g1.e_2.K(f) } ?: "",
                        null,
                        PaletteTheme.colors().textMuted,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (comp.j(typographyLocal) as q3_2).o,
                        comp,
                        0,
                        0,
                        65530
                    )
                    // Closes the header row. The message and summary below belong to the outer
                    // card column.
                    comp.p(true)
                    val messageColor = C0.a.d(
                        base,
                        4,
                        comp
                    ).text
                    val bodyStyle = (comp.j(typographyLocal) as q3_2).k
                    g1.v_2.h(broadcast.message, null, messageColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, comp, 0, 0, 65530)
                    val done = broadcast.delivered
                    // The count text is null when recipientCount is null. It is also null when the
                    // count is 0 or less and delivered is not true. For example, 0 with delivered
                    // = true still shows the formatted zero, while 0 with delivered = null shows
                    // nothing.
                    val total = broadcast.recipientCount
                    // Recipient count is shown once known, or when delivery has finished
                    val progress = total?.takeIf { it -> it.toLong() > 0L || done == true }?.let { t ->
                        "${AdminCardsKt.formatCount(t.toLong())} al\u0131c\u0131"
                    }
                    // A null delivered gives no status text. Only true and false choose between
                    // the finished and in-progress labels.
                    val final = done?.let { d -> if (d) "da\u011f\u0131t\u0131m tamamland\u0131" else "da\u011f\u0131t\u0131l\u0131yor\u2026" }
                    val parts = S6.l_2.e0(arrayOf(progress, final))
                    comp.b0(-2122939640)
                    // The spacer and the summary, joined with " · ", are drawn only when parts is
                    // non-empty. A broadcast with no count and no status ends at its message.
                    if (!parts.isEmpty()) {
                        D.e_2.b(comp, androidx.compose.foundation.layout.c_2.h(base, 2))
                        val summary = S6.n_2.v0(parts, " \u00b7 ", null, null, null, 62)
                        g1.v_2.h(summary, null, PaletteTheme.colors().textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (comp.j(typographyLocal) as q3_2).o, comp, 0, 0, 65530)
                    }
                    // Ends the card column and the b0 group opened at the start of this branch.
                    C0.a.s(comp, false, true, false)
                }
            }
            2 -> {
                val dirty = if (changed and 6 == 0) {
                    (if ((composer as Z.r_2).f(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                val impl = composer as Z.r_2

                val dirtyIndex = if (dirty and 0x30 == 0) dirty or (if (impl.d(index)) 32 else 16) else dirty
                if (dirtyIndex and 0x93 == 146 && impl.D()) {
                    impl.V()
                } else {
                    // Moderator log entry. Unlike the broadcast card, createdAt is passed to K
                    // without any null or blank check.
                    val entry = this.items[index] as ModeratorActionDto
                    val comp = composer as Z.r_2
                    comp.b0(2062337926)
                    val base = l0.p_2.a
                    val cardModifier = androidx.compose.foundation.layout.a.n(
                        androidx.compose.foundation.a.b(
                            g5.s_2.t(androidx.compose.foundation.layout.c_2.f(base, 1.0f), L.f_2.b(14)),
                            PaletteTheme.colors().card,
                            s0.N_2.a
                        ),
                        12
                    )
                    // Card column
                    val columnPolicy = D.A_2.a(D.l_2.c, l0.d_2.x, comp, 0)
                    val columnHash = java.lang.Long.hashCode(comp.T_2)
                    val columnLocals = comp.l()
                    val columnModifier = l0.a.d(comp, cardModifier)
                    val nodeFactory = K0.j_2.b
                    comp.f0()
                    if (comp.S) {
                        comp.k(nodeFactory)
                    } else {
                        comp.p0()
                    }
                    val setMeasurePolicy = K0.j_2.f
                    Z.y_2.I(comp, setMeasurePolicy, columnPolicy)
                    val setLocals = K0.j_2.e
                    Z.y_2.I(comp, setLocals, columnLocals)
                    val setKeyHash = K0.j_2.g
                    if (comp.S || comp.P() != columnHash) {
                        t0.d_2.k(columnHash, comp, columnHash, setKeyHash)
                    }
                    val setModifier = K0.j_2.d
                    Z.y_2.I(comp, setModifier, columnModifier)
                    // Header row: moderator and time
                    val rowScope = y0_2.a
                    val centerVertically = l0.d_2.v
                    val rowPolicy = u0_2.a(D.l_2.a, centerVertically, comp, 48)
                    val rowHash = java.lang.Long.hashCode(comp.T_2)
                    val rowLocals = comp.l()
                    val rowModifier = l0.a.d(comp, base)
                    comp.f0()
                    if (comp.S) {
                        comp.k(nodeFactory)
                    } else {
                        comp.p0()
                    }
                    Z.y_2.I(comp, setMeasurePolicy, rowPolicy)
                    Z.y_2.I(comp, setLocals, rowLocals)
                    if (comp.S || comp.P() != rowHash) {
                        t0.d_2.k(rowHash, comp, rowHash, setKeyHash)
                    }
                    Z.y_2.I(comp, setModifier, rowModifier)
                    val header = "\ud83d\udee1\ufe0f " + entry.moderatorName
                    val textColor = PaletteTheme.colors().text
                    val typographyLocal = r3_2.a
                    val titleStyle = (comp.j(typographyLocal) as q3_2).m
                    g1.v_2.h(header, rowScope.a(1.0f, true), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, titleStyle, comp, 0, 3072, 57336)
                    val createdAt = entry.createdAt
                    g1.v_2.h(g1.e_2.K(createdAt), null, PaletteTheme.colors().textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (comp.j(typographyLocal) as q3_2).o, comp, 0, 0, 65530)
                    comp.p(true)
                    D.e_2.b(comp, androidx.compose.foundation.layout.c_2.h(base, 2))
                    // The colour checks run in a fixed order, so an action that matches the red
                    // test never reaches the close checks. "agency.close" and "family.close" fall
                    // through to danger on a separate path. Reopen and create share colour
                    // 4281319259L with approve, revoke, "report.dismissed" and "wallet.unfreeze",
                    // so ".revoke" is not red. Any other action uses the plain text colour.
                    val actionName = entry.action
                    val title = AdminCardsKt.actionTitle(actionName)
                    // Red for removals and sanctions, green for restorations and approvals
                    val red = actionName.endsWith(".remove") || n7.o.a0(
                        actionName, "ban"
                    ) || actionName == "sanction.issue" || actionName == "user.sanctioned" || actionName == "wallet.freeze"
                    val tone = if (red) PaletteTheme.danger else if (actionName != "agency.close" && actionName != "family.close") if (actionName == "agency.reopen" || actionName == "family.reopen" || actionName == "agency.create") s0.N_2.d(
                        4281319259L
                    ) else if (actionName.endsWith(".approve") || actionName.endsWith(".revoke") || actionName == "report.dismissed" || actionName == "wallet.unfreeze") s0.N_2.d(
                        4281319259L
                    ) else PaletteTheme.colors().text else PaletteTheme.danger
                    val bodyStyle = (comp.j(typographyLocal) as q3_2).k
                    g1.v_2.h(title, null, tone, 0L, null, Z0.k_2.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, comp, 196608, 0, 65498)
                    // The subject line exists only when targetType is non-null. targetLabel wins
                    // over targetId, and a missing id shows as "#-". For example, a null label
                    // with id 42 gives "<type label>: #42".
                    val target = entry.targetType
                    val hash = entry.targetId
                    val prefix = entry.targetLabel
                    val subject = target?.let { targetType ->
                        val ui = AdminCardsKt.targetTypeLabel(targetType)
                        val id = prefix ?: "#" + (hash ?: "-").toString()
                        "$ui: $id"
                    }
                    // The b0/p(false) pair wraps the optional subject line, so the group is
                    // entered whether or not the line is drawn.
                    comp.b0(1421723143)
                    if (subject != null) {
                        g1.v_2.h(subject, null, PaletteTheme.colors().textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (comp.j(typographyLocal) as q3_2).n, comp, 0, 0, 65530)
                    }
                    comp.p(false)
                    // Meta keys are read in the fixed order kind, reason, expiresAt, title,
                    // seatCount. Missing keys are skipped. When none are present, detail is null
                    // and no line is drawn. expiresAt is passed through D0 with 10 before display.
                    val meta = entry.meta
                    val detail = meta?.let { element ->
                        val ndetails = ArrayList<String>()
                        AdminCardsKt.jsonString(element, "kind")?.let { kind -> ndetails.add(AdminCardsKt.kindLabel(kind)) }
                        AdminCardsKt.jsonString(element, "reason")?.let { reason -> ndetails.add("sebep: $reason") }
                        AdminCardsKt.jsonString(element, "expiresAt")?.let { expires -> ndetails.add("biti\u015f: ${n7.o.D0(10, expires)}") }
                        AdminCardsKt.jsonString(element, "title")?.let { video -> ndetails.add("video: $video") }
                        AdminCardsKt.jsonString(element, "seatCount")?.let { seats -> ndetails.add("$seats koltuk") }
                        ndetails.takeIf { list -> list.isNotEmpty() }?.let { list -> S6.n_2.v0(list, " \u00b7 ", null, null, null, 62) }
                    }
                    // Same wrapping as the subject line: the group is always entered, and the text
                    // is drawn only when detail is non-null.
                    comp.b0(1421727464)
                    if (detail != null) {
                        g1.v_2.h(detail, null, PaletteTheme.colors().textMuted, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, (comp.j(typographyLocal) as q3_2).o, comp, 0, 3120, 55290)
                    }
                    C0.a.s(comp, false, true, false)
                }
            }
            3 -> {
                val dirty = if (changed and 6 == 0) {
                    (if ((composer as Z.r_2).f(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                val impl = composer as Z.r_2

                val dirtyIndex = if (dirty and 0x30 == 0) dirty or (if (impl.d(index)) 32 else 16) else dirty
                if (dirtyIndex and 0x93 == 146 && impl.D()) {
                    impl.V()
                } else {
                    // Case 3 draws HostDay inline as a two-column row. Case 4 hands the same type
                    // to HostDayCard.
                    val day = this.items[index] as HostDay
                    val comp = composer as Z.r_2
                    comp.b0(-628482106)
                    val base = l0.p_2.a
                    val cardModifier = androidx.compose.foundation.layout.a.n(
                        androidx.compose.foundation.a.b(
                            g5.s_2.t(androidx.compose.foundation.layout.c_2.f(base, 1.0f), L.f_2.b(12)),
                            PaletteTheme.colors().cardMuted, s0.N_2.a
                        ),
                        10
                    )
                    // Card row
                    val centerVertically = l0.d_2.v
                    val rowPolicy = u0_2.a(D.l_2.a, centerVertically, comp, 48)
                    val rowHash = java.lang.Long.hashCode(comp.T_2)
                    val rowLocals = comp.l()
                    val rowModifier = l0.a.d(comp, cardModifier)
                    val nodeFactory = K0.j_2.b
                    comp.f0()
                    if (comp.S) {
                        comp.k(nodeFactory)
                    } else {
                        comp.p0()
                    }
                    val setMeasurePolicy = K0.j_2.f
                    Z.y_2.I(comp, setMeasurePolicy, rowPolicy)
                    val setLocals = K0.j_2.e
                    Z.y_2.I(comp, setLocals, rowLocals)
                    val setKeyHash = K0.j_2.g
                    if (comp.S || comp.P() != rowHash) {
                        t0.d_2.k(rowHash, comp, rowHash, setKeyHash)
                    }
                    val setModifier = K0.j_2.d
                    Z.y_2.I(comp, setModifier, rowModifier)
                    // Left column: date and stats
                    val rowScope = y0_2.a
                    val weighted = rowScope.a(1.0f, true)
                    val top = D.l_2.c
                    val columnPolicy = D.A_2.a(top, l0.d_2.x, comp, 0)
                    val columnHash = java.lang.Long.hashCode(comp.T_2)
                    val columnLocals = comp.l()
                    val columnModifier = l0.a.d(comp, weighted)
                    comp.f0()
                    if (comp.S) {
                        comp.k(nodeFactory)
                    } else {
                        comp.p0()
                    }
                    Z.y_2.I(comp, setMeasurePolicy, columnPolicy)
                    Z.y_2.I(comp, setLocals, columnLocals)
                    if (comp.S || comp.P() != columnHash) {
                        t0.d_2.k(columnHash, comp, columnHash, setKeyHash)
                    }
                    Z.y_2.I(comp, setModifier, columnModifier)
                    val typographyLocal = r3_2.a
                    // Valid days get the check-mark suffix and the success colour. Invalid days
                    // keep the plain date in the text colour.
                    g1.v_2.h(
                        StringUtils2.concat(day.date, if (day.valid) "  \u2713 ge\u00e7erli" else ""),
                        null,
                        if (day.valid) PaletteTheme.success else PaletteTheme.colors().text,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (comp.j(typographyLocal) as q3_2).m,
                        comp,
                        0,
                        0,
                        65530
                    )
                    // Integer division truncates toward zero, so 119 seconds shows as 1 minute and
                    // 59 seconds shows as 0.
                    val other = day.durationSeconds / 60
                    g1.v_2.h("${other} dk \u00b7 ${day.gifterCount} hediye g\u00f6nderen \u00b7 en \u00e7ok ${day.peakViewers} izleyici", null, PaletteTheme.colors().textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (comp.j(typographyLocal) as q3_2).o, comp, 0, 0, 65530)
                    comp.p(true)
                    // Right column: coin totals
                    val coinsPolicy = D.A_2.a(top, l0.d_2.z, comp, 48)
                    val coinsHash = java.lang.Long.hashCode(comp.T_2)
                    val coinsLocals = comp.l()
                    val coinsModifier = l0.a.d(comp, base)
                    comp.f0()
                    if (comp.S) {
                        comp.k(nodeFactory)
                    } else {
                        comp.p0()
                    }
                    Z.y_2.I(comp, setMeasurePolicy, coinsPolicy)
                    Z.y_2.I(comp, setLocals, coinsLocals)
                    if (comp.S || comp.P() != coinsHash) {
                        t0.d_2.k(coinsHash, comp, coinsHash, setKeyHash)
                    }
                    Z.y_2.I(comp, setModifier, coinsModifier)
                    g1.v_2.h("\ud83e\ude99 " + CoinFormat.format(day.coins), null, PaletteTheme.colors().gold, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (comp.j(typographyLocal) as q3_2).m, comp, 0, 0, 65530)
                    g1.v_2.h("yay\u0131nc\u0131 \ud83e\ude99 " + CoinFormat.format(day.hostCoins), null, PaletteTheme.colors().textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (comp.j(typographyLocal) as q3_2).o, comp, 0, 0, 65530)
                    // Closes the coin column, the card row and the b0 group in one call.
                    C0.a.s(comp, true, true, false)
                }
            }
            4 -> {
                val dirty = if (changed and 6 == 0) {
                    (if ((composer as Z.r_2).f(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                val impl = composer as Z.r_2

                val dirtyIndex = if (dirty and 0x30 == 0) dirty or (if (impl.d(index)) 32 else 16) else dirty
                if (dirtyIndex and 0x93 == 146 && impl.D()) {
                    impl.V()
                } else {
                    val day = this.items[index] as HostDay
                    val comp = composer as Z.r_2
                    comp.b0(1693434608)
                    WalletUiKt.HostDayCard(day, comp, 0)
                    comp.p(false)
                }
            }
            5 -> {
                val dirty = if (changed and 6 == 0) {
                    (if ((composer as Z.r_2).f(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                val impl = composer as Z.r_2

                val dirtyIndex = if (dirty and 0x30 == 0) dirty or (if (impl.d(index)) 32 else 16) else dirty
                if (dirtyIndex and 0x93 == 146 && impl.D()) {
                    impl.V()
                } else {
                    // Game history rendering is left to GameHistoryCard.
                    val item = this.items[index] as GameHistoryItem
                    val comp = composer as Z.r_2
                    comp.b0(-1846228021)
                    GameScreenKt.GameHistoryCard(item, comp, 0)
                    comp.p(false)
                }
            }
            else -> {
                // Any caseId other than 0 to 5 ends up here, so an unexpected caseId casts its
                // items to SupportMessageDto.
                val dirty = if (changed and 6 == 0) {
                    (if ((composer as Z.r_2).f(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                val impl = composer as Z.r_2

                val dirtyIndex = if (dirty and 0x30 == 0) dirty or (if (impl.d(index)) 32 else 16) else dirty
                if (dirtyIndex and 0x93 == 146 && impl.D()) {
                    impl.V()
                } else {
                    val message = this.items[index] as SupportMessageDto
                    val comp = composer as Z.r_2
                    comp.b0(-1555460663)
                    ChatScreenBase.SupportMessageBubble(message, comp, 0)
                    comp.p(false)
                }
            }
        }
    }
}
