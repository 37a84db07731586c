package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * No field has a default, so all four are always required.
 */
@Serializable
data class DestekAyarBody(
    // Destek hattı açık/kapalı.
    val enabled: Boolean,
    // Destek telefonu.
    val phone: String,
    // En düşük VIP seviyesi.
    val minVip: Int,
    // Müsaitlik saatleri metni.
    val hours: String,
)
