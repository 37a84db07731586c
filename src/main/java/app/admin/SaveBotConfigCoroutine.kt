/*
 * Saves a bot config as a suspend callable and folds the result into the store's UI state, which
 * always clears the saving flag.
 */
package app.admin

import com.pelvalin.app.data.net.AdminBotConfig
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class SaveBotConfigCoroutine(
    private val store: BotRoomViewModel,
    private val config: AdminBotConfig,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val result = ApiErrors.executeRequest { AdminBotsUpdater(store, config) }
    val view = result.getOrNull()
    // On success the returned view replaces the old one and the draft is dropped; on failure both
    // are kept and the error text becomes the message.
    store.uiState.update { state ->
        state.copy(
            saving = false,
            view = view ?: state.view,
            draft = if (view != null) null else state.draft,
            message = view?.let {
                // The confirmation wording depends on whether bots are enabled in the saved
                // config.
                if (it.config.enabled) {
                    "Kaydedildi. Bot hizmeti 1-2 dk içinde uygular."
                } else {
                    "Kaydedildi. Botlar 1-2 dk içinde kapanır."
                }
            } ?: result.exceptionOrNull()?.let(ApiErrors::userMessage),
        )
    }
  }
}
