/*
 * Replays a RoomDetailPanel call when Compose restarts its scope. The constructor keeps the room
 * detail, the three flags and all callbacks, and invoke passes them back with the composer it
 * receives. Compose splits the change flags for this many parameters across two masks.
 */
package app.room3;

import com.pelvalin.app.data.net.RoomDetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RoomScreenAction implements Function2 {
    public final /* synthetic */ boolean editable;
    public final /* synthetic */ kotlin.jvm.functions.Function7 onToggle;
    public final /* synthetic */ Function1 onOpen;
    public final /* synthetic */ Function0 onRefresh;
    public final /* synthetic */ Function1 onUpdate;
    public final /* synthetic */ Function1 onRemove;
    public final /* synthetic */ RoomDetail detail;
    public final /* synthetic */ boolean expanded;
    public final /* synthetic */ Function0 onDismiss;
    public final /* synthetic */ Function1 onSelect;
    public final /* synthetic */ boolean interactive;
    /**
     * First change mask; invoke sets its lowest bit before passing it on.
     */
    public final /* synthetic */ int changed;
    /**
     * Second change mask, covering the later parameters. It goes through updateChangedFlags
     * without any bit added.
     */
    public final /* synthetic */ int changed1;

    public RoomScreenAction(RoomDetail detail, boolean expanded, boolean editable, Function0 onDismiss, kotlin.jvm.functions.Function7 onToggle, boolean interactive, Function1 onSelect, Function1 onOpen, Function0 onRefresh, Function1 onUpdate, Function1 onRemove, int changed, int changed1) {
        this.detail = detail;
        this.expanded = expanded;
        this.editable = editable;
        this.onDismiss = onDismiss;
        this.onToggle = onToggle;
        this.interactive = interactive;
        this.onSelect = onSelect;
        this.onOpen = onOpen;
        this.onRefresh = onRefresh;
        this.onUpdate = onUpdate;
        this.onRemove = onRemove;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The cast composer is used; the incoming Integer is unboxed only. Only the first mask
        // gets bit 0 ORed in, and both masks are then normalized by updateChangedFlags.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        RoomDetail roomDetail = this.detail;
        RoomScreenKt.RoomDetailPanel(roomDetail, this.expanded, this.editable, this.onDismiss, this.onToggle, this.interactive, this.onSelect, this.onOpen, this.onRefresh, this.onUpdate, this.onRemove, composer, updatedChanged, updatedChanged1);
        return Unit.INSTANCE;
    }
}
