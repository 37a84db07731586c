/*
 * A layout modifier that scales its content with a spring driven by press interactions. The
 * element creates one PressScaleNode and, on update, copies the target scale but restarts
 * collection only when a different interaction source arrives. The node collects its source from
 * attach onward and applies the animated value in a placement layer, so measurement and size are
 * untouched.
 */
package app.palette

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Shrinks the content to [pressedScale] while [interactionSource] reports a press and springs it
 * back on release or cancel (the bottom bar's tab items).
 */
data class PressScaleElement(
    val interactionSource: InteractionSource,
    val pressedScale: Float,
    val variant: Int,
) : ModifierNodeElement<PressScaleNode>() {
    override fun create() = PressScaleNode(interactionSource, pressedScale)

    override fun update(node: PressScaleNode) {
        node.pressedScale = pressedScale
        // Compared by identity, so an equal but distinct source still restarts collection, while
        // the same source keeps its running collector.
        if (node.interactionSource !== interactionSource) {
            node.interactionSource = interactionSource
            // A detached node has no coroutine scope yet; onAttach starts collection later.
            if (node.isAttached) node.collect()
        }
    }
}

class PressScaleNode(var interactionSource: InteractionSource, var pressedScale: Float) : Modifier.Node(), LayoutModifierNode {
    private val scale = Animatable(1f)
    private var job: Job? = null

    override fun onAttach() = collect()

    fun collect() {
        // Cancelling the previous collector leaves only one source driving the scale.
        job?.cancel()
        job = coroutineScope.launch {
            interactionSource.interactions.collect { interaction ->
                val target = if (interaction is PressInteraction.Press) pressedScale else 1f
                // Each event starts its own animation; a newer animateTo on the same Animatable
                // cancels the one still running.
                launch { scale.animateTo(target, spring()) }
            }
        }
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            // Scaling happens in the layer at draw time, so the reported size stays the measured
            // size and neighbours don't move.
            placeable.placeWithLayer(0, 0) {
                scaleX = scale.value
                scaleY = scale.value
            }
        }
    }
}
