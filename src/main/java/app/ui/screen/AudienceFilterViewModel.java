/*
 * Holds audience filter settings in a MutableStateFlow and exposes them read-only as filters.
 * Construction seeds defaults and immediately launches DmSettingsLoader2 in the view-model scope,
 * so filters shows the defaults until filterState is updated.
 */
package app.ui.screen;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import com.pelvalin.app.AppState;

public final class AudienceFilterViewModel extends ViewModel {

    public final AppState repository;
    public final MutableStateFlow<SettingsState> filterState;
    public final StateFlow<SettingsState> filters;

    public AudienceFilterViewModel(AppState appState) {
        this.repository = appState;
        // Seeds both string fields with "everyone" and the rest null or false.
        this.filterState = StateFlowKt.MutableStateFlow(new SettingsState(null, "everyone", "everyone", null, false));
        this.filters = FlowKt.asStateFlow(filterState);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DmSettingsLoader2(this));
    }
}
