/*
 * Draws one of several Compose contents, chosen by `id`, from a single function object that takes
 * a composer and the changed flags. `invoke` switches on `id`, casts `item` to the type that
 * branch expects and emits text, buttons, icons or whole layouts. Id 19 hands off to
 * `rocketContent`, the largest layout: a scrolling column with a header row, a progress track, a
 * next-level line, one row per rocket level and a help paragraph. Layout nodes are built by hand
 * in a fixed order: start a reusable node, create or reuse it, set its measure policy, composition
 * locals, key hash and modifier, emit the children, then end the node. Click callbacks are stored
 * in the composer's remembered values inside replace groups, so they are only rebuilt when their
 * input changes.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.telratra

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.admin.text
import app.dealer.CountryViewModel
import app.earn.MenuItem
import app.feature.UserAvatar
import app.feature.formatGroupedNumber
import app.game.ui.GameViewModel
import app.login.ComposeCalls
import app.login.composableAs
import app.login.composableValue
import app.login.icon
import app.login.invokeComposable
import app.palette.AppTheme
import app.palette.PaletteTheme
import app.room3.ComposeCache
import app.room3.RoomViewModel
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
import room.RoomLambda

/** Composable content lambdas; [id] picks the content drawn for [item]. */
class RocketContentLambda(val id: Int, val item: Any?) : (Any?, Any?) -> Any? {

