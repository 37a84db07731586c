/*
 * A Compose restart callback that redraws a labeled list with a click handler. Kind 0 draws
 * RoomScreenKt.TitledList and any other kind draws OkeyTableScreen.renderSortButton, each
 * receiving the label, list, handler and the stored mask with its lowest bit set.
 */
package app.room3;

import app.okey.OkeyTableScreen;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelListLambda implements Function2 {
    public final String label;
    public final List items;
    public final Function0 onClick;
    public final int changed;
    public final int kind;

    /**
     * i2 is the changed mask and i3 picks the target.
     */
    public LabelListLambda(String str, List list, Function0 function0, int i2, int i3) {
        this.kind = i3;
        this.label = str;
        this.items = list;
        this.onClick = function0;
        this.changed = i2;
    }

    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                // The incoming Integer is unboxed and discarded; a null there throws.
                Composer cs = (Composer) a; ((Integer) b).intValue();
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RoomScreenKt.TitledList(this.label, this.items, this.onClick, cs, n); return Unit.INSTANCE;
            }
            default: {
                Composer cs = (Composer) a; ((Integer) b).intValue();
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OkeyTableScreen.renderSortButton(this.label, this.items, this.onClick, cs, n); return Unit.INSTANCE;
            }
        }
    }
}
