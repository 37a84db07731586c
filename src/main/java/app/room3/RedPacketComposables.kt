@file:JvmName("RedPacketComposables")

package app.room3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathBuilder

// The red packet card's colours (redPacketResultContent): a gold-to-red card, light pink text on it.

/** The card's upper gradient colour. */
val colorGoldLight = Color(0xFFB8860B)

/** The card's lower gradient colour, and the "Aç" label on the light open button. */
val colorAccent = Color(0xFF8E0E1C)

/** The sender line and the diamond amounts. */
val colorPink = Color(0xFFFFC1CC)

/** A heart outline in a 24 by 24 box, as a red packet's vector draws it; SetterLambda reads it so that this class is loaded. */
@JvmField
val heartPath: PathBuilder = PathBuilder().apply {
    moveTo(12f, 21f)
    curveTo(5f, 15.5f, 2f, 12f, 2f, 8f)
    curveTo(2f, 5f, 4.5f, 3f, 7f, 3f)
    curveTo(9f, 3f, 11f, 4.5f, 12f, 6f)
    curveTo(13f, 4.5f, 15f, 3f, 17f, 3f)
    curveTo(19.5f, 3f, 22f, 5f, 22f, 8f)
    curveTo(22f, 12f, 19f, 15.5f, 12f, 21f)
    close()
}
