/*
 * Decodes a page of family messages; missing fields become empty items and null nextBeforeId.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class FamilyMessagesResponse(
    val items: List<FamilyMessageDto> = emptyList(),
    val nextBeforeId: Long? = null,
)
