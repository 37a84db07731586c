/*
 * Supplies a Compose indication whose create hands back a new AudioPulseNode bound to the given
 * interaction source. Equality is identity, and the hash is a fixed value.
 */
package app.palette

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.node.DelegatableNode

object NoRippleIndication : IndicationNodeFactory {
    override fun create(interactionSource: InteractionSource): DelegatableNode {
        return AudioPulseNode(interactionSource)
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return 31250
    }
}
