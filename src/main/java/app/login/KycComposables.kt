/*
 * Draws one of five Compose bodies chosen by kind. These are a sign-in input with its error label
 * and continue button, a moment's video player or thumbnail sized to a 9:16 frame, a tappable
 * verification status banner, a modifier that runs and draws an overlay animation, and a
 * moderation sheet of one or two rows. Callers build an instance through the constructor that
 * matches their data, and Compose then calls invoke with its composer and change flags. Each
 * branch keeps its handlers and effect objects in composer slots, keyed on the inputs they
 * capture. The banner and the sheet emit their row and column layout nodes by hand, so every group
 * and node opened must be closed in the same pass.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.login

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.admin.text
import app.family.YoutubePlayer
import app.family.YoutubeThumbnail
import app.feature.ComposeWidgets
import com.pelvalin.app.data.net.MomentDto
import drawing.DrawLambdas
import app.overlay.OverlayAnchor
import effects.EffectAnimationJob
import effects.EffectCallbacks
import app.overlay.OverlayHost
import app.overlay.OverlayLocals
import app.nav.AppNavigator
import app.youtube.YouTubeLink
import app.palette.AppColors
import kotlinx.coroutines.CoroutineScope

// Composable bodies grouped by kind: 0 auth form, 1 moment media, 2 KYC banner,
// 3 composed effect modifier, other values the room moderation sheet.
class KycComposables : (Any?, Composer, Int) -> Any? {
    /**
     * Selects the branch in invoke. The dedicated constructors set 0, 1 and 2, while kind 3 and
     * any other value need the four-argument constructor.
     */
    val kind: Int
    /**
     * Holds, by kind: the reset form's RoomViewModel, the YouTubeLink, the AppNavigator (openKyc), the node's
     * overlay id as Long?, or the moderators click handler for the sheet.
     */
    val state: Any?
    val flag: Boolean
    /**
     * Second input, read by kind: the hint text, the MomentDto, the status string, the Shape drawn
     * by the effect, or the click handler for the banned-users row. The flag also changes meaning
     * by kind: email versus phone keyboard, player versus thumbnail, verified banner, the enabled
     * value handed to the effect callbacks, or whether the banned-users row exists.
     */
    val arg: Any?

    constructor(kind: Int, state: Any?, arg: Any?, flag: Boolean) {
        this.kind = kind
        this.state = state
        this.flag = flag
        this.arg = arg
    }

    /**
     * Input form: the hint is shown inside the field, and the flag selects the keyboard type.
     */
    constructor(viewModel: RoomViewModel, hint: String, flag: Boolean) {
        kind = 0
        state = viewModel
        arg = hint
        this.flag = flag
    }

    /**
     * Banner: the flag is read as verified, which disables the tap and hides the trailing prompt
     * text.
     */
    constructor(status: String, flag: Boolean, kycViewModel: AppNavigator) {
        kind = 2
        arg = status
        this.flag = flag
        state = kycViewModel
    }

    /**
     * Media frame: when the flag is true, moment.link must be non-null because the player branch
     * dereferences it with !!.
     */
    constructor(flag: Boolean, media: YouTubeLink, moment: MomentDto) {
        kind = 1
        this.flag = flag
        state = media
        arg = moment
    }

    /**
     * p2 is always the composer and p3 its change flags. Only kind 1 reads p1, as layout
     * BoxWithConstraintsScope. Kind 3 returns a modifier, and every other kind returns Unit.
     */
    override fun invoke(p1: Any?, p2: Composer, p3: Int): Any? {
        when (kind) {
            0 -> {
                val composer = p2
                val changedFlags = p3
                // skipToGroupEnd() replaces the whole body only when the flags masked with 0x11 equal 16
                // and the composer is skipping.
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val viewModel = state as RoomViewModel
                    val value = viewModel.title.value as String
                    val composerImpl = composer
                    // Every startReplaceGroup(key) opened in these bodies is closed by an endReplaceGroup(), and
                    // the pairs must stay balanced.
                    composerImpl.startReplaceGroup(-969499811)
                    // changedInstance compares by identity, so a new RoomViewModel instance forces
                    // a fresh FieldUpdater even when it equals the old one.
                    val changed = composerImpl.changedInstance(viewModel)
                    var onValueChange = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    // The handler is rebuilt only when the view model changed or the slot still
                    // holds the empty marker. updateRememberedValue stores it so later passes reuse the same
                    // instance.
                    if (changed || onValueChange === empty) {
                        onValueChange = FieldUpdater(viewModel, 0)
                        composerImpl.updateRememberedValue(onValueChange)
                    }
                    composerImpl.endReplaceGroup()
                    val icon = Icons.Outlined.Person
                    // Keyboard type passed to the input field, chosen by the flag.
                    val keyboardType = if (flag) KeyboardType.Email else KeyboardType.Phone
                    AuthFields.InputField(value, onValueChange as (String) -> Unit, arg as String, icon, keyboardType, false, false, composerImpl, 0, 96)
                    AuthFields.ErrorLabel(viewModel.error.value, composerImpl, 0)
                    composerImpl.startReplaceGroup(-969491370)
                    val changed2 = composerImpl.changedInstance(viewModel)
                    var onContinue = composerImpl.rememberedValue()
                    if (changed2 || onContinue === empty) {
                        // Keyed only on the view model's identity, so the continue handler keeps
                        // calling the same view model's request until a different instance
                        // arrives.
                        val reference = viewModel::request
                        composerImpl.updateRememberedValue(reference)
                        onContinue = reference
                    }
                    composerImpl.endReplaceGroup()
                    // The loading state of the continue button follows the view model's visible
                    // value on each pass.
                    val busy = viewModel.visible.value as Boolean
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    invokeComposable(composerImpl) { ComposeWidgets.PrimaryButton("Devam et", onContinue as () -> Unit, modifier, loading = busy) }
                }
                return Unit
            }
            1 -> {
                val constraints = p1 as BoxWithConstraintsScope
                val composer = p2
                val changedFlags = p3
                // When neither bit 2 nor bit 4 of p3 is set, the scope's change is worked out
                // here. With p3 = 16 and an unchanged scope, flags becomes 18, and 18 and 0x13 =
                // 18 allows skipping. A changed scope gives 20, whose masked value 16 forces the
                // body to run.
                val flags = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (composer.changed(constraints)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val box = constraints
                    // Largest 9:16 frame unit that covers the available space.
                    val widthUnit = Dp(box.maxWidth.value / 9.0f)
                    val heightUnit = Dp(box.maxHeight.value / 16.0f)
                    // For a 360 x 800 dp box, widthUnit is 40 and heightUnit is 50, so unit is 50
                    // and the frame is 450 x 800 dp. The frame fills the height and overhangs the
                    // width, because requiredSize ignores the incoming constraints.
                    val unit = if (widthUnit.compareTo(heightUnit) < 0) heightUnit else widthUnit
                    val companion = Modifier
                    val size = unit.value
                    val modifier = companion.requiredSize((9.0f * size).dp, (size * 16.0f).dp)
                    val moment = arg as MomentDto
                    val media = state as YouTubeLink
                    val link = moment.link
                    // The video id comes from the YouTubeLink, while the playback URL and
                    // thumbnail URL come from the moment's link.
                    val key = media.videoId
                    val composerImpl = composer
                    // Each branch has its own group key, so toggling the flag discards the player
                    // or thumbnail composition instead of reusing it.
                    if (flag) {
                        composerImpl.startReplaceGroup(-1385970012)
                        invokeComposable(composerImpl) { YoutubePlayer(key, media.startSeconds, link!!.url, modifier, true) }
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-1385798334)
                        // A null link is accepted here and passes a null thumbnail URL.
                        invokeComposable(composerImpl) { YoutubeThumbnail(key, link?.thumbnailUrl, modifier) }
                        composerImpl.endReplaceGroup()
                    }
                }
                return Unit
            }
            2 -> {
                val composer = p2
                val changedFlags = p3
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val status = arg as String
                    // An unknown or empty status falls to the else row, which uses the danger
                    // color just as rejected does. Pending takes the palette's warning color and
                    // verified takes success.
                    val banner = when (status) {
                        "rejected" -> Pair(
                            "Kimlik do\u011frulaman reddedildi \u2014 yeniden g\u00f6nder",
                            AppColors.danger,
                        )
                        "pending" -> Pair(
                            "Kimli\u011fin incelemede \u2014 onaylan\u0131nca ba\u015fvurabilirsin",
                            AppColors.palette().warning,
                        )
                        "verified" -> Pair("Kimli\u011fin do\u011fruland\u0131 \u2713", AppColors.success)
                        else -> Pair("Ba\u015fvuru i\u00e7in kimlik do\u011frulamas\u0131 zorunlu", AppColors.danger)
                    }
                    val text = banner.first
                    // The color is carried as its packed value. It is used once as the status text
                    // color below and once, rebuilt with toULong, as a 12% alpha tint behind the
                    // row.
                    val color = banner.second.value.toLong()
                    val companion = Modifier
                    // Clipping before the background rounds the tint's 16 dp corners; the
                    // background draws a rectangle that the clip trims.
                    val background = companion.fillMaxWidth(1.0f).clip(RoundedCornerShape(16.dp)).background(
                        Color(color.toULong()).copy(alpha = 0.12f),
                        RectangleShape,
                    )
                    val verified = flag
                    // Whether the banner can be tapped depends only on the flag, never on the
                    // status string.
                    val clickable = !verified
                    val composerImpl = composer
                    composerImpl.startReplaceGroup(674646771)
                    val kycViewModel = state as AppNavigator
                    val changed = composerImpl.changedInstance(kycViewModel)
                    var onClick = composerImpl.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        val reference = kycViewModel::openKyc
                        composerImpl.updateRememberedValue(reference)
                        onClick = reference
                    }
                    composerImpl.endReplaceGroup()
                    // Padding comes after clickable, so the 14 dp inset lies inside the tap area
                    // and the whole rounded row responds.
                    val rowModifier = background.clickable(enabled = clickable, onClick = onClick as () -> Unit).padding(
                        14.dp,
                    )
                    val verticalAlignment = Alignment.CenterVertically
                    val measurePolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composerImpl, 48)
                    // The hash is written to the node only on insert or when the remembered hash
                    // differs, which avoids a redundant apply on every recomposition.
                    val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = ComposeCalls.materializeModifier(composerImpl, rowModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Emit the row node and apply its measure policy, locals and modifier.
                    composerImpl.startReusableNode()
                    // A new node is created while the composer is inserting. Otherwise the
                    // existing node in this slot is reused, and only the updaters below touch it.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    // Updater.set applies a value only on insert or when it differs from the last
                    // one set, so these calls cost little on recomposition.
                    Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        run { composerImpl.updateRememberedValue(compositeKeyHash); composerImpl.apply(compositeKeyHash, setHash) }
                    }
                    Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
                    val rowScope = RowScopeInstance
                    val typography = ComposeCalls.localTypography()
                    // Children run left to right: the leading symbol, a 10 dp spacer, the status
                    // text, then the optional prompt.
                    text(
                        "\ud83e\udeaa", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, (composerImpl.consume(typography) as Typography).titleMedium, composerImpl, 6, 0, 65534,
                    )
                    ComposeCalls.spacer(composerImpl, companion.width(10.dp))
                    val bodyStyle = (composerImpl.consume(typography) as Typography).labelLarge
                    // A weight of 1 with fill gives the status text all the width the fixed
                    // children leave, which pushes the prompt to the right edge.
                    text(
                        text, with(rowScope) { Modifier.weight(1.0f, true) }, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, bodyStyle, composerImpl, 0, 0, 65528,
                    )
                    // The prompt sits in its own group so that it can appear or disappear between
                    // passes without disturbing slot matching.
                    composerImpl.startReplaceGroup(1384625344)
                    if (!verified) {
                        // The prompt uses the palette's primary text color, while the status text
                        // uses the banner color.
                        text(
                            "Do\u011frula \u203a", null, AppColors.palette().textPrimary.value.toLong(), 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, (composerImpl.consume(typography) as Typography).labelLarge, composerImpl, 6, 0, 65530,
                        )
                    }
                    composerImpl.endReplaceGroup()
                    // endNode() pairs with the startReusableNode() above and must come after the inner group is
                    // closed.
                    composerImpl.endNode()
                }
                return Unit
            }
            3 -> {
                val composer = p2
                val composerImpl = composer
                // There is no skip check here, so this branch runs on every call and must always
                // return a Modifier. The group opened here is closed on both return paths.
                composerImpl.startReplaceGroup(407783483)
                val controller = composerImpl.consume(OverlayLocals.LocalOverlayHost)
                val companion = Modifier
                // Returned unchanged, as the empty Modifier, when no overlay host is provided or
                // when the Long in state is null, 0 or negative.
                var result: Modifier = companion
                if (controller != null) {
                    val duration = state as Long?
                    if (duration != null && duration > 0L) {
                        composerImpl.startReplaceGroup(-225545929)
                        // Keying on duration means a new duration yields a fresh Animatable at 0,
                        // so progress restarts instead of continuing from the old value.
                        val durationChanged = composerImpl.changed(duration)
                        var animatable = composerImpl.rememberedValue()
                        val empty = Composer.Empty
                        if (durationChanged || animatable === empty) {
                            animatable = Animatable(0.0f)
                            composerImpl.updateRememberedValue(animatable)
                        }
                        val progress = animatable as Animatable<Float, AnimationVector1D>
                        composerImpl.endReplaceGroup()
                        composerImpl.startReplaceGroup(-225544333)
                        val durationChanged2 = composerImpl.changed(duration)
                        var holder = composerImpl.rememberedValue()
                        // The OverlayAnchor is also replaced when the duration changes. The same
                        // instance is passed to the dispose callbacks and to the position callback
                        // below.
                        if (durationChanged2 || holder === empty) {
                            holder = OverlayAnchor()
                            composerImpl.updateRememberedValue(holder)
                        }
                        val bounds = holder as OverlayAnchor
                        composerImpl.endReplaceGroup()
                        composerImpl.startReplaceGroup(-225541953)
                        val effectChanged = composerImpl.changed(controller) or composerImpl.changed(duration) or composerImpl.changedInstance(progress)
                        var effect = composerImpl.rememberedValue()
                        if (effectChanged || effect === empty) {
                            effect = EffectAnimationJob(controller, duration, progress, null)
                            composerImpl.updateRememberedValue(effect)
                        }
                        composerImpl.endReplaceGroup()
                        // Keyed on controller and duration, so a change in either cancels the
                        // running job and starts the remembered one. Progress is replaced only
                        // with duration, so it adds no separate restart.
                        invokeComposable(composerImpl) { LaunchedEffect(controller, duration, effect as suspend CoroutineScope.() -> Unit) }
                        val enabled = flag
                        composerImpl.startReplaceGroup(-225529193)
                        val disposeChanged = composerImpl.changed(enabled) or composerImpl.changed(controller) or
                            composerImpl.changed(duration) or composerImpl.changedInstance(bounds)
                        var disposable = composerImpl.rememberedValue()
                        if (disposeChanged || disposable === empty) {
                            disposable = EffectCallbacks(enabled, controller, duration, bounds)
                            composerImpl.updateRememberedValue(disposable)
                        }
                        composerImpl.endReplaceGroup()
                        // This effect also keys on the flag, so toggling it disposes and reruns
                        // the callbacks even when controller and duration stay the same.
                        invokeComposable(composerImpl) { DisposableEffect(controller, duration, enabled, disposable as DisposableEffectScope.() -> DisposableEffectResult) }
                        composerImpl.startReplaceGroup(-225522631)
                        val positionChanged = composerImpl.changedInstance(bounds) or composerImpl.changed(enabled) or
                            composerImpl.changed(controller) or composerImpl.changed(duration)
                        var onPositioned = composerImpl.rememberedValue()
                        if (positionChanged || onPositioned === empty) {
                            onPositioned = EffectCallbacks(bounds, enabled, controller, duration)
                            composerImpl.updateRememberedValue(onPositioned)
                        }
                        composerImpl.endReplaceGroup()
                        // Layout coordinates are reported to the remembered callback, which holds
                        // the same anchor as the dispose callbacks.
                        val positioned = companion.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
                        composerImpl.startReplaceGroup(-225518326)
                        val progressChanged = composerImpl.changedInstance(progress)
                        // arg must hold a Shape for kind 3, or this cast fails before anything is
                        // drawn.
                        val shape = arg as Shape
                        val drawChanged = progressChanged or composerImpl.changed(shape)
                        var onDraw = composerImpl.rememberedValue()
                        if (drawChanged || onDraw === empty) {
                            // The draw lambda shares the progress Animatable with the launched job
                            // and is rebuilt when the shape or that instance changes.
                            onDraw = DrawLambdas(progress, 4, shape)
                            composerImpl.updateRememberedValue(onDraw)
                        }
                        composerImpl.endReplaceGroup()
                        // The draw modifier is chained after the positioning modifier. The caller
                        // receives this chain in place of Unit.
                        result = positioned.drawWithContent(onDraw as ContentDrawScope.() -> Unit)
                        // Closes the outer group before the early return; leaving it open would
                        // unbalance the composer's groups.
                        composerImpl.endReplaceGroup()
                        return result
                    }
                }
                // Closes the outer group on the path where no animation is set up.
                composerImpl.endReplaceGroup()
                return result
            }
            else -> {
                val composer = p2
                val changedFlags = p3
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val companion = Modifier
                    // Gives 16 dp on each side and 28 dp at the bottom; the second padding adds
                    // only the bottom inset.
                    val sheetModifier = companion.fillMaxWidth(1.0f).padding(horizontal = 16.dp).padding(
                        0.dp,
                        0.dp,
                        0.dp,
                        28.dp,
                    )
                    // Children stack with 10 dp between them: the title first, then each entry
                    // row.
                    val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.spacedBy(10.dp), Alignment.Start, composer, 6)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val composerImpl = composer
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = ComposeCalls.materializeModifier(composer, sheetModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Emit the column node and apply its measure policy, locals and modifier.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // Uses the same hash-write rule as the banner row: apply only on insert or
                    // when the hash changed.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        run { composerImpl.updateRememberedValue(compositeKeyHash); composerImpl.apply(compositeKeyHash, setHash) }
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val titleColor = AppColors.palette().textPrimary.value.toLong()
                    val titleStyle = (composerImpl.consume(ComposeCalls.localTypography()) as Typography).titleMedium
                    text(
                        "\ud83d\udee1\ufe0f Yetkili / Yasakl\u0131", null, titleColor, 0L, null, FontWeight.Bold, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196614, 0, 65498,
                    )
                    composerImpl.startReplaceGroup(-1566479870)
                    // The banned-users entry is only shown when the flag is set.
                    val entries = listOfNotNull(
                        *
                        arrayOf<Triple<String, String, () -> Unit>?>(
                            Triple("\ud83d\udee1\ufe0f", "Oda yetkilileri", state as () -> Unit),
                            if (flag) {
                                Triple("\ud83d\udeab", "Yasakl\u0131lar (yasa\u011f\u0131 kald\u0131r)", arg as () -> Unit)
                            } else {
                                null
                            },
                        ),
                    ) as ArrayList<Triple<String, String, () -> Unit>>
                    // Each entry emits its own row node, and endNode() closes it at the end of the
                    // iteration.
                    for (entry in entries) {
                        val icon = entry.first
                        val label = entry.second
                        val onClick = entry.third
                        val fullWidth = companion.fillMaxWidth(1.0f)
                        val corner = 14f
                        // Each row is clipped to 14 dp corners, filled with the palette surface
                        // color, made tappable over that whole area, then inset 14 dp for its
                        // content.
                        val rowModifier = fullWidth.clip(RoundedCornerShape(corner.dp)).background(
                                    AppColors.palette().surface,
                                    RectangleShape,
                                ).clickable(
                                onClick = onClick,
                            ).padding(
                            corner.dp,
                        )
                        val verticalAlignment = Alignment.CenterVertically
                        val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                        val rowHash = composer.compositeKeyHashCode.hashCode()
                        val rowLocals = composerImpl.currentCompositionLocalMap
                        val rowMaterialized = ComposeCalls.materializeModifier(composer, rowModifier)
                        val rowConstructor = ComposeUiNode.Constructor
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(rowConstructor)
                        } else {
                            composerImpl.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        val rowSetHash = ComposeUiNode.SetCompositeKeyHash
                        if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                            run { composerImpl.updateRememberedValue(rowHash); composerImpl.apply(rowHash, rowSetHash) }
                        }
                        Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
                        val rowScope = RowScopeInstance
                        // The icon is drawn at 22 sp with no style. The label after it is weighted
                        // to fill the row, and a 20 sp chevron in the secondary text color closes
                        // it.
                        text(
                            icon, null, 0L, 22.sp.packedValue, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 3072, 0, 131062,
                        )
                        ComposeCalls.spacer(composer, companion.width(12.dp))
                        val labelColor = AppColors.palette().textPrimary.value.toLong()
                        val labelStyle = (composerImpl.consume(ComposeCalls.localTypography()) as Typography).titleSmall
                        text(
                            label, with(rowScope) { Modifier.weight(1.0f, true) }, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, labelStyle, composer, 0, 0, 65528,
                        )
                        text(
                            "\u203a", null, AppColors.palette().textSecondary.value.toLong(), 20.sp.packedValue, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 3078, 0, 131058,
                        )
                        composerImpl.endNode()
                    }
                    // The entries group must close before the column's endNode, in the reverse of
                    // the order they were opened.
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()
                }
                return Unit
            }
        }
    }
}
