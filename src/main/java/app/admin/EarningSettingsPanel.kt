/*
 * Draws the earning settings section of an admin screen from an EarningSettingsDto: either one
 * main switch or a column of separate switches for withdrawing gold, agencies, families and
 * identity verification. Every switch's change handler is an EarningSettingsToggle. Each one gets
 * its own number (2 for the main switch, 3 to 6 for the separate ones) plus the same shared
 * states, service, settings and scope, so what a change does is decided there. While
 * mainEnabledState holds true, every switch is disabled. SettingSwitchRow lays out each switch as
 * a title and subtitle beside it.
 */
package app.admin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.EarningSettingsDto
import kotlinx.coroutines.CoroutineScope

// Variant 0 shows only the main switch; any other variant shows the separate switches.
@Composable
fun ColumnScope.EarningSettingsPanel(
    variant: Int,
    mainEnabledState: MutableState<Boolean>,
    separateState: MutableState<Pair<EarningSettingsDto, String>?>,
    agencyState: MutableState<EarningSettingsDto?>,
    familyState: MutableState<String?>,
    identityState: MutableState<String?>,
    service: AppState,
    settings: EarningSettingsDto,
    scope: CoroutineScope
) {
    when (variant) {
        0 -> {
            // The main switch shows settings.enabled and passes 2 to its toggle. It stays usable
            // whatever settings.enabled is, and is disabled only while mainEnabledState holds
            // true.
            SettingSwitchRow(
                "\uD83D\uDCB0 Para kazanma (ana düğme)",
                "Aşağıdakilerin hepsini birden açar / kapatır",
                settings.enabled,
                enabled = !mainEnabledState.value,
                onCheckedChange = EarningSettingsToggle(
                    2, separateState, mainEnabledState, agencyState, familyState,
                    identityState, service, settings, scope
                )
            )
        }
        else -> {
            // The longer label is shown when settings.enabled is false, because every switch below
            // is then disabled.
            Text(
                if (settings.enabled) "Ayrı ayrı" else "Ayrı ayrı (ana düğme kapalı — etkisiz)",
                color = PaletteTheme.palette.textSecondary,
                style = MaterialTheme.typography.labelMedium
            )
            // Each separate switch needs both settings.enabled true and mainEnabledState false to
            // be usable. This one shows settings.withdraw and passes 3.
            SettingSwitchRow(
                "\uD83E\uDE99 Gold çek",
                "Cüzdan, Hediye Merkezi ve bayiye aktar",
                settings.withdraw,
                enabled = settings.enabled && !mainEnabledState.value,
                onCheckedChange = EarningSettingsToggle(
                    3, separateState, mainEnabledState, agencyState, familyState,
                    identityState, service, settings, scope
                )
            )
            // Dividers use the palette's divider colour at 40% alpha, so they stay fainter than
            // the rows they separate.
            HorizontalDivider(color = PaletteTheme.palette.divider.copy(alpha = 0.4f))
            // The agency switch shows settings.agency and passes 4, under the same enabled rule as
            // the row above.
            SettingSwitchRow(
                "\uD83C\uDFDB\uFE0F Ajans kur / ajansa başvur", "Var olan ajanslar sürer",
                settings.agency,
                enabled = settings.enabled && !mainEnabledState.value,
                onCheckedChange = EarningSettingsToggle(
                    4, separateState, mainEnabledState, agencyState, familyState,
                    identityState, service, settings, scope
                )
            )
            HorizontalDivider(color = PaletteTheme.palette.divider.copy(alpha = 0.4f))
            // The family switch shows settings.family and passes 5.
            SettingSwitchRow(
                "\uD83C\uDFE1 Aile kur", "Var olan aileler ve reis kâr payı sürer",
                settings.family,
                enabled = settings.enabled && !mainEnabledState.value,
                onCheckedChange = EarningSettingsToggle(
                    5, separateState, mainEnabledState, agencyState, familyState,
                    identityState, service, settings, scope
                )
            )
            HorizontalDivider(color = PaletteTheme.palette.divider.copy(alpha = 0.4f))
            // The identity verification switch shows settings.kyc and passes 6. It is the last
            // row, so no divider follows it.
            SettingSwitchRow(
                "\uD83E\uDEAA Kimlik doğrulama", "Ben ve Ayarlar'daki kimlik doğrulama",
                settings.kyc,
                enabled = settings.enabled && !mainEnabledState.value,
                onCheckedChange = EarningSettingsToggle(
                    6, separateState, mainEnabledState, agencyState, familyState,
                    identityState, service, settings, scope
                )
            )
        }
    }
}

/** A switch with its title and what it does; [onCheckedChange] gets the new position while [enabled]. */
@Composable
fun SettingSwitchRow(title: String, subtitle: String, checked: Boolean, enabled: Boolean, onCheckedChange: (Boolean) -> Any?) {
    // The row fills the width with 4dp vertical padding and centres the text column and the switch
    // vertically.
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text column all the width the Switch does not use, which pushes the
        // Switch to the end of the row.
        Column(Modifier.weight(1f)) {
            Text(title, color = PaletteTheme.palette.textPrimary, style = MaterialTheme.typography.titleSmall)
            Text(subtitle, color = PaletteTheme.palette.textSecondary, style = MaterialTheme.typography.bodySmall)
        }
        // The lambda drops onCheckedChange's Any? result, so the callback fits the Unit-returning
        // handler that Switch expects.
        Switch(checked = checked, onCheckedChange = { onCheckedChange(it) }, enabled = enabled)
    }
}
