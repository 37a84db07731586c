/*
 * Fetches the admin idle-seat data through the container's API client.
 */
package app.admin

import com.pelvalin.app.AppState

internal suspend fun IdleSeatsFetchJob(container: AppState) = container.api.adminIdleSeats()
