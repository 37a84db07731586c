package placeholder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A grey stand-in card while a card row loads: [cornerPercent] rounds its corners, [index] (the
 * card's place in the row) shades it a little differently from its neighbours.
 */
@Composable
fun SkeletonCard(cornerPercent: Int, index: Int) {
    Box(Modifier.size(96.dp, 120.dp).background(Color(0xFF9E9E9E).copy(alpha = 0.2f + 0.05f * (index % 3)), RoundedCornerShape(cornerPercent)))
}
