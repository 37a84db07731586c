/*
 * Wraps a ComposableLambda as a plain (Composer, changed) function object whose invoke either
 * skips the group or runs the content. The int constructor argument is not stored.
 */
package app.palette;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** ThemedContent's content lambda: runs the given content with the composer. */
final class AgencySelection implements Function2<Composer, Integer, Unit> {
    private final ComposableLambda content;

    AgencySelection(ComposableLambda content, int unused) {
        this.content = content;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Bits 0-1 of changed equal to 2 mean no parameter changed; if the composer also allows
        // skipping, the group is skipped and its earlier output stays.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passes change bits 0, so the content compares its own inputs.
            content.invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
