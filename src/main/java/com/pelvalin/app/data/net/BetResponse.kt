/*
 * Serializable bet result with the new balance; replayed decodes as false when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class BetResponse(val transactionId: Long, val betId: Long, val roundId: Long, val balance: Long, val replayed: Boolean = false)
