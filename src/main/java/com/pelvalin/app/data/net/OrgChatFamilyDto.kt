/*
 * Serializable family record where only id is required and the string fields default to empty.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class OrgChatFamilyDto(
    val id: Long,
    val name: String = "",
    val tag: String = "",
    val status: String = "",
)
