/*
 * Replays a call to ArenaGraphics.playMusic when Compose restarts it, using the enabled flag and
 * duration captured at construction and the Composer passed to invoke. The second argument is only
 * unboxed as an Integer and its value is dropped, so a non-Integer there throws
 * ClassCastException.
 */
package app.arena;

public final class BannerComposeFunction implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final boolean enabled;
    public final long duration;
    public final int changed;

    public BannerComposeFunction(int changed, int kind, long duration, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.duration = duration;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final int kind = this.kind;
        final boolean enabled = this.enabled;
        final long duration = this.duration;
        final int changed = this.changed;
        switch (kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Setting bit 0 of changed before updateChangedFlags is what Compose treats as a
                // forced recomposition, so playMusic runs its body instead of skipping on
                // unchanged inputs.
                ArenaGraphics.playMusic(enabled, duration, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                ArenaGraphics.playMusic(enabled, duration, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
