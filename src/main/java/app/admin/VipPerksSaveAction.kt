package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CerceveYonetimDto
import com.pelvalin.app.data.net.VipPerksDto
import androidx.compose.runtime.MutableState

class VipPerksSaveAction(
    private val app: AppState,
    private val frame: CerceveYonetimDto,
    private val perksState: MutableState<Set<Long>>,
    private val titleState: MutableState<String>,
    private val descriptionState: MutableState<String>
) {
    /**
     * The state values are read at call time. The perk set (the characters' ids, as the editor's
     * tiles add them) becomes a list in the set's iteration order.
     */
    suspend fun save() =
        app.api.vipEkleriAyarla(
            frame.code,
            VipPerksDto(
                perksState.value.toList(),
                titleState.value,
                descriptionState.value
            )
        )
}
