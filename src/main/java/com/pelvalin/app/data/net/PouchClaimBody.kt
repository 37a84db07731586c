/*
 * Serializable request body that carries only a pouch index for a claim.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PouchClaimBody(val idx: Int)
