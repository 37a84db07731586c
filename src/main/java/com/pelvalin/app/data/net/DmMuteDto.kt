/*
 * Same single-field shape as DmMuteBody, but a separate serializable type.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class DmMuteDto(val muted: Boolean)
