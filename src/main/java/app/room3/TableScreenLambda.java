/*
 * Keeps the full argument list of one drawUserPanel call and replays it with the Composer passed
 * to invoke. The panel receives the room state, a RoomTarget, the AppState, eighteen callbacks of
 * mixed arity, a Function3 content slot and three change masks. Every field is final and set once,
 * and invoke forwards each one unchanged in the position it was received. The only work done here
 * is adjusting the masks.
 */
package app.room3;

import com.pelvalin.app.AppState;

// Recomposition entry for the user panel; both branches render the same panel.
public final class TableScreenLambda implements kotlin.jvm.functions.Function2 {
    public final int branch;
    public final RoomUiState state;
    /**
     * RoomTarget goes second, between state and appState, in both calls.
     */
    public final RoomTarget target;
    public final AppState appState;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function1 onSeatClick;
    public final kotlin.jvm.functions.Function1 onUserClick;
    public final kotlin.jvm.functions.Function1 onFollow;
    public final kotlin.jvm.functions.Function1 onMute;
    public final kotlin.jvm.functions.Function2 onKick;
    public final kotlin.jvm.functions.Function1 onReport;
    public final kotlin.jvm.functions.Function1 onGift;
    public final kotlin.jvm.functions.Function2 onMove;
    public final kotlin.jvm.functions.Function2 onInvite;
    /**
     * onLock is the only Function3 callback; content, the last functional field, has the same
     * type.
     */
    public final kotlin.jvm.functions.Function3 onLock;
    /**
     * onSendMessage and onSendGift share type kotlin.jvm.functions.Function4, so swapping them is not caught by the
     * compiler.
     */
    public final kotlin.jvm.functions.Function4 onSendMessage;
    public final kotlin.jvm.functions.Function2 onPromote;
    public final kotlin.jvm.functions.Function2 onDemote;
    public final kotlin.jvm.functions.Function1 onProfile;
    public final kotlin.jvm.functions.Function4 onSendGift;
    public final kotlin.jvm.functions.Function0 onClose;
    /**
     * Content slot, passed to drawUserPanel just after onClose and before the composer.
     */
    public final kotlin.jvm.functions.Function3 content;
    /**
     * There are three masks because Compose packs change bits for ten parameters into each int,
     * and drawUserPanel takes twenty-two parameters.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * branch comes last in the constructor but first in the fields. Several kotlin.jvm.functions.Function2 callbacks
     * (onKick, onMove, onInvite, onPromote, onDemote) and kotlin.jvm.functions.Function1 callbacks sit side by side, so a
     * reordered argument would still compile.
     */
    public TableScreenLambda(RoomUiState state, RoomTarget target, AppState appState, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function1 onSeatClick, kotlin.jvm.functions.Function1 onUserClick, kotlin.jvm.functions.Function1 onFollow, kotlin.jvm.functions.Function1 onMute, kotlin.jvm.functions.Function2 onKick, kotlin.jvm.functions.Function1 onReport, kotlin.jvm.functions.Function1 onGift, kotlin.jvm.functions.Function2 onMove, kotlin.jvm.functions.Function2 onInvite, kotlin.jvm.functions.Function3 onLock, kotlin.jvm.functions.Function4 onSendMessage, kotlin.jvm.functions.Function2 onPromote, kotlin.jvm.functions.Function2 onDemote, kotlin.jvm.functions.Function1 onProfile, kotlin.jvm.functions.Function4 onSendGift, kotlin.jvm.functions.Function0 onClose, kotlin.jvm.functions.Function3 content, int changed, int changed1, int changed2, int branch) {
        this.branch = branch;
        this.state = state;
        this.target = target;
        this.appState = appState;
        this.onBack = onBack;
        this.onDismiss = onDismiss;
        this.onSeatClick = onSeatClick;
        this.onUserClick = onUserClick;
        this.onFollow = onFollow;
        this.onMute = onMute;
        this.onKick = onKick;
        this.onReport = onReport;
        this.onGift = onGift;
        this.onMove = onMove;
        this.onInvite = onInvite;
        this.onLock = onLock;
        this.onSendMessage = onSendMessage;
        this.onPromote = onPromote;
        this.onDemote = onDemote;
        this.onProfile = onProfile;
        this.onSendGift = onSendGift;
        this.onClose = onClose;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.branch;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (i) {
            // The Integer second argument is only null-checked in each case; its value is never
            // read.
            case 0:
                ((Integer) obj2).getClass();
                // The first mask gets the lowest bit, which marks a forced redraw; changed1 and
                // changed2 are adjusted without it.
                int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                int i4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed2);
                RoomTarget roomTarget = this.target;
                kotlin.jvm.functions.Function0 onClose = this.onClose;
                kotlin.jvm.functions.Function3 content = this.content;
                // Argument order must match drawUserPanel: onSendMessage sits between onLock and
                // onPromote, and onSendGift sits between onProfile and onClose.
                RoomScreenKt.drawUserPanel(this.state, roomTarget, this.appState, this.onBack, this.onDismiss, this.onSeatClick, this.onUserClick, this.onFollow, this.onMute, this.onKick, this.onReport, this.onGift, this.onMove, this.onInvite, this.onLock, this.onSendMessage, this.onPromote, this.onDemote, this.onProfile, this.onSendGift, onClose, content, composer, i2, i3, i4);
                return kotlin.Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                int i5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int i6 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                int i7 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed2);
                RoomTarget roomTarget2 = this.target;
                kotlin.jvm.functions.Function0 onClose2 = this.onClose;
                kotlin.jvm.functions.Function3 content2 = this.content;
                // This is the same call as case 0. An edit to one case must be repeated in the
                // other, or the two branch values will draw different panels.
                RoomScreenKt.drawUserPanel(this.state, roomTarget2, this.appState, this.onBack, this.onDismiss, this.onSeatClick, this.onUserClick, this.onFollow, this.onMute, this.onKick, this.onReport, this.onGift, this.onMove, this.onInvite, this.onLock, this.onSendMessage, this.onPromote, this.onDemote, this.onProfile, this.onSendGift, onClose2, content2, composer, i5, i6, i7);
                return kotlin.Unit.INSTANCE;
        }
    }
}
