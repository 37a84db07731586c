/*
 * Sends a text DM tagged with a caller-given client id and reconciles the owner's state with the
 * result. A success merges the server's message. A failure removes the unconfirmed local entry and
 * sets a notice chosen by error code. Either way, the wallet is synced while the partner is
 * active.
 */
package app.chat

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

class SendDmTask(
    private val owner: DmViewModel,
    private val text: String,
    private val clientId: String,
) {
    suspend fun run() {
        val result = ApiErrors.executeRequest {
            SendMessageCall(owner, text, clientId).invoke()
        }
        val response = result.getOrNull()
        if (response != null) {
            owner.mergeMessages(listOf(response.message))
        } else {
            val throwable = result.exceptionOrNull()
            owner.stateFlow.update { old ->
                // Drop the local copy of this message that the server never confirmed.
                val messages = old.messages.filter { it.clientId != clientId || it.id > 0L }
                val notice = when (throwable?.let { ApiErrors.errorCode(it) }) {
                    "USER_MUTED" -> "Susturulduğun için mesaj gönderemezsin"
                    "USER_BLOCKED" -> "Engelleme olduğu için mesaj gönderilemiyor"
                    "INSUFFICIENT_FUNDS" ->
                        old.conversation?.partner?.dmPriceDiamond?.let { price ->
                            "Elmasın yetmiyor — bu yayıncıya her mesaj $price 💎"
                        } ?: "Mesaj için elmasın yetmiyor"
                    "DM_RATE_LIMITED" -> "Çok hızlı mesaj gönderiyorsun"
                    "DM_NOT_ALLOWED" -> "Bu kişi şu an mesaj almıyor."
                    else -> throwable?.let { ApiErrors.userMessage(it) }
                }
                old.copy(messages = messages, message = notice)
            }
            if (owner.isPartnerActive()) owner.appContainer.syncWallet()
        }
        if (response != null && owner.isPartnerActive()) owner.appContainer.syncWallet()
    }
}
