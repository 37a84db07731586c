/*
 * Describes one serializable match event; every field has a default, so absent keys still decode,
 * and hits falls back to 1.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PkBlock(
    val matchId: Long = 0,
    val seq: Long = 0,
    val ts: Long = 0,
    val attacker: RoomPkSide = RoomPkSide(),
    val target: RoomPkSide? = null,
    val hits: Int = 1,
    val combo: PkCombo? = null,
    val score: PkScore = PkScore(),
)
