/*
 * Calls app.api for game limits; any thrown exception reaches the caller.
 */
package app.game.ui

import com.pelvalin.app.data.net.GameLimitsDto

internal suspend fun AgeVerifyViewModel.fetchGameLimits(): GameLimitsDto =
    app.api.gameLimits()
