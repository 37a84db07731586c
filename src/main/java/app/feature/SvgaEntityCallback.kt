package app.feature

import androidx.compose.runtime.MutableState
import com.opensource.svgaplayer.SVGAVideoEntity
import kotlin.jvm.internal.Ref

/**
 * A decoded SVGA animation handed to [state] (LambdaDispatcher kind 27's load, its [kind] 21) while [active] holds:
 * the effect's disposer clears it, so a load that ends after the effect left writes nothing.
 */
class SvgaEntityCallback(private val active: Ref.BooleanRef, private val kind: Int, private val state: MutableState<*>) : (SVGAVideoEntity) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(entity: SVGAVideoEntity) {
        if (active.element) (state as MutableState<Any?>).value = entity
    }
}
