package com.pelvalin.app.assistant

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.assistant.ChatMessage

/** The target the user last picked in the assistant chat, kept after the chat closes. */
object AssistantSelectionHolder {
    val current: MutableState<ChatMessage?> = mutableStateOf(null)
}
