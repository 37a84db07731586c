/*
 * Loads the host centre once, when the screen enters composition, and shows a loading view, an
 * error text or a lazy list under a back-titled action row. The `data` holder moves from null to a
 * Result, and that one value picks which of the three bodies is drawn. On success, the period,
 * loading and host-state holders, the earning flags and the navigator all go to ContentBuilder,
 * which builds the list's items.
 */
package app.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.ContentBuilder
import app.earn.HostCenterState
import app.feature.LoadingView
import app.nav.AppNavigator
import app.palette.PaletteTheme
import app.social2.FiatRates
import app.ui.ActionRow
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.EarningFeatureDto
import com.pelvalin.app.data.net.HostCenterDto

/** The host's gift centre ("Hediye Merkezi"): gifts and earnings of today, 7 and 30 days, from me/host-center. */
@Composable
fun showGiftCenter(state: AppState, nav: AppNavigator) {
    // Null means the request has not finished yet. A Result holds either the DTO or the failure,
    // so every outcome maps to one branch of the `when` below.
    val data = remember { mutableStateOf<Result<HostCenterDto>?>(null) }
    val period = remember { mutableIntStateOf(0) }
    // The Unit key runs the fetch once per entry into composition, not on recomposition. Leaving
    // the screen and coming back drops the remembered holder, so the centre is fetched again.
    LaunchedEffect(Unit) { data.value = ApiErrors.executeRequest { state.api.hostCenter() } }
    Column(Modifier.fillMaxSize().background(PaletteTheme.transitionBrush)) {
        ActionRow("Hediye Merkezi", nav::back)
        val result = data.value
        when {
            result == null -> LoadingView(Modifier.fillMaxSize())
            // isFailure means exceptionOrNull() is non-null, so the `!!` cannot throw here.
            result.isFailure -> Text(ApiErrors.userMessage(result.exceptionOrNull()!!), Modifier.padding(16.dp), color = PaletteTheme.errorColor)
            else -> {
                val center = result.getOrThrow()
                // Keyed on `center`, so a new DTO from a later fetch replaces this holder's
                // HostCenterState instead of keeping the stale one.
                val hostState = remember(center) { mutableStateOf<Any?>(HostCenterState(false, center, false, FiatRates(null, null), null)) }
                val loading = remember { mutableStateOf<Any?>(false) }
                // If the config is null or has no earning features, a default EarningFeatureDto is
                // used instead.
                val features = state.configState.collectAsState().value?.features?.earning ?: EarningFeatureDto()
                // The first commit's host centre list (ContentBuilder kind 3): the head, the period chips (today, 7, 30 days),
                // the period's tiles and figures, its dollar and lira worth when withdrawals are on, the agency, the notes.
                LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The builder is invoked with the LazyListScope as its receiver.
                    ContentBuilder(center, features, state, loading, hostState, nav, period)(this)
                }
            }
        }
    }
}
