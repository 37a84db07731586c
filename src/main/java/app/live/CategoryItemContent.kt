/*
 * Draws one entry of a horizontal picker by index: kind 0 treats items as CategoryDto and draws a
 * gradient chip, and any other kind treats them as RoomTheme and draws a bordered preview tile.
 * Each entry counts as selected when its code equals the category or theme code held in the shared
 * GoLiveState. A tap only forwards the item to onSelect, so this class never writes to state.
 * Reading state.value during composition subscribes the entry, so it redraws when the state
 * changes.
 */
package app.live

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.pickByIndex
import app.room3.RoomTheme
import app.room3.RoomThemes
import com.pelvalin.app.data.net.CategoryDto

// Item of the go-live row: kind 0 draws a category chip, any other kind a room theme tile.
class CategoryItemContent(
    private val items: List<*>,
    private val onSelect: CylaRaViewModel,
    private val state: MutableState<GoLiveState>,
    private val kind: Int,
) {

    /**
     * index must lie within items; kind is fixed at construction, so every entry from one instance
     * uses the same drawing path.
     */
    @Composable
    fun Content(index: Int) {
        when (kind) {
            0 -> CategoryChip(index)
            else -> ThemeTile(index)
        }
    }

    @Composable
    private fun ThemeTile(index: Int) {
        // For any kind other than 0, items must hold RoomTheme values, or this cast throws
        // ClassCastException.
        val theme = items[index] as RoomTheme
        val selected = state.value.theme == theme.code

        // A selected tile gets a 2.5.dp border in the highlight color, and an unselected one a
        // 1.dp border in white at 25% alpha.
        Box(
            Modifier
                .size(width = 46.dp, height = 60.dp)
                .clip(RoundedCornerShape(10.dp))
                .border(
                    width = if (selected) 2.5.dp else 1.dp,
                    color = if (selected) Color(0xFFFFC400) else Color.White.copy(alpha = 0.25f),
                    shape = RoundedCornerShape(10.dp)
                )
                .clickable {
                    // The theme object is handed over as is; the tile turns selected only once
                    // state.value.theme equals theme.code.
                    onSelect.selectTheme(theme)
                }
        ) {
            // The preview is drawn first and fills the tile, so the check badge below is drawn on
            // top of it.
            RoomThemes.ThemeItem(theme.code, Modifier.matchParentSize())

            // The check badge appears only on the selected tile and sits in its top-end corner.
            if (selected) {
                Text(
                    "\u2713",
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(2.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color(0xFFFF9100))
                        .padding(horizontal = 4.dp),
                    color = Color.White,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.ExtraBold,
                )
            }
        }
    }

    @Composable
    private fun CategoryChip(index: Int) {
        val cat = items[index] as CategoryDto
        // palettes.first() is called below, so the list for this index must have at least one
        // color, or first() throws NoSuchElementException.
        val palettes = pickByIndex(index, gradientPalette) as List<Color>
        val selected = state.value.category == cat.code

        // A selected chip shows the full-strength gradient, and an unselected one the same colors
        // faded. The border width stays 1.dp in both states and only its alpha changes, so the
        // chip keeps the same size when it is selected. Padding comes after clickable, so the
        // padded area also takes taps.
        Box(
            Modifier
                .clip(RoundedCornerShape(18.dp))
                .background(
                    brush = if (selected) Brush.horizontalGradient(palettes) else Brush.horizontalGradient(
                        palettes.map {
                            // copy replaces alpha rather than scaling it, so an opaque color and a
                            // half-transparent one both end up at 0.16.
                            it.copy(alpha = 0.16f)
                        }
                    )
                )
                .border(
                    width = 1.dp,
                    color = palettes.first().copy(alpha = if (!selected) 0.5f else 0f),
                    shape = RoundedCornerShape(18.dp)
                )
                .clickable {
                    onSelect.selectCategory(cat)
                }
                .padding(horizontal = 14.dp, vertical = 7.dp)
        ) {
            // The label is white on the full gradient and uses the first palette color on the
            // faded background.
            Text(
                cat.nameTr,
                color = if (selected) Color.White else palettes.first(),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}
