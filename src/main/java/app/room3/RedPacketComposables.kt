@file:JvmName("RedPacketComposables")

package app.room3

import androidx.compose.ui.graphics.Color

// The red packet card's colours (redPacketResultContent): a gold-to-red card, light pink text on it.

/** The card's upper gradient colour. */
val colorGoldLight = Color(0xFFB8860B)

/** The card's lower gradient colour, and the "Aç" label on the light open button. */
val colorAccent = Color(0xFF8E0E1C)

/** The sender line and the diamond amounts. */
val colorPink = Color(0xFFFFC1CC)
