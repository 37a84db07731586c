package app.admin;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import com.pelvalin.app.AppState;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The UI reads `uiState`, which wraps the same flow that refresh and reload update.
 */
public final class ModeratorViewModel extends ViewModel {
    public final AppState appState;
    public final MutableStateFlow state;
    public final app.flow.G_2 uiState;

    public ModeratorViewModel(AppState appState) {
        this.appState = appState;
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(new AppSettingsAdminState(true, null, false, null, null));
        this.state = mutableStateFlow;
        this.uiState = new app.flow.G_2(mutableStateFlow);
    }

    public final void refresh(boolean showLoading) {
        // Both entry points return without any state change while `saving` is true.
        if (((AppSettingsAdminState) this.state.getValue()).getSaving()) {
            return;
        }
        MutableStateFlow mutableStateFlow = this.state;
        Object value;
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, AppSettingsAdminState.copy$default((AppSettingsAdminState) value, false, null, true, null, null, 27)));
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveSocialLinks(this, showLoading, null));
    }

    public final void reload() {
        if (((AppSettingsAdminState) this.state.getValue()).getSaving()) {
            return;
        }
        MutableStateFlow mutableStateFlow = this.state;
        Object value;
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, AppSettingsAdminState.copy$default((AppSettingsAdminState) value, true, null, false, null, null, 30)));
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SocialLinksUpdater(this, null));
    }
}
