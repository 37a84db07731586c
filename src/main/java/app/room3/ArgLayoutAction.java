/*
 * Holds one message's arguments so Compose can call RoomScreenKt.renderMessage again when its
 * scope is invalidated, with the composer arriving as the first argument at restart time.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes RoomScreenKt.renderMessage with updated changed flags.
public final class ArgLayoutAction implements Function2 {

    public final int variant;
    public final ChatLine owner;
    public final Function1 content;
    /**
     * Change flags from the original call; the same value is reused on every restart.
     */
    public final int changedBits;

    public ArgLayoutAction(ChatLine chatLine, Function1 content, int changedBits, int variant) {
        this.variant = variant;
        this.owner = chatLine;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (variant) {
            case 0: {
                // Bit 0 is set before remapping so the restarted call is forced to run its body
                // instead of skipping it; both variants do this identically.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                RoomScreenKt.renderMessage(owner, content, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                RoomScreenKt.renderMessage(owner, content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
