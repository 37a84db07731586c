/*
 * Restarts the PlayerSeatCard composable for one seat. It carries the SeatSlice, its BannerTeam,
 * the seat's BannerAnimationState, the PkAnimationState, a TextMeasurer in the field named colors,
 * four flags, a PkFrameSets in the field named shape, a MutableLongState in the field named
 * modifier, maxLines and three callbacks. invoke casts its first argument to Composer, checks that
 * the second is a non-null Integer, and forwards every field in PlayerSeatCard's order.
 */
package app.arena;

public final class BannerScreenComposable implements kotlin.jvm.functions.Function2 {

    public final SeatSlice value;
    public final BannerTeam team;
    public final BannerAnimationState animationState;
    public final PkAnimationState type;
    public final androidx.compose.ui.text.TextMeasurer colors;
    public final boolean isCompact;
    public final boolean isAnimated;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final boolean showCountdown;
    public final boolean showTeam;
    public final PkFrameSets shape;
    public final androidx.compose.runtime.MutableLongState modifier;
    public final int maxLines;
    public final kotlin.jvm.functions.Function1 onSelected;
    public final kotlin.jvm.functions.Function0 onTap;
    public final int changed;
    public final int changedDefault;

    /**
     * Parameters arrive in the order PlayerSeatCard takes them, followed by the two change masks.
     * Several share a type, such as the four booleans and the Function0 pair onDismiss and onTap,
     * so a swap would still compile.
     */
    public BannerScreenComposable(SeatSlice value1, BannerTeam team, BannerAnimationState animationState, PkAnimationState type, androidx.compose.ui.text.TextMeasurer colors, boolean isCompact, boolean isAnimated, kotlin.jvm.functions.Function0 onDismiss, boolean showCountdown, boolean showTeam, PkFrameSets shape, androidx.compose.runtime.MutableLongState modifier1, int maxLines, kotlin.jvm.functions.Function1 onSelected, kotlin.jvm.functions.Function0 onTap, int changed, int changedDefault) {
        this.value = value1;
        this.team = team;
        this.animationState = animationState;
        this.type = type;
        this.colors = colors;
        this.isCompact = isCompact;
        this.isAnimated = isAnimated;
        this.onDismiss = onDismiss;
        this.showCountdown = showCountdown;
        this.showTeam = showTeam;
        this.shape = shape;
        this.modifier = modifier1;
        this.maxLines = maxLines;
        this.onSelected = onSelected;
        this.onTap = onTap;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set on changed before updateChangedFlags so PlayerSeatCard runs as a forced
        // recomposition; changedDefault goes through updateChangedFlags as stored.
        final int changed = this.changed | 1;
        final int changedDefault = this.changedDefault;
        final SeatSlice value1 = this.value;
        final BannerAnimationState animationState = this.animationState;
        final kotlin.jvm.functions.Function1 onSelected = this.onSelected;
        final kotlin.jvm.functions.Function0 onTap = this.onTap;
        // The same BannerAnimationState object is passed each time, so PlayerSeatCard reads the
        // current values of its snapshot fields.
        GameComposablesKt.PlayerSeatCard(value1, team, animationState, type, colors, isCompact, isAnimated, onDismiss, showCountdown, showTeam, shape, modifier, maxLines, onSelected, onTap, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedDefault));
        return kotlin.Unit.INSTANCE;
    }
}
