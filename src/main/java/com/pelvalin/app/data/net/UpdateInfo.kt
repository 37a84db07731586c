/*
 * Holds two serializable update flags; each defaults to false when its key is missing.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class UpdateInfo(
    val required: Boolean = false,
    val available: Boolean = false,
)
