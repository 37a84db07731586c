/*
 * Pairs a family id with one chat message; both default when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class FamilyChatEvent(val familyId: Long = 0L, val message: FamilyChatMessageDto = FamilyChatMessageDto())
