/*
 * Loads seat applications and writes them, together with any error message, into the UI state
 * through a compareAndSet retry loop.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.SeatApplicationsResponse

internal class LoadSeatApplications(
    private val viewModel: RoomViewModel,
) {

    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { FetchSeatApplicationsJob(viewModel).invoke() }
        val data = result.getOrNull() as SeatApplicationsResponse?
        val err = result.exceptionOrNull()
        val stateHolder = viewModel.uiState
        while (true) {
            val old = stateHolder.value
            
            // Falls back to the list already held, then to an empty one, so a failed fetch keeps
            // the old applications instead of clearing them.
            val newList = data?.items ?: old.applications ?: emptyList()
            
            // Stays null on success, which clears any earlier error.
            var errMessage: String? = null
            if (err != null) {
                errMessage = ApiErrors.userMessage(err)
            }
            
            val updated = old.copy(
                error = errMessage,
                applications = newList
            )
            if (stateHolder.compareAndSet(old, updated)) {
                break
            }
        }
    }
}
