/*
 * Fetches the admin Noka item list through the container's API client.
 */
package app.admin

import com.pelvalin.app.AppState

internal suspend fun NokaItemsFetchJob(container: AppState) = container.api.adminNokaItems()
