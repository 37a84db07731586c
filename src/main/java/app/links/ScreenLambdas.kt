/*
 * Bundles many small Compose content bodies into one Function3 object: the first constructor value
 * picks the body, and the second is the data that body casts and reads. invoke switches on that
 * value and either runs a body inline or hands the same (scope, composer, changed) arguments to a
 * private method. Most bodies draw cards, rows and labels and return Unit. The
 * overlay-registration body and the fallback drag body instead return a Modifier built from
 * remembered callbacks and state. Row, Column and Box nodes are built by hand through the
 * ComposeUiNode setters. Each startReusableNode must therefore be closed by exactly one endNode,
 * and each startReplaceGroup by one endReplaceGroup, in matching order, or the composer's slot
 * table falls out of step.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class)

package app.links

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.login.ComposeCalls
import app.login.invokeComposable
import app.notifications.DisplayText
import theme.vipLevelColor
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.actions.KeyAction
import app.chat.ChatComposables
import app.chat.DmViewModel
import app.family.FamilyChatViewModel
import app.feature.ComposeWidgets
import app.feature.giftEmoji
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
import app.palette.PaletteTheme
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
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Skip test shared by most bodies, where only the 0x11 bits of the changed mask count.
        // With changed = 16 the masked value is 16, so if the composer also reports skipping, the
        // group is jumped over and the earlier UI is kept. With changed = 17 or 0 the masked value
        // is 17 or 0, and the body always runs.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val centerVertically = Alignment.CenterVertically
            val modifier = Modifier
            val start = Arrangement.Start
            // Outer row of the card: children start at the left and are centered vertically. It
            // holds the weighted text column and, after it, the fixed-size tree image.
            val rowPolicy = ComposeCalls.rowMeasurePolicy(start, centerVertically, composer, 48)
            // The composite key hash is read before the node is opened, so it identifies this
            // position in the composition. It is pushed to the node further down only when needed.
            val rowHash = composer.compositeKeyHashCode.hashCode()
            val composerImpl = composer
            // Composition locals are captured at this point and written into the node, so layout
            // children resolve locals from this position in the tree.
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowModifier = ComposeCalls.materializeModifier(composer, modifier)
            val constructor = ComposeUiNode.Constructor
            // Opens the row node. A new node is created only while inserting; on recomposition the
            // existing node is reused, and only the setters that follow touch it.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Updater.set calls the setter only when the node is new or the value differs from the
            // remembered one, so an unchanged measure policy costs no node update.
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocalMap)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            // The hash setter runs only when inserting or when the remembered hash differs from
            // the current one. The new value is remembered first, so the next recomposition
            // compares against it.
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                run { composerImpl.updateRememberedValue(rowHash); composerImpl.apply(rowHash, setHash) }
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
            // weight(1f, fill = true) gives the column all the row width left over after the 118dp
            // tree image, so long text wraps instead of pushing the image off the row.
            val weighted = with(RowScopeInstance) { Modifier.weight(1.0f, true) }
            val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnModifier = ComposeCalls.materializeModifier(composer, weighted)
            // The column node opens while the row is still open, making it the row's first child.
            // It stays open until after the policy note near the end of this body.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                run { composerImpl.updateRememberedValue(columnHash); composerImpl.apply(columnHash, setHash) }
            }
            Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
            // Header with a fixed emoji, title and status text. Its two color arguments reappear
            // below as the two ends of the growth gradient.
            LandStyles.StatusHeader("\ud83c\udf33", "TaRZLand", "DEVAM ED\u0130YOR", Color(4280468830L), null,
                Color(4285458359L), false, null, composer, 224694, 192)
            // The template is translated first and the placeholders are filled afterwards. Any
            // translation must therefore keep the {0} and {1} tokens, or the numbers silently drop
            // out of the text.
            val template = Translations.translate("A\u011fac\u0131n: {0}. a\u015fama, b\u00fcy\u00fcme %{1}.")
            val center = listName as TlMerkezDto
            val tree = center.tree
            // Example: stage 3 and percent 42 put 3 where {0} stood and 42 where {1} stood. Both
            // values are inserted raw, without the clamping that the bar width and the image index
            // apply.
            val progressText = template.replace("{0}", tree.stage.toString()).replace("{1}", tree.percent.toString())
            val white = Color.White
            val fontSize = 13.sp
            val semiBold = FontWeight.Bold
            val spacing = 6f
            DisplayText(progressText, modifier.padding(top = spacing.dp), white, fontSize, null, semiBold, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, null, composer, 200112, 0, 131024)
            // The track spans 90% of the column width and is 9dp tall. Clipping before the
            // background gives the 40% black fill rounded 5dp corners.
            val barWidth = modifier.padding(top = spacing.dp).fillMaxWidth(0.9f)
            val barHeight = 9f
            val barSized = barWidth.height(barHeight.dp)
            val cornerRadius = 5f
            val track = barSized.clip(RoundedCornerShape(cornerRadius.dp)).background(Color.Black.copy(alpha = 0.4f), RectangleShape)
            // Box aligned top-start, so the fill grows from the left edge of the track.
            val boxPolicy = ComposeCalls.boxMeasurePolicy(Alignment.TopStart, false)
            val boxHash = composer.compositeKeyHashCode.hashCode()
            val boxLocals = composerImpl.currentCompositionLocalMap
            val boxModifier = ComposeCalls.materializeModifier(composer, track)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
                run { composerImpl.updateRememberedValue(boxHash); composerImpl.apply(boxHash, setHash) }
            }
            Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
            // The fill width is the clamped percent as a fraction: 42 gives 0.42, 130 gives 1.0
            // and -5 gives 0.0. The fill therefore never runs past the track or goes negative.
            val fill = modifier.fillMaxWidth(tree.percent.coerceIn(0, 100) / 100.0f).height(barHeight.dp).clip(RoundedCornerShape(cornerRadius.dp))
            val startColor = Color(4285458359L)
            val endColor = Color(4280468830L)
            val gradientColors = listOf(startColor, endColor)
            // The gradient runs across the filled part only, from the header's status color to its
            // other color.
            invokeComposable(composer) { Box(fill.background(Brush.horizontalGradient(gradientColors))) }
            // Closes the track box. The pool row that follows is its sibling inside the column.
            composerImpl.endNode()
            // Pool row: token icon, a 6dp gap, then the harvest amount, 8dp below the bar.
            val poolRowModifier = modifier.padding(top = 8f.dp)
            val poolRowPolicy = ComposeCalls.rowMeasurePolicy(start, centerVertically, composer, 48)
            val poolRowHash = composer.compositeKeyHashCode.hashCode()
            val poolRowLocals = composerImpl.currentCompositionLocalMap
            val poolRowMaterialized = ComposeCalls.materializeModifier(composer, poolRowModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(poolRowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(poolRowLocals, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != poolRowHash) {
                run { composerImpl.updateRememberedValue(poolRowHash); composerImpl.apply(poolRowHash, setHash) }
            }
            Updater<ComposeUiNode>(composer).set(poolRowMaterialized, setModifier)
            invokeComposable(composer) { Image(painterResource(R.drawable.tl_jeton), null,
                modifier.size(22f.dp)) }
            ComposeCalls.spacer(composer, modifier.width(spacing.dp))
            // The amount uses grouped digits. The suffix depends on harvestUnit: exactly "damla"
            // gets the droplet suffix, and any other value gets the token suffix.
            DisplayText(ComposeWidgets.formatGroupedNumber(center.harvestJetons) +
                    (if (center.harvestUnit == "damla") " \ud83d\udca7 damla" else " JeToNs"), null, LandStyles.jetonColor, 16.sp, null, FontWeight.ExtraBold, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, TextStyle(shadow = LandStyles.jetonShadow), composer, 200064, 1572864, 65490)
            // Closes the pool row; the muted note below sits directly in the column.
            composerImpl.endNode()
            DisplayText("Yar\u0131s\u0131 oda sahibine, yar\u0131s\u0131 sulayanlara.", null, LandStyles.mutedColor, 11.sp, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, null, composer, 3462, 0, 131058)
            // Closes the text column; the tree image is then added as the row's last child. Stages
            // outside 1..6 are clamped by the index coercion: stage 0 or below picks the first
            // image, and stage 9 picks the sixth.
            composerImpl.endNode()
            // Stage 1..6 picks the matching tree image.
            invokeComposable(composer) { Image(painterResource(listOf(R.drawable.tl_agac_1, R.drawable.tl_agac_2, R.drawable.tl_agac_3,
                R.drawable.tl_agac_4, R.drawable.tl_agac_5, R.drawable.tl_agac_6)[(tree.stage - 1).coerceIn(0, 5)]),
                null, modifier.size(118f.dp), contentScale = ContentScale.Fit) }
            // Closes the outer row opened at the top of this body.
            composerImpl.endNode()
        }
        // Unit comes back whether the body was skipped or drawn, since Function3 must return a
        // value.
        return Unit
    }

    /** Month-end settlement card. */
    private fun renderingLocals(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The captured value must be a HostSettlement; a different type fails at this cast.
            // Its status string alone decides the label text and color.
            val settlement = listName as HostSettlement
            val status = settlement.status
            // Several raw statuses share one label: pending, computed and draft all get the first
            // label in the info color, and rejected and cancelled share the danger label. Any
            // unknown status is shown verbatim in the secondary text color, so a new status code
            // appears as raw text instead of failing.
            val statusLabel: Pair<String, Color> = when (status) {
                "pending", "computed", "draft" ->
                    Pair("Hesapland\u0131, onay bekliyor", PaletteTheme.colors().info)
                "rejected", "cancelled" -> Pair("\u0130ptal edildi", PaletteTheme.danger)
                "paid" -> Pair("\u00d6dendi", PaletteTheme.success)
                "approved" -> Pair("Onayland\u0131, \u00f6deme bekliyor", PaletteTheme.colors().warning)
                else -> Pair(status, PaletteTheme.colors().textSecondary)
            }
            val label = statusLabel.first
            val labelColor = statusLabel.second
            val modifier = Modifier
            val fillWidth = modifier.fillMaxWidth(1.0f)
            val padding = 16f
            // Card: full width, 16dp rounded clip, card background, then 16dp inner padding.
            // Padding comes after the background, so the color also fills the padded margin.
            val cardModifier = fillWidth.clip(RoundedCornerShape(padding.dp)).background(PaletteTheme.colors().card, RectangleShape).padding(padding.dp)
            val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnHash = composer.compositeKeyHashCode.hashCode()
            val composerImpl = composer
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnModifier = ComposeCalls.materializeModifier(composer, cardModifier)
            val constructor = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocalMap)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                run { composerImpl.updateRememberedValue(columnHash); composerImpl.apply(columnHash, setHash) }
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
            val centerVertically = Alignment.CenterVertically
            // Header row inside the card. The title takes weight 1, which pushes the status label
            // to the right edge.
            val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
            val rowHash = composer.compositeKeyHashCode.hashCode()
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowModifier = ComposeCalls.materializeModifier(composer, modifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                run { composerImpl.updateRememberedValue(rowHash); composerImpl.apply(rowHash, setHash) }
            }
            Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
            val rowScope = RowScopeInstance
            val titleColor = PaletteTheme.colors().textPrimary
            val typography = ComposeCalls.localTypography()
            // Typography comes from the composition local. The title uses titleSmall and the
            // status label uses labelMedium of the same theme.
            val titleStyle = (composerImpl.consume(typography) as Typography).titleSmall
            DisplayText("Ay sonu hesapla\u015fmas\u0131", with(rowScope) { Modifier.weight(1.0f, true) }, titleColor, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65528)
            DisplayText(label, null, labelColor, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, (composerImpl.consume(typography) as Typography).labelMedium, composer, 0, 0, 65530)
            // Closes the header row; the amount rows below stack in the card column.
            composerImpl.endNode()
            ComposeCalls.spacer(composer, modifier.height(8f.dp))
            SettlementRows.AmountRow("Br\u00fct", settlement.grossGold, false, composer, 6, 4)
            // Each optional row sits in its own replace group with a fixed key. Showing or hiding
            // it then only replaces that group, and the slots of the rows after it do not shift.
            composerImpl.startReplaceGroup(859138631)
            val bonus = settlement.salaryGold
            // The bonus row appears only for a positive salaryGold; zero or a negative value
            // leaves the group empty.
            if (bonus > 0L) {
                SettlementRows.AmountRow("Baraj \u00f6d\u00fcl\u00fc", bonus, false, composer, 6, 4)
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(859141734)
            val deduction = settlement.penaltyGold
            if (deduction > 0L) {
                // The penalty is shown negated, so penaltyGold 250 is passed as -250. The row
                // reads as a deduction while the field itself stays positive.
                SettlementRows.AmountRow("Kesinti", -deduction, false, composer, 6, 4)
            }
            composerImpl.endReplaceGroup()
            val dividerColor = PaletteTheme.colors().divider.copy(alpha = 0.4f)
            // The divider uses the palette divider color at 40% alpha, with 6dp above and below.
            invokeComposable(composer) { HorizontalDivider(modifier.padding(vertical = 6f.dp), color = dividerColor) }
            // Only the payable amount passes true for AmountRow's flag; every other amount row
            // passes false. It follows the divider as the closing total.
            SettlementRows.AmountRow("\u00d6denecek", settlement.payableGold, true, composer, 390, 0)
            // Closes the card column opened at the top of this body.
            composerImpl.endNode()
        }
        return Unit
    }

    /** Received gifts and earned gold of a period. */
    private fun autoencoderMap(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The two tiles sit 10dp apart in a top-aligned row.
            val spaced = Arrangement.spacedBy(10f.dp)
            val modifier = Modifier
            val rowPolicy = ComposeCalls.rowMeasurePolicy(spaced, Alignment.Top, composer, 6)
            val rowHash = composer.compositeKeyHashCode.hashCode()
            val composerImpl = composer
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowModifier = ComposeCalls.materializeModifier(composer, modifier)
            val constructor = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                run { composerImpl.updateRememberedValue(rowHash); composerImpl.apply(rowHash, setHash) }
            }
            Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)
            val rowScope = RowScopeInstance
            // The captured value must be a HostCenterPeriodDto. Both figures are shortened by
            // formatCompactCount before the emoji prefix is added.
            val period = listName as HostCenterPeriodDto
            // Both tiles get weight 1, so they split the row width evenly. The first tile passes
            // false for its flag and the second passes true.
            StatTiles.StatTile("Al\u0131nan hediye", "\ud83d\udc8e " + ComposeWidgets.formatCompactCount(period.giftDiamonds),
                with(rowScope) { Modifier.weight(1.0f, true) }, false, composer, 6, 8)
            StatTiles.StatTile("Kazan\u0131lan gold", "\ud83e\ude99 " + ComposeWidgets.formatCompactCount(period.goldEarned),
                with(rowScope) { Modifier.weight(1.0f, true) }, true, composer, 3078, 0)
            // Closes the tile row.
            composerImpl.endNode()
        }
        return Unit
    }

    /** Followers and room rank tiles. */
    private fun staticContentRoundTripState(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val spaced = Arrangement.spacedBy(10f.dp)
            val modifier = Modifier
            val rowPolicy = ComposeCalls.rowMeasurePolicy(spaced, Alignment.Top, composer, 6)
            val rowHash = composer.compositeKeyHashCode.hashCode()
            val composerImpl = composer
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowModifier = ComposeCalls.materializeModifier(composer, modifier)
            val constructor = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                run { composerImpl.updateRememberedValue(rowHash); composerImpl.apply(rowHash, setHash) }
            }
            Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)
            val rowScope = RowScopeInstance
            // The captured value must be a HostCenterDto. The follower count is widened to Long
            // because formatCompactCount is called with a Long here.
            val center = listName as HostCenterDto
            StatTiles.StatTile("Takip\u00e7i", ComposeWidgets.formatCompactCount(center.followerCount.toLong()), with(rowScope) { Modifier.weight(1.0f, true) }, false,
                composer, 6, 8)
            // The room's own rank wins over the center-level one.
            val rank: Number? = center.room?.dayRank ?: center.roomRank
            // The rank is truncated to an integer: 3.0 and 3.9 both show "#3". When both rank
            // sources are null, the tile shows an em dash instead.
            val rankText = rank?.let { "#" + it.toInt() } ?: "\u2014"
            StatTiles.StatTile("Oda s\u0131ralamas\u0131", rankText, with(rowScope) { Modifier.weight(1.0f, true) }, false, composer, 6, 8)
            composerImpl.endNode()
        }
        return Unit
    }

    /**
     * Thin wrapper: after the usual skip test, it renders the ranking pool card for the captured
     * RoomRankPoolDto and returns Unit.
     */
    private fun autoencoderClosest(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            PoolCard(listName as RoomRankPoolDto, composer, 0)
        }
        return Unit
    }

    /** Registers the node with the overlay host while the captured id is positive. */
    private fun recursiveOperatorEqualsAt0221(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // This body has no skip test. It runs on every call and returns a Modifier instead of
        // Unit, so callers must use the returned value.
        val composerImpl = composerArg as Composer
        // Outer replace group around the whole body. Each of the two return paths closes it
        // exactly once before returning.
        composerImpl.startReplaceGroup(-1988724049)
        // If no host is found in the local, or the key is 0 or less, the plain Modifier comes back
        // and nothing is registered.
        val host = composerImpl.consume(OverlayLocals.LocalOverlayHost)
        var result: Modifier = Modifier
        if (host != null) {
            // The captured value must be a Long, and it is read only when a host exists. It serves
            // as the registration key and as part of every remember check below.
            val key = listName as Long
            if (key > 0L) {
                composerImpl.startReplaceGroup(2077396398)
                // A new OverlayAnchor is made on first composition and whenever the key changes,
                // so a different id never reuses the previous anchor.
                val keyChanged = composerImpl.changed(key)
                var anchorSlot = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (keyChanged || anchorSlot === empty) {
                    anchorSlot = OverlayAnchor()
                    composerImpl.updateRememberedValue(anchorSlot)
                }
                val anchor = anchorSlot as OverlayAnchor
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(2077398572)
                // The non-short-circuit or makes all three changed checks run on every pass. Each
                // one reads a slot, so skipping any of them would misalign the slot table. The
                // callback is rebuilt when host, key or anchor differ.
                val effectChanged = composerImpl.changed(host) or composerImpl.changed(key) or composerImpl.changedInstance(anchor)
                var effectSlot = composerImpl.rememberedValue()
                if (effectChanged || effectSlot === empty) {
                    effectSlot = OverlayCallback(host, key, anchor)
                    composerImpl.updateRememberedValue(effectSlot)
                }
                val effect = effectSlot as Function1<*, *>
                composerImpl.endReplaceGroup()
                // The effect restarts only when host or key changes. A rebuilt callback without a
                // new host or key does not restart it, but the anchor is only replaced together
                // with a key change anyway.
                invokeComposable(composerImpl) { DisposableEffect(host, key, effect as DisposableEffectScope.() -> DisposableEffectResult) }
                composerImpl.startReplaceGroup(2077402638)
                // The position callback is built from the same three inputs, passed in a different
                // argument order than the effect's callback, and is rebuilt under the same
                // conditions.
                val positionChanged = composerImpl.changedInstance(anchor) or composerImpl.changed(host) or composerImpl.changed(key)
                var positionSlot = composerImpl.rememberedValue()
                if (positionChanged || positionSlot === empty) {
                    positionSlot = OverlayCallback(anchor, host, key)
                    composerImpl.updateRememberedValue(positionSlot)
                }
                val onPositioned = positionSlot as Function1<*, *>
                composerImpl.endReplaceGroup()
                // The callback is attached through onGloballyPositioned, so it receives layout
                // coordinates each time the node wearing this modifier is placed.
                result = result.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
                // Closes the outer group before the early return, keeping group nesting balanced
                // on the registration path.
                composerImpl.endReplaceGroup()
                return result
            }
        }
        // Path for a missing host or a key of 0 or less: the outer group is closed and the plain
        // Modifier is returned.
        composerImpl.endReplaceGroup()
        return result
    }

    /** Entrance banner: emoji, optional VIP level and "... geldi!". */
    private fun freeVariables(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // No skip test here, so the banner is rebuilt on each invocation. A null captured badge
        // draws nothing and still returns Unit.
        val composer = composerArg as Composer
        val badge = listName as GiftBurstBadge?
        if (badge != null) {
            val vipLevel = badge.vipLevel
            // A positive VIP level takes its color from vipLevelColor; level 0 or below uses the
            // theme accent.
            val baseColor = if (vipLevel > 0) {
                Color(vipLevelColor(vipLevel))
            } else {
                PaletteTheme.accent()
            }
            val modifier = Modifier
            val radius = 24f
            // Only the two right-hand corners are rounded, at 24dp, so the banner stays square
            // along its start edge.
            val clipped = modifier.clip(RoundedCornerShape(topEnd = radius.dp, bottomEnd = radius.dp))
            // The gradient fades from 95% alpha to fully transparent, left to right, so the
            // banner's trailing end dissolves into the background.
            val fadeColors = listOf(baseColor.copy(alpha = 0.95f), baseColor.copy(alpha = 0.0f))
            val background = clipped.background(Brush.horizontalGradient(fadeColors))
            val vertical = 8f
            // Padding is start 14, top 8, end 40, bottom 8. The wide end padding leaves room for
            // the fade after the text.
            val padded = background.padding(14f.dp, vertical.dp, 40f.dp, vertical.dp)
            val centerVertically = Alignment.CenterVertically
            val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
            val rowHash = composer.compositeKeyHashCode.hashCode()
            val composerImpl = composer
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowModifier = ComposeCalls.materializeModifier(composer, padded)
            val constructor = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocalMap)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                run { composerImpl.updateRememberedValue(rowHash); composerImpl.apply(rowHash, setHash) }
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
            val emoji = badge.emoji
            // A null emoji falls back to a sparkle character drawn at 30sp.
            val emojiText = emoji ?: "\u2728"
            DisplayText(emojiText, null, Color.Unspecified, 30.sp, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
            // The 8dp vertical padding value is reused as the gap width between the emoji and the
            // text column.
            ComposeCalls.spacer(composer, modifier.width(vertical.dp))
            val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnModifier = ComposeCalls.materializeModifier(composer, modifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                run { composerImpl.updateRememberedValue(columnHash); composerImpl.apply(columnHash, setHash) }
            }
            Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
            // The VIP line has its own replace group, so its appearing or disappearing leaves the
            // name line's slots unchanged. For example, level 3 produces the text "VIP3".
            composerImpl.startReplaceGroup(-248271783)
            if (vipLevel > 0) {
                DisplayText("VIP" + vipLevel, null, Color.White, 10.sp, null, FontWeight.Medium, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
            }
            composerImpl.endReplaceGroup()
            DisplayText(badge.userName + " geldi!", null, Color.White, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 2, false, 1, 0, null, (composerImpl.consume(ComposeCalls.localTypography()) as Typography).titleSmall, composer, 384, 3120, 55290)
            // Closes the text column first, then the banner row, innermost node first.
            composerImpl.endNode()
            composerImpl.endNode()
        }
        return Unit
    }

    /** Diamond amount chips; large amounts are marked as announced. */
    private fun autoencoderCombined(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // One chip per preset amount. Each preset is read as a Number and widened to Long
            // before it is compared or formatted.
            for (value in DiamondPresets.amounts) {
                val amount = (value as Number).toLong()
                // The threshold is inclusive: 120000 is announced and gets the megaphone mark,
                // while 119999 is not.
                val announced = amount >= 120000L
                val amountText = ComposeWidgets.formatCompactCount(amount)
                val label = if (announced) {
                    "\ud83d\udc8e " + amountText + " \ud83d\udce3"
                } else {
                    "\ud83d\udc8e " + amountText
                }
                val selectedState = listName as MutableLongState
                // A chip is selected only when the shared state holds exactly its amount. A stored
                // value outside the presets leaves every chip unselected.
                val selected = selectedState.longValue == amount
                val composerImpl = composer
                // The click lambda is remembered inside a replace group and rebuilt when the
                // amount at this position changes. Each chip therefore writes its own amount into
                // the shared state.
                composerImpl.startReplaceGroup(-1277727947)
                val amountChanged = composerImpl.changed(amount)
                var clickSlot = composerImpl.rememberedValue()
                if (amountChanged || clickSlot === Composer.Empty) {
                    // The lambda captures the shared state and this chip's amount. Clicking writes
                    // longValue, which recomposes every reader and moves the selection to this
                    // chip.
                    clickSlot = { selectedState.longValue = amount }
                    composerImpl.updateRememberedValue(clickSlot)
                }
                val onClick = clickSlot as Function0<*>
                composerImpl.endReplaceGroup()
                ChipButtons.Chip(label, selected, announced, onClick, composerImpl, 0, 0)
            }
        }
        return Unit
    }

    /** Gift burst: big gift emoji, sender to receiver and gift count. */
    private fun createStackFrame(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // No skip test: the burst column, centered horizontally, is built on every call.
        val composer = composerArg as Composer
        val centerHorizontally = Alignment.CenterHorizontally
        val modifier = Modifier
        val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
        val columnHash = composer.compositeKeyHashCode.hashCode()
        val composerImpl = composer
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnModifier = ComposeCalls.materializeModifier(composer, modifier)
        val constructor = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
            run { composerImpl.updateRememberedValue(columnHash); composerImpl.apply(columnHash, setHash) }
        }
        Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
        val burst = listName as GiftBurst
        // giftEmoji maps the gift code to an emoji, which is drawn at 160sp as the centre of the
        // burst.
        DisplayText(giftEmoji(burst.giftCode), null, Color.Unspecified, 160.sp, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
        // Sender and receiver are joined by an arrow: sender "A" and receiver "B" give "A → B".
        val names = burst.senderName + " \u2192 " + burst.receiverName
        val white = Color.White
        val namesStyle = (composerImpl.consume(ComposeCalls.localTypography()) as Typography).titleLarge
        val padding = 16f
        // Pill: a 16dp rounded clip under the accent brush. The names get 16dp horizontal and 6dp
        // vertical padding inside it.
        val pill = modifier.clip(RoundedCornerShape(padding.dp)).background(PaletteTheme.accentBrush)
        val spacing = 6f
        DisplayText(names, pill.padding(padding.dp, spacing.dp), white, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, namesStyle, composer, 384, 0, 65528)
        ComposeCalls.spacer(composer, modifier.height(spacing.dp))
        // The quantity follows an "x": a gift named "Rose" with quantity 5 shows "Rose x5", in the
        // highlight color at 30sp and medium weight.
        DisplayText(burst.giftName + " x" + burst.quantity, null, Color.Unspecified, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, TextStyle(color = PaletteTheme.highlight(), fontSize = 30.sp, fontWeight = FontWeight.Medium), composer, 0, 0, 65534)
        // Closes the burst column opened at the top.
        composerImpl.endNode()
        return Unit
    }

    /** Round action buttons: the label's first word is the icon, the rest the caption. */
    private fun remove(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        var composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            @Suppress("UNCHECKED_CAST")
            val actions = listName as List<Triple<String, Color, Function0<*>>>
            for (action in actions) {
                val label = action.first
                val tint = action.second
                val onClick = action.third
                val modifier = Modifier
                // Each tile is 58dp wide. The 14dp rounded clip comes before clickable, so the
                // press feedback stays inside the rounded shape.
                val tile = modifier.width(58f.dp).clip(RoundedCornerShape(14f.dp)).clickable(onClick = onClick as () -> Unit).padding(vertical = 2f.dp)
                val centerHorizontally = Alignment.CenterHorizontally
                val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                val columnHash = composer.compositeKeyHashCode.hashCode()
                val composerImpl = composer
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnModifier = ComposeCalls.materializeModifier(composer, tile)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocalMap)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                    run { composerImpl.updateRememberedValue(columnHash); composerImpl.apply(columnHash, setHash) }
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                val circleSized = modifier.size(46f.dp)
                val circle = CircleShape
                val clipped = circleSized.clip(circle)
                // Radial glow from 55% to 20% of the tint inside the 46dp circle, edged by a 1.5
                // border at 80% tint on the same circle shape.
                val glowColors = listOf(tint.copy(alpha = 0.55f), tint.copy(alpha = 0.2f))
                val bubble = Borders.border(
                    clipped.background(Brush.radialGradient(glowColors)),
                    1.5f, tint.copy(alpha = 0.8f), circle)
                val boxPolicy = ComposeCalls.boxMeasurePolicy(Alignment.Center, false)
                val boxHash = composer.compositeKeyHashCode.hashCode()
                val boxLocals = composerImpl.currentCompositionLocalMap
                val boxModifier = ComposeCalls.materializeModifier(composer, bubble)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
                    run { composerImpl.updateRememberedValue(boxHash); composerImpl.apply(boxHash, setHash) }
                }
                Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
                // The icon is everything before the first space, so a label "★ Share" gives the
                // icon "★".
                val icon = label.substringBefore(' ')
                val iconSize = 20.sp
                DisplayText(icon, null, Color.Unspecified, iconSize, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 1, 0, null, null, composer, 3072, 3072, 122870)
                composerImpl.endNode()
                ComposeCalls.spacer(composer, modifier.height(3f.dp))
                // substringAfter falls back to the whole label when there is no space, so a label
                // "Share" shows "Share" both in the bubble and as the caption. "★ Send gift" gives
                // the caption "Send gift".
                DisplayText(label.substringAfter(' ', label), null, Color.White.copy(alpha = 0.85f), 10.sp, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 2, false, 1, 0, null, null, composer, 3456, 3120, 120818)
                // Closes this action's column; the next action starts a new sibling tile in the
                // caller's layout.
                composerImpl.endNode()
            }
        }
        return Unit
    }

    /** "ve N kişi daha" line under the viewer list. */
    private fun first(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val response = listName as RoomViewersResponse
            // The remaining count is total minus the loaded items, used as is without clamping:
            // total 57 with 50 items gives "ve 7 kişi daha", and equal values give 0.
            val moreText = "ve " + (response.total - response.items.size) + " ki\u015fi daha"
            val textColor = PaletteTheme.colors().textSecondary
            val typography = ComposeCalls.localTypography()
            val style = (composer.consume(typography) as Typography).labelMedium
            DisplayText(moreText, Modifier.padding(8f.dp), textColor, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, style, composer, 48, 0, 65528)
        }
        return Unit
    }

    /**
     * Dispatcher. Selectors 0–10, 13, 14 and 17 run inline, while 11, 12, 15, 16 and 18–24 go to
     * the private bodies. Any other value, negative ones included, takes the drag-modifier branch,
     * which treats scopeArg as the Modifier to extend.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val rowScope = RowScopeInstance
        val empty = Composer.Empty
        val modifierBase = Modifier
        // The captured value is read once and cast in each branch to that branch's type. A
        // mismatched selector and value fails with ClassCastException only when that branch runs.
        val captured = this.listName
        when (this.thisConverged) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val dto = captured as AboutDto
                // Paragraphs are separated by blank lines.
                val paragraphs = dto.text.split("\n\n").map { it.trim() }.filter { it.length > 0 }
                // Pieces are trimmed and then filtered. "A\n\n\nB" splits into "A" and "\nB",
                // which trims to "B". "A\n\n\n\nB" yields an empty middle piece that is dropped.
                // Empty text produces no paragraphs at all.
                for (paragraph in paragraphs) {
                    val textColor = PaletteTheme.colors().textPrimary
                    val typography = ComposeCalls.localTypography()
                    // Every paragraph uses bodyMedium in the primary text color, read again from
                    // the typography local on each pass.
                    DisplayText(paragraph, null, textColor, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, (composer.consume(typography) as Typography).bodyMedium, composer, 0, 0, 65530)
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                // Selector 1 hands all drawing to the home state section for the captured
                // AppState.
                HomeSections.StateSection(captured as AppState, composer, 0)
                return Unit
            }
            2 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val dto = captured as SalaryPolicyDto
                // A missing USD rate shows the fallback text and passes true as the row's third
                // argument. A present rate is formatted by formatRate with a dollar sign appended.
                val rateText = dto.rateUsd?.let { PolicyRows.formatRate(it) + " $" }
                    ?: "kur yok (\u00e7ekim kapal\u0131)"
                PolicyRows.InfoRow("1 gold", rateText, dto.rateUsd == null, composer, 6, 0)
                PolicyRows.InfoRow("1 $", PolicyRows.formatAmount(dto.goldPerUsd) + " gold", false, composer, 6, 4)
                // The minimum-withdrawal row joins the dollar amount and its gold amount with "=",
                // both formatted by formatAmount.
                PolicyRows.InfoRow("En az \u00e7ekim",
                    PolicyRows.formatAmount(dto.minUsd) + " $ = " +
                            PolicyRows.formatAmount(dto.minGold) + " gold",
                    false, composer, 6, 4)
                // A missing TRY rate shows the fallback text, but unlike the USD row its flag
                // stays false.
                val tryText = dto.usdTryRate?.let { PolicyRows.formatRate(it) + " TL" } ?: "girilmemi\u015f"
                PolicyRows.InfoRow("USD \u2192 TL", tryText, false, composer, 6, 4)
                return Unit
            }
            3 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                // The button label depends only on installing; the accent color is used for both
                // labels.
                DisplayText(if ((captured as InstallState).installing) "Kuruluyor\u2026" else "Kur", null, PaletteTheme.accent(), TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
                return Unit
            }
            4 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val rowHash = composer.compositeKeyHashCode.hashCode()
                val composerImpl = composer
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowModifier = ComposeCalls.materializeModifier(composer, modifierBase)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocalMap)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                    run { composerImpl.updateRememberedValue(rowHash); composerImpl.apply(rowHash, setHash) }
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                // Refund entry: a header row with name and date, then the amount line, the
                // clawback line, an optional reclaim line and a badge row.
                val refund = captured as AdminRefundItem
                val userName = refund.displayName
                val nameText = userName ?: "?"
                val displayId = refund.publicUid
                // publicUid is preferred, and userId is used when it is null; a null name becomes
                // "?".
                val titleText = nameText + " \u00b7 ID " + (displayId ?: refund.userId).toString()
                val titleColor = PaletteTheme.colors().textPrimary
                val bold = FontWeight.SemiBold
                // The name takes the free row width, which keeps the refund date at the right end.
                DisplayText(titleText, with(rowScope) { Modifier.weight(1.0f, true) }, titleColor, TextUnit.Unspecified, null, bold, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, null, composer, 196608, 0, 131032)
                val dateText = DateText.format(refund.refundedAt, true)
                val dateColor = PaletteTheme.colors().textSecondary
                val typography = ComposeCalls.localTypography()
                DisplayText(dateText, null, dateColor, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, (composerImpl.consume(typography) as Typography).labelSmall, composer, 0, 0, 65530)
                composerImpl.endNode()
                // Only the whole part of the amount string is kept: "9.99" becomes "9" and "10"
                // stays "10". No rounding happens.
                val priceText = refund.amount.substringBefore('.')
                val diamondsText = ComposeWidgets.formatGroupedNumber(refund.diamonds)
                DisplayText("\ud83d\udcb3 " + priceText + " " + refund.currency + " \u00b7 \ud83d\udc8e " +
                        diamondsText + " elmas", null, PaletteTheme.colors().info, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, (composerImpl.consume(typography) as Typography).labelLarge, composer, 0, 0, 65530)
                DisplayText("Bakiyeden al\u0131nan " + ComposeWidgets.formatGroupedNumber(refund.clawbackDiamonds) +
                        " elmas \u00b7 harcad\u0131\u011f\u0131 " + ComposeWidgets.formatGroupedNumber(refund.debtDiamonds) +
                        " elmas bor\u00e7", null, PaletteTheme.colors().textSecondary, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, (composerImpl.consume(typography) as Typography).labelMedium, composer, 0, 0, 65530)
                // The reclaim line appears when either receivers or goldTaken is positive, so 0
                // receivers with 500 gold taken still shows it. Its replace group keeps later
                // slots aligned either way.
                composerImpl.startReplaceGroup(1112012240)
                val reclaimedGold = refund.goldTaken
                val reclaimedUsers = refund.receivers
                if (reclaimedUsers > 0 || reclaimedGold > 0L) {
                    val reclaimedText = ComposeWidgets.formatGroupedNumber(reclaimedGold)
                    val goldDebt = refund.goldDebt
                    // The gold debt suffix is appended only when goldDebt is above 0.
                    DisplayText("\u21a9\ufe0f " + reclaimedUsers + " ki\u015fiden " + reclaimedText +
                            " gold geri al\u0131nd\u0131" +
                            (if (goldDebt > 0L) {
                                " \u00b7 " + ComposeWidgets.formatGroupedNumber(goldDebt) + " gold bor\u00e7 yaz\u0131ld\u0131"
                            } else {
                                ""
                            }), null, PaletteTheme.success, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, (composerImpl.consume(typography) as Typography).labelMedium, composer, 384, 0, 65530)
                }
                composerImpl.endReplaceGroup()
                // The badge row holds the two ban badges and the hint, 8dp apart and top-aligned.
                val badgeRowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.spacedBy(8f.dp), Alignment.Top, composer, 6)
                val badgeRowHash = composer.compositeKeyHashCode.hashCode()
                val badgeRowLocals = composerImpl.currentCompositionLocalMap
                val badgeRowModifier = ComposeCalls.materializeModifier(composer, modifierBase)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composer).set(badgeRowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(badgeRowLocals, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != badgeRowHash) {
                    run { composerImpl.updateRememberedValue(badgeRowHash); composerImpl.apply(badgeRowHash, setHash) }
                }
                Updater<ComposeUiNode>(composer).set(badgeRowModifier, setModifier)
                composerImpl.startReplaceGroup(-330517289)
                // The ban badge needs an exact "banned" match; every other user status adds no
                // badge. The device badge depends only on deviceBanned.
                if (refund.userStatus == "banned") {
                    DisplayText("\u26d4 Banl\u0131", null, PaletteTheme.danger, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, (composerImpl.consume(typography) as Typography).labelSmall, composer, 390, 0, 65530)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-330513386)
                if (refund.deviceBanned) {
                    DisplayText("\ud83d\udcf5 Cihaz yasakl\u0131", null, PaletteTheme.danger, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, (composerImpl.consume(typography) as Typography).labelSmall, composer, 390, 0, 65530)
                }
                composerImpl.endReplaceGroup()
                // The tap hint always closes the badge row, whether or not any badge is shown.
                DisplayText("Dokun: i\u015flem sayfas\u0131", null, PaletteTheme.colors().textSecondary, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, (composerImpl.consume(typography) as Typography).labelSmall, composer, 6, 0, 65530)
                // Closes the badge row, the last node of this branch.
                composerImpl.endNode()
                return Unit
            }
            5 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val rowHash = composer.compositeKeyHashCode.hashCode()
                val composerImpl = composer
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowModifier = ComposeCalls.materializeModifier(composer, modifierBase)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocalMap)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                    run { composerImpl.updateRememberedValue(rowHash); composerImpl.apply(rowHash, setHash) }
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                // Purchase entry: a row with avatar, weighted details column and validity label,
                // followed by order and user-history lines below the row.
                val purchase = captured as AdminPurchaseItem
                val avatarUrl = purchase.avatarUrl
                val userName = purchase.displayName
                // The avatar gets "?" for a missing name, while the title uses an em dash for the
                // same case.
                invokeComposable(composer) { ComposeWidgets.Avatar(avatarUrl, userName ?: "?", 36f) }
                ComposeCalls.spacer(composer, modifierBase.width(8f.dp))
                val weighted = with(rowScope) { Modifier.weight(1.0f, true) }
                val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnHash = composer.compositeKeyHashCode.hashCode()
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnModifier = ComposeCalls.materializeModifier(composer, weighted)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                    run { composerImpl.updateRememberedValue(columnHash); composerImpl.apply(columnHash, setHash) }
                }
                Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                val placeholder = "\u2014"
                val nameText = userName ?: "\u2014"
                val displayId = purchase.publicUid
                // A missing publicUid shows as "?" after the ID marker.
                val titleText = nameText + " \u00b7 ID " + (displayId ?: "?")
                val titleColor = PaletteTheme.colors().textPrimary
                val semiBold = FontWeight.Bold
                DisplayText(titleText, null, titleColor, TextUnit.Unspecified, null, semiBold, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, null, composer, 196608, 0, 131034)
                val diamondsText = ComposeWidgets.formatGroupedNumber(purchase.diamonds)
                val productId = purchase.productCode
                // A missing product code leaves nothing after the final separator of the detail
                // line.
                val productText = productId ?: ""
                val detailText = "\ud83d\udc8e " + diamondsText + " \u00b7 " + purchase.amount + " " +
                        purchase.currency + " \u00b7 " + productText
                val detailColor = PaletteTheme.colors().info
                val typography = ComposeCalls.localTypography()
                DisplayText(detailText, null, detailColor, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, (composerImpl.consume(typography) as Typography).labelMedium, composer, 0, 0, 65530)
                // Closes the details column; the validity label follows as the row's last child.
                composerImpl.endNode()
                val refundedAt = purchase.refundedAt
                // Any non-null refundedAt marks the purchase as refunded in the danger color. A
                // null value marks it valid in the success color.
                val validity: Pair<String, Color> = if (refundedAt != null) {
                    Pair("\u21a9\ufe0f \u0130ADE", PaletteTheme.danger)
                } else {
                    Pair("\u2705 Ge\u00e7erli", PaletteTheme.success)
                }
                DisplayText(validity.first, null, validity.second, TextUnit.Unspecified, null, semiBold, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, (composerImpl.consume(typography) as Typography).labelMedium, composer, 196608, 0, 65498)
                // Closes the purchase row; the remaining lines are laid out by the caller's
                // container.
                composerImpl.endNode()
                val orderId = purchase.orderId
                DisplayText("Ma\u011faza no: " + (orderId ?: placeholder), null, PaletteTheme.colors().textPrimary, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, (composerImpl.consume(typography) as Typography).labelSmall, composer, 0, 0, 65530)
                val purchasedText = DateText.format(purchase.createdAt, true)
                // The refund date is appended only when refundedAt is set, after the purchase date
                // and a separator.
                val refundText = refundedAt?.let { " \u00b7 iade " + DateText.format(it, true) } ?: ""
                DisplayText("Sistem no: " + purchase.orderId + " \u00b7 " + purchasedText + refundText, null, PaletteTheme.colors().textSecondary, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, (composerImpl.consume(typography) as Typography).labelSmall, composer, 0, 0, 65530)
                val accountStatus = purchase.userStatus
                // No status suffix is added for "active". "banned" gets a fixed word, and any
                // other status is shown raw, so "suspended" adds a suffix ending in "suspended".
                val statusText = if (accountStatus != "active") {
                    " \u00b7 hesap: " + (if (accountStatus == "banned") "ask\u0131da" else accountStatus)
                } else {
                    ""
                }
                val purchaseCount = purchase.userTotalOrders
                val refundCount = purchase.userRefunds
                // A refund count above zero makes the history line danger-colored. For example, 3
                // orders and 1 refund is highlighted, while 3 orders and 0 refunds stays
                // secondary.
                DisplayText("Bu ki\u015finin " + purchaseCount + " al\u0131m\u0131, " + refundCount + " iadesi" +
                        statusText, null, if (refundCount > 0) PaletteTheme.danger else PaletteTheme.colors().textSecondary, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, (composerImpl.consume(typography) as Typography).labelSmall, composer, 0, 0, 65530)
                return Unit
            }
            6 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                // Iterates the fixed key and label pairs. The captured FilterState decides which
                // single key is selected.
                for (option in FilterChips.options) {
                    val key = option.first
                    val label = option.second
                    val selected = (captured as FilterState).selectedKey == key
                    val composerImpl = composer
                    composerImpl.startReplaceGroup(-172283452)
                    val keyChanged = composerImpl.changed(key)
                    var clickSlot = composerImpl.rememberedValue()
                    if (keyChanged || clickSlot === empty) {
                        // KeyAction is created with the key and 1, then remembered and rebuilt
                        // only when the key at this position changes. It becomes the chip's click
                        // action.
                        clickSlot = KeyAction(key, 1)
                        composerImpl.updateRememberedValue(clickSlot)
                    }
                    val onClick = clickSlot as Function0<*>
                    composerImpl.endReplaceGroup()
                    FilterChips.FilterChip(label, selected, onClick, composerImpl)
                }
                return Unit
            }
            7 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                // The resend label uses the accent color only when the countdown is exactly 0. Any
                // other value, negative ones included, shows it in the secondary color.
                DisplayText("Tekrar g\u00f6nder", null, if ((captured as VerificationState).resendCountdown.intValue == 0) {
                        PaletteTheme.accent()
                    } else {
                        PaletteTheme.colors().textSecondary
                    }, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
                return Unit
            }
            8 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val typography = ComposeCalls.localTypography()
                // The check mark uses displayMedium and is followed by a 16dp gap before the
                // button.
                val headlineStyle = (composer.consume(typography) as Typography).displayMedium
                DisplayText("\u2705", null, PaletteTheme.colors().textPrimary, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, headlineStyle, composer, 6, 0, 65530)
                ComposeCalls.spacer(composer, modifierBase.height(16f.dp))
                val fillWidth = modifierBase.fillMaxWidth(1.0f)
                // The captured value is the click action itself, cast to () -> Unit and handed to
                // the full-width button.
                ComposeWidgets.wideButton("Giri\u015fe d\u00f6n", captured as () -> Unit, fillWidth, false, false,
                    null, composer, 390, 56)
                return Unit
            }
            9 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                // The incoming offer count is converted to text and passed to TitleText alongside
                // the heading.
                ComposeWidgets.TitleText("Gelen teklifler", null, (captured as MyCpResponse).incoming.size.toString(),
                    composer, 6, 2)
                return Unit
            }
            10 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                // The label follows equipped: equipped items show one label and others the other,
                // both bold in the accent color.
                DisplayText(if ((captured as StoreItemDto).equipped) "\u00c7\u0131kar" else "Tak", null, PaletteTheme.accent(), TextUnit.Unspecified, null, FontWeight.Bold, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, null, composer, 196608, 0, 131034)
                return Unit
            }
            // Selectors 11 and 12 pass the three arguments through unchanged; the private bodies
            // run their own skip tests.
            11 -> return uniqueCount(scopeArg, composerArg, changedArg)
            12 -> return renderingLocals(scopeArg, composerArg, changedArg)
            13 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val composerImpl = composer
                composerImpl.startReplaceGroup(-1717655393)
                val viewModel = captured as DmViewModel
                // The loadOlder reference is remembered per view-model instance, so the button
                // keeps the same click object until a different view model is captured.
                val viewModelChanged = composerImpl.changedInstance(viewModel)
                var loadOlderSlot = composerImpl.rememberedValue()
                if (viewModelChanged || loadOlderSlot === empty) {
                    loadOlderSlot = viewModel::loadOlder
                    composerImpl.updateRememberedValue(loadOlderSlot)
                }
                val loadOlder = loadOlderSlot as kotlin.reflect.KFunction<*>
                composerImpl.endReplaceGroup()
                // The function reference is used directly as the full-width button's click action,
                // with the content lambda taken from ChatComposables.
                invokeComposable(composerImpl) { TextButton(loadOlder as () -> Unit, modifierBase.fillMaxWidth(1.0f),
                    content = ChatComposables.conversationLoadMore) }
                return Unit
            }
            14 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val composerImpl = composer
                // Same pattern as the direct-message branch, but for the family chat view model
                // and the inbox content lambda.
                composerImpl.startReplaceGroup(-1606194160)
                val viewModel = captured as FamilyChatViewModel
                val viewModelChanged = composerImpl.changedInstance(viewModel)
                var loadOlderSlot = composerImpl.rememberedValue()
                if (viewModelChanged || loadOlderSlot === empty) {
                    loadOlderSlot = viewModel::loadOlder
                    composerImpl.updateRememberedValue(loadOlderSlot)
                }
                val loadOlder = loadOlderSlot as kotlin.reflect.KFunction<*>
                composerImpl.endReplaceGroup()
                invokeComposable(composerImpl) { TextButton(loadOlder as () -> Unit, modifierBase.fillMaxWidth(1.0f),
                    content = ChatComposables.inboxLoadMore) }
                return Unit
            }
            15 -> return autoencoderMap(scopeArg, composerArg, changedArg)
            16 -> return staticContentRoundTripState(scopeArg, composerArg, changedArg)
            17 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                // The withdraw flag picks between two fixed explanation texts, shown in labelSmall
                // and the secondary color.
                val explanation = if ((captured as EarningFeatureDto).withdraw) {
                    "Ald\u0131\u011f\u0131n her hediye elmas\u0131 1 gold olur; dolar ve TL kar\u015f\u0131l\u0131\u011f\u0131 g\u00fcncel kurla hesaplan\u0131r."
                } else {
                    "Ald\u0131\u011f\u0131n her hediye elmas\u0131 1 gold olur. Gold'unu C\u00fczdan'da elmasa \u00e7evirebilirsin."
                }
                val textColor = PaletteTheme.colors().textSecondary
                val typography = ComposeCalls.localTypography()
                DisplayText(explanation, null, textColor, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, (composer.consume(typography) as Typography).labelSmall, composer, 0, 0, 65530)
                return Unit
            }
            // Selector 19 returns a Modifier rather than Unit; the other delegated bodies in this
            // run return Unit.
            18 -> return autoencoderClosest(scopeArg, composerArg, changedArg)
            19 -> return recursiveOperatorEqualsAt0221(scopeArg, composerArg, changedArg)
            20 -> return freeVariables(scopeArg, composerArg, changedArg)
            21 -> return autoencoderCombined(scopeArg, composerArg, changedArg)
            22 -> return createStackFrame(scopeArg, composerArg, changedArg)
            23 -> return remove(scopeArg, composerArg, changedArg)
            24 -> return first(scopeArg, composerArg, changedArg)
            else -> {
                // Draggable modifier: tracks layout position and drag offset, reports drags past 48dp.
                val modifier = scopeArg as Modifier
                // Unlike the other bodies, scopeArg here is the Modifier being extended. The
                // result is that Modifier with position tracking, a graphics layer and pointer
                // input added, in that order.
                val composerImpl = composerArg as Composer
                // The outer group wraps all the remembers of this branch and is closed just before
                // the return.
                composerImpl.startReplaceGroup(-307303810)
                composerImpl.startReplaceGroup(-139706499)
                // The layout position state is remembered once with no keys, so it starts at
                // Offset.Zero and survives every recomposition.
                var positionSlot = composerImpl.rememberedValue()
                if (positionSlot === empty) {
                    positionSlot = mutableStateOf(Offset.Zero)
                    composerImpl.updateRememberedValue(positionSlot)
                }
                val positionState = positionSlot as MutableState<Offset>
                composerImpl.endReplaceGroup()
                // The threshold is 48dp in pixels at the current density: density 2.0 gives 96px
                // and density 3.0 gives 144px. A density change therefore rebuilds the handler.
                val thresholdPx = with(composerImpl.consume(LocalDensity)) { 48f.dp.toPx() }
                composerImpl.startReplaceGroup(-139700995)
                var offsetSlot = composerImpl.rememberedValue()
                if (offsetSlot === empty) {
                    offsetSlot = mutableStateOf(Offset.Zero)
                    composerImpl.updateRememberedValue(offsetSlot)
                }
                val offsetState = offsetSlot as MutableState<Offset>
                composerImpl.endReplaceGroup()
                // rememberUpdatedState keeps the newest drag callback reachable through a stable
                // holder, so a new callback alone does not require a new handler.
                val currentOnDrag = ComposeCalls.rememberUpdatedState(captured as Function1<*, *>, composerImpl)
                composerImpl.startReplaceGroup(-139696155)
                var positionedSlot = composerImpl.rememberedValue()
                if (positionedSlot === empty) {
                    // The positioned callback is built once from positionState and attached
                    // through onGloballyPositioned.
                    positionedSlot = StateCallback(22, positionState)
                    composerImpl.updateRememberedValue(positionedSlot)
                }
                val onPositioned = positionedSlot as Function1<*, *>
                composerImpl.endReplaceGroup()
                val positioned = modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
                composerImpl.startReplaceGroup(-139692801)
                var layerSlot = composerImpl.rememberedValue()
                if (layerSlot === empty) {
                    // The graphics layer block is built once from offsetState and applied after
                    // the position-tracking modifier.
                    layerSlot = StateCallback(23, offsetState)
                    composerImpl.updateRememberedValue(layerSlot)
                }
                val layerBlock = layerSlot as Function1<*, *>
                composerImpl.endReplaceGroup()
                val layered = positioned.graphicsLayer(layerBlock as GraphicsLayerScope.() -> Unit)
                composerImpl.startReplaceGroup(-139688309)
                // The handler is rebuilt when the pixel threshold or the updated-state holder
                // changes. It receives both the offset and position states.
                val handlerChanged = composerImpl.changed(thresholdPx) or composerImpl.changed(currentOnDrag)
                var handlerSlot = composerImpl.rememberedValue()
                if (handlerChanged || handlerSlot === empty) {
                    handlerSlot = DragHandler(thresholdPx, currentOnDrag, offsetState, positionState)
                    composerImpl.updateRememberedValue(handlerSlot)
                }
                val handler = handlerSlot as PointerInputEventHandler
                composerImpl.endReplaceGroup()
                // pointerInput is keyed on Unit, so the key itself never changes; the handler
                // passed in is the remembered instance.
                val result = layered.pointerInput(Unit, handler)
                // Closes the outer group before the finished Modifier is returned to the caller.
                composerImpl.endReplaceGroup()
                return result
            }
        }
    }
}
