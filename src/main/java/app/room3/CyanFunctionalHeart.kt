package app.room3

import androidx.compose.ui.graphics.Color

/** The cyan heart's colours, light to deep; DispatchLambda's frame callback (kind 24) reads them as it ticks. */
object CyanFunctionalHeart {
    val colors = listOf(Color(0xFF84FFFF), Color(0xFF18FFFF), Color(0xFF00B8D4))
}
