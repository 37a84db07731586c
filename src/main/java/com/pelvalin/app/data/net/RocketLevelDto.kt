package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Bir roket kademesi kaydı. */
@Serializable
data class RocketLevelDto(
    val level: Int = 0,
    val points: Long = 0,
    val mics: Int = 0,
    val vault: Long = 0,
    val slots: Int = 0,
    val rain: Long = 0,
)
