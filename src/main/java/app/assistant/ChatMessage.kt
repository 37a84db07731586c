package app.assistant

/**
 * Where an answer of the assistant leads: a [Question] and the [ChatRow] that shows it carry one as
 * their target, its button hands it to the screen's selection handler (AssistantSelectionHolder),
 * which has the main screen open [tab].
 */
class ChatMessage(val tab: AssistantTab)
