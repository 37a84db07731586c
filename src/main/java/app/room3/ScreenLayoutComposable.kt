/*
 * Composes a rounded, bordered panel whose content is drawn at a reduced density, as a (Composer,
 * Int) lambda. It emits layout nodes directly on the composer: an outer column, an optional
 * drag-handle box whose pointer handler works on expanded, and a content box that wraps content in
 * a LocalDensity override. Every node follows the same order of calls: start a reusable node,
 * create or reuse it, set measure policy, composition locals, key hash and modifier, then close it
 * with endNode. The two final endNode calls close the content box and then the outer column.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.room3

import android.content.res.Configuration

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.compose.NodeUpdates
import app.roomui.HandleDragHandler
import app.login.ComposeCalls
import app.palette.PaletteTheme
import app.theme.ThemedContent
import app.ui.borderOf
import app.ui.withBorder

class ScreenLayoutComposable(
    val padding: Float,
    val configuration: Configuration,
    val backgroundColor: Long,
    val showTitle: Boolean,
    val showBorder: Boolean,
    val expanded: MutableState<Boolean>,
    val density: Density,
    val fraction: Float,
    val content: ComposableLambda
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed equal 2 when no argument changed. Only then, and only if the
        // composer allows skipping, is the whole body skipped.
        if (changed and 3 == 2) {
            val impl = composer
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }

        // RoundedCornerShape with an Int takes a percent, so each corner is 18% of the shorter
        // side.
        val shape = RoundedCornerShape(18)
        // Width is the padding field in dp. Height is capped at screen height less 96 dp, so an
        // 800 dp screen gives at most 704 dp. clip comes before background, so the fill follows
        // the rounded corners.
        val boxModifier = Modifier
            .width(padding.dp)
            .heightIn(max = (configuration.screenHeightDp.toFloat() - 96).dp)
            .clip(shape)
            .background(Color(backgroundColor.toULong()), RectangleShape)
            .border(
                width = 1.5.dp,
                brush = Brush.linearGradient(
                    listOf(
                        PaletteTheme.primaryColor,
                        PaletteTheme.secondaryColor
                    )
                ),
                shape = shape
            )

        // Outer column node
        val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        // The key hash and local map are read before the node starts, so they describe this
        // position in the composition.
        val keyHash = composer.compoundKeyHash
        val impl = composer
        val localMap = impl.currentCompositionLocalMap
        val columnModifier = ComposeCalls.materializeModifier(composer, boxModifier)
        val factory = ComposeUiNode.Constructor
        // On first composition a new node is created from factory. On later compositions the node
        // already in this slot is reused.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(localMap, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when inserting or when the remembered hash differs, so an
        // unchanged position causes no write.
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            NodeUpdates.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)

        // This replaceable group wraps the optional handle so slot positions stay aligned when
        // showTitle changes between compositions.
        composer.startReplaceableGroup(-1658441095)
        if (showTitle) {
            // Drag handle area
            val handleArea = Modifier.fillMaxWidth(1f).height(22.dp)
            composer.startReplaceableGroup(-1658436938)
            // The handler is remembered in this group, so one HandleDragHandler instance lives
            // across recompositions rather than a new one each time.
            var remembered = impl.rememberedValue()
            if (remembered === Composer.Empty) {
                remembered = HandleDragHandler(2, expanded)
                impl.updateRememberedValue(remembered)
            }
            val handler = remembered as PointerInputEventHandler
            composer.endReplaceableGroup()
            // Keying pointerInput on Unit means the gesture handler is not restarted on
            // recomposition.
            val handleModifier = handleArea.pointerInput(Unit, handler)
            val handlePolicy = ComposeCalls.boxMeasurePolicy(Alignment.Center, false)
            val handleKeyHash = composer.compoundKeyHash
            val handleLocalMap = impl.currentCompositionLocalMap
            val materializedHandle = ComposeCalls.materializeModifier(composer, handleModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(handlePolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(handleLocalMap, setLocals)
            if (impl.inserting || impl.rememberedValue() != handleKeyHash) {
                NodeUpdates.applyCompositeKeyHash(handleKeyHash, impl, handleKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedHandle, setModifier)
            // Draws the visible 44 by 5 dp pill, centred in the 22 dp strip by handlePolicy, in
            // the palette's handle colour at 70% alpha.
            ComposeCalls.box(
                Modifier
                    .size(44.dp, 5.dp)
                    .clip(RoundedCornerShape(3))
                    .background(PaletteTheme.palette.handleColor.copy(alpha = 0.7f), RectangleShape),
                composer,
                0
            )
            // Closes the handle node. It pairs with the startReusableNode for the handle above.
            impl.endNode()
        }
        composer.endReplaceableGroup()

        // borderOf reads from the composer, so it runs inside its own group, which is entered on
        // every composition whether or not showBorder is set.
        composer.startReplaceableGroup(-1658420780)
        val contentModifier = if (showBorder) {
            Modifier.withBorder(borderOf(composer))
        } else {
            Modifier
        }
        composer.endReplaceableGroup()

        // Content box node
        val layoutModifier = contentModifier.padding(top = if (showTitle) 0.dp else 10.dp)
        // Content sits at top-start. The modifier built above adds a 10 dp top gap only when there
        // is no title, so with a title the content starts right under the 22 dp handle strip.
        val contentPolicy = ComposeCalls.boxMeasurePolicy(Alignment.TopStart, false)
        val contentKeyHash = composer.compoundKeyHash
        val contentLocalMap = impl.currentCompositionLocalMap
        val materializedContent = ComposeCalls.materializeModifier(composer, layoutModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        Updater<ComposeUiNode>(composer).set(contentPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(contentLocalMap, setLocals)
        if (impl.inserting || impl.rememberedValue() != contentKeyHash) {
            NodeUpdates.applyCompositeKeyHash(contentKeyHash, impl, contentKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materializedContent, setModifier)

        // The content is drawn with the density scaled by fraction.
        val localDensity = LocalDensity
        // Only density is scaled. Density 3 with fraction 0.8 gives 2.4, so a 100 dp child takes
        // 240 px instead of 300 px. fontScale stays the same, but sp sizes still shrink because
        // they convert through density.
        val scaledDensity = density.density * fraction
        val fontScale = density.fontScale
        // The content, wrapped by ThemedContent, is remembered as a composable lambda and composed
        // under the scaled density.
        ComposeCalls.compositionLocalProvider(
            localDensity provides Density(scaledDensity, fontScale),
            ComposeCalls.rememberLambda(-801657834, ThemedContent(content, 2), composer),
            composer,
            56
        )

        impl.endNode()
        impl.endNode()
    }
}
