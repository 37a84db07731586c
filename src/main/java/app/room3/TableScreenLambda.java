package app.room3;

import com.pelvalin.app.AppState;

// Recomposition entry for the user panel; both branches render the same panel.
public final class TableScreenLambda implements f7.e_2 {
    public final int branch;
    public final RoomUiState state;
    public final RoomTarget target;
    public final AppState appState;
    public final f7.a onBack;
    public final f7.a onDismiss;
    public final f7.c_2 onSeatClick;
    public final f7.c_2 onUserClick;
    public final f7.c_2 onFollow;
    public final f7.c_2 onMute;
    public final f7.e_2 onKick;
    public final f7.c_2 onReport;
    public final f7.c_2 onGift;
    public final f7.e_2 onMove;
    public final f7.e_2 onInvite;
    public final f7.f_2 onLock;
    /**
     * onSendMessage and onSendGift share type f7.g_2, so swapping them is not caught by the
     * compiler.
     */
    public final f7.g_2 onSendMessage;
    public final f7.e_2 onPromote;
    public final f7.e_2 onDemote;
    public final f7.c_2 onProfile;
    public final f7.g_2 onSendGift;
    public final f7.a onClose;
    public final f7.f_2 content;
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * branch comes last in the constructor but first in the fields. Several f7.e_2 callbacks
     * (onKick, onMove, onInvite, onPromote, onDemote) and f7.c_2 callbacks sit side by side, so a
     * reordered argument would still compile.
     */
    public TableScreenLambda(RoomUiState state, RoomTarget target, AppState appState, f7.a onBack, f7.a onDismiss, f7.c_2 onSeatClick, f7.c_2 onUserClick, f7.c_2 onFollow, f7.c_2 onMute, f7.e_2 onKick, f7.c_2 onReport, f7.c_2 onGift, f7.e_2 onMove, f7.e_2 onInvite, f7.f_2 onLock, f7.g_2 onSendMessage, f7.e_2 onPromote, f7.e_2 onDemote, f7.c_2 onProfile, f7.g_2 onSendGift, f7.a onClose, f7.f_2 content, int changed, int changed1, int changed2, int branch) {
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
        // Any branch other than 0 falls to default.
        int i = this.branch;
        Z.m_2 composer = (Z.m_2) obj;
        switch (i) {
            case 0:
                ((Integer) obj2).getClass();
                // Only changed gets its lowest bit set. changed1 and changed2 go through as
                // stored.
                int i2 = Z.y_2.L(this.changed | 1);
                int i3 = Z.y_2.L(this.changed1);
                int i4 = Z.y_2.L(this.changed2);
                RoomTarget roomTarget = this.target;
                f7.a onClose = this.onClose;
                f7.f_2 content = this.content;
                // Arguments mirror drawUserPanel's order, followed by the composer and the three
                // changed words in order.
                RoomScreenKt.drawUserPanel(this.state, roomTarget, this.appState, this.onBack, this.onDismiss, this.onSeatClick, this.onUserClick, this.onFollow, this.onMute, this.onKick, this.onReport, this.onGift, this.onMove, this.onInvite, this.onLock, this.onSendMessage, this.onPromote, this.onDemote, this.onProfile, this.onSendGift, onClose, content, composer, i2, i3, i4);
                return R6.D_2.a;
            default:
                ((Integer) obj2).getClass();
                int i5 = Z.y_2.L(this.changed | 1);
                int i6 = Z.y_2.L(this.changed1);
                int i7 = Z.y_2.L(this.changed2);
                RoomTarget roomTarget2 = this.target;
                f7.a onClose2 = this.onClose;
                f7.f_2 content2 = this.content;
                RoomScreenKt.drawUserPanel(this.state, roomTarget2, this.appState, this.onBack, this.onDismiss, this.onSeatClick, this.onUserClick, this.onFollow, this.onMute, this.onKick, this.onReport, this.onGift, this.onMove, this.onInvite, this.onLock, this.onSendMessage, this.onPromote, this.onDemote, this.onProfile, this.onSendGift, onClose2, content2, composer, i5, i6, i7);
                return R6.D_2.a;
        }
    }
}