    /**
     * Builds the rocket panel for id 19 from the nullable `RocketStateDto` in `item`. It nests a
     * column, a row, an icon box, a text column and a track box, and closes each with its own
     * `endNode`. It returns Unit whether it composed or skipped.
     */
    private fun rocketContent(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // When the low two bits of the changed flags equal 2 and the composer reports skipping,
        // the whole group is skipped and nothing is emitted. Any other flag value, or a composer
        // that cannot skip, builds the full content.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This bare `Modifier` is the base for every child modifier below, so no child
            // inherits the outer column's background or padding.
            val modifier = Modifier
            val fullWidth = modifier.fillMaxWidth(1.0f)
            // Three fixed colors for the panel's vertical gradient, drawn top to bottom in list
            // order.
            val backgroundColors = listOf(
                Color(4280553551L),
                Color(4279503667L),
                Color(4282060613L)
            )
            // The background is applied before `navigationBarsPadding`, so the gradient also fills
            // the inset area while the content is pushed above the navigation bar.
            val background = fullWidth.background(Brush.verticalGradient(backgroundColors)).navigationBarsPadding()
            // This 16f value also sets the height of the progress track further down, so changing
            // it changes both.
            val padding = 16f
            // Padding is applied before `verticalScroll`, so the 16dp side and bottom margins sit
            // outside the scrolling area and stay fixed while the content scrolls.
            val columnModifier = (
                (
                    background.padding(horizontal = padding.dp)
                ).padding(bottom = padding.dp)
            ).verticalScroll(
                composableValue(composer) { rememberScrollState() }
            )
            val verticalArrangement = Arrangement.Top
            val startAlignment = Alignment.Start
            // Children stack from the top and line up at the start edge.
            val columnPolicy = ComposeCalls.columnMeasurePolicy(verticalArrangement, startAlignment, composer, 0)
            // `Long.hashCode` folds the 64-bit key hash into an Int by XOR-ing its two halves. For
            // example, 0x1_0000_0002 becomes 1 xor 2 = 3.
            val columnHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val composerImpl = composer
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnMaterialized = ComposeCalls.materializeModifier(composer, columnModifier)
            // The same node constructor is reused for every layout node in this method.
            val constructor = ComposeUiNode.Constructor
            // During the first composition (`inserting`) a new UI node is created. On
            // recomposition the existing node is reused, so its state and its place in the tree
            // are kept.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // The measure policy and the locals are written through `Updater`, which only applies
            // a value to the node when it differs from the one stored before.
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written when the node is new, or when the remembered hash differs
            // from the current one. Otherwise the apply step is skipped.
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                run { composerImpl.updateRememberedValue(columnHash); composerImpl.apply(columnHash, setHash) }
            }
            val setModifier = ComposeUiNode.SetModifier
            // The modifier is set last, after the policy, locals and hash, and then the children
            // follow until the matching `endNode`.
            Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)

            val centerVertically = Alignment.CenterVertically
            // The header row centers its children vertically, so the 56dp icon and the two text
            // lines share one center line.
            val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
            val rowHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val rowLocals = composerImpl.currentCompositionLocalMap
            // The row gets the plain base modifier, so it takes only the width and height its
            // children need.
            val rowMaterialized = ComposeCalls.materializeModifier(composer, modifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                run { composerImpl.updateRememberedValue(rowHash); composerImpl.apply(rowHash, setHash) }
            }
            Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
            // This scope is needed to call `weight`, which only exists on `RowScope`.
            val rowScope = RowScopeInstance

            // The icon is a 56dp circle. It is clipped before the gradient is drawn, so the
            // gradient stays inside the circle.
            val iconSize = modifier.size(56f.dp)
            val iconShape = CircleShape
            val iconClipped = iconSize.clip(iconShape)
            val gradientStart = RocketPanel.gradientStart
            val gradientMid = RocketPanel.gradientMid
            val gradientEnd = RocketPanel.gradientEnd
            // A diagonal gradient through three colors taken from `RocketPanel`.
            val iconBackground = iconClipped.background(
                Brush.linearGradient(listOf(gradientStart, gradientMid, gradientEnd)),
            )
            val accent = RocketPanel.accent
            // The 2dp accent border uses the same circle shape, so it follows the clipped edge.
            val iconModifier = iconBackground.border(2f.dp, accent, iconShape)
            // The emoji is centered in the circle.
            val boxPolicy = ComposeCalls.boxMeasurePolicy(Alignment.Center, false)
            val boxHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val boxLocals = composerImpl.currentCompositionLocalMap
            val boxMaterialized = ComposeCalls.materializeModifier(composer, iconModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
                run { composerImpl.updateRememberedValue(boxHash); composerImpl.apply(boxHash, setHash) }
            }
            Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
            // The font size is passed as the packed value of 28.sp, not as a `TextUnit`.
            val emojiSize = 28.sp.packedValue
            text("🚀", null, 0L, emojiSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)
            // Closes the icon box. Each `startReusableNode` above needs exactly one `endNode`, or
            // later children end up in the wrong parent.
            composerImpl.endNode()

            val gap = 12f
            ComposeCalls.spacer(composer, modifier.width(gap.dp))
            // Weight 1 with fill true lets the text column take all the row width left after the
            // 56dp icon and the 12dp spacer.
            val textColumnModifier = with(rowScope) { Modifier.weight(1.0f, true) }
            val textColumnPolicy = ComposeCalls.columnMeasurePolicy(verticalArrangement, startAlignment, composer, 0)
            val textColumnHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val textColumnLocals = composerImpl.currentCompositionLocalMap
            val textColumnMaterialized = ComposeCalls.materializeModifier(composer, textColumnModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(textColumnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(textColumnLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != textColumnHash) {
                run { composerImpl.updateRememberedValue(textColumnHash); composerImpl.apply(textColumnHash, setHash) }
            }
            Updater<ComposeUiNode>(composer).set(textColumnMaterialized, setModifier)
            val typographyLocal = ComposeCalls.localTypography()
            // The title style is read from the typography composition local through `consume`, so
            // it follows the current theme.
            val titleStyle = (composerImpl.consume(typographyLocal) as Typography).titleLarge
            text("Oda Roketi", null, accent.value.toLong(), 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196998, 0, 65498)
            // A null state is allowed here: the summary, next-level text and level list below all
            // fall back to zero or empty values.
            val rocketState = item as RocketStateDto?
            val summary = "Bugün odada 💎 ${(rocketState?.points ?: 0L).let(::formatGroupedNumber)} puanlık hediye atıldı"
            val white = Color.White
            // The summary uses white at 85% opacity, a step dimmer than the title.
            text(summary, null, white.copy(alpha = 0.85f).value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.consume(typographyLocal) as Typography).labelMedium, composer, 384, 0, 65530)
            // The first `endNode` closes the text column and the second closes the header row, in
            // reverse order of opening.
            composerImpl.endNode()
            composerImpl.endNode()

            ComposeCalls.spacer(composer, modifier.height(gap.dp))
            // `nextLevel` is null when there is no state or no next level. This picks the finished
            // message below.
            val nextLevel = rocketState?.next
            // The fill fraction comes from `RocketPanel.progress`, which receives the same
            // nullable state.
            val progress = RocketPanel.progress(rocketState)
            // The track is full width and 16dp high. With an 8dp corner radius, half the height,
            // both ends are fully round.
            val trackSize = modifier.fillMaxWidth(1.0f).height(padding.dp)
            val corner = 8f
            // The track is clipped before its translucent white background is drawn, so the
            // background keeps the rounded shape.
            val track = trackSize.clip(RoundedCornerShape(corner.dp)).background(white.copy(alpha = 0.16f), RectangleShape)
            // `TopStart` alignment makes the filled bar grow from the left edge.
            val trackPolicy = ComposeCalls.boxMeasurePolicy(Alignment.TopStart, false)
            val trackHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val trackLocals = composerImpl.currentCompositionLocalMap
            val trackMaterialized = ComposeCalls.materializeModifier(composer, track)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(trackPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(trackLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != trackHash) {
                run { composerImpl.updateRememberedValue(trackHash); composerImpl.apply(trackHash, setHash) }
            }
            // Worked example for the minimum width: a progress of 0.005 becomes 0.02, 2% of the
            // track width, while 0.6 stays as it is. The filled bar repeats the track's height and
            // radius, so the two line up.
            Updater<ComposeUiNode>(composer).set(trackMaterialized, setModifier)
            // Filled part of the bar keeps a small minimum width
            ComposeCalls.box(
                modifier.fillMaxWidth(progress.coerceAtLeast(0.02f)).height(padding.dp).clip(RoundedCornerShape(corner.dp)).background(
                    Brush.horizontalGradient(listOf(gradientMid, gradientEnd, accent)),
                ),
                composer,
                0
            )
            // Closes the track box, which has the filled bar as its only child.
            composerImpl.endNode()

            ComposeCalls.spacer(composer, modifier.height(6f.dp))
            // With a next level, the line shows the target level, its point total and the points
            // still needed. Without one, it shows a fixed text saying that all six levels are done
            // for the day.
            val nextText = if (nextLevel != null) {
                val target = nextLevel.points
                val targetText = target.let(::formatGroupedNumber)
                // The remainder never goes below zero. For example, a target of 50,000 with 62,000
                // points shows 0, and with 30,000 points it shows 20,000.
                val remainingText = (target - (rocketState?.points ?: 0L)).coerceAtLeast(0L).let(::formatGroupedNumber)
                "Sıradaki: Lv${nextLevel.level} · $targetText puan (kalan $remainingText)"
            } else {
                "🎉 Bugünkü 6 level tamamlandı! Roket gece 00:00'da yeniden başlar."
            }
            // The next-level line uses full white and the `labelLarge` style.
            text(nextText, null, white.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.consume(typographyLocal) as Typography).labelLarge, composer, 384, 0, 65530)
            ComposeCalls.spacer(composer, modifier.height(gap.dp))
            // A null state or a null list both give an empty list, so no level rows are drawn.
            val levels = rocketState?.levels ?: emptyList()
            // The loop sits in its own replace group with a fixed key. This keeps the changing
            // number of level rows from shifting the remembered values of the content after it.
            composerImpl.startReplaceGroup(-1091035412)
            for (level in levels) {
                // Each row gets one level plus the whole state.
                invokeComposable(composer) { RocketPanel.levelRow(level, rocketState) }
            }
            composerImpl.endReplaceGroup()
            ComposeCalls.spacer(composer, modifier.height(10f.dp))
            // A fixed help paragraph at 72% white in the `bodySmall` style, the dimmest text in
            // the panel.
            text(
                "Odada atılan her hediye roketi elması kadar doldurur. Her level patladığında ekranın ortasında roket patlar, Sunucu koltuğuna 🎤 Sunucu Mikrofonu (5.000 💎) hediyeleri gider (koltuk boşsa oda sahibine) ve elmas dolu bir Hediye Sandığı açılır: en hızlı kapanlar alır. Roket her gece 00:00'da sıfırlanır; 6. level patlayınca o gün durur.",
                null, Color.White.copy(alpha = 0.72f).value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.consume(ComposeCalls.localTypography()) as Typography).bodySmall, composer, 390, 0, 65530
            )
            // Closes the outer scrolling column opened at the start of the method.
            composerImpl.endNode()
        }
        return Unit
    }

    /**
     * Picks the content by `id`. Each branch casts `item` to its own type, so an item of the wrong
     * type fails with a `ClassCastException` at the cast. Any id outside 0–21, including a
     * negative one, falls into the last branch and reads `item` as a `RoomDetail`.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? = when (id) {
        0 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val centerVertically = Alignment.CenterVertically
                val modifier = Modifier
                // Row of a number badge and a label, centered vertically. The node setup follows
                // the same create-or-reuse order as the layouts in `rocketContent`.
                val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val hash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val composerImpl = composer
                val locals = composerImpl.currentCompositionLocalMap
                val materialized = ComposeCalls.materializeModifier(composer, modifier)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                    run { composerImpl.updateRememberedValue(hash); composerImpl.apply(hash, setHash) }
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // `item` must be a `TelraTraItem`. Its number goes to the badge at size 34.
                val telraTra = item as TelraTraItem
                invokeComposable(composer) { NumberBadge(telraTra.number, 34f) }
                ComposeCalls.spacer(composer, modifier.width(10f.dp))
                // The label is chosen by an exact string comparison. Only the state "mine" gives
                // the extend-duration label; any other state, including a different case of
                // "mine", gives the get-ID label.
                text(if (telraTra.state == "mine") "Süreyi uzat" else "Özel ID al", null, AppTheme.colors().textPrimary.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
                // Closes the row opened by this branch.
                composerImpl.endNode()
            }
            Unit
        }
        1 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The label switches between unblock and block, depending on the user's current
                // `isBlocked` flag.
                text(if ((item as PublicUserDto).isBlocked) "Engeli kaldır" else "Engelle", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
            Unit
        }
        2 -> {
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            val shouldCompose = (changed and 3) != 2
            val changedBit = changed and 1
            val composerImpl = composer
            // The composing branch has no content and always throws
            if (composerImpl.shouldExecute(shouldCompose, changedBit)) {
                throw NullPointerException()
            }
            composerImpl.skipToGroupEnd()
            Unit
        }
        3 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Shows the moderator's display name with no set color or style.
                text((item as ModeratorDto).displayName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 0, 3072, 122878)
            }
            Unit
        }
        4 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Warning text naming the user whose devices will be blocked, drawn in the theme's
                // accent color.
                val detail = item as AdminUserDetail
                text(
                    "${detail.displayName} kişisinin kullandığı telefon(lar) engellenecek: o cihazdan giriş, yeni hesap ve misafir girişi yapılamaz, açık oturumlar kapanır.",
                    null, AppTheme.colors().accent.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
                )
            }
            Unit
        }
        5 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Shows only the menu item's label, with no style set here.
                text((item as MenuItem).label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
            Unit
        }
        6 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Title for a frame's contents, built from its `nameTr` and drawn in the theme's
                // primary text color.
                val frame = item as CerceveYonetimDto
                text("🎁 ${frame.nameTr} içindekiler", null, AppTheme.colors().textPrimary.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
            }
            Unit
        }
        7 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val member = item as OrgMemberDto
                val color = AppTheme.colors().textPrimary
                // The member's display name in the primary text color.
                text(member.displayName, null, color.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
            }
            Unit
        }
        8 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val tint = AppTheme.colors().accent
                // `item` must be an `ImageVector`. It is drawn with a null description and tinted
                // with the theme's accent color.
                icon(item as ImageVector, null, null, tint.value.toLong(), composer, 48, 4)
            }
            Unit
        }
        9 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The avatar gets the user's image URL and display name, with 22 as its size
                // argument.
                invokeComposable(composer) { UserAvatar((item as PublicUserDto).avatarUrl, item.displayName, 22f) }
            }
            Unit
        }
        10 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Confirmation text asking whether to remove the named rank entry from the list.
                text("${(item as MomentRankItem).displayName} listeden çıkarılsın mı?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
            Unit
        }
        11 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val composerImpl = composer
                // The replace group holds exactly the remember step. Its start and end must pair
                // up before the button is emitted.
                composerImpl.startReplaceGroup(537000179)
                // A new dismissInsufficient reference is made only when h reports the view model
                // changed or P() still returns Composer.Empty. Only then is it passed to m0; otherwise
                // the value from P() is reused. The b0/p(false) pair must enclose exactly this
                // P/m0 step.
                val viewModel = item as RoomViewModel
                // `changedInstance` compares the view model by identity. A new view model
                // instance, or an empty slot on first composition, stores a fresh bound reference
                // to `resetState`. Otherwise the stored reference is reused, which saves
                // allocating a new callback on every recomposition.
                val changed = composerImpl.changedInstance(viewModel)
                var remembered = composerImpl.rememberedValue()
                if (changed || remembered === Composer.Empty) {
                    remembered = viewModel::resetState
                    composerImpl.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = remembered as () -> Unit
                composerImpl.endReplaceGroup()
                // The button's label content comes from `ComposeCache.actionLabel`, cast to a
                // composable `RowScope` lambda.
                invokeComposable(composerImpl) { TextButton(onDismiss, content = composableAs<@Composable RowScope.() -> Unit>(ComposeCache.actionLabel)) }
            }
            Unit
        }
        12 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val storeItem = item as StoreItemDto
                val color = AppTheme.colors().textPrimary
                text(storeItem.nameTr, null, color.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
            }
            Unit
        }
        13 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val composerImpl = composer
                composerImpl.startReplaceGroup(1977425370)
                // Same pattern as id 11: dismissCelebrate is rebuilt only when the view model
                // changes or P() returns Composer.Empty.
                val viewModel = item as RoomViewModel
                // Same remember step as id 11, keyed on the view model's identity, but bound to
                // `dismissVaultAnnounce` and labelled with `ComposeCache.cancelA`.
                val changed = composerImpl.changedInstance(viewModel)
                var remembered = composerImpl.rememberedValue()
                if (changed || remembered === Composer.Empty) {
                    remembered = viewModel::dismissVaultAnnounce
                    composerImpl.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = remembered as () -> Unit
                composerImpl.endReplaceGroup()
                invokeComposable(composerImpl) { TextButton(onDismiss, content = composableAs<@Composable RowScope.() -> Unit>(ComposeCache.cancelA)) }
            }
            Unit
        }
        14 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Placeholder text: one fixed pattern when the country view model reports Turkey,
                // and a plus sign followed by an ellipsis for any other country.
                text(if ((item as CountryViewModel).isTurkey()) "5XX XXX XX XX" else "+\u2026", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
            Unit
        }
        15 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val composerImpl = composer
                // Remembers a bound reference to `fillAll`, rebuilt only for a new view model
                // instance or an empty slot. The button labelled `ComposeCache.refresh` calls it.
                composerImpl.startReplaceGroup(-899768395)
                val viewModel = item as CountryViewModel
                val changed = composerImpl.changedInstance(viewModel)
                var remembered = composerImpl.rememberedValue()
                if (changed || remembered === Composer.Empty) {
                    remembered = viewModel::fillAll
                    composerImpl.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onFill = remembered as () -> Unit
                composerImpl.endReplaceGroup()
                invokeComposable(composerImpl) { TextButton(onFill, content = composableAs<@Composable RowScope.() -> Unit>(ComposeCache.refresh)) }
            }
            Unit
        }
        16 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val composerImpl = composer
                // Same remember step with a `GameViewModel`, storing `dismissBirthDate` for a
                // button labelled `ComposeCache.cancelB`.
                composerImpl.startReplaceGroup(-1205866101)
                val viewModel = item as GameViewModel
                val changed = composerImpl.changedInstance(viewModel)
                var remembered = composerImpl.rememberedValue()
                if (changed || remembered === Composer.Empty) {
                    remembered = viewModel::dismissBirthDate
                    composerImpl.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = remembered as () -> Unit
                composerImpl.endReplaceGroup()
                invokeComposable(composerImpl) { TextButton(onDismiss, content = composableAs<@Composable RowScope.() -> Unit>(ComposeCache.cancelB)) }
            }
            Unit
        }
        17 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = Modifier
                // Unlike the rocket panel, this column has no padding or background of its own,
                // only vertical scrolling.
                val scrollModifier = modifier.verticalScroll(composableValue(composer) { rememberScrollState() })
                val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val hash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val composerImpl = composer
                val locals = composerImpl.currentCompositionLocalMap
                val materialized = ComposeCalls.materializeModifier(composer, scrollModifier)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                    run { composerImpl.updateRememberedValue(hash); composerImpl.apply(hash, setHash) }
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // `item` must be a `RoundProofDto`. The header line shows the round id, the player
                // count and the outcome, with a dash when the outcome is null.
                val roundProof = item as RoundProofDto
                val roundId = roundProof.roundId
                val result = roundProof.outcome
                val resultText = result ?: "—"
                val header = "Tur #$roundId · ${roundProof.playerCount} oyuncu · sonuç: $resultText"
                val textColor = AppTheme.colors().textPrimary.value.toLong()
                val typographyLocal = ComposeCalls.localTypography()
                text(header, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.consume(typographyLocal) as Typography).bodyMedium, composer, 0, 0, 65530)
                ComposeCalls.spacer(composer, modifier.height(6f.dp))
                val verified = roundProof.verified
                // `verified` has three states: true means it passed, false means it failed, and
                // null means still waiting for the server seed.
                val status = when (verified) {
                    true -> "✅ Doğrulandı: sonuç açıklanan tohumlarla birebir üretiliyor"
                    false -> "❌ Doğrulama başarısız"
                    null -> "⏳ Tur bitince sunucu tohumu açıklanır"
                }
                // Only `false` uses the error color. Both `true` and `null` use the success color,
                // so the waiting message is also drawn in that color.
                text(status, null, (if (verified == false) PaletteTheme.errorColor else PaletteTheme.successColor).value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.consume(typographyLocal) as Typography).labelLarge, composer, 0, 0, 65530)
                ComposeCalls.spacer(composer, modifier.height(10f.dp))
                // The seed hash row always appears. The server seed row shows placeholder text
                // while `serverSeed` is null.
                ProofRows.proofRow("Sunucu tohumu özeti (tur başında yayınlandı)", roundProof.serverSeedHash, composer, 6)
                val serverSeed = roundProof.serverSeed
                ProofRows.proofRow("Sunucu tohumu", serverSeed ?: "tur bitince açıklanır", composer, 6)
                // The public-seed row is optional, so it sits in its own replace group. Dropping
                // it when the seed is null does not shift the remembered values of the rows that
                // follow.
                composerImpl.startReplaceGroup(-970403848)
                val clientSeed = roundProof.publicSeed
                if (clientSeed != null) {
                    ProofRows.proofRow("Açık tohum", clientSeed, composer, 6)
                }
                composerImpl.endReplaceGroup()
                // The nonce is turned into text with `toString`, and the algorithm name is shown
                // as it is.
                ProofRows.proofRow("Nonce", roundProof.nonce.toString(), composer, 6)
                ProofRows.proofRow("Algoritma", roundProof.algorithm, composer, 6)
                // RoomLambda(26) is checked only against Composer.Empty, with no input, so once made, the
                // same transform is reused for every later round. It turns each weight into the
                // text joined with " · ".
                composerImpl.startReplaceGroup(-970395919)
                var remembered = composerImpl.rememberedValue()
                // The formatter is created only when the slot is empty and has no input to compare
                // against, so after the first composition the same `RoomLambda(26)` instance is
                // reused.
                if (remembered === Composer.Empty) {
                    remembered = RoomLambda(26)
                    composerImpl.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val weightLabel = remembered as (Any?) -> CharSequence
                composerImpl.endReplaceGroup()
                // Prizes are joined with " · ". An empty list gives an empty value string, and the
                // row is still shown.
                ProofRows.proofRow("Ağırlıklar", roundProof.prizes.joinToString(" · ", transform = weightLabel), composer, 6)
                // Closes the proof column.
                composerImpl.endNode()
            }
            Unit
        }
        18 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // A 22dp color swatch with 6dp corners for a `FrameStyle`.
                val size = Modifier.size(22f.dp)
                val corner = 6f
                val clipped = size.clip(RoundedCornerShape(corner.dp))
                val style = item as FrameStyle
                // `startColor`, `endColor` and `borderColor` are each turned into a `Color` and
                // drawn as a top-to-bottom gradient inside a 1dp border.
                val colors = listOf(Color(style.startColor), Color(style.endColor))
                // The border uses the same rounded shape as the clip, so its outline matches the
                // swatch's rounded corners.
                ComposeCalls.box(
                    (
                        clipped.background(Brush.verticalGradient(colors))).border(
                        1f.dp,
                        Color(style.borderColor),
                        RoundedCornerShape(corner.dp)
                    ),
                    composer,
                    0
                )
            }
            Unit
        }
        // Id 19 passes the composer and flags straight on, and returns the Unit that
        // `rocketContent` gives back.
        19 -> rocketContent(composerArg, changedArg)
        20 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = Modifier
                // Row of two text buttons aligned to the top, with no modifier of its own.
                val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                val hash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val composerImpl = composer
                val locals = composerImpl.currentCompositionLocalMap
                val materialized = ComposeCalls.materializeModifier(composer, modifier)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                    run { composerImpl.updateRememberedValue(hash); composerImpl.apply(hash, setHash) }
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                composerImpl.startReplaceGroup(11996190)
                // `item` is used as a one-argument function. Both buttons wrap it, with 1 and 2 as
                // their second arguments.
                val onChoice = item as Function1<*, *>
                // Each button has its own b0 bracket and its own P/m0 pair. Each is rebuilt only
                // when f reports onChoice changed or P() returns Composer.Empty. Keep the two blocks
                // separate and in this order so each reads back its own value.
                val firstChanged = composerImpl.changed(onChoice)
                var first = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (firstChanged || first === empty) {
                    first = ChoiceLambda(onChoice, 1)
                    composerImpl.updateRememberedValue(first)
                }
                @Suppress("UNCHECKED_CAST")
                val onFirst = first as () -> Unit
                composerImpl.endReplaceGroup()
                invokeComposable(composer) { TextButton(onFirst, content = composableAs<@Composable RowScope.() -> Unit>(ComposeCache.sit)) }
                // The second button repeats the step in its own replace group with its own key.
                // Each group reads back only its own stored `ChoiceLambda`, so the two callbacks
                // never get swapped.
                composerImpl.startReplaceGroup(11999841)
                val secondChanged = composerImpl.changed(onChoice)
                var second = composerImpl.rememberedValue()
                if (secondChanged || second === empty) {
                    second = ChoiceLambda(onChoice, 2)
                    composerImpl.updateRememberedValue(second)
                }
                @Suppress("UNCHECKED_CAST")
                val onSecond = second as () -> Unit
                composerImpl.endReplaceGroup()
                invokeComposable(composer) { TextButton(onSecond, content = composableAs<@Composable RowScope.() -> Unit>(ComposeCache.serverSeat)) }
                // Closes the row after both buttons.
                composerImpl.endNode()
            }
            Unit
        }
        21 -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Invitation text with the inviter's display name, asking whether to take the
                // seat.
                text(
                    "${(item as SeatInvitedEvent).displayName} seni mikrofona davet ediyor. Koltuğa oturmak ister misin? Sunucu koltuğu da boş.",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
            Unit
        }
        else -> {
            val composer = composerArg as Composer
            if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Password field label: a new-password prompt when the room already has a
                // password, and an optional set-password prompt otherwise.
                text(if ((item as RoomDetail).hasPassword) "Yeni şifre (4-12)" else "Şifre koy (4-12, isteğe bağlı)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
            Unit
        }
    }
}
