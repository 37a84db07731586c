/*
 * Runs RoomScreenKt.CopyIdRow again with a captured text, long id, modifier and two flags when
 * Compose restarts that scope.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes RoomScreenKt.CopyIdRow with updated changed flags.
public final class TextFieldAction implements Function2 {

    public final String text;
    public final boolean readOnly;
    public final long id;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final int changedBits;
    /**
     * Passed on as captured; unlike changedBits, it gets neither the force bit nor remapping.
     */
    public final int changedBits2;

    /**
     * readOnly comes after enabled in both this constructor and the CopyIdRow call, though its
     * field is declared second.
     */
    public TextFieldAction(String text, long id, androidx.compose.ui.Modifier modifier, boolean enabled, boolean readOnly, int changedBits, int changedBits2) {
        this.text = text;
        this.id = id;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 forces the restarted CopyIdRow to run rather than skip.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
        long currentId = id;
        androidx.compose.ui.Modifier currentModifier = modifier;
        boolean currentEnabled = enabled;
        RoomScreenKt.CopyIdRow(text, currentId, currentModifier, currentEnabled, readOnly, composer, changed, changedBits2);
        return Unit.INSTANCE;
    }
}
