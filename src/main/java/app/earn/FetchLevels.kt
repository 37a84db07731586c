/*
 * Loads the level data through the shared app state's API client.
 */
package app.earn

import com.pelvalin.app.data.net.LevelsDto

suspend fun ProfileViewModel.fetchLevels(): LevelsDto = appState.api.levels()
