/*
 * Toggle action for a boolean Compose state persisted in SharedPreferences: each invoke flips the
 * state and writes the new value under a key chosen by mode. Modes 0 and 1 write "kare", and mode
 * 1 also sets "kare_secti" to true. Modes 2 and 4 both write "acik", mode 3 writes "saga", and
 * mode 5 writes "kisi_seridi". Any other mode writes "ses". Writes use apply, so the in-memory
 * value changes at once and the disk write follows later.
 */
package app.family;

import android.content.SharedPreferences;
import app.cylara.ui.RoomComposablesKt;
import app.room3.RoomScreenKt;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleSettingAction implements Function0 {
    public final int mode;
    public final androidx.compose.runtime.MutableState state;
    public final SharedPreferences prefs;
    /**
     * The two-argument form fixes mode to 5, the only mode whose write sits in a try and whose
     * result goes through ResultBridge.
     */
    public ToggleSettingAction(SharedPreferences sharedPreferences, androidx.compose.runtime.MutableState mutableState) {
        this.mode = 5;
        this.state = mutableState;
        this.prefs = sharedPreferences;
    }

    public ToggleSettingAction(SharedPreferences sharedPreferences, androidx.compose.runtime.MutableState mutableState, int mode) {
        this.mode = mode;
        this.prefs = sharedPreferences;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        SharedPreferences sharedPreferences = this.prefs;
        androidx.compose.runtime.MutableState mutableState = this.state;
        result = Unit.INSTANCE;
        switch (this.mode) {
            case 1:
                List list = RoomComposablesKt.gradientPalettes;
                // The state must hold a non-null Boolean; the write reads it back after setValue,
                // so the stored value is the flipped one: false becomes true, and true is saved.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                sharedPreferences.edit().putBoolean("kare", ((Boolean) mutableState.getValue()).booleanValue()).putBoolean("kare_secti", true).apply();
                return result;

            case 0:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                sharedPreferences.edit().putBoolean("kare", ((Boolean) mutableState.getValue()).booleanValue()).apply();
                return result;

            case 2:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                sharedPreferences.edit().putBoolean("acik", ((Boolean) mutableState.getValue()).booleanValue()).apply();
                return result;

            case 3:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                sharedPreferences.edit().putBoolean("saga", ((Boolean) mutableState.getValue()).booleanValue()).apply();
                return result;

            case 4:
                float f = RoomScreenKt.seatSpacing;
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                sharedPreferences.edit().putBoolean("acik", ((Boolean) mutableState.getValue()).booleanValue()).apply();
                return result;

            default:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                sharedPreferences.edit().putBoolean("ses", ((Boolean) mutableState.getValue()).booleanValue()).apply();
                return result;

            case 5:
                // The state flips before the try, so if the write throws, the state stays flipped
                // while the failure is boxed and returned.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                try {
                    sharedPreferences.edit().putBoolean("kisi_seridi", ((Boolean) mutableState.getValue()).booleanValue()).apply();
                    return ResultBridge.box(result);
                } catch (Throwable throwable) {
                    return ResultBridge.box(ResultKt.createFailure(throwable));
                }
        }
    }
}
