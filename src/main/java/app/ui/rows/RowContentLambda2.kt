/*
 * Draws one lazy-list entry per call: the list supplies its item scope, the entry index, the
 * composer and a change mask, and caseId picks which of seven row layouts to draw from
 * items[index]. Each branch first folds change flags for scope and index into that mask, then
 * either skips the whole entry or casts the entry and renders it. Cases 0, 4, 5 and the fallback
 * branch pass the entry to a separate card composable. Cases 1, 2 and 3 build their card inline by
 * emitting layout nodes directly on the composer. The inline cases depend on startReplaceGroup
 * being matched by endReplaceGroup and startReusableNode by endNode inside the same branch, so any
 * added node or group must be closed before the branch returns.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.rows

import admin.actionTitle
import admin.formatCount
import admin.jsonString
import admin.kindLabel
import admin.targetTypeLabel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.admin.text
import app.feature.formatDateTime
import app.login.ComposeCalls
import app.feature.formatGroupedNumber
import com.pelvalin.app.data.net.AdminBroadcastDto
import com.pelvalin.app.data.net.GameHistoryItem
import com.pelvalin.app.data.net.HistoryItem
import com.pelvalin.app.data.net.HostDay
import com.pelvalin.app.data.net.ModeratorActionDto
import com.pelvalin.app.data.net.SupportMessageDto
import app.game.ui.GameHistoryCard
import app.frame.store.HistoryItemRow
import app.palette.PaletteTheme
import app.login.SupportMessageBubble
import app.dealer.HostDayCard
import java.util.ArrayList

/**
 * Item content for lazy lists; [caseId] selects which kind of row is rendered for each entry of [items].
 */
