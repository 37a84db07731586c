/*
 * Holds category keys with emoji labels, turns two-letter country codes into flag emoji, and draws
 * a selectable category chip and a colored presence dot from PaletteTheme colors. The chip looks
 * its label up in categoryLabels, falling back to the raw code, and the badge takes its fill from
 * presenceColor.
 */
package app.feature

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme
import java.util.Locale

object CountryFlags {

    val categories: List<Pair<String, String>> = listOf(
        "music" to "🎵 Müzik",
        "games" to "🎮 Oyun",
        "chat" to "💬 Sohbet",
        "movies" to "🎬 Film",
        "sports" to "⚽ Spor",
        "travel" to "✈️ Seyahat",
        "food" to "🍜 Yemek",
        "books" to "📚 Kitap",
        "dance" to "💃 Dans",
        "anime" to "🌸 Anime",
        "fashion" to "👗 Moda",
        "tech" to "💻 Teknoloji",
        "pets" to "🐾 Hayvanlar",
        "photo" to "📷 Fotoğraf",
        "fitness" to "💪 Fitness",
        "art" to "🎨 Sanat"
    )

    /**
     * Key-to-label lookup; the keys are distinct, so no entry is overwritten.
     */
    val categoryLabels: Map<String, String> = categories.associate { it.first to it.second }

    /**
     * Any input that is not exactly two characters returns the globe emoji.
     */
    fun countryCodeToFlag(countryCode: String): String {
        if (countryCode.length != 2) return "🌍"
        // Each letter is offset from 'A' into the block starting at 0x1F1E6; e.g. "tr" becomes
        // "TR", and T, 19 past A, maps to 0x1F1F9.
        val normalized = countryCode.uppercase(Locale.ROOT)
        // Each letter becomes its regional indicator symbol
        return normalized
            .map { ch -> String(Character.toChars(0x1F1E6 + (ch.code - 'A'.code))) }
            .joinToString("")
    }

    @JvmStatic
    @Composable
    fun CountryChip(code: String, unused: Boolean, selected: Boolean?, onClick: (() -> Unit)?) {
        // A null selection draws as unselected.
        val isSelected = selected ?: false
        // Without onClick no clickable modifier is added, so the chip ignores taps.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(14.dp))
                .background(if (isSelected) PaletteTheme.accent.copy(alpha = 0.18f) else PaletteTheme.colors().surface)
                .border(
                    1.dp,
                    if (isSelected) PaletteTheme.accent else Color.Transparent,
                    RoundedCornerShape(14.dp)
                )
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                .padding(horizontal = 10.dp, vertical = 6.dp)
        ) {
            Text(
                text = categoryLabels[code] ?: code,
                color = if (isSelected) PaletteTheme.colors().textPrimary else PaletteTheme.colors().textSecondary,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }

    @Composable
    fun PresenceBadge(presence: String, modifier: Modifier = Modifier, dotSize: Int) {
        Box(
            modifier = modifier
                .size(dotSize.dp)
                .clip(CircleShape)
                .background(presenceColor(presence))
                .border(2.dp, PaletteTheme.colors().background, CircleShape)
        )
    }

    /**
     * Maps "live", "in_room" and "online" to their own colors; any other string gets the secondary
     * text color.
     */
    fun presenceColor(presence: String) = when (presence) {
        "live" -> PaletteTheme.accentColor
        "in_room" -> PaletteTheme.primaryColor
        "online" -> PaletteTheme.colors().online
        else -> PaletteTheme.colors().textSecondary
    }
}
