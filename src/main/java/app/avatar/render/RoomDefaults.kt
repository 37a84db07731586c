/*
 * Holds the default gift and makeup lists and an AvatarScreen entry point that forwards to
 * AvatarScreenContent. JvmName exposes these top-level members to Java under RoomDefaults.
 */
@file:JvmName("RoomDefaults")

package app.avatar.render

import androidx.compose.runtime.Composable
import com.pelvalin.app.AppState
import com.pelvalin.app.R

val defaultGifts = listOf(
    GiftInfo("🛋️ Lounge", R.drawable.oda_modu_lounge),
    GiftInfo("🏖️ Plaj", R.drawable.oda_modu_plaj),
    GiftInfo("🌲 Orman Evi", R.drawable.oda_modu_orman)
)

/**
 * Each pair maps a category key to its display label.
 */
val defaultMakeup = listOf(
    "look" to "🧍 Görünüm",
    "hair" to "💇 Saç",
    "top" to "👕 Üst",
    "bottom" to "👖 Alt",
    "shoes" to "👟 Ayakkabı",
    "accessory" to "🕶️ Aksesuar"
)

@Composable
fun AvatarScreen(appState: AppState, onBack: () -> Unit) {
    AvatarScreenContent(appState, onBack)
}
