/*
 * Owns the profile screen's UserState in a MutableStateFlow and exposes it read-only as userFlow.
 * Construction starts the user load and the gift wall load at the same time. openChat later
 * launches BlockUserUpdater for the loaded user and does nothing until a user is present.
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
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import com.pelvalin.app.data.net.PublicUserDto;

public final class UserViewModel extends ViewModel {
    public final AppState session;
    public final long userId;
    public final MutableStateFlow<UserState> userState;

    public final StateFlow<UserState> userFlow;

    public UserViewModel(AppState session, long userId) {
        this.session = session;
        this.userId = userId;
        // The field order, as MessageToastEffect's copy call reads it, is loading, user, busy,
        // message, error, giftWall. The state therefore starts as loading, with every other field
        // empty.
        this.userState = StateFlowKt.MutableStateFlow(new UserState(true, null, false, null, null, null));
        this.userFlow = FlowKt.asStateFlow(this.userState);
        loadData();
    }

    public final void loadData() {
        // The two launches run concurrently in the view model's scope, with no order between them.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserLoadCollector(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GiftWallLoader(this));
    }

    public final void openChat() {
        PublicUserDto publicUserDto = this.userState.getValue().getUser();
        // Null means no user has been loaded yet, as right after construction. In that case
        // nothing is launched.
        if (publicUserDto == null) {
            return;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BlockUserUpdater(this, publicUserDto));
    }
}
