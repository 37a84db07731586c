/*
 * Captures the arguments of a bottom navigation composable so Compose can call it again as a
 * restart lambda; invoke casts the composer it receives and re-enters the chosen composable with
 * the stored values.
 */
package app.ui.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One class serves two composables: variant 0 calls MainNavScreens.BottomNavBar (the bar's content)
 * and any other value MainNavScreens.BottomNavSurface (the surface that frames it), both with the
 * same captured arguments. Both take (selected tab, unread count, onTabSelected, onHomeClick).
 */
public final class ComposeRenderLambda implements Function2 {
    /**
     * Fixed by the constructor; it alone picks the branch in invoke, not any argument passed at
     * call time.
     */
    public final int variant;
    public final int index;
    public final int count;
    public final Function1 onSelect;
    public final Function0 onClick;
    /**
     * The caller's changed bitmask, replayed on each restart; the changed value passed to invoke
     * is unboxed but not used.
     */
    public final int changed;

    public ComposeRenderLambda(int index, int count, Function1 onSelect, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.index = index;
        this.count = count;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Or-ing in 1 sets the force bit so the re-entered composable does not skip
                // itself; updateChangedFlags then adjusts the stored per-argument bits for the new
                // call.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MainNavScreens.BottomNavBar(this.index, this.count, this.onSelect, this.onClick, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MainNavScreens.BottomNavSurface(this.index, this.count, this.onSelect, this.onClick, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
