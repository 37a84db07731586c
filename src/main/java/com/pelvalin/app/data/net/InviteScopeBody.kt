/*
 * Serializable body whose scope string falls back to "followers" when not given.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class InviteScopeBody(@JvmField val scope: String = "followers")
