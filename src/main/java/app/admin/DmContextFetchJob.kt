/*
 * Builds a DM context body from targetId and the message text and posts it for ownerId, returning
 * the raw response.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminDmContextBody
import com.pelvalin.app.data.net.AdminDmContextDto

class DmContextFetchJob(
    private val repository: AppState,
    private val ownerId: Long,
    private val targetId: Long,
    private val messageState: MutableState<String>,
) {
    suspend fun run(): AdminDmContextDto {
        // The text is trimmed and read once, when run executes, so later edits are not included.
        val body = AdminDmContextBody(targetId, messageState.value.trim())
        return repository.api.adminDmBaglam(ownerId, body)
    }
}
