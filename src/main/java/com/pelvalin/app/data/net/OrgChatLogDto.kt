/*
 * Serializable chat log that pairs one required family with its items, and nextBeforeId defaults
 * to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class OrgChatLogDto(
    val family: OrgChatFamilyDto,
    val items: List<OrgChatItemDto> = emptyList(),
    val nextBeforeId: Long? = null,
)
