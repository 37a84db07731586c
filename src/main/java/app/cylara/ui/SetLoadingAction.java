/*
 * Bound click that starts a room load on the view model: kind 0 calls setLoading with isRefresh
 * true, and any other kind calls it with false.
 */
package app.cylara.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Ses odası listesinin yüklemesini başlatan bağlı action.
 */
public final class SetLoadingAction implements Function0 {

    public final int kind;
    public final CylaRaViewModel viewModel;

    public SetLoadingAction(CylaRaViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                viewModel.setLoading(true);
                return Unit.INSTANCE;
            default:
                viewModel.setLoading(false);
                return Unit.INSTANCE;
        }
    }
}
