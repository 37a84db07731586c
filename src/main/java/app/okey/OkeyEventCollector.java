/*
 * Flow collectors for the okey table view model, with one of three behaviors chosen by index.
 * Index 0 applies room events: table snapshots and rack updates are accepted when their room ids
 * are 0 or match the view model's room. Index 1 restarts observation and the heartbeat after a
 * reconnect, and marks the table closed when this room's session ends. Any other index stores a
 * new signed-in user id in uiState and restarts observation if a table is loaded.
 */
package app.okey;

import com.pelvalin.app.data.net.MeDto;
import com.pelvalin.app.data.net.OkeyRackEvent;
import com.pelvalin.app.data.net.OkeyTableEvent;
import com.pelvalin.app.data.net.OkeyTableView;
import app.events.OkeyRackWrapper;
import app.events.OkeyTableWrapper;
import app.events.Reconnected;
import app.events.RoomEvent;
import app.events.SessionEndedItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class OkeyEventCollector implements FlowCollector {
    /**
     * 0 handles table and rack events, 1 handles reconnects and session ends, and any other value
     * handles MeDto updates.
     */
    public final int index;
    public final OkeyTableViewModel viewModel;

    public OkeyEventCollector(OkeyTableViewModel okeyTableViewModel, int i) {
        this.index = i;
        this.viewModel = okeyTableViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        OkeyTableViewModel okeyTableViewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0: {
                RoomEvent roomEvent = (RoomEvent) obj;
                OkeyTableViewModel.Companion companion = OkeyTableViewModel.Companion;
                OkeyTableViewModel viewModel = this.viewModel;
                viewModel.getClass();
                boolean isTableEvent = roomEvent instanceof OkeyTableWrapper;
                // The room id is read once per event; 0 in an event means it is not tied to a
                // room.
                long roomId = viewModel.roomId;
                // A room id of 0 means the event is not bound to a room.
                if (isTableEvent) {
                    OkeyTableEvent okeyTableEvent = ((OkeyTableWrapper) roomEvent).getEvent();
                    OkeyTableView okeyTableView = okeyTableEvent.table;
                    // A table event with no table is ignored.
                    if (okeyTableView != null) {
                        long j10 = okeyTableEvent.roomId;
                        // Both the event's room id and the table's own room id must pass. For
                        // example, with roomId 42, an event with id 0 carrying a table with id 42
                        // is applied. An event with id 42 carrying a table with id 7 is dropped.
                        if (j10 == 0L || j10 == roomId) {
                            long j12 = okeyTableView.getRoomId();
                            if (j12 == 0L || j12 == roomId) {
                                // lastTableVersion is increased before each apply, for table
                                // events and rack events alike.
                                viewModel.lastTableVersion += 1L;
                                viewModel.applyTable(okeyTableView);
                            }
                        }
                    }
                } else if (roomEvent instanceof OkeyRackWrapper) {
                    // A rack event is checked only against its own room id, then passed on with
                    // its table id, version and rack.
                    OkeyRackEvent okeyRackEvent = ((OkeyRackWrapper) roomEvent).getEvent();
                    long j14 = okeyRackEvent.getRoomId();
                    if (j14 == 0L || j14 == roomId) {
                        viewModel.lastTableVersion += 1L;
                        viewModel.applyRackState(okeyRackEvent.getTableId(), okeyRackEvent.getVersion(), okeyRackEvent.getRack(), false);
                    }
                }
                return unit;
            }
            case 1: {
                RoomEvent roomEvent2 = (RoomEvent) obj;
                // After a reconnect, observation restarts first and the heartbeat second.
                if (roomEvent2 instanceof Reconnected) {
                    okeyTableViewModel.startObserving();
                    okeyTableViewModel.startHeartbeat();
                }
                // Session ends for other rooms are ignored. The close passes the loaded table's
                // id, or null when no table is loaded.
                if ((roomEvent2 instanceof SessionEndedItem) && ((SessionEndedItem) roomEvent2).getEvent().getRoomId() == okeyTableViewModel.roomId) {
                    OkeyTableView okeyTableView2 = ((OkeyUiState) okeyTableViewModel.uiState.getValue()).getTable();
                    okeyTableViewModel.markClosed(okeyTableView2 != null ? new Long(okeyTableView2.getId()) : null);
                }
                return unit;
            }
            default: {
                MeDto meDto = (MeDto) obj;
                // A null MeDto changes nothing.
                if (meDto != null) {
                    Long l = ((OkeyUiState) okeyTableViewModel.uiState.getValue()).getMyId();
                    long j16 = meDto.getId();
                    // A null myId counts as a change, so the first user is always stored; an equal
                    // id does nothing.
                    if (l == null || j16 != l.longValue()) {
                        MutableStateFlow mutableStateFlow;
                        Object value;
                        // The compareAndSet loop rereads and retries until no other writer changed
                        // uiState between the read and the write, so a concurrent update is not
                        // lost. Each try builds a copy of the current state that carries the new
                        // id.
                        do {
                            mutableStateFlow = okeyTableViewModel.uiState;
                        } while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                                OkeyUiState.copy((OkeyUiState) value, false, null, null, null, null, null, false, false, null,
                                new Long(j16), false, null, 3583)));
                        // The state is reread after the write; observation restarts only if a
                        // table is already loaded.
                        if (((OkeyUiState) mutableStateFlow.getValue()).getTable() != null) {
                            okeyTableViewModel.startObserving();
                        }
                    }
                }
                return unit;
            }
        }
    }
}
