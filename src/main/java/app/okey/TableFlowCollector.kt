/*
 * Initializes the optional sound manager first, then collects the view model's shared events
 * without end, through an event collector tied to the page state and callback.
 */
package app.okey

import app.callbacks.EventCallback
import app.sound.SoundEffectManager
import app.ui.EventCollector

internal class TableFlowCollector(
    private val job: SoundEffectManager?,
    private val owner: OkeyTableViewModel,
    private val pageState: androidx.compose.runtime.MutableState<*>,
    private val callback: EventCallback,
) {
    suspend fun run(): Nothing {
        job?.initialize()
        owner.sharedEvents.collect(EventCollector(pageState, callback, job, 8))
    }
}
