/*
 * Serializable reply carrying a sent count; a missing field decodes as zero.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class InviteFollowersResponse(@JvmField val sent: Int = 0)
