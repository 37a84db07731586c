/*
 * Pauses and resumes an ExoPlayer as its lifecycle owner moves between pause and resume. The kind
 * value selects the behaviour, and only kind 0 acts.
 */
package app.family

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

/** SAM: ExoPlayer pause/resume */
internal class LifecycleObserverAdapter(
    private val kind: Int,
    private val target: Any,
    private val source: Any,
) : LifecycleEventObserver {
    override fun onStateChanged(source2: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val p = target as ExoPlayer
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> p.playWhenReady = false
                    // Play restarts only if the gate state is false; when it is true, the player
                    // stays paused after ON_RESUME.
                    Lifecycle.Event.ON_RESUME -> p.playWhenReady = !(source as MutableState<Boolean>).value
                    else -> Unit
                }
            }
            // Other kinds were androidx.activity's back-dispatch observer, which R8 merged in
            // (LifecycleObserverAdapterRuntime.kt).
            else -> Unit
        }
    }
}
