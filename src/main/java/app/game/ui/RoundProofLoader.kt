/*
 * Fetches a round proof through executeRequest and stores the whole Result, success or failure, in
 * target.
 */
package app.game.ui

import com.pelvalin.app.data.net.RoundProofDto
import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors

suspend fun AppState.loadRoundProof(target: MutableState<Result<RoundProofDto>?>, roundId: Long) {
    target.value = ApiErrors.executeRequest { fetchRoundProof(roundId) }
}
