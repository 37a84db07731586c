/*
 * Draws the bottom area of the main screen, a 2dp gradient line above the bottom navigation bar.
 * The gradient takes two colors from each entry of MainNavScreens.tabColors, so three tabs give
 * six color stops, spread evenly across the full width.
 */
package app.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

@Composable
fun PageContent(
    pageIndex: Int,
    pageCount: Int,
    onPageChanged: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    // Thin gradient strip built from each tab's selected and normal colors
    val gradientColors = MainNavScreens.tabColors.flatMap { (it as TabColor).run { listOf(Color(a.toULong()), Color(b.toULong())) } }
    // The Column stacks the strip directly above the bar, with no gap.
    Column {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .background(Brush.horizontalGradient(gradientColors))
        )
        // The index, count and both callbacks go straight to the bar, along with the current
        // composer and 0.
        MainNavScreens.BottomNavBar(pageIndex, pageCount, onPageChanged, onDismiss, currentComposer, 0)
    }
}
