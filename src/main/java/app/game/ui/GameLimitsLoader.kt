/*
 * Loads game limits into pendingAge, falling back to a default GameLimitsDto on failure, and puts
 * the error's user message or null in verifyResult.
 */
package app.game.ui

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.GameLimitsDto

internal suspend fun AgeVerifyViewModel.loadGameLimits() {
    val result = ApiErrors.executeRequest { fetchGameLimits() }
    pendingAge.value = result.getOrNull() ?: GameLimitsDto()
    verifyResult.value = result.exceptionOrNull()?.let { ApiErrors.userMessage(it) }
}
