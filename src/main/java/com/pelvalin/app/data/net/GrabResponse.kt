/*
 * Pairs a Long amount with a RedPacketDto packet in one kotlinx-serializable value.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable data class GrabResponse(val amount: Long, val packet: RedPacketDto)
