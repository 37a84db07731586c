/*
 * Serializable guest login settings; absent fields become disabled, zero guests and an ipLimit of
 * three.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class GuestLoginSettingsDto(
    val enabled: Boolean = false,
    val guests: Int = 0,
    val ipLimit: Int = 3,
)
