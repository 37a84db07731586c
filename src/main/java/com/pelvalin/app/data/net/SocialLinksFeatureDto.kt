/*
 * Social-links feature settings; absent fields decode as disabled, minAge 18 and shareDailyLimit
 * 3.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SocialLinksFeatureDto(
    val enabled: Boolean = false,
    val minAge: Int = 18,
    val shareDailyLimit: Int = 3,
)
