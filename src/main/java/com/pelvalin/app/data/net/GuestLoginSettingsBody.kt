/*
 * Wraps a single Boolean enabled flag as a kotlinx-serializable object.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable data class GuestLoginSettingsBody(val enabled: Boolean)
