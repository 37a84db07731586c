/*
 * Fetches a family's admin chat log, passing the current familyChatUserId value, which may be
 * null.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState

suspend fun familyChatLogAction(
        appState: AppState,
    familyId: Long,
    familyChatUserId: MutableState<Long?>
    ) = appState.api.adminFamilyChatLog(familyId, 
            familyChatUserId.value 
        )
