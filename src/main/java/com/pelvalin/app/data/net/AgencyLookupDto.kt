package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * An agency found by its code, with the caller's request state toward it. Only id is required;
 * status is "none" until a request is sent.
 */
@Serializable
data class AgencyLookupDto(
    val id: Long,
    val name: String = "",
    val userId: Long = 0,
    val status: String = "none",
    val requestId: Long? = null,
)
