/*
 * Runs fetchLevels through safeApiCall, which gives back a Result rather than a bare LevelsDto.
 */
package app.earn

import com.pelvalin.app.data.net.LevelsDto
import com.pelvalin.app.data.net.safeApiCall

suspend fun ProfileViewModel.safeFetchLevels(): Result<LevelsDto> =
    safeApiCall { fetchLevels() }
