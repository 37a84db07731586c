/*
 * Bans a user from the moment ranking and reports the result.
 */
package app.family

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.MomentRankItem
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

suspend fun runMomentRankRemoval(
    rankItem: MomentRankItem,
    controller: AppState,
    nameState: MutableState<String>,
    messageState: MutableState<String?>,
    countState: MutableIntState
) {
    val result = ApiErrors.executeRequest {
        // The trimmed value of nameState is what gets sent as the ban reason.
        MomentRaceBanCall(controller, rankItem, nameState)
    }
    // On failure the message falls back to the API error text.
    messageState.value = if (result.isSuccess) {
        "${rankItem.displayName} listeden çıkarıldı, kendisine bildirim gitti"
    } else {
        result.exceptionOrNull()?.let(ApiErrors::userMessage)
    }
    // The counter is bumped after every attempt, success or not.
    countState.intValue += 1
}
