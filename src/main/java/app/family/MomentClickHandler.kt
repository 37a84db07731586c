/*
 * Handles a tap on a moment. It records the moment's id as the view model's target, then asks the
 * navigator to open that moment.
 */
package app.family

import app.nav.AppNavigator
import com.pelvalin.app.data.net.MomentDto

class MomentClickHandler(
    private val viewModel: MomentFeedViewModel,
    private val tracker: AppNavigator,
) {
    operator fun invoke(moment: MomentDto) {
        viewModel.setTargetId(moment.id)
        tracker.openMoment(moment.id)
    }
}
