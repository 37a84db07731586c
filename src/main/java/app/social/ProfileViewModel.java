/*
 * Keeps the follow list rows for one user and the tab they came from. Each call to reload resets
 * that state and replaces the running load with a new FollowListLoader coroutine in the view
 * model's scope.
 */
package app.social;

import com.pelvalin.app.AppState;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ProfileViewModel extends ViewModel {
    public String pendingMessage;
    public Job loadJob;
    public final AppState session;
    public final long userId;
    /**
     * Set to null on every reload, so null means no rows have been delivered for the current tab.
     */
    public final MutableStateFlow<java.util.List<FollowRow>> profileState;
    /**
     * Holds the tab index last passed to reload. RefreshCoroutine acts only when this is 0.
     */
    public final MutableStateFlow<Integer> loadingState;

    public ProfileViewModel(AppState session, long userId, int tab) {
        this.session = session;
        this.userId = userId;
        this.profileState = StateFlowKt.MutableStateFlow(null);
        this.loadingState = StateFlowKt.MutableStateFlow(0);
        // Called last, so that both flows exist before reload writes to them.
        reload(tab);
    }

    public final void reload(int tab) {
        this.loadingState.setValue(Integer.valueOf(tab));
        this.profileState.setValue(null);
        this.pendingMessage = null;
        // cancel the previous load before starting a new one
        Job job = this.loadJob;
        if (job != null) {
            // Cancelling first stops a slower load for the previous tab from writing its rows
            // after the new tab's rows.
            job.cancel(null);
        }
        this.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FollowListLoader(this, tab));
    }
}
