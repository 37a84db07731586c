/*
 * A no-argument back handler that reads the room UI state and either asks for confirmation or
 * leaves. When the user is host and the room has no ended value, it sets the flag in stateB
 * through RoomScreenKt.setFlag; otherwise it calls goBack on the navigator. All three kind
 * branches run the same steps, so kind does not change the result.
 */
package app.room3;

import app.nav.AppNavigator;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissLambda implements Function0 {
    public final AppNavigator onDismiss;
    /**
     * Must hold a RoomUiState; any other value fails the cast when the handler runs.
     */
    public final MutableState stateA;
    /**
     * Set to true only for a host of a room that has not ended; this class never clears it.
     */
    public final MutableState stateB;

    public final int kind;

    public DismissLambda(AppNavigator screen, MutableState state, MutableState state2, int i2) {
        this.kind = i2;
        this.onDismiss = screen;
        this.stateA = state;
        this.stateB = state2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                float baseDp = RoomScreenKt.baseDp;
                // Example: a host with ended null sets the flag and stays; a host with ended set,
                // or a non-host, goes back at once.
                if (((RoomUiState) this.stateA.getValue()).isHost() && ((RoomUiState) this.stateA.getValue()).getEnded() == null) {
                    RoomScreenKt.setFlag(this.stateB, true);
                } else {
                    this.onDismiss.goBack();
                }
                return unit;
            }
            case 1: {
                float baseDp = RoomScreenKt.baseDp;
                if (((RoomUiState) this.stateA.getValue()).isHost() && ((RoomUiState) this.stateA.getValue()).getEnded() == null) {
                    RoomScreenKt.setFlag(this.stateB, true);
                } else {
                    this.onDismiss.goBack();
                }
                return unit;
            }
            default: {
                float baseDp = RoomScreenKt.baseDp;
                if (((RoomUiState) this.stateA.getValue()).isHost() && ((RoomUiState) this.stateA.getValue()).getEnded() == null) {
                    RoomScreenKt.setFlag(this.stateB, true);
                } else {
                    this.onDismiss.goBack();
                }
                return unit;
            }
        }
    }
}
