/*
 * Holds a fixed catalogue of nine room themes and maps a stored theme code to one of them for
 * display. ThemeItem goes through findTheme, so any code, even null or unknown, still renders an
 * image.
 */
package app.room3

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.pelvalin.app.R

object RoomThemes {
    val themes = listOf(
        RoomTheme("bej_uzay", "Bej Uzay", R.drawable.oda_tema_bej_uzay),
        RoomTheme("sari_oda", "Sarı Oda", R.drawable.oda_tema_sari_oda),
        RoomTheme("kirmizi_uzay", "Kırmızı Uzay", R.drawable.oda_tema_kirmizi_uzay),
        RoomTheme("krem_oda", "Krem Oda", R.drawable.oda_tema_krem_oda),
        RoomTheme("pembe_oda", "Pembe Oda", R.drawable.oda_tema_pembe_oda),
        RoomTheme("mavi_gol", "Mavi Göl", R.drawable.oda_tema_mavi_gol),
        RoomTheme("gece_manzara", "Gece Manzarası", R.drawable.oda_tema_gece_manzara),
        RoomTheme("mor_gol", "Mor Göl", R.drawable.oda_tema_mor_gol),
        RoomTheme("altin_uzay", "Altın Uzay", R.drawable.oda_tema_altin_uzay)
    )

    /**
     * Null or unknown codes fall back to bej_uzay. first throws NoSuchElementException if that
     * entry is ever removed from themes.
     */
    fun findTheme(code: String?): RoomTheme {
        return themes.find { it.code == code } ?: themes.first { it.code == "bej_uzay" }
    }

    @Composable
    fun ThemeItem(code: String, modifier: Modifier) {
        val theme = findTheme(code)
        // Crop fills the modifier's bounds, and theme.name also serves as the content description.
        Image(
            painterResource(theme.imageRes), theme.name, modifier, contentScale = ContentScale.Crop
        )
    }
}
