/*
 * Serializable flag for whether invited; a missing field decodes as false.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class InvitedDto(@JvmField val invited: Boolean = false)
