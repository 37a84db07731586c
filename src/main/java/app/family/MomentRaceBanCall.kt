/*
 * Sends an admin ban for the ranked user, with the held reason text trimmed of surrounding
 * whitespace. An all-space reason becomes empty.
 */
package app.family

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MomentRaceBanBody
import com.pelvalin.app.data.net.MomentRankItem
import androidx.compose.runtime.MutableState

suspend fun MomentRaceBanCall(
    controller: AppState,
    rankItem: MomentRankItem,
    reasonState: MutableState<String>
) = controller.api.adminMomentRaceBan(
    MomentRaceBanBody(rankItem.userId, reasonState.value.trim())
)
