/*
 * Serializable agency reference; decoding fails without id or name, while a missing logoUrl
 * decodes as null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AgencyRef(
    val id: Long,
    val name: String,
    val logoUrl: String? = null,
)
