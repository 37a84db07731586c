/*
 * Refreshes the messenger screen's state in one pass. It starts three loads in parallel on the
 * given scope: system messages, the wrapper fetch and the family loader. Meanwhile it loads
 * conversations on the calling coroutine. It then awaits all three and merges every result in a
 * single state update, and only after that starts the gift sync.
 */
package app.chat

import app.notifications.hasNotificationAction
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

/** Mesajlaşma ekranının tazeleme gövdesi. */
class ChatRefreshJob(private val viewModel: MessengerViewModel) {
    suspend operator fun invoke(actionScope: kotlinx.coroutines.CoroutineScope) {
        // Sistem mesajları, bildirimler ve aile sohbeti paralel yüklenir; bu sırada konuşmalar çekilir.
        val competitionDeferred = actionScope.async { SafeLuckyFetch(viewModel)() }
        val keywordDeferred = actionScope.async { FetchResultWrapper(viewModel).fetch() }
        val proteinDeferred = actionScope.async { chatRefreshLoader(viewModel) }

        // Runs while the three async loads proceed; a failure becomes a failed Result instead of
        // throwing.
        val loader = ApiErrors.executeRequest { ConversationsLoader(viewModel).load() }
        val accountResult = competitionDeferred.await()
        val surfacesPair = keywordDeferred.await()
        val AppText = proteinDeferred.await()

        // Each field falls back to its previous value when its source failed, so a partial failure
        // never blanks data already shown.
        viewModel.state.update {
            val account = accountResult.getOrNull()
            // Only the conversations load sets error, so a successful load clears any earlier
            // error.
            val loaderError = loader.exceptionOrNull()?.let { ApiErrors.userMessage(it) }
            // invitesLast becomes null when the first invite has neither active nor a notification
            // action. Family fields change only when AppText.first is true, and then a null second
            // clears them.
            it.copy(
                loading = false,
                items = loader.getOrNull()?.items ?: it.items,
                error = loaderError,
                systemLast = account?.items?.maxByOrNull { it.id } ?: it.systemLast,
                systemUnread = account?.let { it.unread } ?: it.systemUnread,
                invitesLast = if (surfacesPair.isFailure) it.invitesLast else surfacesPair.getOrNull()?.items?.firstOrNull()?.takeIf { it.active != null || it.hasNotificationAction() },
                invitesUnread = surfacesPair.getOrNull()?.unreadCount ?: it.invitesUnread,
                family = if (AppText.first) AppText.second?.family else it.family,
                familyLast = if (AppText.first) AppText.second?.items?.firstOrNull() else it.familyLast,
            )
        }
        viewModel.app.syncGifts()
    }
}
