/*
 * Serves as the content lambda of a LazyRow. Kind 0 emits one item per category in the current
 * GoLiveState, and any other kind emits one per entry of RoomThemes.themes. Each call builds one
 * CategoryItemContent that all emitted items share. Item keys are the item codes, and LazyList
 * requires keys to be unique, so two categories or two themes with the same code cause an error.
 */
package app.live

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.room3.RoomThemes

// LazyRow content: kind 0 lists the categories, any other kind lists the room themes.
class CategoryRowContent(
    private val kind: Int,
    private val state: MutableState<GoLiveState>,
    private val onSelect: CylaRaViewModel,
) : (LazyListScope) -> Unit {

    override fun invoke(p0: LazyListScope) {
        when (kind) {
            0 -> categories(p0)
            else -> themes(p0)
        }
    }

    private fun categories(p0: LazyListScope) {
        // The list is read once here, so the count, the key lambda and the item content all index
        // the same list.
        val cats = state.value.categories
        val content = CategoryItemContent(cats, onSelect, state, 0)
        p0.items(
            count = cats.size,
            key = { cats[it].code },
            contentType = { null },
        ) { index ->
            content.Content(index)
        }
    }

    private fun themes(p0: LazyListScope) {
        val themes = RoomThemes.themes
        // Passing kind 1 makes every item draw as a theme tile.
        val content = CategoryItemContent(themes, onSelect, state, 1)
        p0.items(
            count = themes.size,
            key = { themes[it].code },
            contentType = { null },
        ) { index ->
            content.Content(index)
        }
    }
}
