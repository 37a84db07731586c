package app.agency

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import app.cylara.ui.rankColor
import app.common.UserAvatar
import app.common.formatAmount
import app.decor.border
import app.family.ClickAction
import app.font.FontWeights
import app.graphics.ColorUtils
import app.graphics.RectShapes
import app.groups.ComposerOutlines
import app.keys.KeyHashOutlines
import app.layout.Arrangements
import app.layout.BoxPolicies
import app.layout.ColumnPolicies
import app.layout.ColumnScope2
import app.layout.RowPolicies
import app.layout.Spacers
import app.lazy.LazyItemScope
import app.moments.ui.textSizeSp
import app.moments.ui.withBackgroundColor
import app.node.UiNodeOps
import app.outline.Outlines
import app.palette.PaletteTheme
import app.room3.PhoneMusicTrack
import app.room3.highlightColor
import app.state.Composer
import app.runtime.ComposerDefaults
import app.state.ComposerImpl
import app.runtime.NodeUpdater
import app.shape.RoundedShapes
import app.snapshot.SnapshotList
import app.text.TextAlign
import app.text.Texts
import app.theme.AppTheme
import app.theme.AppTheme2
import app.ui.Alignments
import app.ui.ComposedModifiers
import app.state.ComposerCompanion
import com.pelvalin.app.data.net.AgencyDto
import com.pelvalin.app.data.net.RoomTopItem
import com.pelvalin.app.data.net.SettlementRow

