/*
 * Restart lambda that calls one of the AdminBannerEditor composables again with the captured admin
 * state, view model and AppState when Compose recomposes its scope. kind chooses the target: 0
 * gives StoreScreen, 1 and 2 give ProductSelectionInput, and any other value gives
 * StoreBackground. Each branch passes the saved changed flags with bit 0 set, through
 * updateChangedFlags.
 */
package app.admin;

import com.pelvalin.app.AppState;

public final class StoreComposableDispatcher implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final int $changed;
    public final AdminState $state;
    public final AdminViewModel $viewModel;
    public final AppState $appState;

    public StoreComposableDispatcher(AdminState adminState, AdminViewModel adminViewModel, AppState appState, int changed, int kind) {
        this.kind = kind;
        this.$state = adminState;
        this.$viewModel = adminViewModel;
        this.$appState = appState;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The changed value the runtime passes in obj2 is unboxed and discarded, and only the
        // flags captured at construction are passed on.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                {
                    // Or-ing 1 sets the force bit so the re-entered composable runs instead of
                    // skipping. updateChangedFlags adjusts the saved flags for a call made outside
                    // their original caller.
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    AdminBannerEditor.StoreScreen(this.$state, this.$viewModel, this.$appState, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    AdminBannerEditor.ProductSelectionInput(this.$state, this.$viewModel, this.$appState, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    AdminBannerEditor.ProductSelectionInput(this.$state, this.$viewModel, this.$appState, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    AdminBannerEditor.StoreBackground(this.$state, this.$viewModel, this.$appState, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
