/*
 * Serializable response holding one integer reward, which must be present when decoding.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable data class RewardResponse(val reward: Int)
