package app.banner

import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import app.earn.StateCallbackRunnable
import app.earn.UpdateInfo2
import app.palette.PaletteTheme

/**
 * The update banner: "update" opens the link, "close" stores the version under "kapatilan" so the
 * banner stays hidden for it.
 */
@Composable
fun UpdateBannerContent(
    dismissedVersion: MutableState<String>,
    uriHandler: UriHandler,
    info: UpdateInfo2?,
    preferences: SharedPreferences,
) {
    if (info == null) return
    Row(
        Modifier.fillMaxWidth().background(PaletteTheme.colors().surface).statusBarsPadding().padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            "Yeni sürüm ${info.enYeni} hazır",
            Modifier.weight(1f),
            color = PaletteTheme.colors().textPrimary,
        )
        // The first commit's StateCallbackRunnable opens the update's link (a failure to open it is dropped).
        TextButton(onClick = remember(uriHandler, info) { StateCallbackRunnable(uriHandler, info) }) {
            Text("Güncelle", color = PaletteTheme.accent)
        }
        TextButton(onClick = {
            preferences.edit().putString("kapatilan", info.enYeni).apply()
            dismissedVersion.value = info.enYeni
        }) { Text("Kapat", color = PaletteTheme.colors().textSecondary) }
    }
}
