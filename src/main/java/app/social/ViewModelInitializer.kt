/*
 * Builds a view model on each call as a function of creation extras, picking the class from the
 * fixed integer kind and passing the shared app state and id.
 */
package app.social

import androidx.lifecycle.viewmodel.CreationExtras
import app.family.DetailViewModel
import app.family.FamilyMessageViewModel
import app.family.MomentFeedViewModel
import app.okey.OkeyTableViewModel
import app.room3.RoomViewModel
import app.ui.ranking.RankingPeriod
import app.ui.ranking.RankingViewModel
import com.pelvalin.app.AppState
import app.chat.DmViewModel

/** `viewModel { }` initializer; [kind] selects which view model is built for [id]. */
class ViewModelInitializer(
    val appState: AppState,
    val id: Long,
    val kind: Int,
) : (CreationExtras) -> Any {

    /**
     * The extras are never read. For example, kind 3 yields MomentFeedViewModel for id, and any
     * kind outside 0 to 7, negatives included, falls through to DmViewModel.
     */
    override fun invoke(extras: CreationExtras): Any = when (kind) {
        // Only this branch leaves id unused.
        0 -> app.family.LiveViewModel(appState)
        1 -> DetailViewModel(appState, id)
        2 -> FamilyMessageViewModel(appState, id)
        3 -> MomentFeedViewModel(appState, id)
        // Gives the same type and arguments as kind 1.
        4 -> DetailViewModel(appState, id)
        5 -> OkeyTableViewModel(appState, id)
        // The ranking period is fixed here rather than taken from id or kind.
        6 -> RankingViewModel(appState, id, RankingPeriod.SAATLIK)
        7 -> RoomViewModel(appState, id)
        else -> DmViewModel(appState, id)
    }
}
