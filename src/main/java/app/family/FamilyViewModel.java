package app.family;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import com.pelvalin.app.AppState;

public final class FamilyViewModel extends ViewModel {
    public final AppState app;
    public final app.flow.Z_2 state;

    public FamilyViewModel(AppState appState, int coins) {
        this.app = appState;
        this.state = app.flow.L_2.c(new StoreState(null, S6.w_2.a_2, coins, false, null, false));
        q7.y_2.y(ViewModelKt.getViewModelScope(this), null, null, new LoadStoreItemsContinuation(this, null), 3);
    }

    public final void handleEvent(PurchaseRequest purchaseRequest) {
        app.flow.Z_2 mutableStateFlow;
        Object value;
        // Retries until compareAndSet succeeds, so a concurrent update is never overwritten.
        do {
            mutableStateFlow = this.state;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, StoreState.copy$default((StoreState) value, null, null, 0, true, null, false, 55)));
        q7.y_2.y(ViewModelKt.getViewModelScope(this), null, null, new StorePurchaseLambda(this, purchaseRequest, null), 3);
    }
}
