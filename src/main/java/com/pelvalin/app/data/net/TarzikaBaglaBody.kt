/*
 * Serializable body with one String field, anahtar; decoding fails without it, since it has no
 * default.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable data class TarzikaBaglaBody(val anahtar: String)