class RowContentLambda2(
    val caseId: Int,
    val items: List<Any>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * Called by the lazy list for each entry it composes. p2 must be a valid index into items, and
     * the element there must be of the type the selected branch casts to, or the cast throws
     * ClassCastException before anything is drawn.
     */
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        val scope = p1
        val index = p2
        val composer = p3
        // Only a few bits of changed decide skipping: the mask 0x93 keeps bits 0, 1, 4 and 7. The
        // test needs bits 1, 4 and 7 set and bit 0 clear, so a scope flag of 4 or an index flag of
        // 32 forces a render. No branch ever sets bit 7 itself, so skipping is possible only when
        // the caller passes it.
        val changed = p4
        // caseId is fixed at construction, so one instance always draws the same kind of row. Any
        // value other than 0 to 5 falls through to the support-message branch.
        when (this.caseId) {
            0 -> {
                // Bits 6 of p4 describe scope. When the caller left them unset, they become 4 if
                // changed(scope) is true and 2 otherwise. Bits the caller did set are kept as they are.
                val dirty = if (changed and 6 == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                val impl = composer
                // Bits 0x30 do the same for index: 32 if changed(index) is true, 16 otherwise. For
                // example, p4 = 128 with both checks false gives 128 | 2 | 16 = 146, which passes
                // the skip test below. p4 = 0 gives 18 and always renders.
                val dirtyIndex = if (dirty and 0x30 == 0) dirty or (if (impl.changed(index)) 32 else 16) else dirty
                // Skip when nothing changed and the composer allows skipping
                if (dirtyIndex and 0x93 == 146 && impl.skipping) {
                    // On this path items is never read or cast, and the content composed earlier
                    // for this entry is left in place.
                    impl.skipToGroupEnd()
                } else {
                    // The compiler cannot check this cast against caseId, so a list of HistoryItem
                    // must be paired with caseId 0.
                    val item = this.items[index] as HistoryItem
                    val comp = composer
                    // Every startReplaceGroup key in this class is a distinct constant and is matched by a later
                    // endReplaceGroup() in the same branch. Change one without the other and the pairing
                    // breaks.
                    comp.startReplaceGroup(1606816525)
                    // The trailing 0 is the callee's change mask; it states nothing about item, so
                    // HistoryItemCard makes its own decision about whether to skip.
                    HistoryItemRow.HistoryItemCard(item, comp, 0)
                    comp.endReplaceGroup()
                }
            }
            // Broadcast card: a column that holds a header row with the sender and the time, then
            // the body text, then an optional delivery summary.
            1 -> {
                val dirty = if (changed and 6 == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                val impl = composer

                // This mask logic is the same in every branch. If the skip rule changes, every
                // copy has to change with it.
                val dirtyIndex = if (dirty and 0x30 == 0) dirty or (if (impl.changed(index)) 32 else 16) else dirty
                if (dirtyIndex and 0x93 == 146 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    val broadcast = this.items[index] as AdminBroadcastDto
                    val comp = composer
                    comp.startReplaceGroup(-1660927243)
                    val base = Modifier
                    // Modifier order matters here. clip comes before background so the fill stays
                    // inside the 14 dp rounded corners, and padding comes last so the 12 dp inset
                    // lies inside the filled area.
                    val cardModifier = base.fillMaxWidth(1.0f).clip(RoundedCornerShape(14.dp)).background(PaletteTheme.colors().card, RectangleShape).padding(12.dp)
                    // Card column
                    val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, comp, 0)
                    // compositeKeyHashCode is a Long, and Long.hashCode folds it to an Int as the
                    // XOR of its high and low halves. For example, 0x0000000100000002 folds to 1
                    // xor 2 = 3.
                    val columnHash = java.lang.Long.hashCode(comp.compositeKeyHashCode)
                    val columnLocals = comp.currentCompositionLocalMap
                    val columnModifier = ComposeCalls.materializeModifier(comp, cardModifier)
                    // This factory is used by every createNode call in this branch, both for the
                    // card column and for the nested header row.
                    val nodeFactory = ComposeUiNode.Constructor
                    // Every node below repeats the same sequence: startReusableNode, then createNode when inserting
                    // is true or useNode otherwise, then measure policy, locals, key hash and modifier,
                    // in that order. Keep new nodes in the same order.
                    comp.startReusableNode()
                    if (comp.inserting) {
                        comp.createNode(nodeFactory)
                    } else {
                        comp.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Updater.set writes to the node only while inserting or when the value
                    // differs from the one remembered last time, so recomposing with an equal
                    // policy does no node work.
                    Updater<ComposeUiNode>(comp).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(comp).set(columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is written only on the inserting path or when rememberedValue() differs from the value
                    // captured before startReusableNode.
                    if (comp.inserting || comp.rememberedValue() != columnHash) {
                        // The comparison above reads the hash stored by updateRememberedValue on
                        // the next pass. apply then queues the write of the hash to the current
                        // node.
                        run { comp.updateRememberedValue(columnHash); comp.apply(columnHash, setKeyHash) }
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(comp).set(columnModifier, setModifier)
                    // Header row: sender and time
                    val rowScope = RowScopeInstance
                    val centerVertically = Alignment.CenterVertically
                    val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, centerVertically, comp, 48)
                    val rowHash = java.lang.Long.hashCode(comp.compositeKeyHashCode)
                    val rowLocals = comp.currentCompositionLocalMap
                    val rowModifier = ComposeCalls.materializeModifier(comp, base)
                    // This row opens while the column node is still open, so it becomes the
                    // column's first child. The endNode after the time text closes it.
                    comp.startReusableNode()
                    if (comp.inserting) {
                        comp.createNode(nodeFactory)
                    } else {
                        comp.useNode()
                    }
                    Updater<ComposeUiNode>(comp).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(comp).set(rowLocals, setLocals)
                    if (comp.inserting || comp.rememberedValue() != rowHash) {
                        run { comp.updateRememberedValue(rowHash); comp.apply(rowHash, setKeyHash) }
                    }
                    Updater<ComposeUiNode>(comp).set(rowModifier, setModifier)
                    // A creator name that is null or blank is replaced by
                    // the fixed fallback label, so the header never loses its sender text.
                    val header = "\ud83d\udce3 ".plus(broadcast.createdBy?.displayName?.takeIf { it ->
                        !it.isBlank()
                    } ?: "Y\u00f6netim")
                    val textColor = PaletteTheme.colors().text
                    // The typography local is resolved once, then consumed again for each style
                    // below, so every text reads the Typography current at this point in the
                    // composition.
                    val typographyLocal = ComposeCalls.localTypography()
                    val titleStyle = (comp.consume(typographyLocal) as Typography).labelLarge
                    // The weight with fill set to true gives the sender text all the width the
                    // time text leaves over, which pushes the time to the row's end.
                    text(header, with(rowScope) { Modifier.weight(1.0f, true) }, textColor.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, titleStyle, comp, 0, 3072, 57336)
                    // A createdAt rejected by the same blank test counts as missing, and an empty
                    // string is drawn in its place. The time slot is therefore always present in
                    // the header row.
                    val createdAt = broadcast.createdAt.takeIf { it ->
                        !it.isBlank()
                    }
                    // The time text has no weight, so the row measures it at its own width first
                    // and gives the rest to the weighted sender text.
                    text(
                        createdAt?.let { f -> formatDateTime(f) } ?: "",
                        null,
                        PaletteTheme.colors().textMuted.value.toLong(),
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
                        (comp.consume(typographyLocal) as Typography).labelSmall,
                        comp,
                        0,
                        0,
                        65530
                    )
                    // Closes the header row. The spacer and texts that follow are children of the
                    // card column.
                    comp.endNode()
                    ComposeCalls.spacer(comp, base.height(4.dp))
                    val messageColor = PaletteTheme.colors().text
                    val bodyStyle = (comp.consume(typographyLocal) as Typography).bodyMedium
                    // The body is drawn without a blank check, so an empty body still emits a text
                    // element under the header.
                    text(broadcast.body, null, messageColor.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, comp, 0, 0, 65530)
                    val done = broadcast.delivered
                    // Worked cases for the count below: recipients 0 with delivered null gives no
                    // count, recipients 0 with delivered true gives a count of 0, recipients 25
                    // gives a count whatever delivered holds, and recipients null never gives a
                    // count.
                    val total = broadcast.recipients
                    // Recipient count is shown once known, or when delivery has finished
                    val progress = total?.takeIf { it -> it > 0L || done == true }?.let { t ->
                        "${formatCount(t)} al\u0131c\u0131"
                    }
                    // A null delivered gives no status. true and false each select one of two
                    // fixed labels.
                    val final = done?.let { d -> if (d) "da\u011f\u0131t\u0131m tamamland\u0131" else "da\u011f\u0131t\u0131l\u0131yor\u2026" }
                    // filterNotNull keeps the array order, so when both parts exist the count
                    // always comes before the status.
                    val parts = arrayOf(progress, final).filterNotNull()
                    // This group is entered and left whichever way the emptiness test goes, so
                    // showing or hiding the summary changes only this group's contents.
                    comp.startReplaceGroup(-2122939640)
                    if (!parts.isEmpty()) {
                        ComposeCalls.spacer(comp, base.height(2.dp))
                        // Example: recipients 25 with delivered false gives the formatted count,
                        // the separator, then the false-status label. Recipients 0 with delivered
                        // null leaves parts empty and skips this block, spacer included.
                        val summary = parts.joinToString(" \u00b7 ")
                        text(summary, null, PaletteTheme.colors().textMuted.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (comp.consume(typographyLocal) as Typography).labelSmall, comp, 0, 0, 65530)
                    }
                    // Ends the card column and the replace group opened at the start of this branch.
                    comp.endReplaceGroup(); comp.endNode(); comp.endReplaceGroup()
                }
            }
            // Moderator action card: a header row with the actor and the time, an action title
            // coloured by action kind, then optional subject and detail lines.
            2 -> {
                val dirty = if (changed and 6 == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                val impl = composer

                val dirtyIndex = if (dirty and 0x30 == 0) dirty or (if (impl.changed(index)) 32 else 16) else dirty
                if (dirtyIndex and 0x93 == 146 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    // Moderator log entry. Unlike the broadcast card, createdAt is passed to formatDateTime
                    // without any null or blank check.
                    val entry = this.items[index] as ModeratorActionDto
                    val comp = composer
                    comp.startReplaceGroup(2062337926)
                    val base = Modifier
                    // Same modifier chain and order as the broadcast card, so both card types
                    // share corner radius, fill and inset.
                    val cardModifier = base.fillMaxWidth(1.0f).clip(RoundedCornerShape(14.dp)).background(PaletteTheme.colors().card, RectangleShape).padding(12.dp)
                    // Card column
                    val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, comp, 0)
                    val columnHash = java.lang.Long.hashCode(comp.compositeKeyHashCode)
                    val columnLocals = comp.currentCompositionLocalMap
                    val columnModifier = ComposeCalls.materializeModifier(comp, cardModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    comp.startReusableNode()
                    if (comp.inserting) {
                        comp.createNode(nodeFactory)
                    } else {
                        comp.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(comp).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(comp).set(columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (comp.inserting || comp.rememberedValue() != columnHash) {
                        run { comp.updateRememberedValue(columnHash); comp.apply(columnHash, setKeyHash) }
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(comp).set(columnModifier, setModifier)
                    // Header row: moderator and time
                    val rowScope = RowScopeInstance
                    val centerVertically = Alignment.CenterVertically
                    val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, centerVertically, comp, 48)
                    val rowHash = java.lang.Long.hashCode(comp.compositeKeyHashCode)
                    val rowLocals = comp.currentCompositionLocalMap
                    val rowModifier = ComposeCalls.materializeModifier(comp, base)
                    comp.startReusableNode()
                    if (comp.inserting) {
                        comp.createNode(nodeFactory)
                    } else {
                        comp.useNode()
                    }
                    Updater<ComposeUiNode>(comp).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(comp).set(rowLocals, setLocals)
                    if (comp.inserting || comp.rememberedValue() != rowHash) {
                        run { comp.updateRememberedValue(rowHash); comp.apply(rowHash, setKeyHash) }
                    }
                    Updater<ComposeUiNode>(comp).set(rowModifier, setModifier)
                    // Unlike the broadcast sender, actorName has no blank fallback, so the header
                    // shows whatever the entry holds.
                    val header = "\ud83d\udee1\ufe0f " + entry.actorName
                    val textColor = PaletteTheme.colors().text
                    val typographyLocal = ComposeCalls.localTypography()
                    val titleStyle = (comp.consume(typographyLocal) as Typography).labelLarge
                    text(header, with(rowScope) { Modifier.weight(1.0f, true) }, textColor.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, titleStyle, comp, 0, 3072, 57336)
                    val createdAt = entry.createdAt
                    text(formatDateTime(createdAt), null, PaletteTheme.colors().textMuted.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (comp.consume(typographyLocal) as Typography).labelSmall, comp, 0, 0, 65530)
                    // Closes the header row. The title, subject and detail lines below are
                    // children of the card column.
                    comp.endNode()
                    ComposeCalls.spacer(comp, base.height(2.dp))
                    val actionName = entry.action
                    val title = actionTitle(actionName)
                    // Red for removals and sanctions, green for restorations and approvals
                    val red = actionName.endsWith(".remove") || (actionName.contains("ban") && !actionName.contains("unban") && !actionName.endsWith(".revoke")) || actionName == "sanction.issue" || actionName == "user.sanctioned" || actionName == "wallet.freeze"
                    // The red test is checked first, then agency.close and family.close also fall
                    // to danger, then the reopen and approval-like names share one fixed Color,
                    // and anything else uses the text colour. Examples: user.ban gives danger,
                    // user.unban and ban.revoke get past the red exclusions and get the fixed
                    // Color, agency.close gives danger, and item.update gives the text colour.
                    val tone = if (red) PaletteTheme.danger else if (actionName != "agency.close" && actionName != "family.close") if (actionName == "agency.reopen" || actionName == "family.reopen" || actionName == "agency.create") Color(4281319259L) else if (actionName.endsWith(".approve") || actionName.endsWith(".revoke") || actionName.contains("unban") || actionName == "report.dismissed" || actionName == "wallet.unfreeze") Color(4281319259L) else PaletteTheme.colors().text else PaletteTheme.danger
                    val bodyStyle = (comp.consume(typographyLocal) as Typography).bodyMedium
                    // Of the texts in this card, only the title is given an explicit font weight.
                    text(title, null, tone.value.toLong(), 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, comp, 196608, 0, 65498)
                    val target = entry.targetType
                    val hash = entry.targetId
                    val prefix = entry.targetName
                    // A subject exists only when targetType is non-null. The elvis applies to the
                    // whole concatenation, so a targetName replaces the id completely. Example:
                    // targetName null with targetId 42 gives the type label, a colon and #42. With
                    // both null it gives #-.
                    val subject = target?.let { targetType ->
                        val ui = targetTypeLabel(targetType)
                        val id = prefix ?: "#" + (hash ?: "-").toString()
                        "$ui: $id"
                    }
                    // The startReplaceGroup/endReplaceGroup pair wraps the optional subject line, so the group is
                    // entered whether or not the line is drawn.
                    comp.startReplaceGroup(1421723143)
                    if (subject != null) {
                        text(subject, null, PaletteTheme.colors().textMuted.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (comp.consume(typographyLocal) as Typography).labelMedium, comp, 0, 0, 65530)
                    }
                    comp.endReplaceGroup()
                    // Meta keys are read in the fixed order kind, reason, expiresAt, title,
                    // seatCount. Missing keys are skipped. When none are present, detail is null
                    // and no line is drawn. expiresAt is cut to its first 10 characters before display.
                    val meta = entry.detail
                    val detail = meta?.let { element ->
                        val ndetails = ArrayList<String>()
                        // Only kind goes through a label mapping. The other four values are
                        // inserted as they are, after their fixed prefixes.
                        jsonString(element, "kind")?.let { kind -> ndetails.add(kindLabel(kind)) }
                        jsonString(element, "reason")?.let { reason -> ndetails.add("sebep: $reason") }
                        // take(10) returns a shorter string unchanged. For an ISO 8601 timestamp,
                        // the first 10 characters are the calendar date part.
                        jsonString(element, "expiresAt")?.let { expires -> ndetails.add("biti\u015f: ${expires.take(10)}") }
                        jsonString(element, "title")?.let { video -> ndetails.add("video: $video") }
                        jsonString(element, "seatCount")?.let { seats -> ndetails.add("$seats koltuk") }
                        // Example: a detail holding only reason and seatCount gives the reason
                        // item and the seat item, joined by the same separator the broadcast
                        // summary uses. An object with none of the keys gives null.
                        ndetails.takeIf { list -> list.isNotEmpty() }?.let { list -> list.joinToString(" \u00b7 ") }
                    }
                    comp.startReplaceGroup(1421727464)
                    if (detail != null) {
                        text(detail, null, PaletteTheme.colors().textMuted.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, (comp.consume(typographyLocal) as Typography).labelSmall, comp, 0, 3120, 55290)
                    }
                    // Closes, in this order, the detail group, the card column and this branch's
                    // replace group. Reordering them would unbalance the composer's stack.
                    comp.endReplaceGroup(); comp.endNode(); comp.endReplaceGroup()
                }
            }
            // Host day summary card: one row with a weighted left column for the date and stats
            // and an end-aligned right column for the coin totals.
            3 -> {
                val dirty = if (changed and 6 == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                val impl = composer

                val dirtyIndex = if (dirty and 0x30 == 0) dirty or (if (impl.changed(index)) 32 else 16) else dirty
                if (dirtyIndex and 0x93 == 146 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    val day = this.items[index] as HostDay
                    val comp = composer
                    comp.startReplaceGroup(-628482106)
                    val base = Modifier
                    // This card uses cardAlt, a 12 dp radius and 10 dp padding, where the
                    // broadcast and moderator cards use card, 14 dp and 12 dp.
                    val cardModifier = base.fillMaxWidth(1.0f).clip(RoundedCornerShape(12.dp)).background(PaletteTheme.colors().cardAlt, RectangleShape).padding(10.dp)
                    // Card row
                    val centerVertically = Alignment.CenterVertically
                    val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, centerVertically, comp, 48)
                    val rowHash = java.lang.Long.hashCode(comp.compositeKeyHashCode)
                    val rowLocals = comp.currentCompositionLocalMap
                    val rowModifier = ComposeCalls.materializeModifier(comp, cardModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    comp.startReusableNode()
                    if (comp.inserting) {
                        comp.createNode(nodeFactory)
                    } else {
                        comp.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(comp).set(rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(comp).set(rowLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (comp.inserting || comp.rememberedValue() != rowHash) {
                        run { comp.updateRememberedValue(rowHash); comp.apply(rowHash, setKeyHash) }
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(comp).set(rowModifier, setModifier)
                    // Left column: date and stats
                    val rowScope = RowScopeInstance
                    // weight is available only inside RowScope. It lets the left column take
                    // whatever width the unweighted coin column leaves.
                    val weighted = with(rowScope) { Modifier.weight(1.0f, true) }
                    val top = Arrangement.Top
                    val columnPolicy = ComposeCalls.columnMeasurePolicy(top, Alignment.Start, comp, 0)
                    val columnHash = java.lang.Long.hashCode(comp.compositeKeyHashCode)
                    val columnLocals = comp.currentCompositionLocalMap
                    val columnModifier = ComposeCalls.materializeModifier(comp, weighted)
                    // This node opens inside the card row, so it is the row's first child. The
                    // endNode after the stats line closes it.
                    comp.startReusableNode()
                    if (comp.inserting) {
                        comp.createNode(nodeFactory)
                    } else {
                        comp.useNode()
                    }
                    Updater<ComposeUiNode>(comp).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(comp).set(columnLocals, setLocals)
                    if (comp.inserting || comp.rememberedValue() != columnHash) {
                        run { comp.updateRememberedValue(columnHash); comp.apply(columnHash, setKeyHash) }
                    }
                    Updater<ComposeUiNode>(comp).set(columnModifier, setModifier)
                    val typographyLocal = ComposeCalls.localTypography()
                    // One flag picks both the suffix and the success colour, so the valid-day mark
                    // and its colour always appear together.
                    text(
                        day.date + (if (day.isValidDay) "  \u2713 ge\u00e7erli" else ""),
                        null,
                        (if (day.isValidDay) PaletteTheme.success else PaletteTheme.colors().text).value.toLong(),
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
                        (comp.consume(typographyLocal) as Typography).labelLarge,
                        comp,
                        0,
                        0,
                        65530
                    )
                    // Only the live time is converted before display. uniqueGifters and
                    // peakViewers are interpolated as they are, without number grouping.
                    val other = day.liveSeconds / 60
                    text("${other} dk \u00b7 ${day.uniqueGifters} hediye g\u00f6nderen \u00b7 en \u00e7ok ${day.peakViewers} izleyici", null, PaletteTheme.colors().textMuted.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (comp.consume(typographyLocal) as Typography).labelSmall, comp, 0, 0, 65530)
                    // Closes the left column. The next node opens as the card row's second child.
                    comp.endNode()
                    // Right column: coin totals
                    val coinsPolicy = ComposeCalls.columnMeasurePolicy(top, Alignment.End, comp, 48)
                    val coinsHash = java.lang.Long.hashCode(comp.compositeKeyHashCode)
                    val coinsLocals = comp.currentCompositionLocalMap
                    val coinsModifier = ComposeCalls.materializeModifier(comp, base)
                    comp.startReusableNode()
                    if (comp.inserting) {
                        comp.createNode(nodeFactory)
                    } else {
                        comp.useNode()
                    }
                    Updater<ComposeUiNode>(comp).set(coinsPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(comp).set(coinsLocals, setLocals)
                    if (comp.inserting || comp.rememberedValue() != coinsHash) {
                        run { comp.updateRememberedValue(coinsHash); comp.apply(coinsHash, setKeyHash) }
                    }
                    Updater<ComposeUiNode>(comp).set(coinsModifier, setModifier)
                    // Both coin totals go through formatGroupedNumber. The gift total uses the
                    // gold colour and the larger style, and the host total sits below it muted.
                    text("\ud83e\ude99 " + formatGroupedNumber(day.giftGold), null, PaletteTheme.colors().gold.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (comp.consume(typographyLocal) as Typography).labelLarge, comp, 0, 0, 65530)
                    text("yay\u0131nc\u0131 \ud83e\ude99 " + formatGroupedNumber(day.hostGold), null, PaletteTheme.colors().textMuted.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (comp.consume(typographyLocal) as Typography).labelSmall, comp, 0, 0, 65530)
                    // Closes the coin column, the card row and the replace group.
                    comp.endNode(); comp.endNode(); comp.endReplaceGroup()
                }
            }
            4 -> {
                val dirty = if (changed and 6 == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                val impl = composer

                val dirtyIndex = if (dirty and 0x30 == 0) dirty or (if (impl.changed(index)) 32 else 16) else dirty
                if (dirtyIndex and 0x93 == 146 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    // Same HostDay type as case 3, but here the layout is delegated to
                    // HostDayCard, so the two cases can show the same data differently.
                    val day = this.items[index] as HostDay
                    val comp = composer
                    comp.startReplaceGroup(1693434608)
                    HostDayCard(day, comp, 0)
                    comp.endReplaceGroup()
                }
            }
            5 -> {
                val dirty = if (changed and 6 == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                val impl = composer

                val dirtyIndex = if (dirty and 0x30 == 0) dirty or (if (impl.changed(index)) 32 else 16) else dirty
                if (dirtyIndex and 0x93 == 146 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    // A list of GameHistoryItem must be paired with caseId 5 for this cast to
                    // succeed.
                    val item = this.items[index] as GameHistoryItem
                    val comp = composer
                    comp.startReplaceGroup(-1846228021)
                    GameHistoryCard(item, comp, 0)
                    comp.endReplaceGroup()
                }
            }
            else -> {
                val dirty = if (changed and 6 == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                val impl = composer

                val dirtyIndex = if (dirty and 0x30 == 0) dirty or (if (impl.changed(index)) 32 else 16) else dirty
                if (dirtyIndex and 0x93 == 146 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    // Every caseId outside 0 to 5 reaches this branch, so such an instance treats
                    // items as support messages, and any other element type throws at this cast.
                    val message = this.items[index] as SupportMessageDto
                    val comp = composer
                    comp.startReplaceGroup(-1555460663)
                    // Like the other delegating branches, it passes a change mask of 0 and leaves
                    // skip decisions to the bubble.
                    SupportMessageBubble(message, comp, 0)
                    comp.endReplaceGroup()
                }
            }
        }
    }
}
