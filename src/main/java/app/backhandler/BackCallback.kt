package app.backhandler

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

/**
 * Back callback of handleBackPress: a started back gesture runs [onBack] in [scope] with the
 * gesture's progress events as a flow; the flow completes when back is pressed and the run is
 * cancelled when the gesture is cancelled.
 */
class BackCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    lateinit var scope: CoroutineScope
    var onBack: suspend (Flow<BackEventCompat>) -> Unit = {}
    private var events: Channel<BackEventCompat>? = null
    private var job: Job? = null

    private fun start(): Channel<BackEventCompat> {
        job?.cancel()
        val channel = Channel<BackEventCompat>(Channel.BUFFERED)
        events = channel
        val block = onBack
        job = scope.launch { block(channel.consumeAsFlow()) }
        return channel
    }

    override fun handleOnBackStarted(backEvent: BackEventCompat) {
        start()
    }

    override fun handleOnBackProgressed(backEvent: BackEventCompat) {
        events?.trySend(backEvent)
    }

    override fun handleOnBackPressed() {
        // A press without a started gesture still runs onBack, with an empty flow.
        (events ?: start()).close()
        events = null
    }

    override fun handleOnBackCancelled() {
        events?.close()
        events = null
        job?.cancel()
    }
}
