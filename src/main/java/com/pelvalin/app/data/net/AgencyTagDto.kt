/*
 * Holds an agency tag: its id, name and optional logo URL.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * An absent logoUrl decodes as null, not as an empty string.
 */
@Serializable
data class AgencyTagDto(
    val id: Long = 0,
    val name: String = "",
    val logoUrl: String? = null,
)
