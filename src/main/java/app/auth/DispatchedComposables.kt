@file:JvmName("DispatchedComposables")

package app.auth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.palette.PaletteTheme
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.GoldExchangeSettingsDto

/*
 * The product composables that ComposeCallDispatcher restarts under R8's library names (Q7.d_2.b, Q7.l_2.c, h7.a.g),
 * written from its arguments: nothing else in the first commit names them.
 */

/** An amount with its [label] as a button (R8's Q7.d_2.b): "label · amount", [onClick] on a tap. */
@Composable
fun AmountButton(amount: Long, label: String, onClick: () -> Unit) {
    TextButton(onClick) { Text("$label · $amount", color = PaletteTheme.palette.text) }
}

/** A question to confirm (R8's Q7.l_2.c): [message], "Evet" runs [onConfirm], "Vazgeç" [onDismiss]. */
@Composable
fun ConfirmPrompt(message: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onConfirm) { Text("Evet") } },
        dismissButton = { TextButton(onDismiss) { Text("Vazgeç") } },
        text = { Text(message) },
    )
}

/**
 * The gold exchange's settings (R8's h7.a.g): whether it is on, its rate (diamonds per 100 gold) and the least gold;
 * "Kaydet" hands the edited settings to [onSave].
 */
@Composable
fun GoldExchangeSettingsCard(app: AppState, settings: GoldExchangeSettingsDto, onSave: (GoldExchangeSettingsDto) -> Unit) {
    val rate = remember(settings) { mutableStateOf((settings.rateBp / 100).toString()) }
    val minGold = remember(settings) { mutableStateOf(settings.minGold.toString()) }
    Column(Modifier.fillMaxWidth()) {
        Text("Gold çevirme: " + if (settings.enabled) "açık" else "kapalı", color = PaletteTheme.palette.text)
        OutlinedTextField(rate.value, { rate.value = it.filter(Char::isDigit) }, label = { Text("100 gold kaç elmas") })
        OutlinedTextField(minGold.value, { minGold.value = it.filter(Char::isDigit) }, label = { Text("En az gold") })
        TextButton({
            onSave(settings.copy(rateBp = rate.value.toIntOrNull()?.let { if (it == settings.rateBp / 100) settings.rateBp else it * 100 } ?: settings.rateBp, minGold = minGold.value.toLongOrNull() ?: settings.minGold))
        }) { Text("Kaydet") }
    }
}
