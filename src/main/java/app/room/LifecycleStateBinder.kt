/*
 * Observes lifecycle events and runs one of two reactions, chosen by kind. Kind 0 marks the
 * VideoPlaybackState owner as locked on stop. On the next resume after a stop, it sets the Boolean
 * state to true. Any other kind runs the stored callback on resume and keeps the pause result in
 * ref. On pause it runs that result and clears it.
 */
package app.room

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import kotlin.jvm.internal.Ref

class LifecycleStateBinder(
    val owner: Any?,
    val ref: java.io.Serializable,
    val state: Any?,
    val kind: Int
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val stopped = ref as Ref.BooleanRef
                if (event == Lifecycle.Event.ON_STOP) {
                    (owner as VideoPlaybackState).locked = true
                    // The flag makes only a resume that follows a stop set the state. A resume
                    // without an earlier stop does nothing.
                    stopped.element = true
                } else if (event == Lifecycle.Event.ON_RESUME && stopped.element) {
                    stopped.element = false
                    @Suppress("UNCHECKED_CAST")
                    val mutableState = state as MutableState<Boolean>
                    mutableState.value = true
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val obsRef = ref as Ref.ObjectRef<LifecyclePauseOrDisposeEffectResult?>
                // In Lifecycle.Event's declared order, ordinal 2 is ON_RESUME and ordinal 3 is
                // ON_PAUSE.
                when (event.ordinal) {
                    2 -> {
                        @Suppress("UNCHECKED_CAST")
                        val callback = state as (LifecycleResumePauseEffectScope) -> LifecyclePauseOrDisposeEffectResult?
                        obsRef.element = callback(owner as LifecycleResumePauseEffectScope)
                    }
                    3 -> {
                        obsRef.element?.runPauseOrOnDisposeEffect()
                        obsRef.element = null
                    }
                }
            }
        }
    }
}
