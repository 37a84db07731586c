/*
 * Click handler with two behaviors chosen by variant, sharing untyped fields: receiver is a
 * CoroutineScope or a Function4, source is an AppState or a String, and extra is a MutableState or
 * a RoomTarget. Variant 0 marks the first state true, clears the second and launches a
 * SupportSettingsSaver job. Variant 1 sets the first state false and passes five Boolean states to
 * the Function4 as a ModeratorPowers.
 */
package app.admin;

import app.room3.RoomTarget;
import androidx.compose.runtime.MutableState;
import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.ModeratorPowers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

public final class PowersSaveAction implements Function0 {
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final Object receiver;
    public final MutableState sixthState;
    public final Object source;
    public final Object extra;
    public final int variant;

    /**
     * In variant 0, the last MutableState goes to extra and is handed to SupportSettingsSaver
     * right after the third to sixth states.
     */
    public PowersSaveAction(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, AppState appState, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.variant = 0;
        this.receiver = coroutineScope;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.source = appState;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
        this.fifthState = mutableState5;
        this.sixthState = mutableState6;
        this.extra = mutableState7;
    }

    public PowersSaveAction(Function4 function4, RoomTarget roomTarget, String str, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.variant = 1;
        this.receiver = function4;
        this.extra = roomTarget;
        this.source = str;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
        this.fifthState = mutableState5;
        this.sixthState = mutableState6;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Both states are set before launch, so they already hold true and null when this
                // invoke returns, whatever the job does later. The job also receives them as its
                // last two arguments.
                this.firstState.setValue(Boolean.TRUE);
                this.secondState.setValue(null);
                kotlinx.coroutines.BuildersKt.launch((CoroutineScope) this.receiver, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, c) -> new SupportSettingsSaver((AppState) this.source, this.thirdState, this.fourthState, this.fifthState, this.sixthState, (MutableState) this.extra, this.secondState, this.firstState).save(c));
                return Unit.INSTANCE;
            default:
                this.firstState.setValue(Boolean.FALSE);
                RoomTarget roomTarget = (RoomTarget) this.extra;
                // The Function4 gets the target's user id, the stored String, a fixed true and the
                // powers, in that order.
                Boolean bool = Boolean.TRUE;
                ((Function4) this.receiver).invoke(roomTarget.getUserId(), (String) this.source, bool, new ModeratorPowers(((Boolean) this.secondState.getValue()).booleanValue(), ((Boolean) this.thirdState.getValue()).booleanValue(), ((Boolean) this.fourthState.getValue()).booleanValue(), ((Boolean) this.fifthState.getValue()).booleanValue(), ((Boolean) this.sixthState.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
