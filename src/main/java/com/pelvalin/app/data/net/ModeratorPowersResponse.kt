/*
 * Absent userId decodes as 0; absent powers as a default PlatformModeratorPowers.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class ModeratorPowersResponse(
    val userId: Long = 0,
    val powers: PlatformModeratorPowers = PlatformModeratorPowers(),
)
