package app.room3;

import com.pelvalin.app.AppState;

// Recomposition entry for the room tools screen.
public final class ScreenLayoutLambda implements f7.e_2 {
    public final RoomUiState state;
    public final boolean isMuted;
    public final boolean isSpeaking;
    public final f7.a onLeave;
    public final f7.a onCallback;
    public final f7.a onEmoji;
    public final f7.a onAccept;
    public final f7.a onContent;
    public final f7.a onLink;
    public final f7.a onMic;
    public final f7.c_2 onShare;
    public final f7.c_2 onShareTarget;
    public final f7.a onClose;
    public final f7.a onPin;
    public final f7.a onUnpin;
    public final f7.a onMute;
    public final f7.a onReport;
    public final f7.a onSummary;
    public final f7.a onResults;
    public final f7.a onShowJoinDialog;
    public final f7.a onSettings;
    public final f7.a onOpenGiftHistory;
    public final boolean showGames;
    public final f7.a onGames;
    public final boolean showMusic;
    public final f7.c_2 onMusicChange;
    public final f7.a onMusic;
    public final boolean showGifts;
    public final f7.a onGift;
    public final f7.a onCall;
    public final boolean showChat;
    public final f7.a onMessage;
    public final boolean showInvite;
    public final f7.a onInvite;
    public final f7.c_2 onModeChange;
    public final f7.a onWatchHistory;
    public final f7.a onBack;
    public final f7.a onRecharge;
    public final f7.a onProfile;
    public final f7.a onFollowers;
    public final f7.a onTopList;
    public final AppState appState;
    /**
     * Five changed words are passed after the composer, in order from changed to changed4.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int changed4;

    /**
     * Parameter order mirrors ToolsScreen. Long runs of f7.a callbacks are adjacent, and the
     * boolean show flags are interleaved among them. Swapping two of either kind still compiles
     * but attaches a handler to the wrong control.
     */
    public ScreenLayoutLambda(RoomUiState state, boolean isMuted, boolean isSpeaking, f7.a onLeave, f7.a onCallback, f7.a onEmoji, f7.a onAccept, f7.a onContent, f7.a onLink, f7.a onMic, f7.c_2 onShare, f7.c_2 onShareTarget, f7.a onClose, f7.a onPin, f7.a onUnpin, f7.a onMute, f7.a onReport, f7.a onSummary, f7.a onResults, f7.a onShowJoinDialog, f7.a onSettings, f7.a onOpenGiftHistory, boolean showGames, f7.a onGames, boolean showMusic, f7.c_2 onMusicChange, f7.a onMusic, boolean showGifts, f7.a onGift, f7.a onCall, boolean showChat, f7.a onMessage, boolean showInvite, f7.a onInvite, f7.c_2 onModeChange, f7.a onWatchHistory, f7.a onBack, f7.a onRecharge, f7.a onProfile, f7.a onFollowers, f7.a onTopList, AppState appState, int changed, int changed1, int changed2, int changed3, int changed4) {
        this.state = state;
        this.isMuted = isMuted;
        this.isSpeaking = isSpeaking;
        this.onLeave = onLeave;
        this.onCallback = onCallback;
        this.onEmoji = onEmoji;
        this.onAccept = onAccept;
        this.onContent = onContent;
        this.onLink = onLink;
        this.onMic = onMic;
        this.onShare = onShare;
        this.onShareTarget = onShareTarget;
        this.onClose = onClose;
        this.onPin = onPin;
        this.onUnpin = onUnpin;
        this.onMute = onMute;
        this.onReport = onReport;
        this.onSummary = onSummary;
        this.onResults = onResults;
        this.onShowJoinDialog = onShowJoinDialog;
        this.onSettings = onSettings;
        this.onOpenGiftHistory = onOpenGiftHistory;
        this.showGames = showGames;
        this.onGames = onGames;
        this.showMusic = showMusic;
        this.onMusicChange = onMusicChange;
        this.onMusic = onMusic;
        this.showGifts = showGifts;
        this.onGift = onGift;
        this.onCall = onCall;
        this.showChat = showChat;
        this.onMessage = onMessage;
        this.showInvite = showInvite;
        this.onInvite = onInvite;
        this.onModeChange = onModeChange;
        this.onWatchHistory = onWatchHistory;
        this.onBack = onBack;
        this.onRecharge = onRecharge;
        this.onProfile = onProfile;
        this.onFollowers = onFollowers;
        this.onTopList = onTopList;
        this.appState = appState;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.changed4 = changed4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Z.m_2 composer = (Z.m_2) obj;
        ((Integer) obj2).getClass();
        // Only the first word gets its lowest bit set; changed1 through changed4 are forwarded
        // unchanged.
        int i = Z.y_2.L(this.changed | 1);
        int i2 = Z.y_2.L(this.changed1);
        int i3 = Z.y_2.L(this.changed2);
        int i4 = Z.y_2.L(this.changed3);
        int i5 = Z.y_2.L(this.changed4);
        // onTopList and appState are copied into locals first. The call passes the same values as
        // reading the fields directly.
        f7.a onTopList = this.onTopList;
        AppState appState = this.appState;
        // The composer sits between appState and the five ints. Those ints must keep their order
        // for ToolsScreen to read each word in its place.
        RoomScreenKt.ToolsScreen(this.state, this.isMuted, this.isSpeaking, this.onLeave, this.onCallback, this.onEmoji, this.onAccept, this.onContent, this.onLink, this.onMic, this.onShare, this.onShareTarget, this.onClose, this.onPin, this.onUnpin, this.onMute, this.onReport, this.onSummary, this.onResults, this.onShowJoinDialog, this.onSettings, this.onOpenGiftHistory, this.showGames, this.onGames, this.showMusic, this.onMusicChange, this.onMusic, this.showGifts, this.onGift, this.onCall, this.showChat, this.onMessage, this.showInvite, this.onInvite, this.onModeChange, this.onWatchHistory, this.onBack, this.onRecharge, this.onProfile, this.onFollowers, onTopList, appState, composer, i, i2, i3, i4, i5);
        return R6.D_2.a;
    }
}
