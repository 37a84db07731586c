package app.family

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

// Forwards lifecycle events to the target selected by kind.
class LifecycleRelay(val kind: Int, val target: Any) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The target is cast by kind, so a target of the wrong type throws ClassCastException on
        // the first event.
        when (kind) {
            0 -> {
                val p = target as ExoPlayer
                when (event) { Lifecycle.Event.ON_PAUSE -> p.playWhenReady = false; Lifecycle.Event.ON_RESUME -> p.playWhenReady = true; else -> {} }
            }
            1 -> {
                val c = target as PlaybackViewModel
                when (event) {
                    Lifecycle.Event.ON_RESUME -> c.playWhenReadyState.value = true
                    Lifecycle.Event.ON_PAUSE -> c.playWhenReadyState.value = false
                    else -> { }
                }
            }
            2 -> {
                val room = target as n3.B_2
                // The target state is recorded even when c is null; peers are only updated when c
                // is set.
                room.r = event.targetState
                // iterate over a copy so entries may change the queue while being updated
                if (room.c != null) for (peer in room.g.toList()) { peer.d = event.targetState; peer.h() }
            }
            else -> {
                val p = target as u3.a
                when (event) { Lifecycle.Event.ON_START -> p.h = true; Lifecycle.Event.ON_STOP -> p.h = false; else -> {} }
            }
        }
    }
}
