/*
 * Composes one lazy-list item per call, drawing one of three layouts chosen by kind: a settlement
 * card with name, subtitle and gold amount; a selectable track row with an order badge and a
 * 50-track cap; or a ranked room row with avatar, name and diamond total. Each branch first merges
 * the caller's change bits for the item scope and index to decide whether it can skip. It then
 * opens a keyed replace group and emits row, column and box layout nodes by hand, setting each
 * node's measure policy, composition locals, key hash and modifier. Every startReplaceGroup and
 * startReusableNode must be closed by a matching endReplaceGroup or endNode, in reverse order.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.agency

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import app.cylara.ui.rankColor
import app.components.UserAvatar
import app.util.formatAmount
import androidx.compose.foundation.layout.Arrangement
import app.family.ClickAction
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.admin.text
import app.login.ComposeCalls
import app.login.invokeComposable
import app.palette.PaletteTheme
import app.room3.PhoneMusicTrack
import app.room3.highlightColor
import com.pelvalin.app.data.net.AgencyDto
import com.pelvalin.app.data.net.RoomTopItem
import com.pelvalin.app.data.net.SettlementRow

// Lazy list item renderer; kind 0 draws settlement rows, 1 phone music tracks, anything else room ranking rows.
class ListItemContent(val items: List<*>, val state: Any?, val kind: Int) :
    (LazyItemScope, Int, Composer, Int) -> Unit {

    /**
     * The item's kind fixes how items[index] and state are cast: 0 needs SettlementRow items and
     * an AgencyDto state, 1 needs PhoneMusicTrack items and a SnapshotStateList<Uri> state, and any
     * other kind needs RoomTopItem items and a function state. A mismatch throws
     * ClassCastException when the item is composed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                var dirty = changed
                // When the caller's bits for the scope (mask 6) are zero, the composer decides: 4
                // if the scope changed, 2 if not. The index (mask 0x30) works the same way with 32
                // or 16. Example: changed = 0, same scope, new index gives dirty = 2 or 32 = 34.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                // Under mask 0x93, equality with 146 needs bit 0 clear and bits 2, 16 and 128 set.
                // Example: dirty 34 masks to 2, so the item recomposes. Fresh checks alone give
                // 18, so skipping also needs the caller to have set 0x80 in changed.
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val row = items[index] as SettlementRow
                    val composerImpl = composer
                    // The group key must stay the same across compositions so the slot table lines
                    // up with what this branch wrote last time.
                    composerImpl.startReplaceGroup(-2036737208)
                    // Clip comes before background, so the fill gets rounded corners. Padding
                    // comes after background, so the 12dp inset sits inside the coloured card.
                    val cardModifier = Modifier.fillMaxWidth(1f).clip(
                        RoundedCornerShape(14.dp)
                    ).background(Color(PaletteTheme.getSurfaceHigh().toULong()), RectangleShape).padding(12.dp)
                    val centerVertically = Alignment.CenterVertically
                    // The row places children from the start and centers them vertically. The
                    // trailing 48 is passed through to ComposeCalls unchanged.
                    val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, centerVertically, composerImpl, 48)
                    val rowKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val rowLocalMap = composerImpl.currentCompositionLocalMap
                    val rowModifier = ComposeCalls.materializeModifier(composerImpl, cardModifier)
                    val constructor = ComposeUiNode.Constructor
                    // The node is created on first insertion and reused on recomposition. The
                    // setters that follow only push values that differ from what the node already
                    // holds.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composerImpl).set(rowLocalMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is remembered in the slot table and applied to the node only
                    // when inserting or when it differs from the remembered value, which avoids
                    // redundant node updates.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        run { composerImpl.updateRememberedValue(rowKeyHash); composerImpl.apply(rowKeyHash, setKeyHash) }
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composerImpl).set(rowModifier, setModifier)
                    // Weight 1 with fill takes all width the row has left after the gold amount,
                    // pushing the amount to the row's end.
                    val columnModifier = with(RowScopeInstance) { Modifier.weight(1f, true) }
                    val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 0)
                    val columnKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val columnLocalMap = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = ComposeCalls.materializeModifier(composerImpl, columnModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(columnLocalMap, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        run { composerImpl.updateRememberedValue(columnKeyHash); composerImpl.apply(columnKeyHash, setKeyHash) }
                    }
                    Updater<ComposeUiNode>(composerImpl).set(columnMaterialized, setModifier)
                    val displayName = row.subjectName
                    // Rows without a name of their own show the agency's name.
                    val title = if (displayName.isBlank()) (state as AgencyDto).name else displayName
                    val titleColor = PaletteTheme.getText()
                    val typographyLocal = ComposeCalls.localTypography()
                    text(
                        title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.consume(typographyLocal) as Typography).titleSmall, composerImpl, 0, 0, 65530
                    )
                    // A row.kind of exactly "agency" picks the first label; any other kind,
                    // including an empty one, picks the second.
                    val roleLabel = if (row.kind == "agency") "Ajans" else "Yay\u0131nc\u0131"
                    val builder = StringBuilder()
                    // The subtitle reads period, role label and approvedAt joined by a spaced
                    // middle dot. Example: period P, kind "agency" and approval A give "P · Ajans
                    // · A".
                    builder.append(row.period).append(" \u00b7 ").append(roleLabel).append(" \u00b7 ")
                    text(
                        builder.append(row.approvedAt).toString(), null, PaletteTheme.getMuted(), 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.consume(typographyLocal) as Typography).labelSmall, composerImpl, 0, 0, 65530
                    )
                    // This closes the column, so the gold amount that follows becomes the row's
                    // second child.
                    composerImpl.endNode()
                    text(
                        "\ud83e\ude99 " + formatAmount(row.payableGold), null, PaletteTheme.getGold(), 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.consume(typographyLocal) as Typography).titleSmall, composerImpl, 0, 0, 65530
                    )
                    // This closes the row node and then the item's replace group, in reverse order
                    // of opening.
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                }
            }
            1 -> {
                // Same skip check as kind 0, with the same bit masks and the same 146 test.
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val track = items[index] as PhoneMusicTrack
                    val composerImpl = composer
                    composerImpl.startReplaceGroup(1943272865)
                    val uri = track.uri
                    // The list's order is the selection order, and indexOf compares Uris by
                    // equality. A position of -1 means the track is not selected.
                    val selection = state as SnapshotStateList<Uri>
                    val position = selection.indexOf(uri)
                    val selected = position >= 0
                    // Unselected tracks are disabled once 50 tracks are selected.
                    val limitReached = !selected && selection.size >= 50
                    val modifierCompanion = Modifier
                    val clipped = modifierCompanion.fillMaxWidth(1f).clip(RoundedCornerShape(14.dp))
                    // Selected tracks get the accent colour at 16% alpha; others get the plain
                    // surface colour.
                    val background = if (selected) {
                        Color(PaletteTheme.getAccent().toULong()).copy(alpha = 0.16f)
                    } else {
                        Color(PaletteTheme.getSurface().toULong())
                    }
                    val rectangle = RectangleShape
                    val backgroundModifier = clipped.background(background, rectangle)
                    // Selected tracks stay enabled so they can always be deselected. Example: with
                    // 50 selected, a selected track is still clickable, while an unselected one is
                    // disabled and drawn muted.
                    val enabled = !limitReached
                    composerImpl.startReplaceGroup(755435432)
                    // The remembered toggle is rebuilt when selected changes or when a different
                    // track instance arrives. changedInstance compares by identity, not equality.
                    val invalid = composerImpl.changed(selected) or composerImpl.changedInstance(track)
                    var onClick = composerImpl.rememberedValue()
                    // Composer.Empty marks a slot that has never been written, so the
                    // first composition always creates the toggle.
                    if (invalid || onClick === Composer.Empty) {
                        // The toggle captures the selection list, the track and the current
                        // selected flag. Because selected is one of the invalidation keys, the
                        // toggle never holds an outdated selected flag after the item recomposes.
                        onClick = SelectionToggle(2, selection, track, selected)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val toggle = onClick as () -> Unit
                    composerImpl.endReplaceGroup()
                    val clickableModifier = backgroundModifier.clickable(
                        enabled = enabled,
                        onClickLabel = null,
                        onClick = toggle
                    )
                    // The same 12dp gap sets the row's horizontal padding and the spacer width
                    // between the badge and the text column.
                    val gap = 12.dp
                    val paddedModifier = clickableModifier.padding(horizontal = gap, vertical = 10.dp)
                    val centerVertically = Alignment.CenterVertically
                    val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, centerVertically, composerImpl, 48)
                    val rowKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val rowLocalMap = composerImpl.currentCompositionLocalMap
                    val rowModifier = ComposeCalls.materializeModifier(composerImpl, paddedModifier)
                    val constructor = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composerImpl).set(rowLocalMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        run { composerImpl.updateRememberedValue(rowKeyHash); composerImpl.apply(rowKeyHash, setKeyHash) }
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composerImpl).set(rowModifier, setModifier)
                    val rowScope = RowScopeInstance
                    // The badge is a 26dp circle, filled with accent when selected and transparent
                    // otherwise. Its 2dp border is accent when selected, else muted at 0.25 alpha
                    // at the cap or 0.6 below it.
                    val badgeSize = modifierCompanion.size(26.dp)
                    val circle = CircleShape
                    val badgeBackground = badgeSize.clip(circle)
                        .background(if (selected) Color(PaletteTheme.getAccent().toULong()) else Color.Transparent, rectangle)
                    val borderWidth = 2f
                    val borderColor = if (selected) {
                        Color(PaletteTheme.getAccent().toULong())
                    } else {
                        Color(PaletteTheme.getMuted().toULong()).copy(alpha = if (limitReached) 0.25f else 0.6f)
                    }
                    val badgeModifier = badgeBackground.border(borderWidth.dp, borderColor, circle)
                    // The box centers its content and holds only the order number.
                    val boxPolicy = ComposeCalls.boxMeasurePolicy(Alignment.Center, false)
                    val boxKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val boxLocalMap = composerImpl.currentCompositionLocalMap
                    val boxModifier = ComposeCalls.materializeModifier(composerImpl, badgeModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(boxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(boxLocalMap, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                        run { composerImpl.updateRememberedValue(boxKeyHash); composerImpl.apply(boxKeyHash, setKeyHash) }
                    }
                    Updater<ComposeUiNode>(composerImpl).set(boxModifier, setModifier)
                    // The group wraps the conditional number so slot positions stay stable whether
                    // or not the text is emitted.
                    composerImpl.startReplaceGroup(2120506959)
                    if (selected) {
                        // Selected tracks show their 1-based order in the selection.
                        text(
                            (position + 1).toString(), null, Color.White.value.toLong(), 12.sp.packedValue, null, FontWeight.Bold,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200064, 0, 131026
                        )
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()
                    // The spacer is a plain child of the row and sits between the badge box and
                    // the weighted text column.
                    ComposeCalls.spacer(composerImpl, modifierCompanion.width(gap))
                    val columnModifier = with(rowScope) { Modifier.weight(1f, true) }
                    val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 0)
                    val columnKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val columnLocalMap = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = ComposeCalls.materializeModifier(composerImpl, columnModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(columnLocalMap, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        run { composerImpl.updateRememberedValue(columnKeyHash); composerImpl.apply(columnKeyHash, setKeyHash) }
                    }
                    Updater<ComposeUiNode>(composerImpl).set(columnMaterialized, setModifier)
                    // The title is muted at the cap and bold when selected; otherwise it keeps the
                    // style's default weight.
                    val titleColor = if (limitReached) PaletteTheme.getMuted() else PaletteTheme.getText()
                    val typographyLocal = ComposeCalls.localTypography()
                    val titleStyle = (composerImpl.consume(typographyLocal) as Typography).bodyMedium
                    val titleWeight = if (selected) FontWeight.Bold else null
                    text(
                        track.title, null, titleColor, 0L, null, titleWeight, null, 0L, null, null, 0L, 2, false, 1, 0,
                        null, titleStyle, composerImpl, 0, 3120, 55258
                    )
                    // The artist line appears only when artist is non-null, inside its own group.
                    composerImpl.startReplaceGroup(2120533492)
                    val artist = track.artist
                    if (artist != null) {
                        text(
                            artist, null, PaletteTheme.getMuted(), 0L, null, null, null, 0L, null, null,
                            0L, 2, false, 1, 0, null, (composerImpl.consume(typographyLocal) as Typography).labelSmall,
                            composerImpl, 0, 3120, 55290
                        )
                    }
                    composerImpl.endReplaceGroup(); composerImpl.startReplaceGroup(-1473964971)
                    val durationMs = track.durationMs
                    // Zero or negative durations show no duration line. Example: 125000 ms gives
                    // 125 s and "2:05"; 500 ms gives 0 s and "0:00".
                    if (durationMs > 0L) {
                        val seconds = (durationMs / 1000).coerceAtLeast(0L)
                        val secondsPerMinute = 60L
                        text(
                            "${seconds / secondsPerMinute}:" + (seconds % secondsPerMinute).toString().padStart(2, '0'),
                            null, PaletteTheme.getMuted(), 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, (composerImpl.consume(typographyLocal) as Typography).labelSmall,
                            composerImpl, 0, 0, 65530
                        )
                    }
                    // The closing order is: duration group, column node, row node, then the item's
                    // replace group.
                    composerImpl.endReplaceGroup(); composerImpl.endNode(); composerImpl.endNode(); composerImpl.endReplaceGroup()
                }
            }
            else -> {
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val item = items[index] as RoomTopItem
                    val composerImpl = composer
                    composerImpl.startReplaceGroup(-449827822)
                    val modifierCompanion = Modifier
                    val clipped = modifierCompanion.fillMaxWidth(1f).clip(RoundedCornerShape(14.dp))
                    val rank = item.rank
                    // Ranks up to 3, including zero or negative ones, use rankColor at 22% alpha;
                    // others use highlightColor. Example: rank 2 tints with rankColor(2), and rank
                    // 7 uses highlightColor.
                    val backgroundModifier = clipped.background(
                        if (rank <= 3) rankColor(rank).copy(alpha = 0.22f) else highlightColor,
                        RectangleShape
                    )
                    composerImpl.startReplaceGroup(-14503569)
                    // Here state must be a function. The click action is remembered and rebuilt
                    // when that function or the item compares unequal to the previous one.
                    val onItemClick = state as Function<*>
                    val invalid = composerImpl.changed(onItemClick) or composerImpl.changed(item)
                    var onClick = composerImpl.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ClickAction(onItemClick, 17, item)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as () -> Unit
                    composerImpl.endReplaceGroup()
                    // Clickable is applied before padding, so taps on the 10dp padded edge also
                    // trigger the action.
                    val clickableModifier = backgroundModifier.clickable(onClick = clickAction)
                    val gap = 10.dp
                    val paddedModifier = clickableModifier.padding(gap)
                    val centerVertically = Alignment.CenterVertically
                    val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, centerVertically, composerImpl, 48)
                    val rowKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val rowLocalMap = composerImpl.currentCompositionLocalMap
                    val rowModifier = ComposeCalls.materializeModifier(composerImpl, paddedModifier)
                    val constructor = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(rowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        run { composerImpl.updateRememberedValue(rowKeyHash); composerImpl.apply(rowKeyHash, setKeyHash) }
                    }
                    Updater<ComposeUiNode>(composerImpl).set(rowModifier, ComposeUiNode.SetModifier)
                    val rowScope = RowScopeInstance
                    val position = item.rank
                    // The top three get medals instead of their number.
                    val rankLabel = when (position) {
                        1 -> "\ud83e\udd47"
                        2 -> "\ud83e\udd48"
                        3 -> "\ud83e\udd49"
                        else -> position.toString()
                    }
                    // Size follows position <= 3, so a rank of 0 or below is drawn at 22sp but
                    // with its plain number as the label.
                    val rankTextSize = if (position <= 3) 22.sp.packedValue else 14.sp.packedValue
                    val rankTextColor = PaletteTheme.getMuted()
                    // The fixed 34dp width keeps the avatars and names aligned across rows
                    // whatever the label's length.
                    text(
                        rankLabel, modifierCompanion.width(34.dp), rankTextColor, rankTextSize, null, null, null, 0L,
                        null, TextAlign.Center, 0L, 0, false, 0, 0, null, null, composerImpl, 48, 0, 130544
                    )
                    // The avatar is drawn at 40dp from the item's avatar URL and display name
                    // through invokeComposable.
                    invokeComposable(composerImpl) { UserAvatar(item.avatarUrl, item.displayName, 40.dp, null, false) }
                    ComposeCalls.spacer(composerImpl, modifierCompanion.width(gap))
                    val nameColor = Color.White.value.toLong()
                    val typographyLocal = ComposeCalls.localTypography()
                    val nameStyle = (composerImpl.consume(typographyLocal) as Typography).titleSmall
                    // The weighted name fills the remaining width, so the diamond total sits at
                    // the row's end. Long names are limited by the values passed to text.
                    val nameModifier = with(rowScope) { Modifier.weight(1f, true) }
                    text(
                        item.displayName, nameModifier, nameColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1,
                        0, null, nameStyle, composerImpl, 384, 3120, 55288
                    )
                    // The diamond total is formatted by formatAmount and styled labelLarge in the
                    // palette's diamond colour.
                    text(
                        "\ud83d\udc8e " + formatAmount(item.totalDiamond), null, PaletteTheme.getDiamond(), 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.consume(typographyLocal) as Typography).labelLarge, composerImpl, 0, 0, 65530
                    )
                    // This closes the row node, then the item's replace group.
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                }
            }
        }
    }
}
