/*
 * Restart lambda that calls BaseTextLayout.ScoreSlider again with the arguments captured at
 * construction. Every invocation makes the same call, so the result depends only on the eight
 * stored fields.
 */
package app.admin;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.settings.BaseTextLayout;

public final class FarmScreenUpdater implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final int count;
    public final int index;
    public final int width;
    public final boolean enabled;
    public final androidx.compose.ui.Modifier callback;
    public final kotlin.jvm.functions.Function1 state;
    public final int flags;

    public FarmScreenUpdater(String title, int count, int index, int width, boolean enabled, androidx.compose.ui.Modifier callback, kotlin.jvm.functions.Function1 state, int flags) {
        this.title = title;
        this.count = count;
        this.index = index;
        this.width = width;
        this.enabled = enabled;
        this.callback = callback;
        this.state = state;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlags).intValue();
        // The changedFlags passed in are unboxed and discarded. The captured flags, with the low
        // bit set, go through updateChangedFlags and are handed to ScoreSlider.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        BaseTextLayout.ScoreSlider(this.title, this.count, this.index, this.width, this.enabled, this.callback, this.state, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
