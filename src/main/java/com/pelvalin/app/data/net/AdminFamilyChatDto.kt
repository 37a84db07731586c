/*
 * Pairs one chat message with its family; a missing object decodes as that type's all-default
 * instance.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminFamilyChatDto(
    val message: AdminFamilyChatMessageDto = AdminFamilyChatMessageDto(),
    val family: AdminFamilyChatFamilyDto = AdminFamilyChatFamilyDto(),
)
