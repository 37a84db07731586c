/*
 * Holds one actor's count and latest time for an action, decoded by kotlinx serialization; an
 * absent role becomes "moderator".
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AnalizYetki(
    val actorId: Long = 0,
    val actorName: String = "",
    val avatarUrl: String? = null,
    val role: String = "moderator",
    val action: String = "",
    val count: Long = 0,
    val lastAt: String = ""
)
