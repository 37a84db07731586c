/*
 * Wraps one device id string as a kotlinx-serializable object with a single field.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable data class GuestLoginBody(val deviceId: String)
