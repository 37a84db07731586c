package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors

class VitrinTitleLoader(
    private val repo: AppState,
    private val title: MutableState<String>
) {
    suspend operator fun invoke() {
        // On any failure the title keeps its previous value.
        val dto = ApiErrors.executeRequest(RoomPkMudWrapper(repo)).getOrNull() ?: return
        title.value = dto.current.title
    }
}
