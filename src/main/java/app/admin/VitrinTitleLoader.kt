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

/**
 * The showcase read for its title ([VitrinTitleLoader]): the current slot is the world card, the one
 * [VitrinTitleJob] shows too; a slot with no title of its own reads as empty.
 */
class RoomPkMudWrapper(private val repo: AppState) : suspend () -> RoomPkMudWrapper.Showcase {
    class Showcase(val current: Slot)

    class Slot(val title: String)

    override suspend fun invoke(): Showcase = Showcase(Slot(ShowcaseLoader(repo).world.title.orEmpty()))
}
