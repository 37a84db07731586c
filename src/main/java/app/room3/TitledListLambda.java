/*
 * A Compose restart callback that redraws RoomScreenKt.showBanner with nine captured values:
 * title, subtitle, modifier, click handler, list, enabled flag, nullable count and two more flags.
 * Both kind branches make the same call, so kind does not change what is drawn.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledListLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final Modifier color;
    public final Function0 onClick;
    public final List items;
    public final boolean enabled;
    /**
     * Boxed and may be null; passed through as is.
     */
    public final Integer count;
    public final boolean selected;
    public final boolean expanded;
    public final int changed;
    public final int kind;

    /**
     * The tenth argument is the changed mask and the eleventh is the kind.
     */
    public TitledListLambda(String str, String str2, Modifier modifierX, Function0 function0, List list, boolean z, Integer num, boolean z2, boolean z3, int i2, int i3) {
        this.kind = i3;
        this.title = str;
        this.subtitle = str2;
        this.color = modifierX;
        this.onClick = function0;
        this.items = list;
        this.enabled = z;
        this.count = num;
        this.selected = z2;
        this.expanded = z3;
        this.changed = i2;
    }

    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                Composer cs = (Composer) a; ((Integer) b).getClass();
                // The incoming Integer is only null-checked; the stored mask gets its lowest bit
                // set so showBanner recomposes instead of skipping.
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RoomScreenKt.showBanner(this.title, this.subtitle, this.color, this.onClick, this.items, this.enabled, this.count, this.selected, this.expanded, cs, n); return Unit.INSTANCE;
            }
            default: {
                Composer cs = (Composer) a; ((Integer) b).getClass();
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RoomScreenKt.showBanner(this.title, this.subtitle, this.color, this.onClick, this.items, this.enabled, this.count, this.selected, this.expanded, cs, n); return Unit.INSTANCE;
            }
        }
    }
}
