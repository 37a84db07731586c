/*
 * Stores a label, a long value and changed flags, and on invoke with a Composer and an Integer
 * renders one of four label-value rows chosen by variant. The constructor takes the value first,
 * then the label, flags and variant, while each callee receives the label before the value.
 */
package app.admin;

import app.live.RoomSettingsScreenKt;
import app.room3.RoomScreenKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MultiActionLambda implements Function2 {
    public final long value;
    public final String label;
    public final int changed;
    public final int variant;

    public MultiActionLambda(long j, String str, int i, int i2) {
        this.variant = i2;
        this.label = str;
        this.value = j;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 to 2 pick AdminScreens.ValueLine, AdminBotsComposables.ValueItem and
        // RoomSettingsScreenKt.ValueLabel. Variant 3 and any other value fall through to
        // RoomScreenKt.ValueRow.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Every branch sets bit 0 of the stored flags and passes them through
                // updateChangedFlags. The Integer argument is only unboxed.
                AdminScreens.ValueLine(this.label, this.value, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AdminBotsComposables.ValueItem(this.label, this.value, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                RoomSettingsScreenKt.ValueLabel(this.label, this.value, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                RoomScreenKt.ValueRow(this.label, this.value, composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
