package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Global remote configuration. */
@Serializable
data class AppConfigDto(
    val android: PlatformVersion = PlatformVersion(),
    val maintenance: MaintenanceDto = MaintenanceDto(),
    val supportEmail: String? = null,
    val privacyUrl: String? = null,
    val termsUrl: String? = null,
    val update: UpdateInfo? = null,
    val auth: AuthOptionsDto? = null,
    val features: AppFeaturesDto? = null,
)
