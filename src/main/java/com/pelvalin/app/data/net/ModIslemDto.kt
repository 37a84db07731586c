/*
 * Serializable record of one action entry with an optional kind, reason, room and target; absent
 * keys decode to zero, empty text or null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class ModIslemDto(
    val id: Long = 0,
    val action: String = "",
    val kind: String? = null,
    val reason: String? = null,
    val roomId: Long? = null,
    val targetId: Long? = null,
    val targetName: String? = null,
    val targetPublicUid: String? = null,
    val createdAt: String = "",
)
