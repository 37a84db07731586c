package app.family;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import com.pelvalin.app.AppState;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DetailViewModel extends ViewModel {
    public Pair cached;
    public boolean started;
    /** True while the moment is being shared to the followers; shareStatusUpdate clears it when the call ends. */
    public boolean sharing;
    /** Text of the comment being posted; PostCommentLambda clears it once the post succeeds. */
    public String pendingComment;
    public final AppState app;
    public final long chatId;
    public final MutableStateFlow<MomentDetailState> uiState;

    public DetailViewModel(AppState appState, long j) {
        this.app = appState;
        this.chatId = j;
        // Both loaders start in the constructor, so uiState may be read before either has updated
        // it. Both are cancelled when the view model is cleared.
        this.uiState = StateFlowKt.MutableStateFlow(new MomentDetailState(null, null, false, false, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MomentDetailLoader(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlowCollectCoroutine(this));
    }
}
