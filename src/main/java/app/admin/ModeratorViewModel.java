/*
 * Keeps an AppSettingsAdminState in a MutableStateFlow, exposes it read-only as uiState, and
 * starts jobs in viewModelScope that work on it. Both public methods return at once while the
 * saving flag is set. Otherwise each raises one flag in the state and launches a job.
 */
package app.admin;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import com.pelvalin.app.AppState;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ModeratorViewModel extends ViewModel {
    public final AppState appState;
    public final MutableStateFlow<AppSettingsAdminState> state;
    public final kotlinx.coroutines.flow.StateFlow<AppSettingsAdminState> uiState;

    public ModeratorViewModel(AppState appState) {
        this.appState = appState;
        // The initial state has loading true and saving false, with the other three fields null.
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(new AppSettingsAdminState(true, null, false, null, null));
        this.state = mutableStateFlow;
        this.uiState = kotlinx.coroutines.flow.FlowKt.asStateFlow(mutableStateFlow);
    }

    public final void refresh(boolean showLoading) {
        // While saving is true, a call returns without changing the state or launching anything.
        if (((AppSettingsAdminState) this.state.getValue()).getSaving()) {
            return;
        }
        MutableStateFlow mutableStateFlow = this.state;
        Object value;
        do {
            // compareAndSet retries with a fresh copy if another writer changed the value between
            // the read and the write. Only the third field, saving, becomes true, and the rest are
            // kept.
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, ((AppSettingsAdminState) value).copy(((AppSettingsAdminState) value).getLoading(), ((AppSettingsAdminState) value).getSosyal(), true, ((AppSettingsAdminState) value).getLoadError(), ((AppSettingsAdminState) value).getMessage())));
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveSocialLinks(this, showLoading));
    }

    /**
     * Unlike the saving flag, loading is not checked here, so repeated calls each set loading and
     * launch their own SocialLinksUpdater.
     */
    public final void reload() {
        if (((AppSettingsAdminState) this.state.getValue()).getSaving()) {
            return;
        }
        MutableStateFlow mutableStateFlow = this.state;
        Object value;
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, ((AppSettingsAdminState) value).copy(true, ((AppSettingsAdminState) value).getSosyal(), ((AppSettingsAdminState) value).getSaving(), ((AppSettingsAdminState) value).getLoadError(), ((AppSettingsAdminState) value).getMessage())));
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SocialLinksUpdater(this));
    }
}
