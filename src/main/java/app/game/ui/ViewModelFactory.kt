/*
 * Builds a view model from the app state and code, chosen by kind: 0 and 1 pick specific models,
 * any other kind gives NotificationsViewModel; the extras are ignored.
 */
package app.game.ui

import androidx.lifecycle.viewmodel.CreationExtras
import app.earn.ApplyFormViewModel
import app.notification.ui.NotificationsViewModel
import com.pelvalin.app.AppState

class ViewModelFactory(
    private val app: AppState,
    private val code: String,
    private val kind: Int,
) : (CreationExtras) -> Any {
    override fun invoke(extras: CreationExtras): Any =
        when (kind) {
            0 -> GameViewModel(app, code)
            1 -> ApplyFormViewModel(app, code)
            else -> NotificationsViewModel(app, code)
        }
}
