/*
 * Carries a count of banned devices, decoding as zero when the field is absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminDeviceBanResult(val bannedDevices: Int = 0)
