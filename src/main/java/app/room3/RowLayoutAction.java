/*
 * Keeps a width, a height and a content callback so Compose can run RoomScreenKt.tournamentHeader
 * again with them when that scope restarts.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes RoomScreenKt.tournamentHeader with updated changed flags.
public final class RowLayoutAction implements Function2 {

    public final float width;
    public final float height;
    public final Function0 content;
    public final int changedBits;

    public RowLayoutAction(float width, float height, Function0 content, int changedBits) {
        this.width = width;
        this.height = height;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // A single change word covers the three parameters; bit 0 forces the restarted call to run
        // instead of skipping.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
        float currentWidth = width;
        float currentHeight = height;
        Function0 currentContent = content;
        RoomScreenKt.tournamentHeader(currentWidth, currentHeight, currentContent, composer, changed);
        return Unit.INSTANCE;
    }
}
