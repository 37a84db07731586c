/*
 * Identifies a deleted family chat message; absent fields decode as zero.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class FamilyChatDeletedEvent(
    val familyId: Long = 0L,
    val messageId: Long = 0L,
)
