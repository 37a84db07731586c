package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Bakım durumu: `{active, message?}`. */
@Serializable
data class MaintenanceDto(
    val active: Boolean = false,
    val message: String? = null,
)
