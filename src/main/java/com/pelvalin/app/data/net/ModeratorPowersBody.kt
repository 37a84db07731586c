/*
 * Serializes as an object with one powers key holding a PlatformPowersBody.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class ModeratorPowersBody(val powers: PlatformPowersBody)
