package app.assistant

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ai.AssistantSession

/**
 * Sends [text] in the chat (`app.admin.ActionRunner` kinds 4 and 5): the user's row and the session's answer are
 * added to [messages]; [loading] is up while it answers, [error] holds what went wrong. [mode] is the chat's mode
 * the caller shows it in; the answer does not depend on it.
 */
fun AssistantChat(
    messages: SnapshotStateList<Any?>,
    mode: String,
    session: AssistantSession,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    text: String,
) {
    val message = text.trim()
    if (message.isEmpty() || loading.value) return
    error.value = null
    loading.value = true
    messages += ChatRow(true, message, null, null)
    runCatching { session.reply(message) }
        .onSuccess { messages += it }
        .onFailure { error.value = it.message ?: it.toString() }
    loading.value = false
}
