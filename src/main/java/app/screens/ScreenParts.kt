package app.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.feature.LabeledValue
import app.feature.formatDateTime
import app.feature.formatGroupedNumber
import app.login.invokeComposable
import app.palette.PaletteTheme
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors

/** Rows of the salary policy card: a label on the left and its value on the right. */
object PolicyRows {
    /** A rate as sent by the server ("0.0012"), shown with up to four decimals. */
    fun formatRate(rate: String): String = rate.toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString() ?: rate

    fun formatAmount(value: Number): String = formatGroupedNumber(value.toLong())

    /** [warning] shows the value in the danger colour (a missing rate). */
    fun InfoRow(label: String, value: String, warning: Boolean, composer: Composer, changed: Int, default: Int) =
        invokeComposable(composer) {
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(label, Modifier.weight(1f), color = PaletteTheme.colors().textSecondary, style = MaterialTheme.typography.bodyMedium)
                Text(
                    value,
                    color = if (default and 4 == 0 && warning) PaletteTheme.danger else PaletteTheme.colors().textPrimary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
}

object DateText {
    /** An ISO time as a local date, with the time of day when [withTime] is set. */
    fun format(iso: String?, withTime: Boolean): String {
        if (iso.isNullOrBlank()) return "—"
        val full = formatDateTime(iso)
        return if (withTime) full else full.substringBefore(' ')
    }
}

/** Whether an update package is being installed. */
class InstallState(val installing: Boolean)

object HomeSections {
    /** The home screen's status line: the user's level progress read from the profile. */
    fun StateSection(appState: AppState, composer: Composer, changed: Int) = invokeComposable(composer) {
        val me = remember { mutableStateOf<String?>(null) }
        LaunchedEffect(appState) {
            ApiErrors.executeRequest { appState.api.me() }.onSuccess { me.value = it.displayName }
        }
        LabeledValue("Durum", Modifier, me.value)
    }
}
