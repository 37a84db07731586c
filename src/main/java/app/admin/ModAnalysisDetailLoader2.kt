/*
 * Loads a ModAnalizDetayDto through ModAnalysisDetailLoader inside ApiErrors.safe and writes the
 * outcome to two states: the detail or null, and a user message or null. Each run overwrites both,
 * so a success clears an earlier error.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.ModAnalizDetayDto
import com.pelvalin.app.data.net.ModAnalizSatiri

class ModAnalysisDetailLoader2(private val app: AppState, private val row: ModAnalizSatiri, private val rid: String, private val detailState: MutableState<ModAnalizDetayDto?>, private val errorState: MutableState<String?>) {
    suspend operator fun invoke() {
        val r = ApiErrors.safe { ModAnalysisDetailLoader(app, row, rid).load() as ModAnalizDetayDto }
        // value unused
        val items = timeRanges
        detailState.value = r.getOrNull()
        errorState.value = r.exceptionOrNull()?.let { ApiErrors.userMessage(it) }
    }
}
