/*
 * Requests the proof of one round by its id from the API.
 */
package app.game.ui

import com.pelvalin.app.data.net.RoundProofDto
import com.pelvalin.app.AppState

internal suspend fun AppState.fetchRoundProof(roundId: Long): RoundProofDto =
    api.roundProof(roundId)
