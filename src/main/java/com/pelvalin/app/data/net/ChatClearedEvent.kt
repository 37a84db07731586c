package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Odadaki sohbet temizlendi. */
@Serializable
data class ChatClearedEvent(val roomId: Long = 0)
