/*
 * Replays a refund risk composable with the app state and id captured at construction, for use as
 * a restart lambda. invoke casts the composer, unboxes the second argument only to check it, sets
 * bit 0 of the stored changed mask, passes it through updateChangedFlags and picks the callee from
 * kind.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose lambda for composables taking (appState, id, composer, flags). Kinds 0 to 2 all call
 * RefundRiskSummary. Kind 3 and any higher value call RefundRiskPanel (R8 named it b_2.m from kind 4 on).
 */
public final class ComposeDispatchAction implements Function2 {
    public final int kind;
    public final com.pelvalin.app.AppState appState;
    public final long id;
    public final int changedFlags;

    public ComposeDispatchAction(com.pelvalin.app.AppState appState, long id, int changedFlags, int kind) {
        this.kind = kind;
        this.appState = appState;
        this.id = id;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        // The Integer unboxing on the next line throws on a null or non-Integer second argument.
        // The number itself is ignored.
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Negative kinds also land in default and draw RefundRiskPanel. Every branch passes
        // identical arguments, so only the called function differs.
        switch (kind) {
            case 0:
                // With changedFlags 4, the value handed to updateChangedFlags is 5.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AdminRefundScreensKt.RefundRiskSummary(appState, id, composer, flags);
                return Unit.INSTANCE;
            case 1:
                flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AdminRefundScreensKt.RefundRiskSummary(appState, id, composer, flags);
                return Unit.INSTANCE;
            case 2:
                flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AdminRefundScreensKt.RefundRiskSummary(appState, id, composer, flags);
                return Unit.INSTANCE;
            case 3:
                flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AdminRefundScreensKt.RefundRiskPanel(appState, id, composer, flags);
                return Unit.INSTANCE;
            case 4:
                flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AdminRefundScreensKt.RefundRiskPanel(appState, id, composer, flags);
                return Unit.INSTANCE;
            default:
                flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AdminRefundScreensKt.RefundRiskPanel(appState, id, composer, flags);
                return Unit.INSTANCE;
        }
    }
}
