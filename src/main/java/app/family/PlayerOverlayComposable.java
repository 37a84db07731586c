/*
 * Restart callback for MomentAuthorUiKt.momentList. It captures the list, enabled flag, callbacks,
 * title, modifier and alpha, and each invoke replays the call with the given Composer. flagsA0
 * gets the force bit through updateChangedFlags, and flagsB is passed as is. Mode 2 and every
 * other mode make the identical call, so mode does not change the output.
 */
package app.family;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerOverlayComposable implements Function2 {

    public final float alpha;
    public final androidx.compose.ui.Modifier style;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 onLeft;
    public final Function1 onRight;
    public final List options;
    public final Function1 onCenter;
    public final String title;
    public final Function1 onExtra;
    public final int flagsA0;
    public final int flagsB;

    public final int mode;
    /**
     * Arguments arrive in momentList's order, not in field order: list, enabled, the four
     * callbacks, title, style, onExtra, alpha, the two flag words, then mode.
     */
    public PlayerOverlayComposable(List list, boolean enabled, Function0 onClick, Function1 onLeft, Function1 onRight, Function1 onCenter, String title, androidx.compose.ui.Modifier style, Function1 onExtra, float alpha, int flagsA0, int flagsB, int mode) {
        this.mode = mode;
        this.options = list;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.onCenter = onCenter;
        this.title = title;
        this.style = style;
        this.onExtra = onExtra;
        this.alpha = alpha;
        this.flagsA0 = flagsA0;
        this.flagsB = flagsB;

    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        if (this.mode==2) {
        ((Integer) changed).getClass();
        int flagsA = this.flagsA0;
        // Setting bit 1 forces re-execution; for example, flagsA0 of 6 becomes 7 before
        // updateChangedFlags.
        int flags0 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flagsA | 1);
        Function1 onExtra = this.onExtra;
        int flagsB = this.flagsB;
        MomentAuthorUiKt.momentList(this.options, this.enabled, this.onClick, this.onLeft, this.onRight, this.onCenter, this.title, this.style, onExtra, this.alpha, (Composer) composer, flags0, flagsB);

        return Unit.INSTANCE;
    }

        ((Integer) changed).getClass();
        int flagsA = this.flagsA0;
        int flags0 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flagsA | 1);
        String str = this.title;
        androidx.compose.ui.Modifier modifier = this.style;
        Function1 extraCallback = this.onExtra;
        float f = this.alpha;
        int flagsB = this.flagsB;
        MomentAuthorUiKt.momentList(this.options, this.enabled, this.onClick, this.onLeft, this.onRight, this.onCenter, str, modifier, extraCallback, f, (Composer) composer, flags0, flagsB);

        return Unit.INSTANCE;
    }
}
