/*
 * Turns one FamiliesState snapshot into lazy list items. FamilyListContent is handed to a lazy
 * list as a function over LazyListScope. Search edits go to viewModel::search. Taps on a family
 * row open it through the navigator by id, while the create button only sets showCreate to true
 * for the screen to act on.
 */
package app.moments.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.family.FamiliesState
import app.family.LiveViewModel
import app.family.SettingsComposableCache
import app.login.composableAs
import app.family.search
import app.nav.AppNavigator
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.EarningFeatureDto

/** The families screen's list: search, the caller's family (or creating one), then the found families (a spinner while they load). */
class FamilyListContent(
    private val actions: AppNavigator,
    private val feature: EarningFeatureDto,
    private val viewModel: LiveViewModel,
    private val uiState: State<*>,
    private val showCreate: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The state is read once per invoke, so every item comes from the same snapshot.
        val state = uiState.value as FamiliesState
        scope.item {
            // The search field's and the create button's labels are the first commit's (SettingsComposableCache 1, 5).
            OutlinedTextField(state.query, viewModel::search, Modifier.fillMaxWidth(), label = composableAs<@Composable () -> Unit>(SettingsComposableCache.settingsLambda1), singleLine = true)
        }
        val mine = state.mine
        // When the caller has no family, the create button shows only once mineLoaded is true and
        // the feature's family flag is on. Otherwise this slot stays empty.
        if (mine != null) {
            scope.item { Text("Ailem", color = PaletteTheme.colors().textSecondary) }
            scope.item { AppUtils.FamilyRow(mine, { actions.openFamily(mine.id) }, currentComposer, 0) }
        } else if (state.mineLoaded && feature.family) {
            scope.item { TextButton({ showCreate.value = true }) { composableAs<@Composable () -> Unit>(SettingsComposableCache.settingsLambda5)() } }
        }
        val items = state.items
        // A null list means loading, which is kept apart from an empty list and its not-found
        // text. Found rows are keyed by family id, and lazy list keys must be unique.
        when {
            // While the list loads, the first commit's loading item (SettingsComposableCache 3).
            items == null -> scope.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(SettingsComposableCache.settingsLambda3))
            items.isEmpty() -> scope.item { Text("Aile bulunamad\u0131", color = PaletteTheme.colors().textSecondary) }
            else -> scope.items(items, key = { it.id }) { family -> AppUtils.FamilyRow(family, { actions.openFamily(family.id) }, currentComposer, 0) }
        }
    }
}
