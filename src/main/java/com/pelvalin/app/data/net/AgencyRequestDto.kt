package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * A request between a user and an agency (a join application or an invite). Only id is required;
 * requestId stays null when absent.
 */
@Serializable
data class AgencyRequestDto(
    @JvmField val id: Long,
    @JvmField val userId: Long = 0,
    @JvmField val agencyId: Long = 0,
    val userName: String = "",
    val requestId: Long? = null,
    val agencyName: String = "",
    val inviteCode: String = "",
    val createdAt: String? = null,
)
