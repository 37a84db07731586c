/*
 * Restarts the ChipCountLabel composable with the captured long time and Modifier. invoke casts
 * its first argument to Composer, checks that the second is a non-null Integer, then forwards both
 * values.
 */
package app.arena;

public final class BannerStyleComposable implements kotlin.jvm.functions.Function2 {

    public final long time;
    public final androidx.compose.ui.Modifier style;
    public final int changed;
    public final int changedDefault;

    public BannerStyleComposable(long time, androidx.compose.ui.Modifier style, int changed, int changedDefault) {
        this.time = time;
        this.style = style;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        final long time = this.time;
        final androidx.compose.ui.Modifier style = this.style;
        // changed gets bit 0 and goes through updateChangedFlags, while changedDefault is passed
        // exactly as stored.
        GameComposablesKt.ChipCountLabel(time, style, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedDefault);
        return kotlin.Unit.INSTANCE;
    }
}
