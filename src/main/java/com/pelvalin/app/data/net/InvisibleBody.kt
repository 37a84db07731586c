/*
 * Serializes one invisible flag, which has no default, unlike InvisibleDto, whose flag does.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class InvisibleBody(val invisible: Boolean)
