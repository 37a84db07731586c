/*
 * Collects painter states from a flow and passes each one to the painter's updateState. It also
 * acts as a function reference to that method, so equality and hashing follow the delegate
 * reference, and two emitters for the same painter compare equal.
 */
package app.image.painter

import coil.compose.AsyncImagePainter
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each emitted painter state to the painter.
 */
class StateEmitter(
    @JvmField val painter: AsyncImagePainter,
) : FlowCollector<AsyncImagePainter.State>, FunctionAdapter {
    override suspend fun emit(value: AsyncImagePainter.State) {
        painter.updateState(value)
    }

    override fun getFunctionDelegate(): Function<*> =
        AdaptedFunctionReference(
            2,
            painter,
            AsyncImagePainter::class.java,
            "updateState",
            "updateState(Lcoil/compose/AsyncImagePainter\$State;)V",
            4,
        )

    /**
     * Equal only to another collector that is also a function adapter with an equal delegate.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
