package app.okey

import app.events.PollSample
import kotlinx.coroutines.delay

internal class BestCandidatePoll(private val owner: OkeyTableViewModel) {
    suspend fun run() {
        var best: PollSample? = null
        // Üç örnek al, bitiş ile başlangıç farkı en küçük olanı tut.
        repeat(3) { i ->
            if (i > 0) delay(400)
            // A null sample is skipped, and a tie keeps the earlier sample.
            owner.appContainer.roomSocket.syncTime()?.let { s -> if (best == null || (s.end - s.start) < (best!!.end - best!!.start)) best = s }
        }
        // The clock is left untouched when all three samples are null.
        best?.let { owner.serverClock.addSample(it) }
    }
}
