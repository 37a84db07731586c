/*
 * Renders one of 25 fixed label variants, chosen by an integer index, as a composable function
 * object that fits any `@Composable () -> Unit` slot. Both properties are vals, so one instance
 * always draws the same variant.
 */
package app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import icons.removeAccountIcon
import app.palette.PaletteTheme
import androidx.compose.material3.Text

/**
 * Composable label content shared by several screens; [caseIndex] selects which
 * variant is shown for [text].
 */
class ActionDialogLambda(
    val text: String,
    val caseIndex: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Several indices give identical output, such as 0, 2 and 6 showing the bare text, or 1, 3
        // and 7 showing it in accent. Any index outside 0 to 24, including a negative one, renders
        // like case 5.
        when (caseIndex) {
            0 -> Text(text)
            1 -> Text(text, color = PaletteTheme.palette.accent)
            2 -> Text(text)
            3 -> Text(text, color = PaletteTheme.palette.accent)
            // Appends a fixed suffix, so text "Ad" becomes "Ad (en az 3 karakter)".
            4 -> Text("$text (en az 3 karakter)")
            5 -> Text("$text — yetkiler", color = PaletteTheme.palette.accent)
            6 -> Text(text)
            7 -> Text(text, color = PaletteTheme.palette.accent)
            8 -> Text(text)
            9 -> Text("$text — oda ID")
            10 -> {
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    androidx.compose.material3.Text(text, color = PaletteTheme.palette.accent, style = MaterialTheme.typography.titleSmall)
                    Text("Ürün mağazadan kalıcı olarak silinir, geri getirilemez. Satın almış olanlardan da kaldırılır (elmas iadesi yapılmaz). Yalnız satıştan kaldırmak için anahtarı kapatman yeterli.", color = PaletteTheme.palette.outline, style = MaterialTheme.typography.bodySmall)
                }
            }
            11 -> Text(text)
            12 -> Text(text)
            13 -> Text(text)
            // Embeds text as the fallback shown inside the parentheses.
            14 -> androidx.compose.material3.Text("Asistanın adı (boş = $text)")
            15 -> Text(text)
            16 -> Text("💍 $text ile CP ol")
            17 -> Text("$text banlansın mı?")
            18 -> Text(text)
            19 -> Text(text)
            20 -> Text(text)
            21 -> Text(text)
            // Here text is a platform key, not a label. Any key other than the three listed maps
            // to YouTube.
            22 -> {
                val label = when (text) {
                    "tiktok" -> "TikTok"
                    "instagram" -> "Instagram"
                    "facebook" -> "Facebook"
                    else -> "YouTube"
                }
                // Only the icon is drawn, so the name reaches accessibility services, not the
                // screen.
                Icon(removeAccountIcon(), contentDescription = "$label hesabını kaldır", tint = PaletteTheme.palette.outline)
            }
            23 -> Text(text)
            // Uses the same key-to-name mapping as case 22, but shows the name itself on a single
            // line.
            24 -> {
                val label = when (text) {
                    "tiktok" -> "TikTok"
                    "instagram" -> "Instagram"
                    "facebook" -> "Facebook"
                    else -> "YouTube"
                }
                Text(label, maxLines = 1)
            }
            else -> Text("$text — yetkiler", color = PaletteTheme.palette.accent)
        }
    }
}
