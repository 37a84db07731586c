package app.actions

import androidx.compose.runtime.MutableState

/**
 * A row's click, written from ListItemContent3 (its only caller, kind [kind] 16): the tapped [target] goes into
 * [payload], the state that opens its detail (a moderation analysis row, as ModerationScreenKt's list does).
 */
class ActionDispatcher(private val target: Any?, private val kind: Int, private val payload: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (payload as MutableState<Any?>).value = target
    }
}
