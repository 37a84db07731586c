package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * A participant of a reviewed DM. Only id is required; customId stays null when unset.
 */
@Serializable
data class AdminDmKisi(
    val id: Long,
    val name: String = "",
    val avatarUrl: String? = null,
    val customId: String? = null,
)
