/*
 * Serializable payload of an enabled flag and a jeton prize, both required.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class OkeyYarisAyarBody(val enabled: Boolean, val prizeJetons: Long)
