/*
 * Loads a page of an organization's chat log through ApiErrors.executeRequest and writes the
 * outcome into Compose states that the caller owns. On success it sets the title, adds members and
 * stores the next cursor; on failure it sets an error message.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.OrgChatLogDto
import androidx.compose.runtime.MutableState

internal class LoadOrgChatAction(
    private val service: AppState,
    private val orgId: Long,
    private val loadingState: MutableState<Boolean>,
    private val titleState: MutableState<String>,
    private val membersState: MutableState<List<Any>>,
    private val infoState: MutableState<Long?>,
    private val errorState: MutableState<String?>,
) {
    suspend operator fun invoke() {
        // infoState goes into the request and is replaced by value.nextBeforeId on success, so the
        // next call starts from the new value.
        val result = ApiErrors.executeRequest { familyChatLogAction(service, orgId, infoState) }
        result.getOrNull()?.let { value ->
            titleState.value = "${value.family.name} [${value.family.tag}]"
            // New items are appended to the existing list, so repeated calls build it up;
            // duplicates are not removed.
            membersState.value = membersState.value + value.items
            infoState.value = value.nextBeforeId
        }
        result.exceptionOrNull()?.let { value -> errorState.value = ApiErrors.userMessage(value) }
    }
}
