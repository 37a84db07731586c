/*
 * Holds one banned flag, decoding as false when the field is missing.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminDeviceBanStatus(val banned: Boolean = false)
