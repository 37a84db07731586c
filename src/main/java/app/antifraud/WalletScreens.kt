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
import androidx.compose.runtime.produceState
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
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.HistoryItem
import com.pelvalin.app.data.net.ProductDto

/**
 * The wallet (route "wallet"): the three balances and the latest history entries from
 * RewardViewModel, with the ways on to recharge, withdraw and the gold exchange.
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
                LabeledValue("JeToN", value = formatGroupedNumber(wallet.coin))
                LabeledValue("Elmas", value = formatGroupedNumber(wallet.diamond))
                LabeledValue("Altın", value = formatGroupedNumber(wallet.gold))
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(nav::openRecharge) { Text("Yükle") }
                OutlinedButton(nav::openWithdraw) { Text("Çek") }
                OutlinedButton({ nav.navigator.navigate("earnings") }) { Text("Altın") }
            }
            ui.history.filterIsInstance<HistoryItem>().forEach { item ->
                LabeledValue(item.entryType + " · " + item.createdAt.take(10), value = (if (item.amount > 0) "+" else "") + formatGroupedNumber(item.amount) + " " + item.currency)
            }
        }
    }
}

/**
 * The recharge (route "recharge"): the JeToN packages the server sells on Android, each with its
 * price and bonus. Buying goes through the store's billing flow, which this screen does not start.
 */
@Composable
fun setServerSideValidationSettings(state: AppState, nav: AppNavigator) {
    val products by produceState<Result<List<ProductDto>>?>(null, state) { value = ApiErrors.executeRequest { state.api.products("android") } }
    Column(Modifier.fillMaxSize().background(PaletteTheme.palette.background)) {
        TopBar("JeToN yükle", nav::goBack)
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            val result = products ?: return@Column
            result.exceptionOrNull()?.let { Text(ApiErrors.userMessage(it), color = PaletteTheme.palette.mutedText) }
            result.getOrNull()?.forEach { product ->
                val bonus = if (product.bonus > 0) " +" + formatGroupedNumber(product.bonus) else ""
                LabeledValue(product.sku + bonus, value = product.price + " " + product.currency)
            }
        }
    }
}
