/*
 * Holds one dealer record for admin use, decoded with kotlinx.serialization.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Only userId must be present when decoding; each other property takes its default, such as rateBp
 * 8000, when missing.
 */
@Serializable
data class AdminDealerDto(
    val userId: Long,
    val publicUid: Long = 0,
    val displayName: String = "",
    val avatarUrl: String? = null,
    val rateBp: Int = 8000,
    val canSend: Boolean = true,
    val note: String? = null,
    val diamonds: Long = 0,
    val gold: Long = 0,
    val sentTotal: Long = 0,
    val goldReceivedTotal: Long = 0,
    val createdAt: String = "",
)
