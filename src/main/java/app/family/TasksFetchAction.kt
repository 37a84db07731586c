/*
 * Fetches tasks data from the API as a suspending call.
 */
package app.family

import com.pelvalin.app.AppState

class TasksFetchAction(private val app: AppState) {
    suspend operator fun invoke(): com.pelvalin.app.data.net.TasksDto = app.api.tasks()
}
