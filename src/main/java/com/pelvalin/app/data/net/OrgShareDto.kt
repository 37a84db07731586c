/*
 * Serializable pair of integer shares, where any field missing from the input decodes as zero.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class OrgShareDto(
    val agencyShareBp: Int = 0,
    val hostShareBp: Int = 0,
)
