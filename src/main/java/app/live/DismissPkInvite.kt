/*
 * Declines the invite's battle through the API, then resyncs with syncGifts and clears lastError
 * without checking the request's result.
 */
package app.live

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.PkInviteEvent

@Suppress("UNUSED_PARAMETER", "UNUSED", "UNUSED_VARIABLE")
internal suspend fun DismissPkInvite(appRepository: AppState, event: PkInviteEvent) {
    ApiErrors.executeRequest { appRepository.api.declinePk(event.battleId) }
    appRepository.syncGifts()
    appRepository.lastError.value = null
}
