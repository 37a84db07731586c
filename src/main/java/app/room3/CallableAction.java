/*
 * Replays one ResponsiveDialog call when Compose restarts its scope. The constructor stores every
 * argument of that call, and invoke passes them back to RoomScreenKt.ResponsiveDialog along with
 * the composer it is given. Both switch branches make the same call, so the variant does not
 * change what runs.
 */
package app.room3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CallableAction implements Function2 {
    /**
     * Selects the switch branch in invoke; both branches make the same call.
     */
    public final /* synthetic */ int variant;
    public final /* synthetic */ boolean dismissOnBackPress;
    public final /* synthetic */ boolean dismissOnClickOutside;
    public final /* synthetic */ Function0 onDismiss;
    public final /* synthetic */ androidx.compose.runtime.internal.ComposableLambdaImpl content;
    public final /* synthetic */ float maxWidth;
    public final /* synthetic */ float cornerRadius;
    /**
     * Change bitmask from the first call; invoke sets its lowest bit before passing it on.
     */
    public final /* synthetic */ int changed;
    /**
     * Bitmask of which parameters took their defaults; it is passed through unchanged.
     */
    public final /* synthetic */ int defaults;
    public final /* synthetic */ boolean fullScreen;
    /**
     * Container color packed into a long, as Compose stores Color values.
     */
    public final /* synthetic */ long containerColor;

    public CallableAction(Function0 onDismiss, float maxWidth, long containerColor, float cornerRadius, boolean dismissOnBackPress, boolean dismissOnClickOutside, boolean fullScreen, androidx.compose.runtime.internal.ComposableLambdaImpl content, int changed, int defaults, int variant) {
        this.variant = variant;
        this.onDismiss = onDismiss;
        this.maxWidth = maxWidth;
        this.containerColor = containerColor;
        this.cornerRadius = cornerRadius;
        this.dismissOnBackPress = dismissOnBackPress;
        this.dismissOnClickOutside = dismissOnClickOutside;
        this.fullScreen = fullScreen;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                // The composer argument must be a Composer, or the cast throws ClassCastException.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming Integer is only unboxed, never used. The stored mask is ORed with 1
                // and run through updateChangedFlags before reuse. content is passed as a
                // Function2.
                RoomScreenKt.ResponsiveDialog(this.onDismiss, this.maxWidth, this.containerColor, this.cornerRadius, this.dismissOnBackPress, this.dismissOnClickOutside, this.fullScreen, (kotlin.jvm.functions.Function2) this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                RoomScreenKt.ResponsiveDialog(this.onDismiss, this.maxWidth, this.containerColor, this.cornerRadius, this.dismissOnBackPress, this.dismissOnClickOutside, this.fullScreen, (kotlin.jvm.functions.Function2) this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
