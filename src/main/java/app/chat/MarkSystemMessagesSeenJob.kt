package app.chat

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.SystemReadBody
import kotlinx.coroutines.CoroutineScope

/** Tells the server that the system messages up to [lastId] were seen. */
class MarkSystemMessagesSeenJob(private val viewModel: ChatViewModel, private val lastId: Long) {
    suspend operator fun invoke(scope: CoroutineScope) {
        ApiErrors.executeRequest { viewModel.app.api.markSystemMessagesRead(SystemReadBody(lastId)) }
    }
}
