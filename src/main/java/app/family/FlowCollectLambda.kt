package app.family

import androidx.compose.runtime.snapshotFlow
import app.ui.rows.ActionCollector

class FlowCollectLambda(val viewModel: VideoPlayerController) {
    suspend fun run() {
        // snapshotFlow never completes, so this suspends until its coroutine is cancelled.
        snapshotFlow(StreamStateProvider(viewModel, 1)).collect(ActionCollector(7, viewModel))
    }
}

/** Plays the queue's current row while the host runs (HostVideoPlayer): FlowCollectLambda's loop. */
suspend fun VideoPlayerController.runPlaybackLoop() = FlowCollectLambda(this).run()
