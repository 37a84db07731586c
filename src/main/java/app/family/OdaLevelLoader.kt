/*
 * Loads room level rows and stores them in the given state. A failed request or missing items
 * stores an empty list.
 */
package app.family

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.OdaLevelSatiri

class OdaLevelLoader(private val appContainer: AppState, private val target: MutableState<List<OdaLevelSatiri>>) { suspend fun load() { target.value = ApiErrors.executeRequest { FetchRoomLevelsAction(appContainer)() }.getOrNull()?.items ?: emptyList() } }
