/*
 * Saves the Okey Yarış settings. It sends the enabled flag, read from its state when invoked,
 * together with the fixed threshold.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.OkeyYarisAyarBody

internal class SaveOkeyYarisSettingsAction(
    private val service: AppState,
    private val threshold: Long,
    private val enabledState: MutableState<Boolean>,
) {
    suspend operator fun invoke() =
        service.api.setOkeyYarisAyar(OkeyYarisAyarBody(enabledState.value, threshold))
}
