/*
 * Serializable wrapper for one required cleared flag, so decoding fails without it.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class DmClearDto(val cleared: Boolean)