// Lazy list item renderer; kind 0 draws settlement rows, 1 phone music tracks, anything else room ranking rows.
class ListItemContent(val items: List<*>, val state: Any?, val kind: Int) :
    (LazyItemScope, Int, Composer, Int) -> Unit {

    /**
     * The item's kind fixes how items[index] and state are cast: 0 needs SettlementRow items and
     * an AgencyDto state, 1 needs PhoneMusicTrack items and a SnapshotList<Uri> state, and any
     * other kind needs RoomTopItem items and a function state. A mismatch throws
     * ClassCastException when the item is composed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                var dirty = changed
                if ((changed and 6) == 0) {
                    // A 4 marks itemScope as changed and a 2 marks it as the same. This check runs
                    // only when the caller left those bits undecided.
                    dirty = (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    // A 32 marks index as changed and a 16 marks it as the same.
                    dirty = dirty or if ((composer as ComposerImpl).changed(index)) 32 else 16
                }
                // 146 is 0x92. It means itemScope reported unchanged (2), index reported unchanged
                // (16), bit 0x80 set in changed, and bit 0 clear. Only then, and only while the
                // composer is skipping, is the whole item body skipped. Otherwise every node below
                // is emitted again.
                if ((dirty and 0x93) == 146 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val row = items[index] as SettlementRow
                    val composerImpl = composer as ComposerImpl
                    // Group keys are compared across recompositions. Changing one makes the
                    // runtime treat the content as new and drop what was remembered beneath it.
                    composerImpl.startReplaceGroup(-2036737208)
                    val cardModifier = withBackgroundColor(
                        ComposerCompanion.instance.fillMaxWidth(1f),
                        RoundedShapes.rounded(14)
                    ).background(PaletteTheme.colors().surfaceVariant, RectShapes.rectangle).padding(12.dp)
                    val centerVertically = Alignments.centerVertically
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48)
                    val rowKeyHash = composerImpl.compositeKeyHash.hashCode()
                    val rowLocalMap = composerImpl.currentCompositionLocalMap
                    val rowModifier = ComposedModifiers.materializeModifier(composerImpl, cardModifier)
                    val constructor = UiNodeOps.constructor
                    // Each layout node follows the same order. Open the node, create it on first
                    // insert or reuse it otherwise, then set the measure policy, the local map,
                    // the key hash and finally the modifier.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                    NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy)
                    val setLocalMap = UiNodeOps.setLocalMap
                    NodeUpdater.set(composerImpl, setLocalMap, rowLocalMap)
                    val setKeyHash = UiNodeOps.setCompositeKeyHash
                    // The key hash is written only on insert or when it differs from the
                    // remembered one, so unchanged nodes are not updated again.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        KeyHashOutlines.update(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    val setModifier = UiNodeOps.setModifier
                    NodeUpdater.set(composerImpl, setModifier, rowModifier)
                    val columnModifier = ColumnScope2.instance.weight(1f, true)
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
                    val columnKeyHash = composerImpl.compositeKeyHash.hashCode()
                    val columnLocalMap = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = ComposedModifiers.materializeModifier(composerImpl, columnModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy)
                    NodeUpdater.set(composerImpl, setLocalMap, columnLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        KeyHashOutlines.update(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composerImpl, setModifier, columnMaterialized)
                    val displayName = row.displayName
                    // Rows without a name of their own show the agency's name.
                    val title = if (displayName.isBlank()) (state as AgencyDto).name else displayName
                    val titleColor = PaletteTheme.colors().textPrimary
                    val typographyLocal = AppTheme2.local
                    Texts.text(
                        title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.consume(typographyLocal) as AppTheme).titleSmall, composerImpl, 0, 0, 65530
                    )
                    // Any type other than "agency" gets the second label.
                    val roleLabel = if (row.type == "agency") "Ajans" else "Yay\u0131nc\u0131"
                    val builder = StringBuilder()
                    // The subtitle reads period, separator, role label, separator, date. The date
                    // is appended below.
                    Outlines.appendParts(builder, row.period, " \u00b7 ", roleLabel, " \u00b7 ")
                    Texts.text(
                        builder.append(row.date).toString(), null, PaletteTheme.colors().textSecondary, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.consume(typographyLocal) as AppTheme).labelSmall, composerImpl, 0, 0, 65530
                    )
                    // Closes the text column. The amount that follows sits in the row, to the
                    // right of the column.
                    composerImpl.end(true)
                    Texts.text(
                        "\ud83e\ude99 " + formatAmount(row.amount), null, PaletteTheme.colors().coin, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.consume(typographyLocal) as AppTheme).titleSmall, composerImpl, 0, 0, 65530
                    )
                    // Closes the row node. The next call closes the replace group opened for this
                    // item.
                    composerImpl.end(true)
                    composerImpl.end(false)
                }
            }
            1 -> {
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if ((composer as ComposerImpl).changed(index)) 32 else 16
                }
                if ((dirty and 0x93) == 146 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val track = items[index] as PhoneMusicTrack
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(1943272865)
                    val uri = track.uri
                    val selection = state as SnapshotList<Uri>
                    // The position in the selection list is both the selected flag (-1 means not
                    // selected) and the number shown in the badge.
                    val position = selection.indexOf(uri)
                    val selected = position >= 0
                    // Unselected tracks are disabled once 50 tracks are selected.
                    val limitReached = !selected && selection.size >= 50
                    val modifierCompanion = ComposerCompanion.instance
                    val clipped = withBackgroundColor(modifierCompanion.fillMaxWidth(1f), RoundedShapes.rounded(14))
                    val background = if (selected) {
                        ColorUtils.withAlpha(PaletteTheme.accent(), 0.16f)
                    } else {
                        PaletteTheme.colors().card
                    }
                    val rectangle = RectShapes.rectangle
                    val backgroundModifier = clipped.background(background, rectangle)
                    // Selected tracks stay clickable at the limit so they can still be deselected.
                    // Only unselected ones are disabled.
                    val enabled = !limitReached
                    composerImpl.startReplaceGroup(755435432)
                    // The remembered toggle is rebuilt when the selected flag or the track
                    // instance changes. The old lambda would capture a stale selected value.
                    val invalid = composerImpl.changed(selected) or composerImpl.changedInstance(track)
                    var onClick = composerImpl.rememberedValue()
                    // ComposerDefaults.empty marks a slot that has never been written, so the
                    // first composition always creates the toggle.
                    if (invalid || onClick === ComposerDefaults.empty) {
                        onClick = SelectionToggle(2, selection, track, selected)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val toggle = onClick as () -> Unit
                    composerImpl.end(false)
                    val clickableModifier = backgroundModifier.clickable(
                        enabled = enabled,
                        onClickLabel = null,
                        onClick = toggle
                    )
                    val gap = 12.dp
                    val paddedModifier = clickableModifier.padding(horizontal = gap, vertical = 10.dp)
                    val centerVertically = Alignments.centerVertically
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48)
                    val rowKeyHash = composerImpl.compositeKeyHash.hashCode()
                    val rowLocalMap = composerImpl.currentCompositionLocalMap
                    val rowModifier = ComposedModifiers.materializeModifier(composerImpl, paddedModifier)
                    val constructor = UiNodeOps.constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                    NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy)
                    val setLocalMap = UiNodeOps.setLocalMap
                    NodeUpdater.set(composerImpl, setLocalMap, rowLocalMap)
                    val setKeyHash = UiNodeOps.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        KeyHashOutlines.update(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    val setModifier = UiNodeOps.setModifier
                    NodeUpdater.set(composerImpl, setModifier, rowModifier)
                    val rowScope = ColumnScope2.instance
                    val badgeSize = modifierCompanion.size(26.dp)
                    val circle = RoundedShapes.circle
                    val badgeBackground = withBackgroundColor(badgeSize, circle)
                        .background(if (selected) PaletteTheme.accent() else ColorUtils.transparent, rectangle)
                    val borderWidth = 2f
                    val borderColor = if (selected) {
                        PaletteTheme.accent()
                    } else {
                        // At the limit the empty badge ring fades to 0.25 alpha, from 0.6, to
                        // match the disabled row.
                        ColorUtils.withAlpha(PaletteTheme.colors().textSecondary, if (limitReached) 0.25f else 0.6f)
                    }
                    val badgeModifier = border(badgeBackground, borderWidth, borderColor, circle)
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.center, false)
                    val boxKeyHash = composerImpl.compositeKeyHash.hashCode()
                    val boxLocalMap = composerImpl.currentCompositionLocalMap
                    val boxModifier = ComposedModifiers.materializeModifier(composerImpl, badgeModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy)
                    NodeUpdater.set(composerImpl, setLocalMap, boxLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                        KeyHashOutlines.update(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composerImpl, setModifier, boxModifier)
                    // This group wraps the optional badge number so that showing or hiding it does
                    // not shift the slots that follow.
                    composerImpl.startReplaceGroup(2120506959)
                    if (selected) {
                        // Selected tracks show their 1-based order in the selection.
                        Texts.text(
                            (position + 1).toString(), null, ColorUtils.white, textSizeSp(12), null, FontWeights.bold,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200064, 0, 131026
                        )
                    }
                    composerImpl.end(false)
                    // Closes the badge box node.
                    composerImpl.end(true)
                    Spacers.spacer(composerImpl, modifierCompanion.width(gap))
                    val columnModifier = rowScope.weight(1f, true)
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
                    val columnKeyHash = composerImpl.compositeKeyHash.hashCode()
                    val columnLocalMap = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = ComposedModifiers.materializeModifier(composerImpl, columnModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy)
                    NodeUpdater.set(composerImpl, setLocalMap, columnLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        KeyHashOutlines.update(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composerImpl, setModifier, columnMaterialized)
                    val titleColor = if (limitReached) PaletteTheme.colors().textSecondary else PaletteTheme.colors().textPrimary
                    val typographyLocal = AppTheme2.local
                    val titleStyle = (composerImpl.consume(typographyLocal) as AppTheme).bodyMedium
                    val titleWeight = if (selected) FontWeights.bold else null
                    Texts.text(
                        track.title, null, titleColor, 0L, null, titleWeight, null, 0L, null, null, 0L, 2, false, 1, 0,
                        null, titleStyle, composerImpl, 0, 3120, 55258
                    )
                    // The artist line has its own group because it is emitted only when artist is
                    // non-null.
                    composerImpl.startReplaceGroup(2120533492)
                    val artist = track.artist
                    if (artist != null) {
                        Texts.text(
                            artist, null, PaletteTheme.colors().textSecondary, 0L, null, null, null, 0L, null, null,
                            0L, 2, false, 1, 0, null, (composerImpl.consume(typographyLocal) as AppTheme).labelSmall,
                            composerImpl, 0, 3120, 55290
                        )
                    }
                    // Closes the artist group and opens the one for the optional duration.
                    ComposerOutlines.endAndStartGroup(composerImpl, false, true, -1473964971)
                    val durationMs = track.durationMs
                    // A zero or negative duration hides the duration text.
                    if (durationMs > 0L) {
                        val seconds = (durationMs / 1000).coerceAtLeast(0L)
                        val secondsPerMinute = 60L
                        // The value is shown as minutes:seconds with seconds padded to two digits.
                        // For example, 125000 ms gives 125 s, shown as "2:05", and 59999 ms gives
                        // "0:59".
                        Texts.text(
                            "${seconds / secondsPerMinute}:" + (seconds % secondsPerMinute).toString().padStart(2, '0'),
                            null, PaletteTheme.colors().textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, (composerImpl.consume(typographyLocal) as AppTheme).labelSmall,
                            composerImpl, 0, 0, 65530
                        )
                    }
                    Outlines.endGroups(composerImpl, false, true, false)
                }
            }
            else -> {
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if ((composer as ComposerImpl).changed(index)) 32 else 16
                }
                if ((dirty and 0x93) == 146 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val item = items[index] as RoomTopItem
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-449827822)
                    val modifierCompanion = ComposerCompanion.instance
                    val clipped = withBackgroundColor(modifierCompanion.fillMaxWidth(1f), RoundedShapes.rounded(14))
                    val rank = item.rank
                    // Ranks 3 and below, including 0 or negatives, get a background tinted with
                    // rankColor at 0.22 alpha. Higher ranks use highlightColor.
                    val backgroundModifier = clipped.background(
                        if (rank <= 3) ColorUtils.withAlpha(rankColor(rank), 0.22f) else highlightColor,
                        RectShapes.rectangle
                    )
                    composerImpl.startReplaceGroup(-14503569)
                    val onItemClick = state as Function<*>
                    // The remembered click action is rebuilt when the callback or the item
                    // changes, so a click always reports the current item.
                    val invalid = composerImpl.changed(onItemClick) or composerImpl.changed(item)
                    var onClick = composerImpl.rememberedValue()
                    if (invalid || onClick === ComposerDefaults.empty) {
                        onClick = ClickAction(onItemClick, 17, item)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as () -> Unit
                    composerImpl.end(false)
                    val clickableModifier = backgroundModifier.clickable(onClick = clickAction)
                    val gap = 10.dp
                    val paddedModifier = clickableModifier.padding(gap)
                    val centerVertically = Alignments.centerVertically
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48)
                    val rowKeyHash = composerImpl.compositeKeyHash.hashCode()
                    val rowLocalMap = composerImpl.currentCompositionLocalMap
                    val rowModifier = ComposedModifiers.materializeModifier(composerImpl, paddedModifier)
                    val constructor = UiNodeOps.constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, UiNodeOps.setMeasurePolicy, rowPolicy)
                    NodeUpdater.set(composerImpl, UiNodeOps.setLocalMap, rowLocalMap)
                    val setKeyHash = UiNodeOps.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        KeyHashOutlines.update(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composerImpl, UiNodeOps.setModifier, rowModifier)
                    val rowScope = ColumnScope2.instance
                    val position = item.rank
                    // The top three get medals instead of their number.
                    val rankLabel = when (position) {
                        1 -> "\ud83e\udd47"
                        2 -> "\ud83e\udd48"
                        3 -> "\ud83e\udd49"
                        else -> position.toString()
                    }
                    // Any rank of 3 or below uses the larger 22 sp size, even where it shows a
                    // plain number, such as 0.
                    val rankTextSize = if (position <= 3) textSizeSp(22) else textSizeSp(14)
                    val rankTextColor = PaletteTheme.colors().textSecondary
                    // A fixed 34 dp width keeps avatars aligned whether the cell shows a medal or
                    // a number.
                    Texts.text(
                        rankLabel, modifierCompanion.width(34.dp), rankTextColor, rankTextSize, null, null, null, 0L,
                        null, TextAlign(3), 0L, 0, false, 0, 0, null, null, composerImpl, 48, 0, 130544
                    )
                    UserAvatar(item.avatarUrl, item.nickname, 40, null, false, composerImpl, 384, 24)
                    Spacers.spacer(composerImpl, modifierCompanion.width(gap))
                    val nameColor = ColorUtils.white
                    val typographyLocal = AppTheme2.local
                    val nameStyle = (composerImpl.consume(typographyLocal) as AppTheme).titleSmall
                    // The name takes the remaining row width, so the contribution amount stays at
                    // the row's end.
                    val nameModifier = rowScope.weight(1f, true)
                    Texts.text(
                        item.nickname, nameModifier, nameColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1,
                        0, null, nameStyle, composerImpl, 384, 3120, 55288
                    )
                    Texts.text(
                        "\ud83d\udc8e " + formatAmount(item.contribution), null, PaletteTheme.colors().diamond, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.consume(typographyLocal) as AppTheme).labelLarge, composerImpl, 0, 0, 65530
                    )
                    // Closes the row node. The next call closes the item's replace group.
                    composerImpl.end(true)
                    composerImpl.end(false)
                }
            }
        }
    }
}
