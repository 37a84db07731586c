/*
 * @Required makes role encoded even at its moderator default, and required when decoding.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable data class GrantRoleBody(@Required val role: String = "moderator", val powers: PlatformPowersBody? = null)
