/*
 * ViewModel that publishes a read-only StateFlow of RechargeState. At construction it launches two
 * coroutines in viewModelScope: one runs loadProducts and the other StateCollectLambda, both given
 * this instance.
 */
package app.ui.rows;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;

import com.pelvalin.app.AppState;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateViewModel extends ViewModel {

    public final AppState repository;

    public final MutableStateFlow<RechargeState> uiStateFlow;

    public final StateFlow<RechargeState> uiState;

    public StateViewModel(AppState appState) {
        this.repository = appState;
        // The starting state is true, an empty list, an empty map and three nulls, so collectors
        // have a value before either coroutine runs.
        this.uiStateFlow = StateFlowKt.MutableStateFlow(new RechargeState(true, CollectionsKt.emptyList(), MapsKt.emptyMap(), null, null, null));
        // The read-only view tracks the same flow. Only code holding uiStateFlow can change what
        // collectors see.
        this.uiState = FlowKt.asStateFlow(this.uiStateFlow);
        // Both flows are assigned before this launch, so the coroutines, which receive this, find
        // them set. The jobs are cancelled when viewModelScope is cancelled as the ViewModel is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) (scope, continuation) -> LoadProductsLambdaKt.loadProducts(this, (kotlin.coroutines.Continuation) continuation));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) (scope, continuation) -> StateCollectLambdaKt.StateCollectLambda(this, (kotlin.coroutines.Continuation) continuation));
    }

}
