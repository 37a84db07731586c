/*
 * Requests the moderation analysis for the id held in a Compose state, read when invoked.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState

internal class ModAnalizAction(private val analizIdState: MutableState<String>, private val api: AppState) {
    suspend operator fun invoke() = api.api.modAnaliz(analizIdState.value)
}
