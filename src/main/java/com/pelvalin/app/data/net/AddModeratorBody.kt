/*
 * Serializable payload pairing a Long userId with a ModeratorPowers value, and both are required
 * when decoding.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
internal data class AddModeratorBody(val userId: Long, val powers: ModeratorPowers)
