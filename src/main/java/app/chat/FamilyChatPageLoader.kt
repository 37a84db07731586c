/*
 * Refreshes the family chat and, only when the refresh succeeds, stores the family and the newest
 * chat item in the view model's state.
 */
package app.chat

import kotlinx.coroutines.flow.update

suspend fun familyChatPageLoader(owner: MessengerViewModel) {
    val result = owner.refreshFamilyChat()
    val ok = result.first
    val p = result.second
    if (ok) {
        // The page can still be null when ok is true, which sets both fields to null; an empty
        // item list also gives a null familyLast.
        owner.state.update { it.copy(family = p?.family, familyLast = p?.items?.lastOrNull()) }
    }
}
