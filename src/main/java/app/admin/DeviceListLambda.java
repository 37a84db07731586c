/*
 * Restart lambda that re-invokes AdminBannerEditor.AdminScreen with the app state, navigator,
 * index and id captured at the first call, in the same order.
 */
package app.admin;

import com.pelvalin.app.AppState;
import app.nav.AppNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeviceListLambda implements Function2 {
    public final AppState session;
    public final AppNavigator device;
    public final int index;
    public final long id;
    public final int int1;
    public final int int2;

    public DeviceListLambda(AppState session, AppNavigator device, int index, long id, int int1, int int2) {
        this.session = session;
        this.device = device;
        this.index = index;
        this.id = id;
        this.int1 = int1;
        this.int2 = int2;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) changed).getClass();
        // int1 is the caller's changed mask: bit 0 is set before updateChangedFlags, so 4 becomes
        // 5. int2 is forwarded unchanged as the final argument.
        int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(int1 | 1);
        AppState session = this.session;
        long id = this.id;
        int int2 = this.int2;
        AdminBannerEditor.AdminScreen(session, device, index, id, composer, updated, int2);
        return Unit.INSTANCE;
    }
}
