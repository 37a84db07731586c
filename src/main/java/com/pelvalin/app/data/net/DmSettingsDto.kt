package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * The user's DM settings; a missing callPolicy decodes as "everyone".
 */
@Serializable
data class DmSettingsDto(val callPolicy: String = "everyone")
