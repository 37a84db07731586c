/*
 * Restart callback for MomentAuthorUiKt.ColoredBadge: it stores the text and two long values, then
 * replays the call with the given Composer and the stored flags, force bit set through
 * updateChangedFlags.
 */
package app.family;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeekCommand implements Function2 {
    public final String text;
    public final long timeMs;
    public final long durationMs;
    public final int flags;

    /**
     * Arguments arrive as (timeMs, durationMs, text, flags).
     */
    public SeekCommand(long timeMs, long durationMs, String text, int flags) {
        this.text = text;
        this.timeMs = timeMs;
        this.durationMs = durationMs;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        int i = this.flags;
        MomentAuthorUiKt.ColoredBadge(this.text, this.timeMs, this.durationMs, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
