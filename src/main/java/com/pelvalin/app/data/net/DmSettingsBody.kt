package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Who may call the user by DM.
 */
@Serializable
data class DmSettingsBody(val callPolicy: String)
