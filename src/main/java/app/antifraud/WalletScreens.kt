@file:JvmName("WalletScreens")

package app.antifraud

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.ui.platform.LocalContext
import android.app.Activity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import app.ui.rows.WalletRefreshContent
import app.image.painter.DispatchTask
import app.image.painter.LambdaDispatcher
import app.ui.rows.StateViewModel
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.TopBar
import app.nav.AppNavigator
import app.palette.PaletteTheme
import app.ui.rows.RewardViewModel
import com.pelvalin.app.AppState

/**
 * The wallet (route "wallet"): the diamond and gold balances, the JeToNs with their actions, and the latest
 * history entries from RewardViewModel, with the ways on to recharge, withdraw and the gold exchange.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun getAntiFraudFilterConfiguration(state: AppState, nav: AppNavigator) {
    val vm = viewModel { RewardViewModel(state) }
    val walletState = vm.state.collectAsState()
    // The JeToN section's fetch count (the first commit's EarningsLazyContent hands it on as an int state).
    val jetonCount = remember { mutableIntStateOf(0) }
    Column(Modifier.fillMaxSize().background(PaletteTheme.palette.background)) {
        TopBar("Cüzdan", nav::goBack)
        // The first commit's list (WalletRefreshContent over EarningsLazyContent), pulled down to load the wallet again
        // (the first commit's DispatchTask kind 8); the gold balance is the JeToN conversion's cap.
        val refresh = remember(vm) { DispatchTask(8, vm) }
        PullToRefreshBox(walletState.value.refreshing, { refresh() }, Modifier.fillMaxSize()) {
            WalletRefreshContent(vm, jetonCount, walletState, walletState, walletState, walletState, state, null, walletState.value.wallet?.gold, nav)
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
        // The first commit's grid (LambdaDispatcher kind 3): billing missing, loading, a cell a package (RowContentLambda
        // kind 0), and the space below.
        LazyVerticalGrid(GridCells.Fixed(2), Modifier.fillMaxSize(), content = remember(ui, vm, activity) { LambdaDispatcher(ui, vm, activity, 3) } as LazyGridScope.() -> Unit)
    }
}
