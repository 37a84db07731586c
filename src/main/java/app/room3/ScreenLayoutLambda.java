/*
 * Captures the full argument list of one ToolsScreen call and repeats that call with the Composer
 * passed to invoke. The list runs from the room state through thirty-three callbacks and seven
 * booleans to the AppState, followed by five change masks. Every field is final and set once in
 * the constructor, and invoke forwards each field in the same position it was received. The only
 * work done here is adjusting the masks.
 */
package app.room3;

import com.pelvalin.app.AppState;

// Recomposition entry for the room tools screen.
public final class ScreenLayoutLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Room state, passed first to ToolsScreen; nothing in this class reads it.
     */
    public final RoomUiState state;
    /**
     * isMuted and isSpeaking are the only booleans that come before the first callback; the five
     * show flags come much later.
     */
    public final boolean isMuted;
    public final boolean isSpeaking;
    public final kotlin.jvm.functions.Function0 onLeave;
    public final kotlin.jvm.functions.Function0 onCallback;
    public final kotlin.jvm.functions.Function0 onEmoji;
    public final kotlin.jvm.functions.Function0 onAccept;
    public final kotlin.jvm.functions.Function0 onContent;
    public final kotlin.jvm.functions.Function0 onLink;
    public final kotlin.jvm.functions.Function0 onMic;
    /**
     * onShare, onShareTarget, onMusicChange and onModeChange are the only Function1 fields. Every
     * other callback is a Function0 taking no argument.
     */
    public final kotlin.jvm.functions.Function1 onShare;
    public final kotlin.jvm.functions.Function1 onShareTarget;
    public final kotlin.jvm.functions.Function0 onClose;
    public final kotlin.jvm.functions.Function0 onPin;
    public final kotlin.jvm.functions.Function0 onUnpin;
    public final kotlin.jvm.functions.Function0 onMute;
    public final kotlin.jvm.functions.Function0 onReport;
    public final kotlin.jvm.functions.Function0 onSummary;
    public final kotlin.jvm.functions.Function0 onResults;
    public final kotlin.jvm.functions.Function0 onShowJoinDialog;
    public final kotlin.jvm.functions.Function0 onSettings;
    public final kotlin.jvm.functions.Function0 onOpenGiftHistory;
    /**
     * Each show flag sits directly before a callback in ToolsScreen's order: showGames before
     * onGames, showMusic before onMusicChange, showGifts before onGift, showChat before onMessage,
     * and showInvite before onInvite.
     */
    public final boolean showGames;
    public final kotlin.jvm.functions.Function0 onGames;
    public final boolean showMusic;
    public final kotlin.jvm.functions.Function1 onMusicChange;
    public final kotlin.jvm.functions.Function0 onMusic;
    public final boolean showGifts;
    public final kotlin.jvm.functions.Function0 onGift;
    public final kotlin.jvm.functions.Function0 onCall;
    public final boolean showChat;
    public final kotlin.jvm.functions.Function0 onMessage;
    public final boolean showInvite;
    public final kotlin.jvm.functions.Function0 onInvite;
    public final kotlin.jvm.functions.Function1 onModeChange;
    public final kotlin.jvm.functions.Function0 onWatchHistory;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onRecharge;
    public final kotlin.jvm.functions.Function0 onProfile;
    public final kotlin.jvm.functions.Function0 onFollowers;
    public final kotlin.jvm.functions.Function0 onTopList;
    /**
     * AppState is the last value before the masks, and it follows onTopList in the call.
     */
    public final AppState appState;
    /**
     * There are five masks because Compose packs change bits for ten parameters into each int, and
     * ToolsScreen takes forty-two parameters. changed covers the first group, and changed1 to
     * changed4 cover the rest in order.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int changed4;

    /**
     * Parameter order mirrors ToolsScreen. Long runs of kotlin.jvm.functions.Function0 callbacks are adjacent, and the
     * boolean show flags are interleaved among them. Swapping two of either kind still compiles
     * but attaches a handler to the wrong control.
     */
    public ScreenLayoutLambda(RoomUiState state, boolean isMuted, boolean isSpeaking, kotlin.jvm.functions.Function0 onLeave, kotlin.jvm.functions.Function0 onCallback, kotlin.jvm.functions.Function0 onEmoji, kotlin.jvm.functions.Function0 onAccept, kotlin.jvm.functions.Function0 onContent, kotlin.jvm.functions.Function0 onLink, kotlin.jvm.functions.Function0 onMic, kotlin.jvm.functions.Function1 onShare, kotlin.jvm.functions.Function1 onShareTarget, kotlin.jvm.functions.Function0 onClose, kotlin.jvm.functions.Function0 onPin, kotlin.jvm.functions.Function0 onUnpin, kotlin.jvm.functions.Function0 onMute, kotlin.jvm.functions.Function0 onReport, kotlin.jvm.functions.Function0 onSummary, kotlin.jvm.functions.Function0 onResults, kotlin.jvm.functions.Function0 onShowJoinDialog, kotlin.jvm.functions.Function0 onSettings, kotlin.jvm.functions.Function0 onOpenGiftHistory, boolean showGames, kotlin.jvm.functions.Function0 onGames, boolean showMusic, kotlin.jvm.functions.Function1 onMusicChange, kotlin.jvm.functions.Function0 onMusic, boolean showGifts, kotlin.jvm.functions.Function0 onGift, kotlin.jvm.functions.Function0 onCall, boolean showChat, kotlin.jvm.functions.Function0 onMessage, boolean showInvite, kotlin.jvm.functions.Function0 onInvite, kotlin.jvm.functions.Function1 onModeChange, kotlin.jvm.functions.Function0 onWatchHistory, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onRecharge, kotlin.jvm.functions.Function0 onProfile, kotlin.jvm.functions.Function0 onFollowers, kotlin.jvm.functions.Function0 onTopList, AppState appState, int changed, int changed1, int changed2, int changed3, int changed4) {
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
        // The Integer second argument is only null-checked below; its value is never read.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first mask gets the lowest bit, which marks a forced redraw. The other four
        // pass through updateChangedFlags as stored.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        int i4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed3);
        int i5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed4);
        // Reading onTopList and appState into locals does not change what is passed; they still go
        // in their usual positions.
        kotlin.jvm.functions.Function0 onTopList = this.onTopList;
        AppState appState = this.appState;
        // The masks must follow the composer in the order i to i5, matching changed to changed4,
        // because each one describes a fixed group of parameters.
        RoomScreenKt.ToolsScreen(this.state, this.isMuted, this.isSpeaking, this.onLeave, this.onCallback, this.onEmoji, this.onAccept, this.onContent, this.onLink, this.onMic, this.onShare, this.onShareTarget, this.onClose, this.onPin, this.onUnpin, this.onMute, this.onReport, this.onSummary, this.onResults, this.onShowJoinDialog, this.onSettings, this.onOpenGiftHistory, this.showGames, this.onGames, this.showMusic, this.onMusicChange, this.onMusic, this.showGifts, this.onGift, this.onCall, this.showChat, this.onMessage, this.showInvite, this.onInvite, this.onModeChange, this.onWatchHistory, this.onBack, this.onRecharge, this.onProfile, this.onFollowers, onTopList, appState, composer, i, i2, i3, i4, i5);
        return kotlin.Unit.INSTANCE;
    }
}
