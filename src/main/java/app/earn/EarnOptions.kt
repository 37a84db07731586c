package app.earn

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.notifications.submitSelection
import app.palette.PaletteTheme
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.EarnSettingsDto
import kotlinx.coroutines.CoroutineScope

// The earning sheet's rows (the first commit's ScreenContentLambda kind 5): a switch, and while on the price per
// message or minute, edited in place and saved with "Kaydet". A price is kept in the sheet's settings state until
// saved; each save sends one field ("dmPrice", "callPrice"; null switches it off) and shows what the server keeps, or
// why it refused.

/** One way to earn: [title], its switch ([onToggle]), and while [enabled] its [price] per [unit] with [onPrice]/[onConfirm]. */
@Composable
fun EarnOptionRow(
    title: String,
    unit: String,
    enabled: Boolean,
    price: Int,
    suffix: String,
    saving: Boolean,
    onToggle: () -> Unit,
    onConfirm: () -> Unit,
    onPrice: (Int) -> Unit,
) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), color = PaletteTheme.colors().text)
            Switch(enabled, { onToggle() }, enabled = !saving)
        }
        if (enabled) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    price.toString(), { text -> text.filter(Char::isDigit).take(6).toIntOrNull()?.let(onPrice) }, Modifier.weight(1f),
                    label = { Text("💎$suffix $unit") }, singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
                TextButton(onConfirm, enabled = !saving) { Text("Kaydet") }
            }
        }
    }
}

fun toggleMessageEarning(settings: EarnSettingsDto, scope: CoroutineScope, saving: MutableState<*>, app: AppState, state: MutableState<*>, onUpdated: (String) -> Unit) =
    saveEarning("dmPrice", if (settings.messageEnabled) null else settings.messagePrice, scope, saving, app, state, onUpdated)

fun toggleVoiceEarning(settings: EarnSettingsDto, scope: CoroutineScope, saving: MutableState<*>, app: AppState, state: MutableState<*>, onUpdated: (String) -> Unit) =
    saveEarning("callPrice", if (settings.voiceEnabled) null else settings.voicePrice, scope, saving, app, state, onUpdated)

fun confirmMessagePrice(scope: CoroutineScope, saving: MutableState<*>, app: AppState, state: MutableState<*>, onUpdated: (String) -> Unit) =
    saveEarning("dmPrice", (state.value as EarnSettingsDto).messagePrice, scope, saving, app, state, onUpdated)

fun confirmVoicePrice(scope: CoroutineScope, saving: MutableState<*>, app: AppState, state: MutableState<*>, onUpdated: (String) -> Unit) =
    saveEarning("callPrice", (state.value as EarnSettingsDto).voicePrice, scope, saving, app, state, onUpdated)

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun setMessagePrice(scope: CoroutineScope, saving: MutableState<*>, app: AppState, state: MutableState<*>, onUpdated: (String) -> Unit, price: Int) {
    (state as MutableState<EarnSettingsDto?>).value = state.value?.copy(dmPrice = price)
}

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun setVoicePrice(scope: CoroutineScope, saving: MutableState<*>, app: AppState, state: MutableState<*>, onUpdated: (String) -> Unit, price: Int) {
    (state as MutableState<EarnSettingsDto?>).value = state.value?.copy(callPrice = price)
}

/**
 * One save through the first commit's submitSelection (sendSelection, saveEarnSettings): the server's answer replaces
 * [state]; a refusal's message goes to [onUpdated], the sheet's message callback, as the settings' load failure does.
 */
@Suppress("UNCHECKED_CAST")
private fun saveEarning(key: String, price: Int?, scope: CoroutineScope, saving: MutableState<*>, app: AppState, state: MutableState<*>, onUpdated: (String) -> Unit) =
    submitSelection(scope, saving as MutableState<Boolean>, app, state as MutableState<Any?>, onUpdated, key, price)
