/*
 * Serializable agency record where id, code, name, status and ownerUserId must be present, while
 * every other field falls back to its default when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AgencyDto(
    val id: Long, val code: String, val name: String, val status: String,
    val ownerUserId: Long,
    val countryCode: String = "TR", val logoUrl: String? = null,
    val hostShareBp: Int = 0,
    val agencyShareBp: Int = 0,
    val maxHosts: Int = 0, val memberCount: Int = 0,
    val createdAt: String? = null
)
