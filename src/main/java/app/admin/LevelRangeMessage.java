/*
 * Compose text content for a level-lowering field. When fromLevel exceeds toLevel it shows the
 * choosable span from toLevel up to one below fromLevel; otherwise it says there is no level to
 * lower.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Seviye düşürme alanının etiketi: seçilebilir aralığı ya da seviye olmadığını gösterir. */
public final class LevelRangeMessage implements Function2 {
    public final int fromLevel;
    public final int toLevel;

    public LevelRangeMessage(int fromLevel, int toLevel) {
        this.fromLevel = fromLevel;
        this.toLevel = toLevel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composeimpl = (Composer) composer;
        int i2 = ((Number) changed).intValue();
        if ((i2 & 3) != 2 || !composeimpl.getSkipping()) {

            String msg;
            // Example: fromLevel 5 and toLevel 2 give "Yeni seviye (2 – 4)". Equal levels such as
            // 3 and 3, or a lower fromLevel, fall to the fixed message.
            if (fromLevel > toLevel) {
                int i3 = fromLevel - 1;
                msg = "Yeni seviye (" + toLevel + " – " + i3 + ")";
            } else {
                msg = "Düşürülecek seviye yok";
            }
            TextBridge.text(msg, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composeimpl, 0, 0, 131070);
        } else {
            composeimpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
