/*
 * Serializable event holding CP and proposer ids; missing fields decode as zero.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class CpProposedEvent(val cpId: Long = 0L, val proposerId: Long = 0L)
