@file:JvmName("WalletScreens")

package app.antifraud

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.platform.LocalContext
import android.app.Activity
import app.ui.rows.JetonConvertSection
import app.ui.rows.RowContentLambda
import app.ui.rows.StateViewModel
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.TopBar
import app.feature.LabeledValue
import app.feature.formatGroupedNumber
import app.nav.AppNavigator
import app.palette.PaletteTheme
import app.ui.rows.RewardViewModel
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.HistoryItem

/**
 * The wallet (route "wallet"): the diamond and gold balances, the JeToNs with their actions, and the latest
 * history entries from RewardViewModel, with the ways on to recharge, withdraw and the gold exchange.
 */
@Composable
fun getAntiFraudFilterConfiguration(state: AppState, nav: AppNavigator) {
    val vm = viewModel { RewardViewModel(state) }
    val ui by vm.state.collectAsState()
    Column(Modifier.fillMaxSize().background(PaletteTheme.palette.background)) {
        TopBar("Cüzdan", nav::goBack)
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            ui.error?.let { Text(it, color = PaletteTheme.palette.mutedText) }
            ui.wallet?.let { wallet ->
                LabeledValue("Elmas", value = formatGroupedNumber(wallet.diamond))
                LabeledValue("Altın", value = formatGroupedNumber(wallet.gold))
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(nav::openRecharge) { Text("Yükle") }
                OutlinedButton(nav::openWithdraw) { Text("Çek") }
                OutlinedButton({ nav.navigator.navigate("earnings") }) { Text("Altın") }
            }
            // The JeToNs: their balance, the daily JeToNs and the gold and diamonds turned into them.
            ui.wallet?.let { wallet -> JetonConvertSection(state, wallet.gold, 0, wallet.diamond) { vm.refreshWallet(true) } }
            ui.history.filterIsInstance<HistoryItem>().forEach { item ->
                LabeledValue(item.entryType + " · " + item.createdAt.take(10), value = (if (item.amount > 0) "+" else "") + formatGroupedNumber(item.amount) + " " + item.currency)
            }
        }
    }
}

/**
 * The recharge (route "recharge"): the diamond packages the server sells on Android, loaded by the
 * recharge view model with their store prices once billing connects; a package's button starts the
 * store's purchase through that model, which says so when billing is not available.
 */
@Composable
fun setServerSideValidationSettings(state: AppState, nav: AppNavigator) {
    val vm = viewModel { StateViewModel(state) }
    val ui = vm.uiState.collectAsState()
    val activity = LocalContext.current as? Activity
    Column(Modifier.fillMaxSize().background(PaletteTheme.palette.background)) {
        TopBar("Elmas yükle", nav::goBack)
        ui.value.message?.let { Text(it, Modifier.padding(16.dp), color = PaletteTheme.palette.mutedText) }
        if (ui.value.loading) CircularProgressIndicator(Modifier.padding(16.dp))
        val products = ui.value.products
        LazyColumn(Modifier.fillMaxSize()) {
            items(products.size) { RowContentLambda(products, vm, activity, ui, 0).invoke(this, it, currentComposer, 0) }
        }
    }
}
