/*
 * Carries one required enabled flag; decoding fails when the field is missing.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminSocialLinksBody(val enabled: Boolean)
