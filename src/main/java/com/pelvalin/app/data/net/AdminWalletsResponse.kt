/*
 * Wraps wallet states; a missing wallets field decodes to an empty list.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminWalletsResponse(val wallets: List<AdminWalletState> = emptyList())
