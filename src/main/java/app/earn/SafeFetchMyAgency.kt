/*
 * Runs fetchMyAgency through safeApiCall, which gives back a Result rather than a bare
 * AgencyMeDto.
 */
package app.earn

import com.pelvalin.app.data.net.AgencyMeDto
import com.pelvalin.app.data.net.safeApiCall

suspend fun ProfileViewModel.safeFetchMyAgency(): Result<AgencyMeDto> =
    safeApiCall { fetchMyAgency() }
