/*
 * Reads an enabled flag, defaulting to false when JSON omits it.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminSocialLinksDto(val enabled: Boolean = false)
