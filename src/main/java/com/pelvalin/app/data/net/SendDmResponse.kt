/*
 * Carries the sent direct message; replayed defaults to false when the payload omits it.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SendDmResponse(val message: DmMessage, val replayed: Boolean = false)
