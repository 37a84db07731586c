/*
 * Holds the optional feature sections of the app configuration; a section the payload omits
 * decodes as null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AppFeaturesDto(
    val momentVideo: MomentVideoFeatureDto? = null,
    val socialLinks: SocialLinksFeatureDto? = null,
    val earning: EarningFeatureDto? = null,
)
