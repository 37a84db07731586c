/*
 * Admin-side shape of one family, decoded with kotlinx.serialization; only id is required, and the
 * owner may come nested or flattened.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdminFamilyDto(
    @SerialName("id") val id: Long,
    val name: String = "",
    val tag: String = "",
    val status: String = "active",
    val owner: AdminFamilyOwnerDto? = null,
    val ownerId: Long = 0L,
    val ownerName: String? = null,
    val ownerPublicUid: Long = 0L,
    val memberCount: Int = 0,
    val maxMembers: Int = 0,
    val weeklyActivity: Long = 0L,
    val createdAt: String = "",
    val closedAt: String? = null,
    val closeReason: String? = null
) {
    /**
     * Best-effort owner id whether the API nested it or flattened it.
     */
    fun resolveOwnerId(): Long {
        // A positive flat ownerId wins; ownerId 0 with owner.userId 42 gives 42.
        if (ownerId > 0L) return ownerId
        val o = owner
        if (o != null) return o.userId
        // Reached only when owner is null and ownerId is not positive.
        return 0L
    }
}
