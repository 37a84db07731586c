package app.chat

import app.ui.rows.ActionCollector

/** Olay akışını ActionCollector ile dinler; toplama hiç bitmez. */
class FlowCollectRunner(private val holder: DmViewModel) {
    suspend operator fun invoke() {
        // Suspends while the events flow is active; cancel the calling scope to stop it.
        holder.appContainer.musicController.events.collect(ActionCollector(11, holder))
    }
}
