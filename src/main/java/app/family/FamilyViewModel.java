/*
 * Store view model that seeds a StoreState flow with an empty item list and the given coin count,
 * then starts loading items. On a purchase request it sets one state flag before launching the
 * purchase coroutine.
 */
package app.family;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import com.pelvalin.app.AppState;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FamilyViewModel extends ViewModel {
    public final AppState app;
    public final MutableStateFlow<StoreState> state;

    public FamilyViewModel(AppState appState, int coins) {
        this.app = appState;
        this.state = StateFlowKt.MutableStateFlow(new StoreState(null, CollectionsKt.emptyList(), coins, false, null, false));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadStoreItemsContinuation(this));
    }

    public final void handleEvent(PurchaseRequest purchaseRequest) {
        MutableStateFlow<StoreState> mutableStateFlow;
        StoreState value;
        // The compare-and-set loop retries if another writer changes state between the read and
        // the write, so neither update is lost. Each pass copies every field and sets only the
        // fourth to true.
        do {
            mutableStateFlow = this.state;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, ((StoreState) value).copy(((StoreState) value).getItems(), ((StoreState) value).getOwned(), ((StoreState) value).getTab(), true, ((StoreState) value).getMessage(), ((StoreState) value).getNeedDiamonds())));
        // The flag is published before the launch, so collectors see it even if the purchase
        // coroutine starts right away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StorePurchaseLambda(this, purchaseRequest));
    }
}
