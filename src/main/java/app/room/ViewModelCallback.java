/*
 * Serves as one Function0 class for many room screen callbacks, with the index fixed at
 * construction picking the branch that invoke runs. Most branches first update the shared
 * MutableState, either directly or through a RoomDialogStates setter, and then start work on the
 * RoomViewModel: a plain method call, a task handed to startStream, or a task coroutine launched
 * in viewModelScope. The state holds a Boolean in most branches, null in case 17 and a
 * ModeratorSection in case 9, so each index expects a state of its own value type. Every branch
 * returns Unit.
 */
package app.room;

import com.pelvalin.app.data.net.RedPacketDto;

import app.live.LoadUserListTask;
import app.room3.ModeratorSection;
import app.live.RoomApplyTask;
import app.live.RoomConfirmTask;
import app.live.RoomDialogStates;
import app.live.RoomRefreshTask;
import app.live.RoomSaveTask;
import app.live.RoomSubmitTask;
import app.room3.RoomUiState;
import app.room3.RoomUiStateCopy;
import app.room3.RoomViewModel;
import app.live.StreamApplyTask;
import app.live.StreamCommandTask;
import app.live.StreamRequestTask;
import app.live.StreamSyncTask;
import app.live.StreamUpdateTask;
import app.live.ToggleInvisibleTask;

public final class ViewModelCallback implements kotlin.jvm.functions.Function0 {
    public final RoomViewModel viewModel;
    public final androidx.compose.runtime.MutableState state;
    /**
     * Values above 28 or below 0 take the default branch.
     */
    public final int index;

