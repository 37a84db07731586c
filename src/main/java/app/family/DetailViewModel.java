package app.family;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import com.pelvalin.app.AppState;

public final class DetailViewModel extends ViewModel {
    public R6.l_2 cached;
    public boolean started;
    public final AppState app;
    public final long chatId;
    public final app.flow.Z_2 uiState;

    public DetailViewModel(AppState appState, long j) {
        this.app = appState;
        this.chatId = j;
        // Both loaders start in the constructor, so uiState may be read before either has updated
        // it. Both are cancelled when the view model is cleared.
        this.uiState = app.flow.L_2.c(new MomentDetailState(null, null, false, false, null));
        q7.y_2.y(ViewModelKt.getViewModelScope(this), null, null, new MomentDetailLoader(this, null), 3);
        q7.y_2.y(ViewModelKt.getViewModelScope(this), null, null, new FlowCollectCoroutine(this, null), 3);
    }
}
