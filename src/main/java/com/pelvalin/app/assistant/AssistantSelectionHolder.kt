package com.pelvalin.app.assistant

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.assistant.AssistantState
import app.assistant.ChatMessage

/**
 * The target the user last picked in the assistant chat, kept after the chat closes; picking one also
 * asks the main screen to open its place (AssistantState.pendingTab).
 */
object AssistantSelectionHolder {
    val current: MutableState<ChatMessage?> = object : MutableState<ChatMessage?> {
        private val picked = mutableStateOf<ChatMessage?>(null)
        override var value: ChatMessage?
            get() = picked.value
            set(target) {
                picked.value = target
                AssistantState.pendingTab.value = target?.tab
            }
        override fun component1(): ChatMessage? = value
        override fun component2(): (ChatMessage?) -> Unit = { value = it }
    }
}
