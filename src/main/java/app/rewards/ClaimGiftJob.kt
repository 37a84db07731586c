package app.rewards

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors

/**
 * ActionRunner kind 3: claims the gift (reward) of the task whose code [codeState] holds, through
 * `me/tasks/{code}/claim`. The reward goes into [rewardState] and [onClaimed] runs; a refusal shows
 * in [errorState]. [loadingState], set by the caller, ends either way.
 */
@Suppress("UNCHECKED_CAST")
suspend fun makeClaimGiftJob(
    app: AppState,
    onClaimed: () -> Unit,
    errorState: MutableState<Any?>,
    codeState: MutableState<*>,
    rewardState: MutableState<*>,
    loadingState: MutableState<Boolean>,
) {
    ApiErrors.executeRequest { app.api.claimTask(codeState.value as String) }
        .onSuccess {
            errorState.value = null
            (rewardState as MutableState<Any?>).value = it.reward
            onClaimed()
        }
        .onFailure { errorState.value = ApiErrors.userMessage(it) }
    loadingState.value = false
}
