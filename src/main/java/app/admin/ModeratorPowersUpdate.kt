package app.admin

import com.pelvalin.app.data.net.ModeratorPowersBody
import com.pelvalin.app.data.net.PlatformModeratorPowers

/**
 * Moderatör güçlerini sunucuya yazar.
 */
suspend fun moderatorPowersUpdate(
    viewModel: AdminViewModel,
    userId: Long,
    powers: PlatformModeratorPowers,
) = viewModel.appContainer.api.adminSetModeratorPowers(
    userId,
    ModeratorPowersBody(powers.toPayload()),
)
