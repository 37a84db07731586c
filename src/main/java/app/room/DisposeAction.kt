package app.room

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.palette.AppTheme
import app.palette.PaletteTheme

/** What a DisposableEffect undoes on disposal; [kind] picks how [target] is used. */
class DisposeAction(private val kind: Int, private val target: Any?) : DisposableEffectResult {
    /** Releases the arena's [player] (OffsetOrEffectFunction's effect). */
    constructor(scope: DisposableEffectScope, player: MediaPlayer) : this(17, { player.release() })

    override fun dispose() {
        when (kind) {
            // Puts back the palette that was in force before the screen switched it.
            8 -> PaletteTheme.setPaletteState(target as AppTheme)
            // Stops an SVGA load's callback (LambdaDispatcher kind 27) from writing into a state that has left.
            11 -> (target as kotlin.jvm.internal.Ref.BooleanRef).element = false
            // Runs the callback handed in.
            17 -> (target as () -> Any?)()
        }
    }
}
