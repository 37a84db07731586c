/*
 * Serializable family chat summary; missing fields decode to defaults, with status active and
 * myRole null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class FamilyChatInfoDto(
    val id: Long = 0L,
    val name: String = "",
    val tag: String = "",
    val memberCount: Int = 0,
    // "active" | "closed"
    val status: String = "active",
    val myRole: String? = null,
)