    public ViewModelCallback(RoomViewModel viewModel, androidx.compose.runtime.MutableState state, int i) {
        this.index = i;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Here and in most branches the state changes before the view model call, so the
                // change stays even if that call throws.
                this.state.setValue(Boolean.TRUE);
                this.viewModel.showSheet();
                return kotlin.Unit.INSTANCE;
            case 1: {
                this.state.setValue(Boolean.FALSE);
                RoomViewModel roomViewModel = this.viewModel;
                // Launched with an empty context and default start, so invoke returns without
                // waiting for the task.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(roomViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RoomConfirmTask(roomViewModel, null));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                // Hides the dialog through the RoomDialogStates setter rather than setValue, then
                // hands StreamRequestTask to startStream; cases 4 to 7 follow the same pattern
                // with other tasks.
                RoomDialogStates.setStreamDialogVisible(this.state, false);
                RoomViewModel roomViewModel = this.viewModel;
                roomViewModel.startStream(new StreamRequestTask(roomViewModel, null));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                this.state.setValue(Boolean.FALSE);
                RoomViewModel roomViewModel = this.viewModel;
                kotlinx.coroutines.flow.MutableStateFlow uiState = roomViewModel.getUiState();
                // The busy check reads the flow once; when the flow reports busy, the state is
                // still set to FALSE, but no copy and no RoomRefreshTask launch happen.
                if (!((RoomUiState) uiState.getValue()).getModeBusy()) {
                    Object value;
                    // Each pass rebuilds the copy from the freshest value, and compareAndSet
                    // succeeds only if no other writer replaced that value in the meantime, so a
                    // concurrent update is not overwritten.
                    do {
                        value = uiState.getValue();
                    } while (!uiState.compareAndSet(value,
                            RoomUiStateCopy.copy((RoomUiState) value, null, null, 0, null, null, null, null, null, null, null, null,
                            false, null, false, null, false, null, null, null, false, null, null, null, 0, null,
                            null, null, null, null, null, null, null, 0L, null, null, null, null, null, null, false,
                            false, false, null, false, false, false, 0, null, false, false, 0, null, false, null,
                            false, null, null, null, null, null, false, null, null, 0, 0, false, false, null, true,
                            null, false, -1, -1, 895)));
                    // Launched only after compareAndSet has succeeded.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(roomViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RoomRefreshTask(roomViewModel, null));
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                this.state.setValue(Boolean.FALSE);
                RoomViewModel roomViewModel = this.viewModel;
                roomViewModel.startStream(new StreamCommandTask(roomViewModel, null));
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                this.state.setValue(Boolean.FALSE);
                RoomViewModel roomViewModel = this.viewModel;
                roomViewModel.startStream(new StreamUpdateTask(roomViewModel, null));
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                this.state.setValue(Boolean.FALSE);
                RoomViewModel roomViewModel = this.viewModel;
                roomViewModel.startStream(new StreamSyncTask(roomViewModel, null));
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                this.state.setValue(Boolean.FALSE);
                RoomViewModel roomViewModel = this.viewModel;
                roomViewModel.startStream(new StreamApplyTask(roomViewModel, null));
                return kotlin.Unit.INSTANCE;
            }
            case 8:
                RoomDialogStates.setGiftLeadersDialogVisible(this.state, false);
                // Hides the gift leaders dialog first, then finishes the session object that
                // getSession returns.
                this.viewModel.getSession().finish();
                return kotlin.Unit.INSTANCE;
            case 9: {
                this.viewModel.loadMembers();
                // Here the state holds a ModeratorSection, set to Bans after loadMembers has been
                // called.
                ModeratorSection memberTab = ModeratorSection.Bans;
                this.state.setValue(memberTab);
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                // Cases 10, 13 and 16 follow case 1: they set the state to FALSE, then launch a
                // task built from the view model with null as its second argument.
                this.state.setValue(Boolean.FALSE);
                RoomViewModel roomViewModel = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(roomViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RoomSubmitTask(roomViewModel, null));
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                this.state.setValue(Boolean.FALSE);
                kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.getUiState();
                // Nothing changes when firstOrNull yields null; otherwise that packet goes into the
                // copy through the same retry loop as case 3.
                RedPacketDto redPacketDto = (RedPacketDto) kotlin.collections.CollectionsKt.firstOrNull(((RoomUiState) uiState.getValue()).getPackets());
                if (redPacketDto != null) {
                    Object value;
                    // Compared with the copy call in case 3, this one passes redPacketDto where
                    // case 3 passes null, false where case 3 passes true, and different trailing
                    // ints.
                    do {
                        value = uiState.getValue();
                    } while (!uiState.compareAndSet(value,
                            RoomUiStateCopy.copy((RoomUiState) value, null, null, 0, null, null, null, null, null, null, null, null,
                            false, null, false, null, false, null, null, null, false, null, null, null, 0, null,
                            null, null, null, null, null, null, null, 0L, null, null, null, null, redPacketDto, null, false,
                            false, false, null, false, false, false, 0, null, false, false, 0, null, false, null,
                            false, null, null, null, null, null, false, null, null, 0, 0, false, false, null, false,
                            null, false, -1, -769, 1023)));
                }
                return kotlin.Unit.INSTANCE;
            }
            case 12:
                RoomDialogStates.setPanelDialogVisible(this.state, false);
                this.viewModel.closePanel();
                return kotlin.Unit.INSTANCE;
            case 13: {
                this.state.setValue(Boolean.FALSE);
                RoomViewModel roomViewModel = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(roomViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RoomSaveTask(roomViewModel, null));
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                this.state.setValue(Boolean.FALSE);
                RoomViewModel roomViewModel = this.viewModel;
                // Passes the fixed string followers to LoadUserListTask, together with the view
                // model.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(roomViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadUserListTask(null, "followers", roomViewModel));
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                this.state.setValue(Boolean.FALSE);
                RoomViewModel roomViewModel = this.viewModel;
                // Negates the current flag before launching, so the task gets the new value: when
                // getMeInvisible returns false, the task receives true.
                boolean invisible = !((RoomUiState) roomViewModel.getUiState().getValue()).getMeInvisible();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(roomViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToggleInvisibleTask(null, roomViewModel, invisible));
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                this.state.setValue(Boolean.FALSE);
                RoomViewModel roomViewModel = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(roomViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RoomApplyTask(roomViewModel, null));
                return kotlin.Unit.INSTANCE;
            }
            case 17:
                this.state.setValue(null);
                this.viewModel.toggleMic();
                return kotlin.Unit.INSTANCE;
            case 18:
                // Cases 18, 24 and default run the same two steps, as do 19, 22 and 25, then 21
                // and 27, then 23 and 26, and then 20 and 28.
                RoomDialogStates.setSeatLayoutDialogVisible(this.state, true);
                this.viewModel.refreshSeats();
                return kotlin.Unit.INSTANCE;
            case 19:
                RoomDialogStates.setRefreshDialogVisible(this.state, true);
                this.viewModel.refreshRoom();
                return kotlin.Unit.INSTANCE;
            case 20:
                // Cases 20 and 28 call requestSync before showing the video dialog, the reverse of
                // the order the other dialog-opening branches use.
                this.viewModel.requestSync();
                RoomDialogStates.setRoomVideoDialogVisible(this.state, true);
                return kotlin.Unit.INSTANCE;
            case 21:
                RoomDialogStates.setGiftLeadersDialogVisible(this.state, true);
                this.viewModel.loadRankings();
                return kotlin.Unit.INSTANCE;
            case 22:
                RoomDialogStates.setRefreshDialogVisible(this.state, true);
                this.viewModel.refreshRoom();
                return kotlin.Unit.INSTANCE;
            case 23:
                RoomDialogStates.setConnectorDialogVisible(this.state, true);
                this.viewModel.getConnector().connect();
                return kotlin.Unit.INSTANCE;
            case 24:
                RoomDialogStates.setSeatLayoutDialogVisible(this.state, true);
                this.viewModel.refreshSeats();
                return kotlin.Unit.INSTANCE;
            case 25:
                RoomDialogStates.setRefreshDialogVisible(this.state, true);
                this.viewModel.refreshRoom();
                return kotlin.Unit.INSTANCE;
            case 26:
                RoomDialogStates.setConnectorDialogVisible(this.state, true);
                this.viewModel.getConnector().connect();
                return kotlin.Unit.INSTANCE;
            case 27:
                RoomDialogStates.setGiftLeadersDialogVisible(this.state, true);
                this.viewModel.loadRankings();
                return kotlin.Unit.INSTANCE;
            case 28:
                this.viewModel.requestSync();
                RoomDialogStates.setRoomVideoDialogVisible(this.state, true);
                return kotlin.Unit.INSTANCE;
            default:
                RoomDialogStates.setSeatLayoutDialogVisible(this.state, true);
                this.viewModel.refreshSeats();
                return kotlin.Unit.INSTANCE;
        }
    }
}
