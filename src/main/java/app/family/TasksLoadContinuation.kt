/*
 * Loads the tasks and writes the result into the check-in state in one update.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.TasksResponse
import kotlinx.coroutines.flow.update

/** Coroutine block that loads the tasks and updates the state. */
internal class TasksLoadContinuation(private val store: CheckinViewModel) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { LuckyTasksLoader(store)() }
        // A failure keeps the previous data, while a success clears the message because
        // exceptionOrNull is null.
        store.state.update { s ->
            s.copy(
                data = result.getOrNull() ?: s.data,
                message = result.exceptionOrNull()?.let(ApiErrors::userMessage),
            )
        }
    }
}
