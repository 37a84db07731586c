/*
 * Renders one row of a lazy list. The list calls invoke with the row's LazyItemScope, its
 * position, the Composer and the change flags. The index set at construction picks a branch, and
 * that branch casts items[position] to one row type, so each instance serves one kind of list.
 * Every branch first decides whether Compose may skip the row. If not, it either calls a row
 * composable or builds Row, Column and Box layout nodes directly on the Composer. Click actions
 * are stored in the slot table and rebuilt only when handler or the row item changes.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.admin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.login.ComposeCalls
import app.login.asyncImage
import app.login.invokeComposable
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
import app.links.ScreenLambdas
import app.family.ClickAction
import app.family.RankItemRow
import app.family.levelColors
import app.feature.UserAvatar
import app.feature.formatDateTime
import app.feature.formatGroupedNumber
import app.assistant.ChatRow
import app.palette.PaletteTheme
import app.room.search.RoomPanelScreen
import app.room3.ChatLine
import app.room3.NoopAction
import app.room3.renderMessage
import app.ui.ranking.RankingRow
import app.ui.screen.ActionDispatcher
import app.ui.user.AboutScreens
import analysis.PersonRow
import app.login.composableAs
import app.notifications.ListRow
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * items is read at the position the list passes. That position must be inside items' bounds, and
 * the element must be the type the chosen branch casts to, or the call throws. handler is the one
 * Function1 that all branches wire their clicks into. Some branches wrap it in a cached action
 * object; others cast it to a narrower function type. Extending Lambda with arity 4 and
 * implementing Function4 lets an instance be passed wherever a four-argument item-content function
 * is expected.
 */
