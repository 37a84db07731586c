/*
 * Restart lambda that calls EmojiReactions.FloatingReaction again with the stored emoji, cache and
 * layout coordinates, plus the composer it is given. All four variants make the same call with the
 * same arguments.
 */
package app.room3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenRunner implements Function2 {
    /**
     * Picks a switch branch; every branch makes the same call.
     */
    public final /* synthetic */ int variant;
    public final /* synthetic */ ItemCache cache;
    /**
     * Change mask from the first call; its lowest bit is set before each replay.
     */
    public final /* synthetic */ int changed;
    public final /* synthetic */ SeatEmoji emoji;
    /**
     * A LayoutCoordinates value, passed as FloatingReaction's third argument.
     */
    public final /* synthetic */ androidx.compose.ui.layout.LayoutCoordinates modifier;

    public /* synthetic */ ScreenRunner(SeatEmoji emoji, ItemCache cache, androidx.compose.ui.layout.LayoutCoordinates modifier, int changed, int variant) {
        this.variant = variant;
        this.emoji = emoji;
        this.cache = cache;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        // The first argument must be a Composer; the second is only unboxed, never used.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                EmojiReactions.FloatingReaction(this.emoji, this.cache, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                EmojiReactions.FloatingReaction(this.emoji, this.cache, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                EmojiReactions.FloatingReaction(this.emoji, this.cache, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                EmojiReactions.FloatingReaction(this.emoji, this.cache, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
