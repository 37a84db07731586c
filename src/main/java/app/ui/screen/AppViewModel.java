package app.ui.screen;

import com.pelvalin.app.AppState;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.flow.MutableStateFlow;
import app.flow.StateFlowKt;
import app.async.CoroutineLauncher;

public final class AppViewModel extends ViewModel {
    public final AppState app;
    public final MutableStateFlow state;

    public AppViewModel(AppState app) {
        this.app = app;
        // state starts as null, so readers must handle that value.
        this.state = StateFlowKt.createState(null);
        // Loading starts as soon as the view model is built, in viewModelScope, so the job is
        // cancelled when the view model is cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new LoadBlockedUsers(this, null), 3);
    }
}