class AdminListItemContent(
    val items: List<Any?>,
    val handler: Function1<Any, Unit>,
    val index: Int
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * Dispatches on index. Indexes 0 to 8 and 12 render inline. Indexes 9 to 11 and 13 to 17 pass
     * the same four arguments to a private renderer. Any other value treats the item as a
     * ChatLine. No path returns a value; the only output is what gets written into the Composer.
     * Every branch must close each replace group and node it opens before returning, or the
     * composition that follows this row is misread.
     */
    override operator fun invoke(scope: LazyItemScope, position: Int, composer: Composer, changed: Int) {
        val impl = composer
        when (this.index) {
            // Indexes 0 and 1 differ only in their group keys and in the third argument to
            // AnalysisPermissionAction (0 or 1). Both show an AnalizYetki through PermissionRow,
            // but they hand different values to the action they build.
            0 -> {
                // Bits 1–2 of `changed` describe `scope` and bits 4–5 describe `position`. When a
                // pair is still 0, it is filled from `impl.changed(scope)` (4 or 2) or
                // `impl.changed(position)` (32 or 16).
                val i1 = if ((6 and changed) == 0) changed or (if (impl.changed(scope)) 4 else 2) else changed
                val i2 = if ((changed and 0x30) == 0) i1 or (if (impl.changed(position)) 32 else 16) else i1
                // Mask 0x93 (147) must equal 146 (bits 2, 16 and 128), and `impl.skipping` must agree,
                // before the body is skipped through `impl.skipToGroupEnd()`. Example: changed = 128 with both
                // probes false gives 128|2|16 = 146, so `impl.skipping` decides. changed = 0 gives 18,
                // so the body always runs.
                if (((i2 and 0x93) == 146) && impl.skipping) {
                    // Skipping keeps the row's previously composed content and moves the Composer
                    // past this group without reading items. A skipped pass therefore never casts
                    // or indexes the list.
                    impl.skipToGroupEnd()
                } else {
                    // Throws ClassCastException if the element at position is not an AnalizYetki.
                    // Throws IndexOutOfBoundsException if position is outside items.
                    val yetki = items[position] as AnalizYetki
                    // The outer replace group spans the whole row. The inner one spans only the
                    // cached action, so the remembered slot always sits at the same place inside
                    // its own group.
                    impl.startReplaceGroup(-672539935)
                    impl.startReplaceGroup(-1407167600)
                    // The stored action is rebuilt and stored again only when the `impl.f` flags
                    // for handler or row are set, or when the stored value is still the `Composer.Empty`
                    // marker. Otherwise the object from the previous pass is reused.
                    val z = impl.changed(handler) or impl.changed(yetki)
                    var o5: Any? = impl.rememberedValue()
                    if (z || o5 == Composer.Empty) {
                        // The action keeps handler and this row's item together, so a tap reaches
                        // handler with the item of the row that was tapped, not whatever row was
                        // composed last.
                        o5 = AnalysisPermissionAction(handler, yetki, 0)
                        impl.updateRememberedValue(o5)
                    }
                    // The slot holds whatever was stored at this spot. The cast relies on it being
                    // the action stored above, which holds as long as the group keys and the order
                    // of remember calls stay the same.
                    val a1 = o5 as Function0<Unit>
                    impl.endReplaceGroup()
                    // The row composable runs inside the outer group, so its own slots nest under
                    // this row's key and are discarded together with the row.
                    invokeComposable(impl) { PermissionRow(yetki, a1) }
                    impl.endReplaceGroup()
                }
                return
            }
            1 -> {
                val i1 = if ((6 and changed) == 0) changed or (if (impl.changed(scope)) 4 else 2) else changed
                val i2 = if ((changed and 0x30) == 0) i1 or (if (impl.changed(position)) 32 else 16) else i1
                if (((i2 and 0x93) == 146) && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    val yetki = items[position] as AnalizYetki
                    impl.startReplaceGroup(1956934255)
                    impl.startReplaceGroup(755864130)
                    // Uses `or` rather than `||`, so both changed calls run on every pass. Each
                    // call reads and updates its own slot; short-circuiting would skip one and
                    // shift the slots the next pass reads.
                    val z = impl.changed(handler) or impl.changed(yetki)
                    var o5: Any? = impl.rememberedValue()
                    if (z || o5 == Composer.Empty) {
                        // This is the only step where index 1 differs from index 0: the action
                        // gets 1 as its third argument.
                        o5 = AnalysisPermissionAction(handler, yetki, 1)
                        impl.updateRememberedValue(o5)
                    }
                    val a1 = o5 as Function0<Unit>
                    impl.endReplaceGroup()
                    invokeComposable(impl) { PermissionRow(yetki, a1) }
                    impl.endReplaceGroup()
                }
                return
            }
            2 -> {
                val i1 = if ((6 and changed) == 0) changed or (if (impl.changed(scope)) 4 else 2) else changed
                val i2 = if ((changed and 0x30) == 0) i1 or (if (impl.changed(position)) 32 else 16) else i1
                if (((i2 and 0x93) == 146) && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    // Refund rows store handler, the code 11 and the item together in an
                    // ActionDispatcher. RefundItemCard receives that object as its click action.
                    val item = items[position] as AdminRefundItem
                    impl.startReplaceGroup(1557121678)
                    impl.startReplaceGroup(1712798120)
                    val z = impl.changed(handler) or impl.changed(item)
                    var o5: Any? = impl.rememberedValue()
                    if (z || o5 == Composer.Empty) {
                        o5 = ActionDispatcher(handler, 11, item)
                        impl.updateRememberedValue(o5)
                    }
                    val a1 = o5 as Function0<Unit>
                    impl.endReplaceGroup()
                    invokeComposable(impl) { RefundItemCard(item, a1) }
                    impl.endReplaceGroup()
                }
                return
            }
            3 -> {
                val i1 = if ((6 and changed) == 0) changed or (if (impl.changed(scope)) 4 else 2) else changed
                val i2 = if ((changed and 0x30) == 0) i1 or (if (impl.changed(position)) 32 else 16) else i1
                if (((i2 and 0x93) == 146) && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    val item = items[position] as AdminClawbackItem
                    impl.startReplaceGroup(1557367446)
                    // ClawbackItemCard gets handler itself, cast to (Long) -> Unit. Type arguments
                    // are erased at runtime, so the cast always succeeds, and no cached action is
                    // built for this branch.
                    invokeComposable(impl) { ClawbackItemCard(item, handler as (Long) -> Unit) }
                    impl.endReplaceGroup()
                }
                return
            }
            4 -> {
                val i1 = if ((6 and changed) == 0) changed or (if (impl.changed(scope)) 4 else 2) else changed
                val i2 = if ((changed and 0x30) == 0) i1 or (if (impl.changed(position)) 32 else 16) else i1
                if (((i2 and 0x93) == 146) && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    // Purchase rows use code 14 for the click action. They also remember a content
                    // lambda built from ScreenLambdas(5, item) through rememberLambda; AdminCard
                    // receives both.
                    val item = items[position] as AdminPurchaseItem
                    impl.startReplaceGroup(-461050093)
                    impl.startReplaceGroup(-291968882)
                    val z = impl.changed(handler) or impl.changed(item)
                    var o5: Any? = impl.rememberedValue()
                    if (z || o5 == Composer.Empty) {
                        o5 = ActionDispatcher(handler, 14, item)
                        impl.updateRememberedValue(o5)
                    }
                    val a1 = o5 as Function0<Unit>
                    impl.endReplaceGroup()
                    invokeComposable(impl) { AdminCard(a1, composableAs(ComposeCalls.rememberLambda(613021776, ScreenLambdas(5, item), impl))) }
                    impl.endReplaceGroup()
                }
                return
            }
            5 -> {
                val i1 = if ((6 and changed) == 0) changed or (if (impl.changed(scope)) 4 else 2) else changed
                val i2 = if ((changed and 0x30) == 0) i1 or (if (impl.changed(position)) 32 else 16) else i1
                if (((i2 and 0x93) == 146) && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    // Moderation target rows are a card-shaped row holding an avatar, a weighted
                    // column with name and ID line, and a trailing count. There are two nested
                    // nodes, row then column, closed in reverse order.
                    val dto = items[position] as ModHedefDto
                    // Every `impl.b0` in this branch is matched by a later `impl.endReplaceGroup()`, and
                    // every `impl.f0` by an `impl.endNode()`. Adding or removing a call on one side
                    // unbalances the rest of the list.
                    impl.startReplaceGroup(1305545681)
                    // Clip comes before background, so the primary-color fill follows the 14dp
                    // rounded outline instead of the full rectangle.
                    val m1 = Modifier.fillMaxWidth(1.0f).clip(RoundedCornerShape(14f.dp)).background(PaletteTheme.palette.primaryColor, RectangleShape)
                    impl.startReplaceGroup(1427590786)
                    val z = impl.changed(handler) or impl.changed(dto)
                    var o5: Any? = impl.rememberedValue()
                    if (z || o5 == Composer.Empty) {
                        o5 = ActionDispatcher(handler, 17, dto)
                        impl.updateRememberedValue(o5)
                    }
                    val a1 = o5 as Function0<Unit>
                    impl.endReplaceGroup()
                    // clickable is added after clip and background but before padding. The tap
                    // area and ripple therefore cover the whole rounded card, including the 10dp
                    // inner padding.
                    val m2 = m1.clickable(onClick = a1)
                    val m3 = m2.padding(10f.dp)
                    // The row uses Start arrangement and vertical centering. Its children are the
                    // avatar, a 10dp spacer, the weighted column and the count text, in that
                    // order.
                    val w0 = ComposeCalls.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, impl, 48)
                    // The key hash and composition locals are captured before the node group
                    // opens; the Updater calls below then write them into the node.
                    val hashCode = impl.compoundKeyHash
                    val q0 = impl.currentCompositionLocalMap
                    val m4 = ComposeCalls.materializeModifier(impl, m3)
                    val b1 = ComposeUiNode.Constructor
                    // Opens the node group. Every element emitted until the matching endNode
                    // becomes a child of this row.
                    impl.startReusableNode()
                    // On the first pass a new ComposeUiNode is built from its Constructor. On
                    // later passes useNode takes the node already in the slot table, so the node
                    // and its state survive recomposition.
                    if (impl.inserting) {
                        impl.createNode(b1)
                    } else {
                        impl.useNode()
                    }
                    // Updater.set writes to the node only when inserting or when the value differs
                    // from the one stored last time, so an unchanged row does no node work here.
                    Updater<ComposeUiNode>(impl).set(w0, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(impl).set(q0, ComposeUiNode.SetResolvedCompositionLocals)
                    val g = ComposeUiNode.SetCompositeKeyHash
                    // The key hash follows the same compare-and-store pattern as Updater.set. The
                    // hash is stored in the slot, and apply pushes it to the node only on insert
                    // or when the stored hash no longer matches.
                    if (impl.inserting || impl.rememberedValue() != hashCode) {
                        run { impl.updateRememberedValue(hashCode); impl.apply(hashCode, g) }
                    }
                    Updater<ComposeUiNode>(impl).set(m4, ComposeUiNode.SetModifier)
                    // A null displayName falls back to "?" both here and in the name line below,
                    // so the avatar and the text always agree.
                    invokeComposable(impl) { UserAvatar(dto.avatarUrl, dto.displayName ?: "?", 38f) }
                    ComposeCalls.spacer(impl, Modifier.width(10f.dp))
                    // weight(1f, true) makes the column take all the width left after the avatar,
                    // spacer and count text, which pushes the count to the row's end.
                    val s5 = with(RowScopeInstance) { Modifier.weight(1.0f, true) }
                    val c2 = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl, 0)
                    val hashCode1 = impl.compoundKeyHash
                    val q1 = impl.currentCompositionLocalMap
                    val m5 = ComposeCalls.materializeModifier(impl, s5)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(b1)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(impl).set(c2, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(impl).set(q1, ComposeUiNode.SetResolvedCompositionLocals)
                    if (impl.inserting || impl.rememberedValue() != hashCode1) {
                        run { impl.updateRememberedValue(hashCode1); impl.apply(hashCode1, g) }
                    }
                    Updater<ComposeUiNode>(impl).set(m5, ComposeUiNode.SetModifier)
                    text(dto.displayName ?: "?", null, PaletteTheme.palette.textPrimary.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, impl, 0, 3120, 120826)
                    val toklen = dto.publicUid
                    // The ID shown prefers publicUid and falls back to userId when publicUid is
                    // null. Example: publicUid null and userId 42 gives "ID 42 · son " followed by
                    // the formatOrDash result for lastAt.
                    val id = toklen ?: dto.userId
                    val default = dto.lastAt.formatOrDash()
                    val text = "ID $id · son $default"
                    val f = PaletteTheme.palette.textSecondary
                    text(text, null, f.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (impl.consume(ComposeCalls.localTypography()) as Typography).labelSmall, impl, 0, 0, 65530)
                    // Closes the column node. The count text after it is the row's last child, and
                    // the next endNode closes the row.
                    impl.endNode()
                    // Example: a count grouped by formatGroupedNumber is shown after the
                    // multiplication sign in the gold palette color.
                    val text2 = "\u00D7 ${formatGroupedNumber(dto.count)}"
                    val fgold = PaletteTheme.palette.gold
                    text(text2, null, fgold.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (impl.consume(ComposeCalls.localTypography()) as Typography).labelLarge, impl, 0, 0, 65530)
                    impl.endNode()
                    impl.endReplaceGroup()
                }
                return
            }
            6 -> {
                val i1 = if ((6 and changed) == 0) changed or (if (impl.changed(scope)) 4 else 2) else changed
                val i2 = if ((changed and 0x30) == 0) i1 or (if (impl.changed(position)) 32 else 16) else i1
                if (((i2 and 0x93) == 146) && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    // Moderation log rows are a card column. Its first line is an inner row with
                    // the action label and timestamp, followed by a target line and an optional
                    // quoted reason.
                    val dto = items[position] as ModIslemDto
                    impl.startReplaceGroup(1306838908)
                    val m1 = Modifier.fillMaxWidth(1.0f).clip(RoundedCornerShape(14f.dp)).background(PaletteTheme.palette.primaryColor, RectangleShape)
                    val f1 = dto.targetId
                    val toLong1 = dto.targetName
                    // Only clickable when the target user is known
                    val z0 = f1 != null && toLong1 != null
                    impl.startReplaceGroup(1427635017)
                    val z1 = impl.changed(dto) or impl.changed(handler)
                    var o5: Any? = impl.rememberedValue()
                    if (z1 || o5 == Composer.Empty) {
                        // For code 18 the dispatcher gets dto first and handler third. This is the
                        // reverse of the other ActionDispatcher calls in this class, and the
                        // changed checks above follow the same order.
                        o5 = ActionDispatcher(dto, 18, handler)
                        impl.updateRememberedValue(o5)
                    }
                    val a1 = o5 as Function0<Unit>
                    impl.endReplaceGroup()
                    // With enabled false the card looks the same but ignores taps. Example: a row
                    // with targetId set but targetName null cannot be clicked.
                    val m2 = m1.clickable(enabled = z0, onClick = a1)
                    val m3 = m2.padding(10f.dp)
                    val c2 = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl, 0)
                    val hashCode = impl.compoundKeyHash
                    val q0 = impl.currentCompositionLocalMap
                    val m4 = ComposeCalls.materializeModifier(impl, m3)
                    val b1 = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(b1)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(impl).set(c2, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(impl).set(q0, ComposeUiNode.SetResolvedCompositionLocals)
                    val g = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != hashCode) {
                        run { impl.updateRememberedValue(hashCode); impl.apply(hashCode, g) }
                    }
                    Updater<ComposeUiNode>(impl).set(m4, ComposeUiNode.SetModifier)
                    // The inner row gets a bare Modifier, so it only sizes to its children inside
                    // the column.
                    val w0 = ComposeCalls.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, impl, 48)
                    val hashCode1 = impl.compoundKeyHash
                    val q1 = impl.currentCompositionLocalMap
                    val m5 = ComposeCalls.materializeModifier(impl, Modifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(b1)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(impl).set(w0, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(impl).set(q1, ComposeUiNode.SetResolvedCompositionLocals)
                    if (impl.inserting || impl.rememberedValue() != hashCode1) {
                        run { impl.updateRememberedValue(hashCode1); impl.apply(hashCode1, g) }
                    }
                    Updater<ComposeUiNode>(impl).set(m5, ComposeUiNode.SetModifier)
                    val allLabels = timeRanges
                    val sanctionType = dto.kind
                    // labelStr is computed for every row but used only by the two sanction
                    // actions. A null kind, or any kind not listed, falls to the generic label.
                    val labelStr = when (sanctionType) {
                        "mute" -> "Susturma"
                        "ban" -> "Ban"
                        "shadow_ban" -> "Gizli yasak"
                        "withdraw_block" -> "Çekim engeli"
                        else -> "Yaptırım"
                    }
                    var action = dto.action
                    // Known action codes map to an emoji and a fixed label. For the two sanction
                    // actions, the kind label is spliced in. Example: action "sanction.issue" with
                    // kind "mute" shows "⛔ Susturma verdi". Any other action string is shown
                    // unchanged.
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
                    // The action label takes the remaining width through weight, so the timestamp
                    // after it stays at the inner row's end.
                    text(displayAction, with(RowScopeInstance) { Modifier.weight(1.0f, true) }, e2.value.toLong(), 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, impl, 196608, 3120, 120792)
                    val formatOrDash = dto.createdAt.formatOrDash()
                    val f3 = PaletteTheme.palette.textSecondary
                    text(formatOrDash, null, f3.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (impl.consume(ComposeCalls.localTypography()) as Typography).labelSmall, impl, 0, 0, 65530)
                    // Closes the inner row. The following texts are direct children of the outer
                    // column.
                    impl.endNode()
                    val toklen = dto.targetName
                    // Example: targetName "A", targetPublicUid 7 and roomId 3 give "→ A (ID 7) ·
                    // oda no 3". With targetName null and no room, the line reads "→ —".
                    val s1 = if (toklen != null) {
                        val toLong2 = dto.targetPublicUid
                        val str = if (toLong2 != null) " (ID $toLong2)" else ""
                        "→ $toklen$str"
                    } else {
                        "→ —"
                    }
                    val oda = dto.roomId
                    val odaStr = if (oda != null) " · oda no $oda" else ""
                    val odaText = s1 + odaStr
                    val f2 = PaletteTheme.palette.textSecondary
                    text(odaText, null, f2.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, (impl.consume(ComposeCalls.localTypography()) as Typography).labelMedium, impl, 0, 3120, 55290)
                    val str = dto.reason
                    // A null, empty or whitespace-only reason counts as missing, so no empty quote
                    // line is drawn.
                    val stripped = if (str == null || str.isBlank()) null else str
                    // The optional quote sits in its own replace group, so adding or removing it
                    // between passes does not shift the slots that follow.
                    impl.startReplaceGroup(1276538449)
                    if (stripped != null) {
                        val quote = "“$stripped”"
                        val f4 = PaletteTheme.palette.textSecondary
                        text(quote, null, f4.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, (impl.consume(ComposeCalls.localTypography()) as Typography).labelSmall, impl, 0, 3120, 55290)
                    }
                    // Closes, in order, the quote group, the outer column node and the row's outer
                    // replace group.
                    impl.endReplaceGroup(); impl.endNode(); impl.endReplaceGroup()
                }
                return
            }
            7 -> {
                val i1 = if ((6 and changed) == 0) changed or (if (impl.changed(scope)) 4 else 2) else changed
                val i2 = if ((changed and 0x30) == 0) i1 or (if (impl.changed(position)) 32 else 16) else i1
                if (((i2 and 0x93) == 146) && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    // Room rows show a cover image or the owner's avatar, a weighted title column,
                    // and a trailing viewer count. They follow the same row-then-column node
                    // nesting as index 5.
                    val item = items[position] as RoomListItem
                    impl.startReplaceGroup(1799458035)
                    val m1 = Modifier.fillMaxWidth(1.0f).clip(RoundedCornerShape(14f.dp)).background(PaletteTheme.palette.primaryColor, RectangleShape)
                    impl.startReplaceGroup(-1327423841)
                    // changedInstance compares item by reference, unlike the changed calls
                    // elsewhere. A new RoomListItem object that equals the old one still rebuilds
                    // the action.
                    val z = impl.changed(handler) or impl.changedInstance(item)
                    var o5: Any? = impl.rememberedValue()
                    if (z || o5 == Composer.Empty) {
                        // RoomItemClickAction keeps handler, item and 0 together as this card's
                        // click action.
                        o5 = RoomItemClickAction(handler, item, 0)
                        impl.updateRememberedValue(o5)
                    }
                    val a1 = o5 as Function0<Unit>
                    impl.endReplaceGroup()
                    val m2 = m1.clickable(onClick = a1)
                    val m3 = m2.padding(10f.dp)
                    val w0 = ComposeCalls.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, impl, 48)
                    val hashCode = impl.compoundKeyHash
                    val q0 = impl.currentCompositionLocalMap
                    val m4 = ComposeCalls.materializeModifier(impl, m3)
                    val b1 = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(b1)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(impl).set(w0, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(impl).set(q0, ComposeUiNode.SetResolvedCompositionLocals)
                    val g = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != hashCode) {
                        run { impl.updateRememberedValue(hashCode); impl.apply(hashCode, g) }
                    }
                    Updater<ComposeUiNode>(impl).set(m4, ComposeUiNode.SetModifier)
                    // A non-null coverUrl takes precedence over the owner avatar. The two paths
                    // use different group keys, so switching between them discards the other
                    // path's slots instead of reusing them.
                    if (item.coverUrl != null) {
                        impl.startReplaceGroup(-1984344397)
                        val contentScale = ContentScale.Crop
                        val m5 = Modifier.size(40f.dp).clip(RoundedCornerShape(10f.dp))
                        // The cover is cropped to fill a 40dp square clipped to 10dp corners,
                        // matching the 40 size the avatar path uses.
                        asyncImage(item.coverUrl, null, m5, contentScale, 0.0f, impl, 1572912, 4024)
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(-1984151639)
                        invokeComposable(impl) { UserAvatar(item.ownerAvatar, item.ownerName, 40f) }
                        impl.endReplaceGroup()
                    }
                    ComposeCalls.spacer(impl, Modifier.width(10f.dp))
                    val s5 = with(RowScopeInstance) { Modifier.weight(1.0f, true) }
                    val c2 = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl, 0)
                    val hashCode1 = impl.compoundKeyHash
                    val q1 = impl.currentCompositionLocalMap
                    val m6 = ComposeCalls.materializeModifier(impl, s5)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(b1)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(impl).set(c2, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(impl).set(q1, ComposeUiNode.SetResolvedCompositionLocals)
                    if (impl.inserting || impl.rememberedValue() != hashCode1) {
                        run { impl.updateRememberedValue(hashCode1); impl.apply(hashCode1, g) }
                    }
                    Updater<ComposeUiNode>(impl).set(m6, ComposeUiNode.SetModifier)
                    val toklen = item.title
                    // A title that is empty or only whitespace falls back to ownerName.
                    val title = if (toklen.isBlank()) item.ownerName else toklen
                    val e = PaletteTheme.palette.textPrimary
                    text(title, null, e.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, impl, 0, 3120, 120826)
                    val g2 = item.ownerName
                    val o2 = item.publicRoomId
                    // A publicRoomId of 0 or less adds no suffix. Example: owner "X" with
                    // publicRoomId 12 reads "X · oda 12".
                    val suffix = if (o2 > 0L) " · oda ${o2}" else ""
                    val subtitle = g2 + suffix
                    val f2 = PaletteTheme.palette.textSecondary
                    text(subtitle, null, f2.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, (impl.consume(ComposeCalls.localTypography()) as Typography).labelSmall, impl, 0, 3120, 55290)
                    // Closes the title column. The viewer count that follows becomes the row's
                    // trailing child.
                    impl.endNode()
                    // viewerCount is widened to Long for formatGroupedNumber and shown after the
                    // people emoji.
                    val text = "👥 ${formatGroupedNumber(item.viewerCount.toLong())}"
                    val fgold = PaletteTheme.palette.gold
                    text(text, null, fgold.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (impl.consume(ComposeCalls.localTypography()) as Typography).labelLarge, impl, 0, 0, 65530)
                    // Closes the row node opened for the card. The replace group is closed on the
                    // next line.
                    impl.endNode()
                    impl.endReplaceGroup()
                }
                return
            }
            8 -> {
                val i1 = if ((6 and changed) == 0) changed or (if (impl.changed(scope)) 4 else 2) else changed
                val i2 = if ((changed and 0x30) == 0) i1 or (if (impl.changed(position)) 32 else 16) else i1
                if (((i2 and 0x93) == 146) && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    val item = items[position] as KasaHareketDto
                    impl.startReplaceGroup(1818048055)
                    // TransactionItem gets handler cast to (Long) -> Unit. Because of erasure the
                    // cast always succeeds, and no action is cached here.
                    invokeComposable(impl) { AboutScreens.TransactionItem(item, handler as (Long) -> Unit) }
                    impl.endReplaceGroup()
                }
                return
            }
            9 -> renderPerson(scope, position, composer, changed)
            10 -> renderOrgChatItem(scope, position, composer, changed)
            11 -> renderTagItem(scope, position, composer, changed)
            12 -> {
                val i1 = if ((6 and changed) == 0) changed or (if (impl.changed(scope)) 4 else 2) else changed
                val i2 = if ((changed and 0x30) == 0) i1 or (if (impl.changed(position)) 32 else 16) else i1
                if (((i2 and 0x93) == 146) && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    val item = items[position] as MomentRankItem
                    impl.startReplaceGroup(-2029536757)
                    // RankItemRow gets handler cast to take a MomentRankItem. The row composable
                    // itself decides when to call it.
                    invokeComposable(impl) { RankItemRow(item, handler as (MomentRankItem) -> Unit) }
                    impl.endReplaceGroup()
                }
                return
            }
            13 -> renderRaceBanItem(scope, position, composer, changed)
            14 -> renderRoomLevel(scope, position, composer, changed)
            15 -> renderRecentRound(scope, position, composer, changed)
            16 -> renderRoomRank(scope, position, composer, changed)
            17 -> renderRoomBan(scope, position, composer, changed)
            else -> {
                val i1 = if ((6 and changed) == 0) changed or (if (impl.changed(scope)) 4 else 2) else changed
                val i2 = if ((changed and 0x30) == 0) i1 or (if (impl.changed(position)) 32 else 16) else i1
                if (((i2 and 0x93) == 146) && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    // Any index outside 0 to 17, including negative values, lands here. The item
                    // is rendered as a ChatLine through renderMessage, with handler cast to take a
                    // ChatLine.
                    val chatLine = items[position] as ChatLine
                    impl.startReplaceGroup(101669266)
                    invokeComposable(impl) { renderMessage(chatLine, handler as (ChatLine) -> Unit) }
                    impl.endReplaceGroup()
                }
                return
            }
        }
    }

    /**
     * Uses the same skip test as invoke. When the row runs, it shows an AnalizKisi through
     * PersonRow with a time line built from item.at, a count line, and a click action cached on
     * handler and item.
     */
    private fun renderPerson(scope: LazyItemScope, position: Int, composer: Composer, changed: Int) {
        val impl = composer
        val i2 = if ((6 and changed) == 0) changed or (if (impl.changed(scope)) 4 else 2) else changed
        val i3 = if ((changed and 0x30) == 0) i2 or (if (impl.changed(position)) 32 else 16) else i2
        if (((i3 and 0x93) == 146) && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            val item = items[position] as AnalizKisi
            impl.startReplaceGroup(2132377079)
            // The true flag is passed on to DateFormatter.formatDateTime, and the result is
            // prefixed with "son ".
            val s1 = DateFormatter.formatDateTime(item.at, true)
            val t = "son $s1"
            // Example: a count of 1500 is grouped by formatGroupedNumber and then shown after the
            // speech-balloon emoji.
            val count = formatGroupedNumber(item.count)
            val v = "💬 $count"
            impl.startReplaceGroup(-1316683523)
            val z = impl.changed(handler) or impl.changed(item)
            var o5: Any? = impl.rememberedValue()
            if (z || o5 == Composer.Empty) {
                // UserIdAction keeps handler, item and 14 together as the row's click action.
                o5 = UserIdAction(handler, item, 14)
                impl.updateRememberedValue(o5)
            }
            val a1 = o5 as Function0<Unit>
            impl.endReplaceGroup()
            invokeComposable(impl) { PersonRow(item, false, t, v, a1) }
            impl.endReplaceGroup()
        }
        return
    }

    /**
     * Draws one chat message as a top-aligned row. The row holds a clickable avatar box, an 8dp
     * gap and a rounded bubble column with a header, the body and the time. Three nodes are opened
     * (row, box, column) and closed in reverse order.
     */
    private fun renderOrgChatItem(scope: LazyItemScope, position: Int, composer: Composer, changed: Int) {
        val impl = composer
        val i2 = if ((6 and changed) == 0) changed or (if (impl.changed(scope)) 4 else 2) else changed
        val i3 = if ((changed and 0x30) == 0) i2 or (if (impl.changed(position)) 32 else 16) else i2
        if (((i3 and 0x93) == 146) && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            val item = items[position] as OrgChatItemDto
            impl.startReplaceGroup(-2024918860)
            val m1 = Modifier.fillMaxWidth(1.0f)
            val w0 = ComposeCalls.rowMeasurePolicy(Arrangement.Start, Alignment.Top, impl, 48)
            val hashCode = impl.compoundKeyHash
            val q0 = impl.currentCompositionLocalMap
            val m2 = ComposeCalls.materializeModifier(impl, m1)
            val b = ComposeUiNode.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(b)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(w0, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(impl).set(q0, ComposeUiNode.SetResolvedCompositionLocals)
            val g = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != hashCode) {
                run { impl.updateRememberedValue(hashCode); impl.apply(hashCode, g) }
            }
            Updater<ComposeUiNode>(impl).set(m2, ComposeUiNode.SetModifier)
            impl.startReplaceGroup(-1134612406)
            val z = impl.changed(handler) or impl.changed(item)
            var o5: Any? = impl.rememberedValue()
            if (z || o5 == Composer.Empty) {
                o5 = ActionDispatcher(handler, 19, item)
                impl.updateRememberedValue(o5)
            }
            val a1 = o5 as Function0<Unit>
            impl.endReplaceGroup()
            // Only the avatar box gets the click, with action code 19; taps on the bubble itself
            // do nothing.
            val m3 = Modifier.clickable(onClick = a1)
            val w1 = ComposeCalls.boxMeasurePolicy(Alignment.TopStart, false)
            val hashCode1 = impl.compoundKeyHash
            val q1 = impl.currentCompositionLocalMap
            val m4 = ComposeCalls.materializeModifier(impl, m3)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(b)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(w1, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(impl).set(q1, ComposeUiNode.SetResolvedCompositionLocals)
            if (impl.inserting || impl.rememberedValue() != hashCode1) {
                run { impl.updateRememberedValue(hashCode1); impl.apply(hashCode1, g) }
            }
            Updater<ComposeUiNode>(impl).set(m4, ComposeUiNode.SetModifier)
            invokeComposable(impl) { UserAvatar(item.senderAvatar, item.senderName, 32f) }
            // Closes the avatar box. The spacer and bubble that follow are children of the outer
            // row.
            impl.endNode()
            ComposeCalls.spacer(impl, Modifier.width(8f.dp))
            // Clip comes before background, so the fill is rounded. The bubble is then padded 10dp
            // horizontally and 6dp vertically inside that fill.
            val m5 = Modifier.clip(RoundedCornerShape(12f.dp)).background(PaletteTheme.palette.primaryColor, RectangleShape).padding(10f.dp, 6f.dp)
            val c2 = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl, 0)
            val hashCode2 = impl.compoundKeyHash
            val q2 = impl.currentCompositionLocalMap
            val m6 = ComposeCalls.materializeModifier(impl, m5)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(b)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(c2, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(impl).set(q2, ComposeUiNode.SetResolvedCompositionLocals)
            if (impl.inserting || impl.rememberedValue() != hashCode2) {
                run { impl.updateRememberedValue(hashCode2); impl.apply(hashCode2, g) }
            }
            Updater<ComposeUiNode>(impl).set(m6, ComposeUiNode.SetModifier)
            // Flags are appended in a fixed order. A message that is both deleted and hidden gets
            // a header of the sender name, then " · 🗑 silinmiş", then " · 🙈 gizli".
            val isDeleted = if (item.deleted) " · 🗑 silinmiş" else ""
            val isHidden = if (item.hidden) " · 🙈 gizli" else ""
            val text = item.senderName + isDeleted + isHidden
            text(text, null, PaletteTheme.accent.value.toLong(), 12.sp.packedValue, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199680, 0, 131026)
            // Deleted messages keep their text but draw it in the secondary color; all others use
            // the primary text color.
            val color = if (item.deleted) PaletteTheme.palette.textSecondary else PaletteTheme.palette.textPrimary
            text(item.text, null, color.value.toLong(), 14.sp.packedValue, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131058)
            val formatted = formatDateTime(item.createdAt)
            val f = PaletteTheme.palette.textSecondary
            text(formatted, null, f.value.toLong(), 10.sp.packedValue, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131058)
            // Closes the bubble column, then the outer row, then the row's replace group.
            impl.endNode(); impl.endNode(); impl.endReplaceGroup()
        }
        return
    }

    /**
     * Draws a ChatRow as a bubble. The column aligns it to the end when fromUser is true and to
     * the start otherwise. A clickable button appears under the bubble only when the row has both
     * a target and a button label.
     */
    private fun renderTagItem(scope: LazyItemScope, position: Int, composer: Composer, changed: Int) {
        val impl = composer
        val i2 = if ((6 and changed) == 0) changed or (if (impl.changed(scope)) 4 else 2) else changed
        val i3 = if ((changed and 0x30) == 0) i2 or (if (impl.changed(position)) 32 else 16) else i2
        if (((i3 and 0x93) == 146) && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            val item = items[position] as ChatRow
            impl.startReplaceGroup(-1545532262)
            val m1 = Modifier.fillMaxWidth(1.0f)
            val alignment = if (item.fromUser) Alignment.End else Alignment.Start
            val c2 = ComposeCalls.columnMeasurePolicy(Arrangement.Top, alignment, impl, 0)
            val hashCode = impl.compoundKeyHash
            val q0 = impl.currentCompositionLocalMap
            val m2 = ComposeCalls.materializeModifier(impl, m1)
            val b = ComposeUiNode.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(b)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(c2, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(impl).set(q0, ComposeUiNode.SetResolvedCompositionLocals)
            val g = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != hashCode) {
                run { impl.updateRememberedValue(hashCode); impl.apply(hashCode, g) }
            }
            Updater<ComposeUiNode>(impl).set(m2, ComposeUiNode.SetModifier)
            // Text is white on user rows. Other rows use the fixed ARGB value given here.
            val color = if (item.fromUser) Color.White else Color(4280946501L)
            val colorLong = 14.sp.packedValue
            // Bubbles are capped at 290dp wide and clipped to 16dp corners before the gradient is
            // drawn, so the fill is rounded too.
            val m3 = Modifier.widthIn(max = 290f.dp).clip(RoundedCornerShape(16f.dp))
            // Non-user rows pass two identical white stops, so the horizontal gradient draws a
            // flat white fill.
            val list1 = if (item.fromUser) {
                listOf(Color(4293675161L), Color(4287323382L))
            } else {
                listOf(Color.White, Color.White)
            }
            val b2 = Brush.horizontalGradient(list1)
            val m4 = m3.background(b2)
            val m5 = m4.padding(12f.dp, 8f.dp)
            text(item.text, m5, color.value.toLong(), colorLong, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131056)
            // The optional button has its own replace group, so a row gaining or losing its button
            // does not shift later slots.
            impl.startReplaceGroup(297245329)
            val f = item.target
            // Both values must be non-null. A target with no button label, or a label with no
            // target, shows no button.
            if (f != null && item.button != null) {
                val str = item.button + " ›"
                val f1 = Color.White
                val colorLong2 = 12.sp.packedValue
                val q3 = FontWeight.Bold
                val m6 = Modifier.padding(top = 4f.dp).clip(RoundedCornerShape(12f.dp)).background(Color(4279673674L), RectangleShape)
                impl.startReplaceGroup(297256333)
                val z = impl.changed(handler) or impl.changed(item)
                var o5: Any? = impl.rememberedValue()
                if (z || o5 == Composer.Empty) {
                    o5 = ActionDispatcher(handler, 22, item)
                    impl.updateRememberedValue(o5)
                }
                val a1 = o5 as Function0<Unit>
                impl.endReplaceGroup()
                // The click is added inside the rounded background and before the 12dp by 5dp
                // padding, so the padded area also takes taps. Code 22 goes with this row's item.
                text(str, m6.clickable(onClick = a1).padding(12f.dp, 5f.dp), f1.value.toLong(), colorLong2, null, q3, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 200064, 0, 131024)
            }
            // Closes the button group, then the column node, then the row's outer group.
            impl.endReplaceGroup(); impl.endNode(); impl.endReplaceGroup()
        }
        return
    }

    /**
     * Shows a ban entry as one clickable text line. The line holds the name and reason after a
     * stop sign, in the medium label style and secondary color. The click action uses code 28.
     */
    private fun renderRaceBanItem(scope: LazyItemScope, position: Int, composer: Composer, changed: Int) {
        val impl = composer
        val i2 = if ((6 and changed) == 0) changed or (if (impl.changed(scope)) 4 else 2) else changed
        val i3 = if ((changed and 0x30) == 0) i2 or (if (impl.changed(position)) 32 else 16) else i2
        if (((i3 and 0x93) == 146) && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            val item = items[position] as MomentRaceBanItem
            impl.startReplaceGroup(-1582329174)
            val text = "⛔ ${item.displayName} — ${item.reason}"
            val f = PaletteTheme.palette.textSecondary
            val n = (impl.consume(ComposeCalls.localTypography()) as Typography).labelMedium
            impl.startReplaceGroup(1750077220)
            val z = impl.changed(handler) or impl.changed(item)
            var o5: Any? = impl.rememberedValue()
            if (z || o5 == Composer.Empty) {
                o5 = ActionDispatcher(handler, 28, item)
                impl.updateRememberedValue(o5)
            }
            val a1 = o5 as Function0<Unit>
            impl.endReplaceGroup()
            // clickable comes before the 2dp vertical padding, so that padding is part of the tap
            // area.
            val m1 = Modifier.clickable(onClick = a1).padding(vertical = 2f.dp)
            text(text, m1, f.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, n, impl, 0, 0, 65528)
            impl.endReplaceGroup()
        }
        return
    }

    /**
     * Draws a room-level ranking card: a fixed-width rank number, an avatar, a weighted title
     * column, and a gradient level badge at the end. The card uses row-then-column node nesting,
     * and the card click carries code 29.
     */
    private fun renderRoomLevel(scope: LazyItemScope, position: Int, composer: Composer, changed: Int) {
        val impl = composer
        val i2 = if ((6 and changed) == 0) changed or (if (impl.changed(scope)) 4 else 2) else changed
        val i3 = if ((changed and 0x30) == 0) i2 or (if (impl.changed(position)) 32 else 16) else i2
        if (((i3 and 0x93) == 146) && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            val item = items[position] as OdaLevelSatiri
            impl.startReplaceGroup(-1234073325)
            val m1 = Modifier.fillMaxWidth(1.0f).clip(RoundedCornerShape(14f.dp)).background(PaletteTheme.palette.primaryColor, RectangleShape)
            impl.startReplaceGroup(1068571976)
            val z = impl.changed(handler) or impl.changed(item)
            var o5: Any? = impl.rememberedValue()
            if (z || o5 == Composer.Empty) {
                o5 = ActionDispatcher(handler, 29, item)
                impl.updateRememberedValue(o5)
            }
            val a1 = o5 as Function0<Unit>
            impl.endReplaceGroup()
            val m2 = m1.clickable(onClick = a1)
            val m3 = m2.padding(10f.dp)
            val w0 = ComposeCalls.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, impl, 48)
            val hashCode = impl.compoundKeyHash
            val q0 = impl.currentCompositionLocalMap
            val m4 = ComposeCalls.materializeModifier(impl, m3)
            val b = ComposeUiNode.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(b)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(w0, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(impl).set(q0, ComposeUiNode.SetResolvedCompositionLocals)
            val g = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != hashCode) {
                run { impl.updateRememberedValue(hashCode); impl.apply(hashCode, g) }
            }
            Updater<ComposeUiNode>(impl).set(m4, ComposeUiNode.SetModifier)
            val rowScope = RowScopeInstance
            val levelText = "${item.rank}."
            // Top ranks get their own color, the rest fall back to the secondary text color
            val rankColor = levelColors.getOrNull(item.rank - 1)
            // Example: rank 1 reads levelColors[0]. Rank 0, a negative rank, or a rank beyond
            // levelColors' size gets null from getOrNull and uses textSecondary instead of
            // throwing.
            val levelColor = if (rankColor != null) rankColor else PaletteTheme.palette.textSecondary
            val levelWeight = FontWeight.Bold
            // The rank number takes a fixed 30dp width, so avatars and titles line up whether the
            // rank has one digit or several.
            text(levelText, Modifier.width(30f.dp), levelColor.value.toLong(), 0L, null, levelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 196656, 0, 131032)
            // The avatar image prefers coverUrl and falls back to ownerAvatar. Its name argument
            // is ownerName when the title is blank.
            val image = item.coverUrl ?: item.ownerAvatar
            val name = if (item.title.isBlank()) item.ownerName else item.title
            invokeComposable(impl) { UserAvatar(image, name, 40f) }
            ComposeCalls.spacer(impl, Modifier.width(8f.dp))
            val weightLarge = with(rowScope) { Modifier.weight(1.0f, true) }
            val c2 = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl, 0)
            val hashCode1 = impl.compoundKeyHash
            val q1 = impl.currentCompositionLocalMap
            val m5 = ComposeCalls.materializeModifier(impl, weightLarge)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(b)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(c2, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(impl).set(q1, ComposeUiNode.SetResolvedCompositionLocals)
            if (impl.inserting || impl.rememberedValue() != hashCode1) {
                run { impl.updateRememberedValue(hashCode1); impl.apply(hashCode1, g) }
            }
            Updater<ComposeUiNode>(impl).set(m5, ComposeUiNode.SetModifier)
            // When the title is blank, the title line appends " odası" to ownerName. The avatar
            // name above uses ownerName alone.
            val owner = if (item.title.isBlank()) "${item.ownerName} odası" else item.title
            val e = PaletteTheme.palette.textPrimary
            text(owner, null, e.value.toLong(), 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, impl, 196608, 3120, 120794)
            // Example: live true and total 1500 give the owner name, " · 🔴 canlı", then " · 💎 "
            // and 1500 grouped by formatGroupedNumber.
            val live = if (item.live) " · 🔴 canlı" else ""
            val diamonds = formatGroupedNumber(item.total)
            val text = "${item.ownerName}$live · 💎 $diamonds"
            val f = PaletteTheme.palette.textSecondary
            text(text, null, f.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (impl.consume(ComposeCalls.localTypography()) as Typography).labelSmall, impl, 0, 0, 65530)
            impl.endNode()
            // The badge text is "LvL:" followed by item.level as is, drawn extra-bold on a rounded
            // horizontal gradient padded 8dp by 4dp.
            val levelBadge = "LvL:${item.level}"
            val badgeColor = Color(4282263331L)
            val badgeStyle = FontWeight.ExtraBold
            val n = (impl.consume(ComposeCalls.localTypography()) as Typography).labelLarge
            val m6 = Modifier.clip(RoundedCornerShape(10f.dp)).background(Brush.horizontalGradient(listOf(
                            Color(4294959234L),
                            Color(4294947584L)
                        ))).padding(8f.dp, 4f.dp)
            text(levelBadge, m6, badgeColor.value.toLong(), 0L, null, badgeStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, n, impl, 196992, 0, 65496)
            // Closes the card's row node; the replace group is closed next.
            impl.endNode()
            impl.endReplaceGroup()
        }
        return
    }

    /**
     * Draws one past round as a small rounded box. The box's fill depends on the multiplier, and
     * its label depends on status and outcome. Clicks go through ClickAction with code 7.
     */
    private fun renderRecentRound(scope: LazyItemScope, position: Int, composer: Composer, changed: Int) {
        val impl = composer
        val i2 = if ((6 and changed) == 0) changed or (if (impl.changed(scope)) 4 else 2) else changed
        val i3 = if ((changed and 0x30) == 0) i2 or (if (impl.changed(position)) 32 else 16) else i2
        if (((i3 and 0x93) == 146) && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            val item = items[position] as RecentRoundDto
            impl.startReplaceGroup(-2108562490)
            val tl = item.multiplierBp
            // Payout is divided by 10000, and null counts as 0. Example: 50000 gives 5.0, a gold
            // background with the `Color.Black` text color. 1 to 49999 gives an accent background at
            // 0.7. 0 or null gives the muted background.
            val winners = (tl ?: 0) / 10000.0
            val m1 = Modifier.clip(RoundedCornerShape(10f.dp)).background(if (winners >= 5.0) PaletteTheme.palette.gold
                else if (winners > 0.0) PaletteTheme.accent.copy(alpha = 0.7f)
                else PaletteTheme.palette.mutedColor, RectangleShape)
            impl.startReplaceGroup(2010200855)
            val z = impl.changed(handler) or impl.changed(item)
            var o5: Any? = impl.rememberedValue()
            if (z || o5 == Composer.Empty) {
                o5 = ClickAction(handler, 7, item)
                impl.updateRememberedValue(o5)
            }
            val a1 = o5 as Function0<Unit>
            impl.endReplaceGroup()
            val m2 = m1.clickable(onClick = a1)
            val m3 = m2.padding(10f.dp, 5f.dp)
            // A Box with TopStart alignment holds the single label. The 10dp by 5dp padding is
            // added after clickable, so the padding takes taps too.
            val h = ComposeCalls.boxMeasurePolicy(Alignment.TopStart, false)
            val hashCode = impl.compoundKeyHash
            val q = impl.currentCompositionLocalMap
            val m4 = ComposeCalls.materializeModifier(impl, m3)
            val b = ComposeUiNode.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(b)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(h, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(impl).set(q, ComposeUiNode.SetResolvedCompositionLocals)
            val g = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != hashCode) {
                run { impl.updateRememberedValue(hashCode); impl.apply(hashCode, g) }
            }
            Updater<ComposeUiNode>(impl).set(m4, ComposeUiNode.SetModifier)
            // "cancelled" is checked first, so a cancelled round reads "iptal" whatever its
            // multiplier, while the fill still follows winners. Example: cancelled with
            // multiplierBp 20000 shows "iptal" on the accent fill.
            val text = if (item.status == "cancelled") {
                "iptal"
            } else {
                val tlVal = item.multiplierBp
                // Otherwise a null or zero multiplier reads "Boş". Any other value shows outcome,
                // or "—" when outcome is null.
                if ((tlVal ?: 0) == 0) "Boş" else item.outcome ?: "—"
            }
            // Black text is used only in the gold case, winners of at least 5.0, which is the same
            // threshold that picks the gold fill.
            val color = if (winners >= 5.0) Color.Black else Color.White
            text(text, null, color.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (impl.consume(ComposeCalls.localTypography()) as Typography).labelMedium, impl, 0, 0, 65530)
            impl.endNode()
            impl.endReplaceGroup()
        }
        return
    }

    private fun renderRoomRank(scope: LazyItemScope, position: Int, composer: Composer, changed: Int) {
        val impl = composer
        val i2 = if ((6 and changed) == 0) changed or (if (impl.changed(scope)) 4 else 2) else changed
        val i3 = if ((changed and 0x30) == 0) i2 or (if (impl.changed(position)) 32 else 16) else i2
        if (((i3 and 0x93) == 146) && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            val item = items[position] as RoomRankItemDto
            impl.startReplaceGroup(485229836)
            // RankingRow gets handler cast to take a RoomRankItemDto. This branch caches no action
            // of its own.
            invokeComposable(impl) { RankingRow(item, handler as (RoomRankItemDto) -> Unit) }
            impl.endReplaceGroup()
        }
        return
    }

    /**
     * Shows a room ban through ListRow. It has a subtitle built from the expiry time, a row click
     * that does nothing, and trailing content tied to handler and the item.
     */
    private fun renderRoomBan(scope: LazyItemScope, position: Int, composer: Composer, changed: Int) {
        val impl = composer
        val i2 = if ((6 and changed) == 0) changed or (if (impl.changed(scope)) 4 else 2) else changed
        val i3 = if ((changed and 0x30) == 0) i2 or (if (impl.changed(position)) 32 else 16) else i2
        if (((i3 and 0x93) == 146) && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            val item = items[position] as RoomBanItem
            impl.startReplaceGroup(1135325505)
            // A null expiresAt shows "Süresiz". Otherwise the formatDateTime result follows
            // "Bitiş: ".
            val sub = item.expiresAt?.let { "Bitiş: ${formatDateTime(it)}" } ?: "Süresiz"
            impl.startReplaceGroup(-1348842446)
            // Remembered with no keys, so the no-op action is stored once on the first pass and
            // reused for the row's lifetime.
            var o5: Any? = impl.rememberedValue()
            if (o5 == Composer.Empty) {
                o5 = NoopAction.FIRST
                impl.updateRememberedValue(o5)
            }
            val noopClick = o5 as Function0<Unit>
            impl.endReplaceGroup()
            // The ban row's trailing content is RoomPanelScreen code 22, bound to `handler` and
            // this row.
            // R8's g1.e_2.q is ListRow (avatar, title, subtitle, click, a defaulted modifier and emphasis, trailing).
            val trailing = ComposeCalls.rememberLambda(548219485, RoomPanelScreen(handler, 22, item), impl)
            // The row click does nothing. The only interaction bound to handler is in the trailing
            // content.
            invokeComposable(impl) { ListRow(
                item.displayName,
                null,
                sub,
                noopClick,
                false,
                composableAs(trailing),
            ) }
            impl.endReplaceGroup()
        }
        return
    }
}
