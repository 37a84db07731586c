/*
 * Fetches the jeton status through the view model's container API.
 */
package app.okey

import com.pelvalin.app.data.net.JetonDto

class JetonsSuspend(val viewModel: OkeyTableViewModel) : suspend () -> JetonDto {
    override suspend fun invoke(): JetonDto = viewModel.appContainer.api.jetons()
}
