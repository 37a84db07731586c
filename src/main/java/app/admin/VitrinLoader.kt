/*
 * Loads a VitrinDto through ShowcaseLoader2 inside ApiErrors.safe and writes two states: the DTO
 * or null, and a user message or null. Every call overwrites both, so a success clears any earlier
 * error.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.VitrinDto

class VitrinLoader(private val app: AppState, private val vitrinState: MutableState<VitrinDto?>, private val errorState: MutableState<String?>) {
    suspend operator fun invoke() {
        val r = ApiErrors.safe { ShowcaseLoader2(app).load() as VitrinDto }
        vitrinState.value = r.getOrNull()
        errorState.value = r.exceptionOrNull()?.let { ApiErrors.userMessage(it) }
    }
}
