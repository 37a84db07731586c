package com.pelvalin.app.data.net

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/** Corps de la requête de clawback (nombre de jours). */
@Serializable
data class ClawbackBody(@Required val days: Int = 14)
