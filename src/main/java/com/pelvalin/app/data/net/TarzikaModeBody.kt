/*
 * Serializable body holding one Int field, seatCount, which is required because it has no default.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable data class TarzikaModeBody(val seatCount: Int)
