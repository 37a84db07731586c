/*
 * Serializable wrapper around a single muted boolean flag.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class DmMuteBody(val muted: Boolean)
