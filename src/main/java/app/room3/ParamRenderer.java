/*
 * Re-runs RoomScreenKt.inputBar as a Function2 over a Composer and an int, with seventeen captured
 * values. Unlike the other renderers it has no kind switch, and it carries three words of bits
 * with the call.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamRenderer implements Function2 {
    public final kotlinx.coroutines.flow.SharedFlow shape;
    public final boolean dense;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final Function0 onSubmit;
    public final Function0 onChange;
    public final Function0 onFocus;
    public final Function0 onHover;
    public final Function0 onAction;
    public final boolean enabled;
    public final String title;
    public final int size;
    public final boolean expanded;
    public final boolean checked;
    public final boolean selected;
    public final boolean loading;
    public final int changedA;
    public final int changedB;
    public final int changedC;

    /**
     * Parameters arrive in inputBar's order, which differs from the order the fields are declared
     * in. For example, shape is the eighth parameter here but is declared first.
     */
    public ParamRenderer(boolean z, String str, Function0 function0, Function0 function02, Function0 function03, int i, boolean z2, kotlinx.coroutines.flow.SharedFlow shapeValue, Function0 function04, boolean z3, Function0 function05, Function0 function06, boolean z4, Function0 function07, boolean z5, Function0 function08, boolean z6, int i2, int i3, int i4) {
        this.enabled = z;
        this.title = str;
        this.onClick = function0;
        this.onLongClick = function02;
        this.onDismiss = function03;
        this.size = i;
        this.expanded = z2;
        this.shape = shapeValue;
        this.onSubmit = function04;
        this.checked = z3;
        this.onChange = function05;
        this.onFocus = function06;
        this.selected = z4;
        this.onHover = function07;
        this.loading = z5;
        this.onAction = function08;
        this.dense = z6;
        this.changedA = i2;
        this.changedB = i3;
        this.changedC = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only this first word gets bit 0, the force flag, set before updateChangedFlags.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedA | 1);
        // The second word is normalised through updateChangedFlags without the force bit.
        int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedB);
        // The third word reaches inputBar unchanged.
        int defaultFlags = this.changedC;
        boolean z = this.dense;
        // A reordered argument here would still compile wherever neighbouring types match, such as
        // two Function0 or two booleans. Check positions against the constructor when editing.
        RoomScreenKt.inputBar(this.enabled, this.title, this.onClick, this.onLongClick, this.onDismiss, this.size, this.expanded, this.shape, this.onSubmit, this.checked, this.onChange, this.onFocus, this.selected, this.onHover, this.loading, this.onAction, z, composer, changedFlags, changedFlags2, defaultFlags);
        return Unit.INSTANCE;
    }
}
