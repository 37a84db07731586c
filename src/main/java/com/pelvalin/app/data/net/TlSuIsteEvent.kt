/*
 * Serializable event carrying a room id and name; both fields optional when decoding.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class TlSuIsteEvent(
    val roomId: Long = 0,
    val name: String = "",
)
