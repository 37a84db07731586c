/*
 * Serializable status object; if the ended field is absent, decoding yields false.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class EndedDto(val ended: Boolean = false)
