/*
 * Builds the messenger contact list as lazy list content. It emits a profile row, an optional
 * error card, and a loading or empty placeholder; once a profile exists, it adds an online
 * section, one section per letter group and an others section. Expansion is read from selectedIds,
 * which is a string of section characters: 'o' for online, 'd' for others, and each group's
 * letter. That string is also handed to every section header. Each item key carries a section
 * prefix, so one user can appear in several sections without a key clash.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.nav.AppNavigator
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MeDto
import com.pelvalin.app.data.net.MessengerDto
import com.pelvalin.app.data.net.MessengerKisiDto
import kotlinx.coroutines.CoroutineScope

/**
 * Acts as the content lambda itself, so the caller can pass an instance directly wherever a
 * LazyListScope block is expected.
 */
class MessengerListContent(
    val profile: MessengerDto?,
    val groups: List<Triple<Char, String, List<MessengerKisiDto>>>,
    val others: ArrayList<MessengerKisiDto>,
    val searchQuery: MutableState<MeDto?>,
    val navigator: AppNavigator,
    val actions: () -> Unit,
    val scope: CoroutineScope,
    val repository: AppState,
    val selectedChannel: MutableState<MessengerDto?>,
    val errorMessage: MutableState<String?>,
    val unreadState: MutableState<Boolean>,
    val pageIndex: Int,
    val selectedIds: MutableState<String>,
    val onClick: (MessengerKisiDto) -> Unit,
    val selectedItem: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyList: LazyListScope) {
        lazyList.item(key = "ben") {
            MessengerProfileItem(searchQuery, navigator, profile, actions, scope, repository, selectedChannel, errorMessage, unreadState, pageIndex)
        }
        // The error card is independent of the profile, so it can appear above a fully loaded
        // list.
        val error = errorMessage.value
        if (error != null) {
            lazyList.item(key = "hata") { ChatErrorCard(error) }
        }
        // The loading row appears only when there is neither a profile nor an error; an error with
        // no profile shows the error card alone.
        if (profile == null && errorMessage.value == null) {
            lazyList.item(key = "yukleniyor") { ConversationsContent.LOADING_ITEM(this) }
        }
        // none also returns true for an empty groups list, so the empty row can appear while the
        // others section below still has contacts.
        if (profile != null && groups.none { it.third.isNotEmpty() }) {
            lazyList.item(key = "bos") { ConversationsContent.EMPTY_LIST_ITEM(this) }
        }
        if (profile != null) {
            lazyList.item(key = "liste-ust") { ConversationsContent.SPACER_ITEM(this) }
            val allContacts = groups.flatMap { it.third }
            // Any presence other than the exact string "offline" counts as online.
            val onlineContacts = allContacts.filter { it.presence != "offline" }
            // A user listed in several groups would otherwise appear repeatedly, and the duplicate
            // "o-" keys would not be unique; distinctBy keeps the first occurrence of each user.
            val uniqueOnlineContacts = onlineContacts.distinctBy { it.userId }

            // Expanded sections are stored as their letters in selectedIds
            val onlineExpanded = selectedIds.value.contains('o')
            // The same header composable is used for the others section, which passes 1 instead of
            // 0.
            lazyList.item(key = "g-o") { OnlineSectionItem(uniqueOnlineContacts, onlineExpanded, selectedIds, 0)(this) }
            if (onlineExpanded) {
                // An expanded section with no online contacts shows a single placeholder row in
                // place of contact rows.
                if (uniqueOnlineContacts.isEmpty()) {
                    lazyList.item(key = "g-o-bos") { ConversationsContent.OFFLINE_ITEM(this) }
                }
                lazyList.items(uniqueOnlineContacts, key = { "o-${it.userId}" }) { contact ->
                    ContactRow(contact, scope, repository, onClick, selectedItem, errorMessage)
                }
            }

            for (group in groups) {
                val letter = group.first
                val title = group.second
                val contacts = group.third
                // This count uses the same "offline" test as above but covers only this group, and
                // it is passed to the header.
                val onlineCount = contacts.count { it.presence != "offline" }
                val expanded = selectedIds.value.contains(letter)
                lazyList.item(key = "g-${letter}") {
                    CountedSectionItem(title, onlineCount, contacts, expanded, selectedIds, letter)(this)
                }
                if (expanded) {
                    // The group letter prefix means a user listed in several groups gets a
                    // different key in each group.
                    lazyList.items(contacts, key = { "$letter-${it.userId}" }) { contact ->
                        ContactRow(
                            contact,
                            scope,
                            repository,
                            onClick,
                            selectedItem,
                            errorMessage
                        )
                    }
                }
            }
            // Unlike the online section, the others list is not deduplicated, and no placeholder
            // is shown for it when it is empty.
            val othersExpanded = selectedIds.value.contains('d')
            lazyList.item(key = "g-d") { OnlineSectionItem(others, othersExpanded, selectedIds, 1)(this) }
            if (othersExpanded) {
                lazyList.items(others, key = { "d-${it.userId}" }) { contact ->
                    ContactRow(
                        contact,
                        scope,
                        repository,
                        onClick,
                        selectedItem,
                        errorMessage
                    )
                }
            }
            // This closing item appears only together with the top spacer, that is, only when a
            // profile is loaded.
            lazyList.item(key = "liste-alt") { ConversationsContent.DIVIDER_ITEM(this) }
        }
    }
}
