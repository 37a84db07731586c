/*
 * Re-runs ActionSheetKt.showActionSheet as a Function2 over a Composer and an int, using the
 * AppState, AppNavigator and click callback captured at construction. Both switch arms make the
 * same call, so the kind value does not change what is drawn.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import app.nav.AppNavigator;
import com.pelvalin.app.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRenderer implements Function2 {
    public final Function0 onClick;
    public final AppState host;
    public final AppNavigator model;
    /**
     * These are the changed bits from the original call. invoke ORs in bit 0, the force flag in
     * Compose's changed-bits encoding, before it passes them through updateChangedFlags.
     */
    public final int changed;
    public final int kind;

    public ActionRenderer(AppState appState, AppNavigator appNavigator, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.host = appState;
        this.model = appNavigator;
        this.onClick = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Example: a changed value of 4 becomes 5 here before updateChangedFlags sees it.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ActionSheetKt.showActionSheet(this.host, this.model, this.onClick, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ActionSheetKt.showActionSheet(this.host, this.model, this.onClick, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
