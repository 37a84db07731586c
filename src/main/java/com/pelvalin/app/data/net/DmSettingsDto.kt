package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * The user's DM settings: who may call and who may message the user; a missing policy decodes as "everyone".
 */
@Serializable
data class DmSettingsDto(val callPolicy: String = "everyone", val dmPolicy: String = "everyone")
