/*
 * Replays either a seat grid or a reaction row for the same StateFlow and ItemCache when Compose
 * restarts the scope; the variant given to the constructor fixes which one.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes SeatLayoutKt.SeatGrid or EmojiReactions.ReactionRow with updated changed flags.
public final class DispatchAction implements Function2 {

    public final int variant;
    public final kotlinx.coroutines.flow.StateFlow content;
    /**
     * Passed unchanged to the selected composable on every restart.
     */
    public final ItemCache cache;
    public final int changedBits;

    public DispatchAction(kotlinx.coroutines.flow.StateFlow content, ItemCache cache, int changedBits, int variant) {
        this.variant = variant;
        this.content = content;
        this.cache = cache;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The casts happen before the switch, so they fail the same way for every variant if the
        // arguments have the wrong types.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Variants 0 and 1 call SeatGrid; 2 and any other value, such as 7, call ReactionRow.
        switch (variant) {
            case 0: {
                // Bit 0 forces the restarted call to run; each branch applies it the same way.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                SeatLayoutKt.SeatGrid(content, cache, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                SeatLayoutKt.SeatGrid(content, cache, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                EmojiReactions.ReactionRow(content, cache, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                EmojiReactions.ReactionRow(content, cache, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
