/*
 * Launches a ReportMomentJob with the chosen reason in the view model's scope. It then clears the
 * pending moment at once, without waiting for the report's outcome.
 */
package app.family

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.data.net.MomentDto
import kotlinx.coroutines.launch

class MomentReportHandler(
    private val viewModel: MomentFeedViewModel,
    private val moment: MomentDto,
    private val pending: MutableState<MomentDto?>,
) {
    operator fun invoke(reason: String) {
        viewModel.viewModelScope.launch { ReportMomentJob(viewModel, moment, reason).invoke() }
        pending.value = null
    }
}
