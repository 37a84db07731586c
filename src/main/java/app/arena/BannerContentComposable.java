/*
 * Restarts the WinnerBanner composable with the values captured when it was first composed: the
 * PkEffectTimeline, the PkAnimationState, a MutableLongState held in the field named modifier and
 * a Modifier held in the field named style. invoke casts its first argument to Composer, unboxes
 * the second only to check that it is an Integer, and returns Unit.
 */
package app.arena;

public final class BannerContentComposable implements kotlin.jvm.functions.Function2 {

    public final PkEffectTimeline config;
    public final PkAnimationState type;
    public final androidx.compose.runtime.MutableLongState modifier;
    public final androidx.compose.ui.Modifier style;
    public final int changed;
    public final int kind;

    /**
     * kind is taken last but stored first, and the other arguments are kept in the order
     * WinnerBanner expects them.
     */
    public BannerContentComposable(PkEffectTimeline config, PkAnimationState type, androidx.compose.runtime.MutableLongState modifier1, androidx.compose.ui.Modifier modifier2, int changed, int kind) {
        this.kind = kind;
        this.config = config;
        this.type = type;
        this.modifier = modifier1;
        this.style = modifier2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final int kind = this.kind;
        final PkEffectTimeline config = this.config;
        final PkAnimationState type = this.type;
        final androidx.compose.runtime.MutableLongState modifier1 = this.modifier;
        final androidx.compose.ui.Modifier modifier2 = this.style;
        final int changed = this.changed;
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // changed goes through updateChangedFlags with bit 0 set, so WinnerBanner
                // recomposes rather than skips.
                GameComposablesKt.WinnerBanner(config, type, modifier1, modifier2, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            // Every kind other than 0 reaches this branch.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                GameComposablesKt.WinnerBanner(config, type, modifier1, modifier2, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
