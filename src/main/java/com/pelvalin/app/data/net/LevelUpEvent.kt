package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Evento de subida de nível. */
@Serializable
data class LevelUpEvent(
    val kind: String = "user",
    val level: Int = 0,
)
