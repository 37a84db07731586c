/*
 * Restarts the PlayerNameLabel composable with the ArenaInfo, held in the field named platform,
 * and the PkAnimationState captured at construction. invoke casts its first argument to Composer,
 * unboxes the second only to check its type, and returns Unit.
 */
package app.arena;

public final class BannerSectionComposable implements kotlin.jvm.functions.Function2 {

    public final ArenaInfo platform;
    public final PkAnimationState type;
    public final int changed;
    public final int kind;

    public BannerSectionComposable(ArenaInfo arenaInfo, PkAnimationState type, int changed, int kind) {
        this.kind = kind;
        this.platform = arenaInfo;
        this.type = type;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final int kind = this.kind;
        final ArenaInfo arenaInfo = this.platform;
        final PkAnimationState type = this.type;
        // Bit 0 is set once here, so both branches pass a forced-recomposition mask through
        // updateChangedFlags.
        final int changed = this.changed | 1;
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                GameComposablesKt.PlayerNameLabel(arenaInfo, type, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed));
                return kotlin.Unit.INSTANCE;
            }
            // Any kind other than 0 reaches this branch with the same call.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                GameComposablesKt.PlayerNameLabel(arenaInfo, type, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
