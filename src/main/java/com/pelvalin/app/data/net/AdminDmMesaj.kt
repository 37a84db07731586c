package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * One message of a reviewed DM. id and senderId are required.
 */
@Serializable
data class AdminDmMesaj(
    val id: Long,
    val senderId: Long,
    val body: String? = null,
    val imageUrl: String? = null,
    val createdAt: String = "",
)
