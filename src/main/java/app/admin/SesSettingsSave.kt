/*
 * Builds a settings body from the title and text states plus the fixed entry list, and saves it
 * through the app API.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.SesAyarBody
import androidx.compose.runtime.MutableState

internal class SesSettingsSave(
    private val repository: AppState,
    private val entries: List<String>,
    private val titleState: MutableState<String>,
    private val textState: MutableState<String>,
) {
    /**
     * State values are read at call time, so edits made before save are sent.
     */
    suspend fun save() = repository.api.setSesAyar(
        SesAyarBody(
            baslik = titleState.value,
            entryVideolar = entries,
            karsilamaMesaji = textState.value,
        ),
    )
}
