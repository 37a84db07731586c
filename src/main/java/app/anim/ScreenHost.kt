/*
 * Shows the game limits screen. It reads the limits, the status message and the busy flag from
 * AgeVerifyViewModel's flows and draws today's totals against the daily limits. The two input
 * fields keep their text in state remembered by this composable, and only digits are accepted. The
 * save and break buttons launch updateLimitsFlow and selfExcludeFlow in the view model's scope, so
 * those requests are not tied to recomposition.
 */
package app.anim

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.TopBar
import app.feature.LabeledValue
import app.feature.formatGroupedNumber
import app.game.ui.AgeVerifyViewModel
import app.game.ui.ComposableLambdasExtra
import app.login.composableAs
import app.game.ui.selfExcludeFlow
import app.game.ui.updateLimitsFlow
import app.nav.AppNavigator
import app.palette.PaletteTheme
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.GameLimitsDto
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/**
 * The game limits (route "games/limits"): today's bets and losses against the daily limits, new
 * limits to save (a blank field clears that limit) and a seven-day break from the games.
 */
@Composable
fun ScreenHost(state: AppState, nav: AppNavigator) {
    // The factory runs only when no AgeVerifyViewModel exists yet for the current owner, so the
    // same model and its flows survive recomposition.
    val vm = viewModel { AgeVerifyViewModel(state) }
    // On this screen, pendingAge carries the limits object, verifyResult carries the message and
    // isVerifying carries the busy flag; each is cast where it is used.
    val limits by vm.pendingAge.collectAsState()
    val message by vm.verifyResult.collectAsState()
    val busy by vm.isVerifying.collectAsState()
    // The field text lives only as long as this composable stays in the composition and is never
    // filled in from the current limits.
    val bet = remember { mutableStateOf("") }
    val loss = remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize().background(PaletteTheme.palette.background)) {
        TopBar("Oyun limitleri", nav::goBack)
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            (message as String?)?.let { Text(it, color = PaletteTheme.palette.mutedText) }
            // While no limits have loaded, this returns from the inner Column, so only the message
            // is drawn.
            val current = limits as GameLimitsDto? ?: return@Column
            // Shows today's bet, then " / " and the limit when one is set; with no limit, only the
            // bet shows.
            LabeledValue("Bugünkü bahis", value = formatGroupedNumber(current.today.bet) + (current.dailyBetLimit?.let { " / " + formatGroupedNumber(it) } ?: ""))
            LabeledValue("Bugünkü kayıp", value = formatGroupedNumber(current.today.loss) + (current.dailyLossLimit?.let { " / " + formatGroupedNumber(it) } ?: ""))
            current.blockedUntil?.let { LabeledValue("Uzak durma bitişi", value = it) }
            // The fields' labels are the first commit's (ComposableLambdasExtra's daily bet and loss limits, in diamonds).
            listOf(bet to ComposableLambdasExtra.keyExtraA, loss to ComposableLambdasExtra.keyExtraB).forEach { (field, label) ->
                OutlinedTextField(
                    field.value, { text -> field.value = text.filter { it.isDigit() }.take(12) }, Modifier.fillMaxWidth(),
                    label = composableAs<@Composable () -> Unit>(label), singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
            }
            // The button is disabled only while the busy flag is exactly true, so a null flag
            // leaves it enabled.
            Button(
                {
                    // Setting the flag before the launch disables the button at once, which blocks
                    // a second tap while the request runs.
                    vm.isVerifying.value = true
                    val body = buildJsonObject {
                        // A blank field gives null here, which is written as JSON null and clears
                        // that limit. At most 12 digits always fit in a Long.
                        put("dailyBetLimit", JsonPrimitive(bet.value.toLongOrNull()))
                        put("dailyLossLimit", JsonPrimitive(loss.value.toLongOrNull()))
                    }
                    vm.viewModelScope.launch { updateLimitsFlow(vm, body) }
                },
                Modifier.fillMaxWidth(),
                enabled = busy != true,
            ) { Text("Limitleri kaydet") }
            // Asks for a seven-day break; the button is disabled while the limits show the user as
            // already self-excluded.
            OutlinedButton({ vm.viewModelScope.launch { selfExcludeFlow(vm, 7) } }, Modifier.fillMaxWidth(), enabled = !current.selfExcluded) { Text("7 gün uzak dur") }
        }
    }
}
