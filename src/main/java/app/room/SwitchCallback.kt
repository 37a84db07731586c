package app.room

import androidx.compose.runtime.DisposableEffectResult
import app.arena.PkEffectTimeline

/** What an effect leaves to run when it leaves the composition; [kind] 18 (DispatchLambda's last branch) stops the PK
 * effect timeline it was started for. */
class SwitchCallback(private val kind: Int, private val target: Any?) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 18) (target as PkEffectTimeline).stop()
    }
}
