/*
 * Accepts the invited PK battle through the API and reports the outcome through the caller's
 * loading, error and onSuccess.
 */
package app.live

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.PkBattleDto
import com.pelvalin.app.data.net.PkInviteEvent

@Suppress("UNUSED_PARAMETER", "UNUSED", "UNUSED_VARIABLE")
internal suspend fun StartPkBattle(
        appRepository: AppState,
        event: PkInviteEvent,
        loading: MutableState<Boolean>,
        onSuccess: (PkBattleDto) -> Unit,
        error: MutableState<String?>,
) {
                    val result = ApiErrors.executeRequest { appRepository.api.acceptPk(event.battleId) }
                    // Reset before branching, so loading ends false on both success and failure.
                    loading.value = false
                    result
                        .onSuccess { battle ->
                            appRepository.lastError.value = null
                            onSuccess(battle)
                        }.onFailure {
                            // On failure, error gets the user-facing message and syncGifts resyncs
                            // state.
                            error.value = ApiErrors.userMessage(it)
                            appRepository.syncGifts()
                        }
}
