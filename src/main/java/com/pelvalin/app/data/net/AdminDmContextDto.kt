package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * The conversation around a reported DM: its participants and messages.
 */
@Serializable
data class AdminDmContextDto(
    val users: List<AdminDmKisi> = emptyList(),
    val items: List<AdminDmMesaj> = emptyList(),
)
