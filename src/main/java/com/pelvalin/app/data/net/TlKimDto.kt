/*
 * Serializable record of a userId and name; missing fields take defaults.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class TlKimDto(
    val userId: Long = 0,
    val name: String = "",
)
