/*
 * Looks up a user's device ban status and passes the banned flag to onResult; a failed request
 * calls nothing.
 */
package app.admin

import com.pelvalin.app.data.net.ApiErrors

internal suspend fun CheckDeviceBanCoroutine(
    viewModel: AdminViewModel,
    userId: Long,
    onResult: app.admin.InputTransformer,
) {
    ApiErrors.executeRequest { viewModel.DeviceBanStatusLoader(userId) }
        .getOrNull()?.let { onResult(it.banned) }
}
