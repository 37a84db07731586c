package app.cylara.ui

import androidx.compose.ui.graphics.Color

/** The medal colour of a top-list place (ListItemContent's room ranking rows): gold, silver, bronze, then grey. */
fun rankColor(rank: Int): Color = when (rank) {
    1 -> Color(0xFFFFD54F)
    2 -> Color(0xFFCFD8DC)
    3 -> Color(0xFFD7A06B)
    else -> Color(0xFF9E9E9E)
}
