package app.ui.rows;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;

import com.pelvalin.app.AppState;

public final class StateViewModel extends ViewModel {

    public final AppState repository;

    public final t7.Z_2 uiStateFlow;

    public final app.flow.G_2 uiState;

    public StateViewModel(AppState appState) {
        this.repository = appState;
        // The initial RechargeState is built before either job is handed over, so both always see
        // a value.
        this.uiStateFlow = app.flow.L_2.c(new RechargeState(true, S6.w_2.a_2, S6.x_2.a, null, null, null));
        this.uiState = new app.flow.G_2(this.uiStateFlow);
        // Both lambdas are passed with viewModelScope, which is cancelled when this view model is
        // cleared.
        q7.y_2.y(ViewModelKt.getViewModelScope(this), null, null,
                new LoadProductsLambda(this, null), 3);
        q7.y_2.y(ViewModelKt.getViewModelScope(this), null, null,
                new StateCollectLambda(this, null), 3);
    }

}
