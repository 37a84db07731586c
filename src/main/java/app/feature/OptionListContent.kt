/*
 * Draws one tappable box with rounded corners for each option string in a row, and reports taps
 * through onSelect with the box's index. The box whose index equals selectedIndex is highlighted,
 * but the caller owns that selection and this code only reads it. The fillRow, smallText and
 * fixedText flags set each box's width, padding, text style and line limit.
 */
package app.feature

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import app.notifications.DisplayText
import app.palette.PaletteTheme

@Composable
fun RowScope.OptionListContent(
    options: List<String>,
    fillRow: Boolean,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    smallText: Boolean,
    fixedText: Boolean,
)
{
	options.forEachIndexed { index, text ->
		Box(modifier = Modifier
			.then(if (fillRow) Modifier else Modifier.weight(1 / 1F, true))
			.clip(RoundedCornerShape(18.dp))
			.then(if (index == selectedIndex) Modifier.background(PaletteTheme.selectionBackground) else Modifier)
			.clickable { onSelect(index) }
			.padding(
				horizontal = when {
					// fillRow is checked first, so fillRow and smallText together give 14 dp.
					fillRow -> 14
					smallText -> 4
					else -> 0
				}.dp,
				vertical = when {
					fixedText -> 4
					else -> 9
				}.dp,
			),
			contentAlignment = Alignment.Center)
		{
			DisplayText(
				text = text,
				color = when {
					index == selectedIndex -> Color.White
					else -> PaletteTheme.palette.text
				},
				// text styles taken from the theme's typography
				style = when {
					// A smallText label may wrap to 2 lines; all others stay on one line and end
					// in an ellipsis.
					smallText || fixedText -> MaterialTheme.typography.labelMedium
					else -> MaterialTheme.typography.labelLarge
				},
				textAlign = TextAlign.Center,
				overflow = TextOverflow.Ellipsis,
				maxLines = if (smallText) 2 else 1,
			)
		}
	}
}
