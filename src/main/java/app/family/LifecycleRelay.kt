/*
 * Maps pause and resume to playback. Kind 0 toggles an ExoPlayer's playWhenReady directly, kind 1
 * sets a controller's playWhenReadyState value, and every other event or kind is ignored.
 */
package app.family

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

// Forwards lifecycle events to the target selected by kind.
class LifecycleRelay(val kind: Int, val target: Any) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                // This cast throws ClassCastException if target doesn't match the kind, so the
                // kind and target given to the constructor must agree.
                val p = target as ExoPlayer
                when (event) { Lifecycle.Event.ON_PAUSE -> p.playWhenReady = false; Lifecycle.Event.ON_RESUME -> p.playWhenReady = true; else -> {} }
            }
            1 -> {
                val c = target as VideoPlayerController
                when (event) {
                    Lifecycle.Event.ON_RESUME -> c.playWhenReadyState.value = true
                    Lifecycle.Event.ON_PAUSE -> c.playWhenReadyState.value = false
                    else -> { }
                }
            }
            // Kinds 2 and up were library observers R8 merged in (LifecycleRelayRuntime.kt).
            else -> {}
        }
    }
}
