/*
 * Draws the switch rows of one of two settings sections, chosen by kind, inside a ColumnScope.
 * Each row takes its current value from one of the MutableState fields and reports changes through
 * an AppState setter; the rows keep no state of their own. Kind 0 covers touch sound, haptics and
 * PK sounds. Any other kind covers seat style, eye protection and a clickable theme and language
 * row.
 */
package app.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.settings.ThemeRowAction
import com.pelvalin.app.AppState

class SettingsSectionContent(
    private val viewModel: AppState,
    private val touchSoundState: MutableState<Boolean>,
    private val hapticState: MutableState<Boolean>,
    private val pkSoundState: MutableState<Boolean>,
    private val kind: Int
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        when (kind) {
            0 -> run {
                val touchSound = touchSoundState.value
                val touchSound2 = hapticState.value
                val pkSound = pkSoundState.value
                val viewModel: AppState = viewModel
                val value: Boolean = touchSound
                // Each setter lambda is remembered per AppState, so recomposition with the same
                // viewModel reuses the same function object passed to SettingsSwitchRow.
                val kk = remember(viewModel) {
                    { value: Boolean ->
                        viewModel.setTouchSound(value)
                        Unit
                    }
                }
                SettingsSwitchRow("Dokunma sesi", value, kk)
                val value2: Boolean = touchSound2
                val viewModel2 = viewModel
                val kk2 = remember(viewModel2) {
                    { value2: Boolean ->
                        viewModel2.setHaptic(value2)
                        Unit
                    }
                }
                SettingsSwitchRow("Dokunma titreşimi", value2, kk2)
                // The PK row shows the inverse of pkSoundState, and the value the row reports is
                // passed to setPkSound as is. With pkSound false, the switch is drawn on.
                val value3: Boolean = !pkSound
                val viewModel3 = viewModel
                val kk3 = remember(viewModel3) {
                    { value3: Boolean ->
                        viewModel3.setPkSound(value3)
                        Unit
                    }
                }
                SettingsSwitchRow("Oyun sesleri (PK)", value3, kk3)
            }
            else -> run {
                // In this kind pkSoundState is not read as a switch value. touchSoundState drives
                // the seat style row and hapticState drives the eye protection row.
                val touchSound = touchSoundState.value
                val touchSound2 = hapticState.value
                val viewModel: AppState = viewModel
                val value: Boolean = touchSound
                val kk = remember(viewModel) {
                    { value: Boolean ->
                        viewModel.setNewSeatStyle(value)
                        Unit
                    }
                }
                SettingsSwitchRow("Yeni koltuk görünümü", value, kk)
                val value2: Boolean = touchSound2
                val viewModel2 = viewModel
                val kk2 = remember(viewModel2) {
                    { value2: Boolean ->
                        viewModel2.setEyeProtection(value2)
                        Unit
                    }
                }
                SettingsSwitchRow("👁️ Göz koruma (parlaklık en çok %75)", value2, kk2)
                // pkSoundState is handed to ThemeRowAction with kind 10. The remember call has no
                // key, so the action is created once for this call site and keeps the first holder
                // it saw.
                Text(
                    "🎨 Tema ve dil seç ›",
                    modifier = Modifier.fillMaxWidth()
                        .clickable(onClick = remember { ThemeRowAction(10, pkSoundState) })
                        .padding(vertical = 12.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}
