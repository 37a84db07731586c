/*
 * Serializable request body holding one required boolean, muted.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SelfMuteBody(val muted: Boolean)
