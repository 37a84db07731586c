package app.ai

import app.assistant.ChatRow
import app.assistant.answer

/**
 * One chat with the assistant, written from `app.admin.ActionRunner` (kinds 4 and 5 send through it): it answers a
 * message from the assistant's questions (`app.assistant`'s answer) and keeps the turns it was asked.
 */
class AssistantSession {
    val asked: MutableList<String> = mutableListOf()

    fun reply(text: String): ChatRow {
        asked += text
        return answer(text)
    }
}

/** A ready question shown under the chat; a tap sends its [text] (ActionRunner kind 4). */
data class AssistantSuggestion(val text: String)
