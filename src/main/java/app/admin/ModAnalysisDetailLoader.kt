/*
 * Fetches modAnalizDetay for the given ModAnalizSatiri row's user and analysisKey, and returns it
 * as Any.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ModAnalizSatiri

class ModAnalysisDetailLoader(
    private val viewModel: AppState,
    private val line: ModAnalizSatiri,
    private val analysisKey: String,
) {
    suspend fun load(): Any = viewModel.api.modAnalizDetay(line.userId, analysisKey)
}
