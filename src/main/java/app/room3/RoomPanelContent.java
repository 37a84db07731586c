/*
 * Packs the nineteen arguments of RoomScreenKt.RoomPanel, plus three change-flag words, into one
 * object whose invoke replays that call for a recompose scope. The stored values go back to
 * RoomPanel in constructor order. index only chooses between two branches that make the identical
 * call, so its value does not change the outcome.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RoomPanelContent implements Function2<Composer, Integer, Unit> {
    public final boolean dismissible;
    public final boolean enabled;
    public final int index;
    /**
     * Stored from the constructor's ninth argument, a StateFlow, and passed to RoomPanel in that
     * same ninth position.
     */
    public final StateFlow leading;
    public final boolean loading;
    public final Function0<Unit> onCancel;
    public final Function0<Unit> onClick;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onDismiss;
    public final Function0<Unit> onLongClick;
    public final Function0<Unit> onSelect;
    public final boolean selected;
    public final boolean showBorder;
    public final boolean showFooter;
    public final boolean showHeader;
    public final SideColumnLayout theme;
    public final Function0<Unit> trailing;
    public final Modifier view;
    public final boolean visible;
    public final Function0<Unit> secondaryAction;
    /**
     * The three flag words travel separately and invoke treats each one differently, so they must
     * not be swapped.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * Arguments map to fields by position, not by name: the last int is index, the three before it
     * are changedFlags, changedFlags1 and changedFlags2, and view is the only Modifier.
     */
    public RoomPanelContent(boolean z, boolean z2, boolean z3, boolean z4, Function0<Unit> function0, Function0<Unit> function02, boolean z5, Function0<Unit> function03, StateFlow actionCallback, Function0<Unit> function04, boolean z6, Function0<Unit> function05, SideColumnLayout sideColumnLayout, Function0<Unit> function06, boolean z7, Function0<Unit> function07, Function0<Unit> function08, boolean z8, Modifier view, int i, int i2, int i3, int i4) {
        this.index = i4;
        this.showHeader = z;
        this.showFooter = z2;
        this.showBorder = z3;
        this.enabled = z4;
        this.onClick = function0;
        this.onLongClick = function02;
        this.selected = z5;
        this.onDismiss = function03;
        this.leading = actionCallback;
        this.onSelect = function04;
        this.visible = z6;
        this.onConfirm = function05;
        this.theme = sideColumnLayout;
        this.onCancel = function06;
        this.loading = z7;
        this.trailing = function07;
        this.secondaryAction = function08;
        this.dismissible = z8;
        this.view = view;
        this.changedFlags = i;
        this.changedFlags1 = i2;
        this.changedFlags2 = i3;
    }

    public final void invoke(Composer composer, int i) {
        switch (this.index) {
            case 0:
                // ORing 1 sets the lowest bit of the first word only, so 8 becomes
                // updateChangedFlags(9); the second word goes through updateChangedFlags without
                // that bit, and the third is passed raw.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                Modifier modifier = this.view;
                int i2 = this.changedFlags2;
                // The composer sits between the nineteenth value, modifier, and the three flag
                // words.
                RoomScreenKt.RoomPanel(this.showHeader, this.showFooter, this.showBorder, this.enabled, this.onClick, this.onLongClick, this.selected, this.onDismiss, this.leading, this.onSelect, this.visible, this.onConfirm, this.theme, this.onCancel, this.loading, this.trailing, this.secondaryAction, this.dismissible, modifier, composer, iUpdateChangedFlags, iUpdateChangedFlags2, i2);
                break;
            // Identical to case 0, so any index other than 0 behaves the same; an edit to one
            // branch must be copied to the other.
            default:
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                Modifier modifier2 = this.view;
                int i3 = this.changedFlags2;
                RoomScreenKt.RoomPanel(this.showHeader, this.showFooter, this.showBorder, this.enabled, this.onClick, this.onLongClick, this.selected, this.onDismiss, this.leading, this.onSelect, this.visible, this.onConfirm, this.theme, this.onCancel, this.loading, this.trailing, this.secondaryAction, this.dismissible, modifier2, composer, iUpdateChangedFlags3, iUpdateChangedFlags4, i3);
                break;
        }
    }
}
