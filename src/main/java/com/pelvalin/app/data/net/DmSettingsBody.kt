package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Who may call the user by DM, and who may message the user; a policy left out stays as it is.
 */
@Serializable
data class DmSettingsBody(val callPolicy: String? = null, val dmPolicy: String? = null)
