/*
 * Passes the repository and state straight to fetchJetonInto and does nothing else.
 */
package app.ui.rows

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.JetonDto

internal suspend fun restoreJob(repository: AppState, state: MutableState<JetonDto?>) { fetchJetonInto(repository, state) }
