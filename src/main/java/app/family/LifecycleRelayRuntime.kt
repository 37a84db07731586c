package app.family

// Library lifecycle observers that R8 merged into the LifecycleRelay class (its kinds 2 and up), moved out of
// LifecycleRelay.kt: kind 2 is androidx.navigation's NavController observer (its internal hostLifecycleState, private
// _graph and backQueue, NavBackStackEntry's internal updateState), the last an unidentified library observer (R8's
// u3.a) with a flag set on start. Nothing in the app builds them, and they stay out of the build.

import androidx.lifecycle.Lifecycle

fun lifecycleRelayLibraryKinds(kind: Int, target: Any, event: Lifecycle.Event) {
        when (kind) {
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
