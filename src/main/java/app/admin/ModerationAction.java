/*
 * Builds a no-argument callback that runs one moderation step each time it is invoked. The three
 * mute kinds wrap the target id and member in a request object and hand it to
 * AdminComposables.startLoading, together with the shared pending and view-model states, the
 * dialog and counter states, and a fixed status message. Kind 3 raises the pending flag and
 * launches SubmitVideoReportContinuation in the captured scope. Each call builds a fresh request
 * or continuation from the captured fields, so one instance can be invoked more than once.
 */
package app.admin;

import android.content.Context;

import app.room.SubmitVideoReportContinuation;
import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.LuckyApi;
import com.pelvalin.app.data.net.OrgMemberDto;
import com.pelvalin.app.data.net.RoomVideoDto;

/**
 * One class serves four actions chosen by kind, and the fields change type with the constructor.
 * For kind 3, $video is the RoomVideoDto, $member the Context, $onDismiss the kotlin.jvm.functions.Function0 and $api the
 * LuckyApi. For kinds 0..2, $video is the AppState, $onDismiss the dialog state and $api the
 * counter state. The casts in invoke rely on this pairing.
 */
public final class ModerationAction implements kotlin.jvm.functions.Function0 {
    // 0..2 = member mute actions, 3 = video report submission
    public final int kind;
    /**
     * Used by both paths: kinds 0..2 pass it to startLoading, and kind 3 launches its job in it,
     * so that job is cancelled if this scope is cancelled.
     */
    public final kotlinx.coroutines.CoroutineScope $scope;
    /**
     * Shared pending flag: kind 3 sets it to true itself and also hands it to the continuation,
     * while kinds 0..2 pass it to startLoading.
     */
    public final androidx.compose.runtime.MutableState $pending$delegate;
    public final Object $video;
    public final Object $member;
    public final Object $onDismiss;
    public final Object $api;
    /**
     * For kind 3 it goes to the continuation; for kinds 0..2 it goes into the request object
     * alongside the member.
     */
    public final long $targetId;
    public final androidx.compose.runtime.MutableState $viewModel$delegate;

    /**
     * Report constructor: it always sets kind 3 and stores the Context in $member, so $member
     * holds no member DTO on this path.
     */
    public ModerationAction(long targetId, androidx.compose.runtime.MutableState pending, androidx.compose.runtime.MutableState viewModelDelegate, Context context, LuckyApi api, RoomVideoDto video, kotlin.jvm.functions.Function0 onDismiss, kotlinx.coroutines.CoroutineScope scope) {
        kind = 3;
        this.$scope = scope;
        this.$pending$delegate = pending;
        this.$video = video;
        this.$member = context;
        this.$onDismiss = onDismiss;
        this.$api = api;
        this.$targetId = targetId;
        this.$viewModel$delegate = viewModelDelegate;
    }

    /**
     * Mute constructor: the caller must pass kind 0, 1 or 2, because any other value reaches the
     * default branch, whose casts expect the report constructor's field types.
     */
    public ModerationAction(AppState appState, long targetId, OrgMemberDto member, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState pending, androidx.compose.runtime.MutableState viewModelDelegate, androidx.compose.runtime.MutableState dialogState,
            androidx.compose.runtime.MutableIntState counterState, int kind) {
        this.kind = kind;
        $video = appState;
        $targetId = targetId;
        $member = member;
        $scope = scope;
        $pending$delegate = pending;
        $viewModel$delegate = viewModelDelegate;
        $onDismiss = dialogState;
        $api = counterState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    AppState appState = (AppState) this.$video;
                    long targetId = this.$targetId;
                    OrgMemberDto member = (OrgMemberDto) this.$member;
                    MuteForHourRequest request = new MuteForHourRequest(appState, targetId, member);
                    // The three mute branches differ only in the request class and the message;
                    // the dialog and counter states are cast back from the generic fields this
                    // constructor filled.
                    AdminComposables.startLoading($scope, this.$pending$delegate, this.$viewModel$delegate, (androidx.compose.runtime.MutableState) this.$onDismiss, (androidx.compose.runtime.MutableIntState) this.$api, request, "1 saat susturuldu");
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    AppState appState = (AppState) this.$video;
                    long targetId = this.$targetId;
                    OrgMemberDto member = (OrgMemberDto) this.$member;
                    FamilyMuteAction2 request = new FamilyMuteAction2(appState, targetId, member);
                    // Same steps as kind 0, with FamilyMuteAction2 as the request and its own
                    // message.
                    AdminComposables.startLoading($scope, this.$pending$delegate, this.$viewModel$delegate, (androidx.compose.runtime.MutableState) this.$onDismiss, (androidx.compose.runtime.MutableIntState) this.$api, request, "1 g\u00fcn susturuldu");
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    AppState appState = (AppState) this.$video;
                    long targetId = this.$targetId;
                    OrgMemberDto member = (OrgMemberDto) this.$member;
                    // Same steps again, with MuteFamilyMember as the request and its own message.
                    MuteFamilyMember request = new MuteFamilyMember(appState, targetId, member);
                    AdminComposables.startLoading($scope, this.$pending$delegate, this.$viewModel$delegate, (androidx.compose.runtime.MutableState) this.$onDismiss, (androidx.compose.runtime.MutableIntState) this.$api, request, "Susturma kald\u0131r\u0131ld\u0131");
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // The flag is raised here, before launch, so it is already true when invoke
                    // returns, whether or not the coroutine has started.
                    Boolean pendingValue = Boolean.TRUE;
                    androidx.compose.runtime.MutableState pending = this.$pending$delegate;
                    pending.setValue(pendingValue);
                    long targetId = this.$targetId;
                    androidx.compose.runtime.MutableState viewModelDelegate = this.$viewModel$delegate;
                    RoomVideoDto video = (RoomVideoDto) this.$video;
                    Context context = (Context) this.$member;
                    kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) this.$onDismiss;
                    LuckyApi api = (LuckyApi) this.$api;
                    // The continuation gets the same pending state that was just set.
                    SubmitVideoReportContinuation continuation = new SubmitVideoReportContinuation(video, context, onDismiss, api, targetId, viewModelDelegate, pending);
                    // Launched with an empty extra context and the default start mode, so it runs
                    // on the scope's own context; invoke returns at once without waiting for the
                    // report to finish.
                    kotlinx.coroutines.BuildersKt.launch($scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, continuation);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
