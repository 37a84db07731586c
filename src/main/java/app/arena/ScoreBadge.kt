package app.arena

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.TextLayoutResult

/** A seat's measured score badge: its text, size, notched outline and the two fills. */
class ScoreBadge(
    val text: TextLayoutResult,
    val width: Float,
    val height: Float,
    val path: Path,
    val fill: Brush,
    val shine: Brush,
)
