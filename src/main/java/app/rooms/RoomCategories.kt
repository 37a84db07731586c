package app.rooms

import androidx.compose.ui.graphics.Color
import app.feature.CountryFlags
import com.pelvalin.app.R

/** A room category's tile (StoryItemRenderer's category kind): its [name], the category code its rooms carry ([key]; null for every room), its edge [color] and image. */
data class RoomCategory(val name: String, val key: String?, val color: Color, val imageRes: Int)

/** The category tiles: every room first, then the app's room categories (CountryFlags.categories) on a placeholder image. */
val roomCategories: List<RoomCategory> =
    listOf(RoomCategory("Tümü", null, Color(0xFFFFD54F), R.drawable.room_category)) +
        CountryFlags.categories.map { (code, label) -> RoomCategory(label, code, Color(0xFF9B5CFF), R.drawable.room_category) }
