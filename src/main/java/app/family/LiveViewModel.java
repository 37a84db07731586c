package app.family;

import androidx.lifecycle.ViewModel;
import com.pelvalin.app.AppState;

public final class LiveViewModel extends ViewModel {

    public final AppState repository;
    public final app.flow.Z_2 uiStateFlow;
    public q7.q0_2 job;

    public LiveViewModel(AppState repository) {
        this.repository = repository;
        // The UI state starts from nulls, false flags and an empty string.
        this.uiStateFlow = app.flow.L_2.c(new LiveUiState(null, false, null, "", false, null));
    }

}
