/*
 * Fetches the okey race settings through the container's API client.
 */
package app.admin

import com.pelvalin.app.AppState

internal suspend fun OkeyRaceSettingsJob(container: AppState) = container.api.okeyYarisAyar()
