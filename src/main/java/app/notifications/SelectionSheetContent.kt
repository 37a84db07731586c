package app.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.feature.LoadingIndicator
import app.palette.AppColors
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.EarnSettingsDto
import kotlinx.coroutines.CoroutineScope

/**
 * The price sheet: the message and call prices of the earn settings in [selection], each a
 * PricedToggleCard whose changes go out through submitSelection.
 */
@Composable
fun SelectionSheetContent(
    scope: CoroutineScope,
    app: AppState,
    onMessage: (String) -> Unit,
    selection: MutableState<Any?>,
    sending: MutableState<Boolean>,
) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp).navigationBarsPadding().padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        LocalizedText(
            "Kazanç ayarları",
            color = AppColors.palette().textPrimary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        val settings = selection.value as EarnSettingsDto?
        when {
            settings == null -> LoadingIndicator(Modifier.fillMaxWidth())
            !settings.eligible -> LocalizedText(
                "Ücretli mesaj ve arama için henüz uygun değilsin",
                color = AppColors.palette().textSecondary,
            )
            else -> {
                val submit = { key: String, amount: Int? -> submitSelection(scope, sending, app, selection, onMessage, key, amount) }
                PricedToggleCard(
                    "Ücretli mesaj", "mesaj başı", settings.dmPrice, settings.dmPrices, "💎", sending.value,
                    { submit("dmPrice", settings.dmPrices.firstOrNull()) }, { submit("dmPrice", null) }, { submit("dmPrice", it) },
                )
                PricedToggleCard(
                    "Ücretli arama", "dakika başı", settings.callPrice, settings.callPrices, "💎", sending.value,
                    { submit("callPrice", settings.callPrices.firstOrNull()) }, { submit("callPrice", null) }, { submit("callPrice", it) },
                )
            }
        }
    }
}
