/*
 * Handles an expired invite: only when inviteId is set and the countdown has reached zero, it
 * waits 1.5 seconds, resyncs, and clears lastError if that still holds this same battle's invite.
 */
package app.live

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.PkInviteEvent
import kotlinx.coroutines.delay

@Suppress("UNUSED_PARAMETER", "UNUSED", "UNUSED_VARIABLE")
internal suspend fun PkInviteTimeout(inviteId: Long?, appRepository: AppState, event: PkInviteEvent, countdown: MutableState<Long>) {
        if (inviteId == null || countdown.value != 0L) return
        delay(1500)
        appRepository.syncGifts()
        if ((appRepository.lastError.value as? PkInviteEvent)?.battleId == event.battleId) {
            appRepository.lastError.value = null
        }
}
