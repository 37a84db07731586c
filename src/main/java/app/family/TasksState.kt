/*
 * Data class holding nullable task data plus busy, message and celebrate values.
 */
package app.family

import com.pelvalin.app.data.net.TasksResponse

internal data class TasksState(
    val data: TasksResponse?,
    val busy: String?,
    val message: String?,
    val celebrate: Int?,
)
