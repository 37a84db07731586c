package app.admin

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/*
 * The admin detail's actions as the first commit's bound references (app.room.BoundFunctionRef) call them on the
 * admin view model (AdminDetailViewModel), written over its own loaders.
 */

/** Opens [userId]'s detail: loads it into the panel's state (the first commit's [ActionContinuation]). */
fun AdminViewModel.openUser(userId: Long) {
    viewModelScope.launch { ActionContinuation(this@openUser, userId)() }
}

/** Searches the panel's tab [tab] (0: the users) for [query]. */
fun AdminViewModel.search(tab: Int, query: String) {
    setSearchQuery(query)
    changeTab(tab)
}

/** Opens the actions of moderator [userId] (the moderators' tab, filtered to them). */
fun AdminViewModel.openModerator(userId: Long) {
    uiState.update { it.copy(modActionsFilter = userId) }
    changeTab(10)
}

/** Goes to the panel's tab [index], as its menu does. */
fun AdminViewModel.selectTab(index: Int) = changeTab(index)

/** Whether the signed-in staff member may use [permission] (the platform admin may use every one). */
fun AdminState.can(permission: String): Boolean = hasPower(permission)
