/*
 * Composable lambda with two roles chosen by kind, and content and margin change meaning with it.
 * Kind 0 takes a Modifier and returns it with a graphicsLayer whose scale springs to margin while
 * the InteractionSource in content is pressed, and back to 1 otherwise; pressTracker feeds the
 * pressed state and SpinnerDrawBlock applies the scale. Any other kind is BoxWithConstraints
 * content that passes the width left after subtracting margin dp, in pixels, to the function held
 * in content.
 */
package app.palette

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.login.composableValue
import app.login.invokeComposable
import kotlinx.coroutines.CoroutineScope

@OptIn(InternalComposeApi::class)
class ProgressModifierLambda(
    @JvmField val content: Any,
    @JvmField val margin: Float,
    /** 0 = press-scale modifier factory, any other = BoxWithConstraints content */
    @JvmField val kind: Int,
) : (Any?, Composer, Int) -> Any {

    override fun invoke(p1: Any?, p2: Composer, p3: Int): Any {
        return when (kind) {
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2
                composer.run {
                    // Each startReplaceableGroup must pair with an endReplaceableGroup in nested
                    // order: the inner group opened below closes first, and this outer one closes
                    // just before the modifier is returned.
                    startReplaceableGroup(-1296822217)
                    var pressedValue = rememberedValue()
                    if (pressedValue === Composer.Empty) {
                        pressedValue = mutableStateOf(value = false)
                        updateRememberedValue(pressedValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val pressed = pressedValue as MutableState<Boolean>
                    val interactionSource = content as InteractionSource
                    // A new InteractionSource rebuilds the tracker so it collects from that
                    // source, and LaunchedEffect, keyed on the same source, restarts the
                    // collection.
                    val sourceChanged = changed(interactionSource)
                    var pressEffect = rememberedValue()
                    if (sourceChanged || pressEffect === Composer.Empty) {
                        pressEffect = pressTracker(interactionSource, pressed)
                        updateRememberedValue(pressEffect)
                    }
                    // Effect keyed on the interaction source that keeps [pressed] up to date
                    @Suppress("UNCHECKED_CAST")
                    val effect = pressEffect as suspend CoroutineScope.() -> Unit
                    invokeComposable(this) { LaunchedEffect(interactionSource, effect) }
                    // The target is margin while pressed, e.g. 0.9 shrinks the element to 90%, and
                    // 1f otherwise; a damping ratio below 1 overshoots before settling.
                    @Suppress("UNCHECKED_CAST")
                    val progressState = composableValue(this) { animateFloatAsState(
                        if (pressed.value) margin else 1f,
                        spring(dampingRatio = 0.55f, stiffness = 650f),
                        label = "basincOlcegi",
                    ) }
                    startReplaceableGroup(445638686)
                    // The layer block is rebuilt only when the State object itself changes; its
                    // value is read inside the block at layer time, so animation frames update the
                    // scale without recomposing here.
                    val stateChanged = changed(progressState)
                    var rememberedValue = rememberedValue()
                    if (stateChanged || rememberedValue === Composer.Empty) {
                        val scaleBlock = SpinnerDrawBlock(kind = 0, progressState = progressState)
                        updateRememberedValue(value = scaleBlock)
                        rememberedValue = scaleBlock
                    }
                    endReplaceableGroup()
                    @Suppress("UNCHECKED_CAST") val scaleBlock =
                        rememberedValue as (Any?) -> Unit
                    val graphicsLayer = modifier.graphicsLayer(block = scaleBlock)
                    endReplaceableGroup()
                    graphicsLayer
                }
            }
            else -> {
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2
                var dirty = p3
                // The low bits of p3 describe scope, and if none are set the composer is asked:
                // the result is 4 when scope changed and 2 when it did not.
                if (dirty and 6 == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                // Skips only when p3 carried the 16 bit, scope is unchanged and bit 1 is clear.
                // For example, p3 of 16 with an unchanged scope gives 18 and skips, while a
                // changed scope gives 20, masks to 16 and runs.
                if (dirty and 19 == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val density = composer.consume(LocalDensity)
                    // For example, a maxWidth of 200dp minus a margin of 24 gives 176dp, which is
                    // 352px at density 2; a 16dp width would go negative and is clamped to 0.
                    val available = Dp(scope.maxWidth.value - margin)
                    val end = if (available < 0.dp) 0.dp else available
                    val start = with(density) { end.toPx() }
                    @Suppress("UNCHECKED_CAST")
                    val content = content as (Float, Composer, Int) -> Unit
                    val x = 0
                    content(start, composer, x)
                }
                Unit
            }
        }
    }
}

/** The press effect [ProgressModifierLambda] remembers for a source (collectIsPressedAsState's): [pressed] while any press is down. */
private fun pressTracker(source: InteractionSource, pressed: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    val presses = mutableListOf<PressInteraction.Press>()
    source.interactions.collect { interaction ->
        when (interaction) {
            is PressInteraction.Press -> presses.add(interaction)
            is PressInteraction.Release -> presses.remove(interaction.press)
            is PressInteraction.Cancel -> presses.remove(interaction.press)
        }
        // This runs after every interaction, so non-press interactions rewrite the same value, and
        // a Release or Cancel for an untracked press removes nothing.
        pressed.value = presses.isNotEmpty()
    }
}
