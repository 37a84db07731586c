package theme

import androidx.compose.ui.graphics.Color

/** The gift name's colour on a gift effect: a light amber that reads on its dark backdrop. */
val GiftNameColor = Color(0xFFFFD54F)
