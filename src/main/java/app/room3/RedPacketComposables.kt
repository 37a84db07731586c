@file:JvmName("RedPacketComposables")

package app.room3

import androidx.compose.ui.graphics.Color
import com.pelvalin.app.data.net.RedPacketDto
import java.time.Instant

// The red packet card's colours (redPacketResultContent): a gold-to-red card, light pink text on it.

/** The card's upper gradient colour. */
val colorGoldLight = Color(0xFFB8860B)

/** The card's lower gradient colour, and the "Aç" label on the light open button. */
val colorAccent = Color(0xFF8E0E1C)

/** The sender line and the diamond amounts. */
val colorPink = Color(0xFFFFC1CC)

/**
 * When [packet] bursts open (its burstAt), in epoch ms; null for a packet with no burst time, which the room's packet
 * list (SortComparator kind 0) puts first.
 */
fun getStartMillis(packet: RedPacketDto): Long? = packet.burstAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }
