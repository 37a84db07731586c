/*
 * Sends TarzikaBaglaCoroutine with input through ApiErrors.executeRequest and reloads room detail
 * on success. run returns null on success, or on failure the ApiException code, falling back to
 * "NETWORK" when the code is null or the error is another exception.
 */
package app.room3

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.TarzikaBagDto
import app.social2.ApiException

private class BagFetchCoroutine(private val appContainer: AppState, private val viewModel: RoomViewModel, private val input: String) {
    suspend fun run(): String? {
        return ApiErrors.executeRequest { TarzikaBaglaCoroutine(appContainer, input).invoke() }.fold(onSuccess = { dto ->
            dto as TarzikaBagDto
            viewModel.loadRoomDetail()
            null
        }, onFailure = {
            (it as? ApiException)?.code ?: "NETWORK"
        })
    }
}
