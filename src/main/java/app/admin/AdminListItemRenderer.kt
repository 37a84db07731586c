/*
 * Renders one row of an admin lazy list, picking by kind between KYC items, withdrawals and
 * sanctions. The list, AdminState and AdminViewModel come in through the constructor and are read
 * on every invocation. The row scope, index, composer and change mask arrive with each call. KYC
 * and withdrawal rows hand off to AdminBannerEditor row composables with a remembered
 * ActionDispatcher callback. Sanction rows are built here as a card column holding a header row,
 * an optional reason, dates and, for active sanctions, action buttons that dispatch through
 * SanctionAction.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.admin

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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.login.ComposeCalls
import app.login.invokeComposable
import app.notifications.ActionButton
import app.palette.PaletteTheme
import app.ui.screen.ActionDispatcher
import app.util.HashHelper
import com.pelvalin.app.data.net.AdminKycItem
import com.pelvalin.app.data.net.AdminSanction
import com.pelvalin.app.data.net.AdminWithdrawalDto

/**
 * Implements the four-argument function type so an instance can serve as lazy item content; kind
 * must match the element type of items, because each branch casts items[idx] and a mismatch throws
 * ClassCastException.
 */
class AdminListItemRenderer(private val items: List<Any?>, private val uiState: AdminState, private val viewModel: AdminViewModel, private val kind: Int) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(items2: LazyItemScope, idx: Int, c: Composer, ch: Int) {
        // kind 0 renders KYC items, 1 renders withdrawals and any other value renders sanctions;
        // all three branches share the same change-mask handling.
        when (kind) {
            0 -> {
                var sh = ch
                // When the caller's mask carries no state for the scope (bits 6), the composer is
                // asked and 4 (changed) or 2 (same) is set; the next line does the same for idx in
                // bits 48, with 32 or 16.
                if ((ch and 6) == 0) sh = sh or if (c.changed(items2)) 4 else 2
                if ((ch and 48) == 0) sh = sh or if (c.changed(idx)) 32 else 16
                // The body is skipped only when the masked bits equal 146 (both arguments same,
                // bit 128 set, bit 1 clear) and the composer allows skipping; with ch 0 and
                // nothing changed, sh is 18, 18 and 147 is 18, so the body runs.
                if ((sh and 147) == 146 && c.skipping) c.skipToGroupEnd() else {
                    val k = items[idx] as AdminKycItem
                    val r = c
                    r.startReplaceGroup(896050008)
                    // busy holds the negation of uiState.busy, so it is true when no admin
                    // operation is running.
                    val busy = !uiState.busy
                    r.startReplaceGroup(167453225)
                    val admin = viewModel
                    val changed = r.changedInstance(admin) or r.changed(k)
                    var act = r.rememberedValue()
                    // Composer.Empty marks the first composition; after that the stored
                    // ActionDispatcher is reused until the view model instance or the KYC item
                    // changes, so the row keeps the same callback object across recompositions.
                    if (changed || act === Composer.Empty) { act = ActionDispatcher(admin, 5, k); r.updateRememberedValue(act) }
                    r.endReplaceGroup()
                    invokeComposable(r) { AdminBannerEditor.KycItemRow(k, busy, act as () -> Unit) }
                    r.endReplaceGroup()
                }
            }
            1 -> {
                var sh = ch
                if ((ch and 6) == 0) sh = sh or if (c.changed(items2)) 4 else 2
                if ((ch and 48) == 0) sh = sh or if (c.changed(idx)) 32 else 16
                if ((sh and 147) == 146 && c.skipping) c.skipToGroupEnd() else {
                    // Same flow as the KYC branch, with a withdrawal item and ActionDispatcher
                    // argument 6 in place of 5.
                    val w = items[idx] as AdminWithdrawalDto
                    val r = c
                    r.startReplaceGroup(-1378183836)
                    val busy = !uiState.busy
                    r.startReplaceGroup(-1984119201)
                    val admin = viewModel
                    val changed = r.changedInstance(admin) or r.changed(w)
                    var act = r.rememberedValue()
                    if (changed || act === Composer.Empty) { act = ActionDispatcher(admin, 6, w); r.updateRememberedValue(act) }
                    r.endReplaceGroup()
                    invokeComposable(r) { AdminBannerEditor.WithdrawalRow(w, busy, act as () -> Unit) }
                    r.endReplaceGroup()
                }
            }
            else -> {
                var sh = ch
                if ((ch and 6) == 0) sh = sh or if (c.changed(items2)) 4 else 2
                if ((ch and 48) == 0) sh = sh or if (c.changed(idx)) 32 else 16
                if ((sh and 147) == 146 && c.skipping) c.skipToGroupEnd() else {
                    val sc = items[idx] as AdminSanction
                    val r = c
                    r.startReplaceGroup(-380453008)
                    val rowMod = Modifier
                    // Clipping to 16 dp corners before drawing the background makes the
                    // rectangular colour follow the rounded shape; the 14 dp padding is applied
                    // inside it.
                    val cardModifier = rowMod.fillMaxWidth(1.0f).clip(RoundedCornerShape(16f.dp)).background(PaletteTheme.colors().cardBackground, RectangleShape).padding(14f.dp)
                    val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, r, 0)
                    val columnKey = r.compoundKeyHash
                    val columnLocals = r.currentCompositionLocalMap
                    val columnModifier = ComposeCalls.materializeModifier(r, cardModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Every layout node here follows one pattern: start, create on first insertion
                    // or reuse the existing node, then update measure policy, locals, key hash and
                    // modifier.
                    r.startReusableNode()
                    if (r.inserting) r.createNode(nodeFactory) else r.useNode()
                    val setPolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(r).set(columnPolicy, setPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(r).set(columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written to the node only when inserting or when it differs
                    // from the value remembered in the slot.
                    if (r.inserting || r.rememberedValue() != columnKey) run { r.updateRememberedValue(columnKey); r.apply(columnKey, setKeyHash) }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(r).set(columnModifier, setModifier)
                    // Başlık: kişi adı ve ID
                    val headerPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, r, 48)
                    val headerKey = r.compoundKeyHash
                    val headerLocals = r.currentCompositionLocalMap
                    val headerModifier = ComposeCalls.materializeModifier(r, rowMod)
                    r.startReusableNode()
                    if (r.inserting) r.createNode(nodeFactory) else r.useNode()
                    Updater<ComposeUiNode>(r).set(headerPolicy, setPolicy)
                    Updater<ComposeUiNode>(r).set(headerLocals, setLocals)
                    if (r.inserting || r.rememberedValue() != headerKey) run { r.updateRememberedValue(headerKey); r.apply(headerKey, setKeyHash) }
                    Updater<ComposeUiNode>(r).set(headerModifier, setModifier)
                    val rowScope = RowScopeInstance
                    val name = sc.displayName
                    // A blank display name falls back to the user id, so userId 42 is shown as
                    // #42.
                    val targetName = if (name.isBlank()) "#${sc.userId}" else name
                    val titleColor = PaletteTheme.colors().textPrimary
                    val typography = ComposeCalls.localTypography()
                    val titleStyle = (r.consume(typography) as Typography).titleSmall
                    // Weight 1 with fill lets the title take all the width the status chip leaves
                    // in the header row.
                    text(targetName, with(rowScope) { Modifier.weight(1.0f, true) }, titleColor.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, r, 0, 0, 65528)
                    // Yaptırım tipi
                    val isForever = sc.active
                    val type = sc.kind
                    // Active sanctions show the label for their kind; inactive ones show the fixed
                    // text kalktı.
                    invokeComposable(r) { AdminBannerEditor.StatusChip(if (isForever) AdminBannerEditor.sanctionTypeLabel(type) else "kalktı") }
                    r.endNode()
                    // Sebep
                    r.startReplaceGroup(-345378126)
                    val reason = sc.reason
                    // A null or blank reason emits nothing, and the secondary colour is fetched
                    // through HashHelper.spacerAndColors only when a reason is shown.
                    if (!reason.isNullOrBlank()) {
                        val reasonColor = HashHelper.spacerAndColors(rowMod, 4f, r).textSecondary
                        val reasonStyle = (r.consume(typography) as Typography).bodySmall
                        text(reason, null, reasonColor.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, reasonStyle, r, 0, 0, 65530)
                    }
                    r.endReplaceGroup()
                    ComposeCalls.spacer(r, rowMod.height(4f.dp))
                    // Tarihler
                    val start = DateFormatter.formatDateTime(sc.startsAt, false)
                    // With no expiry date the suffix is süresiz. Otherwise it is bitiş plus the
                    // formatted expiry, which gives a line such as Başlangıç <start> • bitiş
                    // <end>.
                    val end = sc.expiresAt?.let { " • bitiş " + DateFormatter.formatDateTime(it, false) } ?: " • süresiz"
                    text(HashHelper.concat("Başlangıç ", start, end), null, (PaletteTheme.colors().textSecondary).value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (r.consume(typography) as Typography).labelSmall, r, 0, 0, 65530)
                    // Operasyonlar (Kaldır ve Aç)
                    r.startReplaceGroup(-345359563)
                    if (isForever) {
                        val gap = 8f
                        ComposeCalls.spacer(r, rowMod.height(gap.dp))
                        // Buttons sit 8 dp apart, and the same 8 dp spacer separates them from the
                        // dates line.
                        val actionsPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.spacedBy(gap.dp), Alignment.Top, r, 6)
                        val actionsKey = r.compoundKeyHash
                        val actionsLocals = r.currentCompositionLocalMap
                        val actionsModifier = ComposeCalls.materializeModifier(r, rowMod)
                        r.startReusableNode()
                        if (r.inserting) r.createNode(nodeFactory) else r.useNode()
                        Updater<ComposeUiNode>(r).set(actionsPolicy, setPolicy)
                        Updater<ComposeUiNode>(r).set(actionsLocals, setLocals)
                        if (r.inserting || r.rememberedValue() != actionsKey) run { r.updateRememberedValue(actionsKey); r.apply(actionsKey, setKeyHash) }
                        Updater<ComposeUiNode>(r).set(actionsModifier, setModifier)
                        r.startReplaceGroup(-192317826)
                        // Yalnızca yetkisi olanlar 'Kaldır' yapabilsin.
                        val togglePower = if (type == "ban" || type == "withdraw_block") "ban" else "mute"
                        val state = uiState
                        val canRemove = state.hasPower(togglePower)
                        val empty = Composer.Empty
                        val admin = viewModel
                        val busy = state.busy
                        // Without that power the Kaldır button is omitted and the Kullanıcıyı aç
                        // button fills the row alone.
                        if (canRemove) {
                            // Kaldır
                            r.startReplaceGroup(-192313541)
                            val changed = r.changedInstance(admin) or r.changed(sc)
                            var remAct = r.rememberedValue()
                            // SanctionAction gets argument 0 for this button and 1 for the next.
                            // Each is remembered in its own group and rebuilt when the view model
                            // instance or the sanction changes.
                            if (changed || remAct === empty) { remAct = SanctionAction(admin, sc, 0); r.updateRememberedValue(remAct) }
                            r.endReplaceGroup()
                            // Both buttons are disabled while state.busy is true, and equal
                            // weights split the row evenly when both appear.
                            invokeComposable(r) { ActionButton("Kaldır", remAct as () -> Unit, with(rowScope) { Modifier.weight(1.0f, true) }, null, !busy, true) }
                        }
                        r.endReplaceGroup()
                        // Aç
                        r.startReplaceGroup(-192307911)
                        val changed = r.changedInstance(admin) or r.changed(sc)
                        var unbAct = r.rememberedValue()
                        if (changed || unbAct === empty) { unbAct = SanctionAction(admin, sc, 1); r.updateRememberedValue(unbAct) }
                        r.endReplaceGroup()
                        // This button is shown for every active sanction, whatever the admin's
                        // powers.
                        invokeComposable(r) { ActionButton("Kullanıcıyı aç", unbAct as () -> Unit, with(rowScope) { Modifier.weight(1.0f, true) }, null, !busy) }
                        r.endNode()
                    }
                    HashHelper.endGroups(r, false, true, false)
                }
            }
        }
    }
}
