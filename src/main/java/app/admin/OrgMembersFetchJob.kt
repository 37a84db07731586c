/*
 * Requests one page of a group's members, using the current search text and active-only flag read
 * from state at call time.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState

internal suspend fun OrgMembersFetchJob(
    container: AppState,
    groupId: String,
    pageIndex: Long,
    searchState: MutableState<String>,
    activeOnlyState: MutableState<Boolean>,
) = container.api.orgMembers(
    groupId,
    pageIndex,
    searchState.value,
    activeOnlyState.value,
)
