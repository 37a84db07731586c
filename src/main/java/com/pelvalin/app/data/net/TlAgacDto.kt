package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Ağaç durumu: sahibi, aşama, biriken su / gereken su, döngü no, hasat sayısı ve hazır olup olmadığı. */
@Serializable
data class TlAgacDto(val ownerId: Long = 0, val ownerName: String = "",
                     val stage: Int = 1, val water: Int = 0, val need: Int = 0,
                     val cycle: Int = 1, val harvests: Int = 0, val ready: Boolean = false)
