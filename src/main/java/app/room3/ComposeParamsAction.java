/*
 * Replays a RoomScreenKt.showTopItemsList call for a RoomUiState with its two item callbacks,
 * modifier and enabled flag when Compose restarts that scope. Both variants run the same code, so
 * variant does not change behaviour.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes RoomScreenKt.showTopItemsList with updated changed flags.
public final class ComposeParamsAction implements Function2 {

    public final int variant;
    public final RoomUiState stateHolder;
    public final Function1 onTap;
    public final Function1 onLongTap;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final int changedBits;
    /**
     * Kept apart from changedBits because it is forwarded without remapping and without a force
     * bit.
     */
    public final int changedBits2;

    /**
     * variant comes last, after the two change words; callers pass arguments by position, so this
     * order matters.
     */
    public ComposeParamsAction(
            RoomUiState stateHolder,
            Function1 onTap,
            Function1 onLongTap,
            androidx.compose.ui.Modifier modifier,
            boolean enabled,
            int changedBits,
            int changedBits2,
            int variant) {
        this.variant = variant;
        this.stateHolder = stateHolder;
        this.onTap = onTap;
        this.onLongTap = onLongTap;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Only the first word gets bit 0 and updateChangedFlags; changedBits2 reaches
                // showTopItemsList exactly as captured.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                int changed2 = changedBits2;
                RoomScreenKt.showTopItemsList(stateHolder, onTap, onLongTap, modifier, enabled, composer, changed, changed2);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                int changed2 = changedBits2;
                RoomScreenKt.showTopItemsList(stateHolder, onTap, onLongTap, modifier, enabled, composer, changed, changed2);
                return Unit.INSTANCE;
            }
        }
    }
}
