/*
 * Click handlers for the room screen, picked by variant. Each branch first updates the two Compose
 * states, then calls refreshRoom or refreshSeats, or picks a speaker. The meaning of primaryState
 * changes with the variant: in cases 0, 2 and 3 it is a boolean flag, in case 1 it is cleared to
 * null, and in case 4 and above it holds a RoomUiState. Cases 4, 5 and default are identical.
 */
package app.room3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RoomActionRunner implements Function0 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ RoomViewModel viewModel;
    public final /* synthetic */ androidx.compose.runtime.MutableState primaryState;
    public final /* synthetic */ androidx.compose.runtime.MutableState secondaryState;

    public /* synthetic */ RoomActionRunner(RoomViewModel viewModel, androidx.compose.runtime.MutableState primaryState, androidx.compose.runtime.MutableState secondaryState, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        androidx.compose.runtime.MutableState secondaryState = this.secondaryState;
        RoomViewModel viewModel = this.viewModel;
        androidx.compose.runtime.MutableState primaryState = this.primaryState;
        switch (this.variant) {
            case 0:
                // The flags change before the refresh call, so the UI reflects the action even
                // while the refresh is running.
                RoomScreenKt.setBooleanState(primaryState, false);
                RoomScreenKt.setFlag2(secondaryState, true);
                viewModel.refreshRoom();
                return unit;
            case 1: {
                // Clears the held selection before the refresh.
                primaryState.setValue(null);
                RoomScreenKt.setFlag2(secondaryState, true);
                viewModel.refreshRoom();
                kotlinx.coroutines.flow.MutableStateFlow stateFlow = viewModel.getUiState();
                Object value;
                // Reads the value, builds a copy, and retries compareAndSet until no other writer
                // has changed the state in between, so a concurrent update is not overwritten.
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, RoomUiStateCopy.copy((RoomUiState) value, null, null, 0, null, null, null, null, null, null, null, null, false, null, false, "\ud83c\udfa4 Davet etmek istedi\u011fin ki\u015fiye dokun, sonra \u201cMikrofona davet et\u201d", false, null, null, null, false, null, null, null, 0, null, null, null, null, null, null, null, null, 0L, null, null, null, null, null, null, false, false, false, null, false, false, false, 0, null, false, false, 0, null, false, null, false, null, null, null, null, null, false, null, null, 0, 0, false, false, null, false, null, false, -65537, -1, 1023)));
                return unit;
            }
            case 2:
                // Same flag pattern as case 0, but it reloads the seats instead of the whole room.
                RoomScreenKt.setChatState(primaryState, false);
                RoomScreenKt.setBooleanState(secondaryState, true);
                viewModel.refreshSeats();
                return unit;
            case 3:
                RoomScreenKt.setChatState(primaryState, false);
                RoomScreenKt.setFlag2(secondaryState, true);
                viewModel.refreshRoom();
                return unit;
            case 4: {
                float spacing = RoomScreenKt.seatSpacing;
                // primaryState must hold a RoomUiState in these variants, or the cast fails.
                if (((RoomUiState) primaryState.getValue()).isHost()) {
                    // A host takes the first participant. If buildParticipants returns an empty
                    // list, firstOrNull gives null and updateSpeaker is not called at all. A
                    // non-host clears the speaker with two nulls.
                    GiftTarget participant = (GiftTarget) kotlin.collections.CollectionsKt.firstOrNull(viewModel.buildParticipants());
                    if (participant != null) {
                        viewModel.updateSpeaker(participant.getUserId(), participant.getName());
                    }
                } else {
                    viewModel.updateSpeaker(null, null);
                }
                // Set to true in every outcome, including when no participant was found.
                secondaryState.setValue(Boolean.TRUE);
                return unit;
            }
            case 5: {
                float spacing = RoomScreenKt.seatSpacing;
                if (((RoomUiState) primaryState.getValue()).isHost()) {
                    GiftTarget participant = (GiftTarget) kotlin.collections.CollectionsKt.firstOrNull(viewModel.buildParticipants());
                    if (participant != null) {
                        viewModel.updateSpeaker(participant.getUserId(), participant.getName());
                    }
                } else {
                    viewModel.updateSpeaker(null, null);
                }
                secondaryState.setValue(Boolean.TRUE);
                return unit;
            }
            default: {
                float spacing = RoomScreenKt.seatSpacing;
                if (((RoomUiState) primaryState.getValue()).isHost()) {
                    GiftTarget participant = (GiftTarget) kotlin.collections.CollectionsKt.firstOrNull(viewModel.buildParticipants());
                    if (participant != null) {
                        viewModel.updateSpeaker(participant.getUserId(), participant.getName());
                    }
                } else {
                    viewModel.updateSpeaker(null, null);
                }
                secondaryState.setValue(Boolean.TRUE);
                return unit;
            }
        }
    }
}
