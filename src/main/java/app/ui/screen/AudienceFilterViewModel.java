package app.ui.screen;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.flow.ActionCallback;
import app.flow.MutableStateFlow;
import app.flow.StateFlowKt;

import async.CoroutineLauncher;

import com.pelvalin.app.AppState;

public final class AudienceFilterViewModel extends ViewModel {

    public final AppState repository;
    public final MutableStateFlow filterState;
    public final ActionCallback filters;

    public AudienceFilterViewModel(AppState appState) {
        this.repository = appState;
        // Both audience settings start as "everyone" until the loader launched below replaces
        // them. The loader runs in viewModelScope and stops when the model is cleared.
        this.filterState = StateFlowKt.create(new SettingsState(null, "everyone", "everyone", null, false));
        this.filters = new ActionCallback(filterState);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new DmSettingsLoader2(this, null), 3);
    }
}
