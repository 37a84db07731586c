package app.admin

import com.pelvalin.app.data.net.AdminLevelsOverviewDto
import com.pelvalin.app.data.net.LevelsResetBody

/** The season reset request that [RefreshLevelsCoroutine] runs through ApiErrors.executeRequest. */
class ResetLevelsAction(private val viewModel: AdminViewModel) : suspend () -> AdminLevelsOverviewDto {
    override suspend fun invoke(): AdminLevelsOverviewDto = viewModel.appContainer.api.adminResetLevels(LevelsResetBody())
}
