/*
 * Restart function for ColorSchemes.ThemedContent. It keeps the content and the change bits of the
 * first call and composes ThemedContent again with them when invoked; the composer's own change
 * argument is ignored.
 */
package app.palette;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** ThemedContent's restart lambda: re-runs it with the original change bits. */
final class ConnectedSignal implements Function2<Composer, Integer, Unit> {
    private final ComposableLambda content;
    private final int changed;

    ConnectedSignal(ComposableLambda content, int changed, int unused) {
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Setting bit 0 with changed | 1 makes the restart recompose instead of skipping, and
        // updateChangedFlags adapts the saved bits before they are passed to the new call.
        ColorSchemes.ThemedContent(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
