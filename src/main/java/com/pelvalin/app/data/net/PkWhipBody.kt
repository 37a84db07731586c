/*
 * Serializable request body whose only field is the integer seat being targeted.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PkWhipBody(val targetSeat: Int)
