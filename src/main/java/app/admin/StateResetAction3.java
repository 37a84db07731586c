/*
 * Writes a fixed value into one mutable state, picked by kind: false, true, null, an empty string
 * or one of two category strings, with kind 15 flipping a boolean. The state is raw, so the caller
 * must pair each kind with a state of the matching type.
 */
package app.admin;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import java.util.List;

public final class StateResetAction3 implements Function0 {

    /**
     * 0 to 28 have their own cases; 29 and every other value fall to the default and set null.
     */
    public final int kind;
    public final MutableState state;

    public StateResetAction3(int i, MutableState mutableState) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Unit is loaded once and returned by every case.
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 2:
                mutableState.setValue(null);
                return unit;
            case 3:
                mutableState.setValue(null);
                return unit;
            case 4:
                kotlinx.serialization.json.Json json = AdminScreens.json;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 7:
                mutableState.setValue(null);
                return unit;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 9:
                // Kind 9 is the only one writing an empty string, so its state holds text.
                mutableState.setValue("");
                return unit;
            case 10:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 12:
                mutableState.setValue(null);
                return unit;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 15:
                // Flips the stored Boolean, so true becomes false and false becomes true; a null
                // or non-Boolean value makes the cast or unboxing throw.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 16:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 17:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 18:
                Object refundReasons = AdminRefundScreensKt.refundReasons;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 19:
                mutableState.setValue(null);
                return unit;
            case 20:
                mutableState.setValue(null);
                return unit;
            case 21:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 22:
                List list2 = ProductSelectionKt.categoryOptions;
                // Kinds 22 and 23 write fixed category strings, so their state holds String
                // values.
                mutableState.setValue("karakter");
                return unit;
            case 23:
                List list3 = ProductSelectionKt.categoryOptions;
                mutableState.setValue("evcil");
                return unit;
            case 24:
                List list4 = ProductSelectionKt.categoryOptions;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 25:
                List list5 = ProductSelectionKt.categoryOptions;
                mutableState.setValue(null);
                return unit;
            case 26:
                List list6 = ProductSelectionKt.categoryOptions;
                mutableState.setValue(null);
                return unit;
            case 27:
                mutableState.setValue(null);
                return unit;
            case 28:
                mutableState.setValue(null);
                return unit;
            default:
                // Clears to null for any unlisted kind, so an unexpected kind does not throw here.
                mutableState.setValue(null);
                return unit;
        }
    }
}
