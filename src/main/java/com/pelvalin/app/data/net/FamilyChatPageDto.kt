/*
 * Serializable page of chat messages plus read state; family and nextBeforeId decode as null when
 * their keys are absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class FamilyChatPageDto(
    val family: FamilyChatInfoDto? = null,
    val items: List<FamilyChatMessageDto> = emptyList(),
    val nextBeforeId: Long? = null,
    val lastReadId: Long = 0L,
    val unread: Int = 0,
)
