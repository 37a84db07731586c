/*
 * Suspend extension on AppState that returns the result of its api's tasks call.
 */
package app.ui.rows

import com.pelvalin.app.AppState

internal suspend fun AppState.FetchTasks() = api.tasks()
