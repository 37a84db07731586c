package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.DestekAyarBody
import androidx.compose.runtime.MutableState

internal class SupportSettingsSave(
    private val repository: AppState,
    private val enabledState: MutableState<Boolean>,
    private val titleState: MutableState<String>,
    private val durationState: MutableState<Int>,
    private val linkState: MutableState<String>,
) {
    /**
     * Every value is read when save runs; the title state is sent as the phone field.
     */
    suspend fun save() = repository.api.setDestekAyar(
        DestekAyarBody(
            minVip = durationState.value,
            phone = titleState.value,
            hours = linkState.value,
            enabled = enabledState.value,
        ),
    )
}
