/*
 * Fetches the current okey race data through the container's API client.
 */
package app.admin

import com.pelvalin.app.AppState

internal suspend fun OkeyRaceFetchJob(container: AppState) = container.api.okeyYaris()
