/*
 * Holds the blocked-users list for one screen as a flow. Construction stores the AppState, creates
 * the flow empty with null, and immediately starts LoadBlockedUsers in the ViewModel's own
 * coroutine scope, so loading begins as soon as the ViewModel exists and stops when that scope is
 * cancelled.
 */
package app.ui.screen;

import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.BlockedItem;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AppViewModel extends ViewModel {
    public final AppState app;
    public final MutableStateFlow<List<BlockedItem>> state;

    public AppViewModel(AppState app) {
        this.app = app;
        this.state = StateFlowKt.MutableStateFlow(null);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBlockedUsers(this));
    }
}
