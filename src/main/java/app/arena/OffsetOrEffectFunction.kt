package app.arena

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.unit.IntOffset
import app.room.DisposeAction
import kotlin.math.roundToInt

/**
 * Variant 0 offsets an element to the slot's anchor; any other variant builds
 * the dispose action that releases the given [MediaPlayer].
 */
class OffsetOrEffectFunction(val variant: Int, val target: Any) :
    Function1<Any, Any> {

    /**
     * What target must be depends on variant. A mismatched type throws a ClassCastException at the
     * cast.
     */
    override fun invoke(p1: Any): Any {
        return when (variant) {
            0 -> {
                val state = target as PkSeatLayout
                IntOffset(state.baseX.roundToInt(), state.anchorY.roundToInt())
            }
            else -> DisposeAction(p1 as DisposableEffectScope, target as MediaPlayer)
        }
    }
}
