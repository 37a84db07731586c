package app.ui

import androidx.compose.runtime.MutableState
import app.callbacks.EventCallback
import app.okey.SharedEventsKind
import app.sound.PkSound
import app.sound.SoundEffectManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a screen's one-off events. Kind 8 (the okey table's TableFlowCollector): the event is kept in [pageState]
 * and handed to [callback]; a YourTurn is heard through [sound] (none when the table is muted).
 */
class EventCollector(
    private val pageState: MutableState<*>,
    private val callback: EventCallback,
    private val sound: SoundEffectManager?,
    val kind: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (pageState as MutableState<Any?>).value = value
        if (value == SharedEventsKind.YourTurn) sound?.playNow(PkSound.WHISTLE)
        callback.onEvent(value)
    }
}
