/*
 * Family summary whose missing fields decode as id 0, empty name and tag, status active.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminFamilyChatFamilyDto(
    val id: Long = 0,
    val name: String = "",
    val tag: String = "",
    val status: String = "active",
)
