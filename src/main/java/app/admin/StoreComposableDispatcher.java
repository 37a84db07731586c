package app.admin;

import com.pelvalin.app.AppState;

/**
 * Recomposition entry for the store screens: kind 0 calls StoreScreen, 1 and 2
 * ProductSelectionInput, anything else StoreBackground, all with the same captured arguments.
 */
public final class StoreComposableDispatcher implements f7.e_2 {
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
        Z.m_2 composer = (Z.m_2) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                {
                    // The lowest bit of $changed is set before Z.y_2.L, so 6 becomes 7.
                    int changed = Z.y_2.L(this.$changed | 1);
                    AdminBannerEditor.StoreScreen(this.$state, this.$viewModel, this.$appState, composer, changed);
                    return R6.D_2.a;
                }
            case 1:
                {
                    int changed = Z.y_2.L(this.$changed | 1);
                    AdminBannerEditor.ProductSelectionInput(this.$state, this.$viewModel, this.$appState, composer, changed);
                    return R6.D_2.a;
                }
            case 2:
                {
                    int changed = Z.y_2.L(this.$changed | 1);
                    AdminBannerEditor.ProductSelectionInput(this.$state, this.$viewModel, this.$appState, composer, changed);
                    return R6.D_2.a;
                }
            default:
                {
                    int changed = Z.y_2.L(this.$changed | 1);
                    AdminBannerEditor.StoreBackground(this.$state, this.$viewModel, this.$appState, composer, changed);
                    return R6.D_2.a;
                }
        }
    }
}
