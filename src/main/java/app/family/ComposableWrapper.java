/*
 * Restart callback that redraws one of two MomentRankingKt buttons with the stored AppState, click
 * callback and modifier. Variant 0 draws RoomRankButton and any other variant draws
 * UserRankButton.
 */
package app.family;

import com.pelvalin.app.AppState;

public final class ComposableWrapper implements kotlin.jvm.functions.Function2 {
    // Selects which ranking button this wrapper re-invokes.
    public final int variant;
    public final AppState appState;
    public final kotlin.jvm.functions.Function1 onClick;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Changed-flags bits of the first call; the Integer that Compose passes in is only
     * null-checked and then ignored.
     */
    public final int changed;

    public ComposableWrapper(AppState appState, kotlin.jvm.functions.Function1 function1, androidx.compose.ui.Modifier modifier, int i, int variant) {
        this.variant = variant;
        this.appState = appState;
        this.onClick = function1;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // A non-Composer first argument throws ClassCastException here, before any branch runs.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (variant) {
            case 0: {
                // Setting bit 0 forces the button to recompose, and updateChangedFlags adjusts the
                // remaining bits for the new call.
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MomentRankingKt.RoomRankButton(this.appState, this.onClick, this.modifier, composer, i);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MomentRankingKt.UserRankButton(this.appState, this.onClick, this.modifier, composer, i2);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
