@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

/** The node updates that decompiled layout bodies make with an explicit composer. */
object NodeUpdates {
    /** Remembers [key] and hands [value] to the node being emitted through [block] (ComposeUiNode.SetCompositeKeyHash). */
    fun applyCompositeKeyHash(key: Int, composer: Composer, value: Int, block: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(key)
        composer.apply(value, block)
    }
}
