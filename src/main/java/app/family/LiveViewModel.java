/*
 * ViewModel holding an AppState and a MutableStateFlow of FamiliesState seeded with a fixed
 * initial state; job is a mutable slot for a coroutine Job that starts as null.
 */
package app.family;

import androidx.lifecycle.ViewModel;
import com.pelvalin.app.AppState;

public final class LiveViewModel extends ViewModel {

    public final AppState repository;
    public final kotlinx.coroutines.flow.MutableStateFlow<FamiliesState> uiStateFlow;
    public kotlinx.coroutines.Job job;

    public LiveViewModel(AppState repository) {
        this.repository = repository;
        this.uiStateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new FamiliesState(null, false, null, "", false, null));
    }

}
