/*
 * Serializable single-field body; action has no default, so decoding requires it.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class OrgActionBody(
    val action: String,
)
