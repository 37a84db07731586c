/*
 * Serializable result with a single ok flag, which is false when absent from the input.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable data class TarzikaBagKoparDto(val ok: Boolean = false)
