/*
 * Serializable payload with two optional fields, days and permanent, each null when absent from
 * the input.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SelfExclusionBody(
    val days: Int? = null,
    val permanent: Boolean? = null
)
