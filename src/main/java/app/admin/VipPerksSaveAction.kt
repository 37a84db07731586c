package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CerceveYonetimDto
import com.pelvalin.app.data.net.VipPerksDto
import androidx.compose.runtime.MutableState

class VipPerksSaveAction(
    private val app: AppState,
    private val frame: CerceveYonetimDto,
    private val perksState: MutableState<Set<String>>,
    private val titleState: MutableState<String>,
    private val descriptionState: MutableState<String>
) {
    /**
     * The state values are read at call time. The perk set becomes a list in the set's iteration
     * order.
     */
    suspend fun save() =
        app.api.vipEkleriAyarla(
            frame.code,
            VipPerksDto(
                perksState.value.mapNotNull(String::toLongOrNull),
                titleState.value,
                descriptionState.value
            )
        )
}
