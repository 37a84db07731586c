package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Proof data for a round: server seed hash and seed, public seed, nonce and prizes. */
@Serializable
data class RoundProofDto(
    val roundId: Long,
    val gameCode: String,
    val roundNo: Long = 0,
    val status: String,
    val serverSeedHash: String,
    val serverSeed: String? = null,
    val publicSeed: String? = null,
    val nonce: Long = 0,
    val prizes: List<ProofPrize> = emptyList(),
    val outcome: String? = null,
    val totalBet: Long = 0,
    val totalPayout: Long = 0,
    val playerCount: Int = 0,
    val verified: Boolean? = null,
    val algorithm: String = "",
)
