package app.ui.screen;

import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.NotificationSettingsPatch;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Toggle handler for one notification setting. variant picks which argument of the patch gets the
 * new Boolean; the others stay null. Both state holders are passed on every call.
 */
public final class NotificationToggleLambda implements Function1 {
    public final AppState app;
    public final MutableState allowMsg;
    public final MutableState allowSys;
    public final CoroutineScope scope;
    // Selects which setting the toggle patches
    public final int variant;

    public NotificationToggleLambda(int i, MutableState mutableState, MutableState mutableState2, AppState appState, CoroutineScope coroutineScope) {
        this.variant = i;
        this.scope = coroutineScope;
        this.app = appState;
        this.allowMsg = mutableState;
        this.allowSys = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Boolean bool = (Boolean) obj;
                // A null Boolean throws here, before any patch is built or launched.
                bool.getClass();
                // Each mask is 2047 with exactly one bit cleared. 2046 = 2047 − 1 clears bit 0,
                // 2045 clears bit 1, and 2031 = 2047 − 16 clears bit 4. No two variants share a
                // mask.
                SettingsScreens.launchSettingsPatch(this.scope, this.app, this.allowMsg, this.allowSys, new NotificationSettingsPatch(bool, null, null, null, null, null, null, null, 2046));
                return unit;
            case 1:
                Boolean bool2 = (Boolean) obj;
                bool2.getClass();
                SettingsScreens.launchSettingsPatch(this.scope, this.app, this.allowMsg, this.allowSys, new NotificationSettingsPatch(null, bool2, null, null, null, null, null, null, 2045));
                return unit;
            case 2:
                Boolean bool3 = (Boolean) obj;
                bool3.getClass();
                // Variant numbers do not follow argument order: variant 2 fills the fifth argument
                // and variant 3 the third. A mask must be kept paired with its argument position,
                // not with its variant.
                SettingsScreens.launchSettingsPatch(this.scope, this.app, this.allowMsg, this.allowSys, new NotificationSettingsPatch(null, null, null, null, bool3, null, null, null, 2031));
                return unit;
            case 3:
                Boolean bool4 = (Boolean) obj;
                bool4.getClass();
                SettingsScreens.launchSettingsPatch(this.scope, this.app, this.allowMsg, this.allowSys, new NotificationSettingsPatch(null, null, bool4, null, null, null, null, null, 2043));
                return unit;
            case 4:
                Boolean bool5 = (Boolean) obj;
                bool5.getClass();
                SettingsScreens.launchSettingsPatch(this.scope, this.app, this.allowMsg, this.allowSys, new NotificationSettingsPatch(null, null, null, bool5, null, null, null, null, 2039));
                return unit;
            case 5:
                Boolean bool6 = (Boolean) obj;
                bool6.getClass();
                // From here the cleared bits are 8, 9 and 10 (1791 = 2047 − 256, 1535, 1023), not
                // the argument index.
                SettingsScreens.launchSettingsPatch(this.scope, this.app, this.allowMsg, this.allowSys, new NotificationSettingsPatch(null, null, null, null, null, bool6, null, null, 1791));
                return unit;
            case 6:
                Boolean bool7 = (Boolean) obj;
                bool7.getClass();
                SettingsScreens.launchSettingsPatch(this.scope, this.app, this.allowMsg, this.allowSys, new NotificationSettingsPatch(null, null, null, null, null, null, bool7, null, 1535));
                return unit;
            default:
                Boolean bool8 = (Boolean) obj;
                bool8.getClass();
                SettingsScreens.launchSettingsPatch(this.scope, this.app, this.allowMsg, this.allowSys, new NotificationSettingsPatch(null, null, null, null, null, null, null, bool8, 1023));
                return unit;
        }
    }
}
