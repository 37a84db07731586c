/*
 * Turns a kind, an item and a handler into a no-argument action. invoke switches on kind and casts
 * item and handler to the types that branch expects. A branch then does one of three things: it
 * forwards a field of item to the handler, it writes handler into a Compose MutableState held in
 * item, or it launches work in a view model's coroutine scope. Several admin branches first swap
 * the view model's state with a compareAndSet retry loop and only then launch, so the new state is
 * in place before the coroutine is started. One branch drives an OkHttp HTTP/2 frame reader to the
 * end and closes its connection.
 */
package app.ui.screen;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;
import app.admin.AdminBannerEditor;
import app.admin.AdminRefundsViewModel;
import app.admin.AdminState;
import app.admin.AdminStateCopy;
import app.admin.AdminViewModel;
import app.admin.ApplicationsState;
import app.admin.ApplicationsViewModel;
import app.admin.KycDetailRefresher;
import app.admin.ModerationScreenKt;
import app.admin.MomentApprovalUpdate;
import app.admin.WithdrawalDetailUpdaterKt;
import app.admin.OrgApplicationSubmitter;
import app.admin.RefundsState;
import app.admin.RegistrationCloser;
import app.agency.AgencyHostDailyUpdater;
import app.agency.AgencyViewModel;
import app.assistant.ChatRow;
import app.assistant.ChatMessage;
import app.nav.AppNavigator;
import app.social.FollowRow;
import com.pelvalin.app.data.net.AdminBannerDto;
import com.pelvalin.app.data.net.AdminKycItem;
import com.pelvalin.app.data.net.AdminPurchaseItem;
import com.pelvalin.app.data.net.AdminRefundItem;
import com.pelvalin.app.data.net.AdminRiskItem;
import com.pelvalin.app.data.net.AdminWithdrawalDto;
import com.pelvalin.app.data.net.AgencyHostRow;
import com.pelvalin.app.data.net.BlockedItem;
import com.pelvalin.app.data.net.CpDto;
import com.pelvalin.app.data.net.FamilyChatMessageDto;
import com.pelvalin.app.data.net.LigSatiriDto;
import com.pelvalin.app.data.net.ModAnalizSatiri;
import com.pelvalin.app.data.net.ModHedefDto;
import com.pelvalin.app.data.net.ModIslemDto;
import com.pelvalin.app.data.net.MomentDto;
import com.pelvalin.app.data.net.MomentRaceBanItem;
import com.pelvalin.app.data.net.MomentRankItem;
import com.pelvalin.app.data.net.NokaUrunYonetimDto;
import com.pelvalin.app.data.net.OdaLevelSatiri;
import com.pelvalin.app.data.net.OrgApplicationDto;
import com.pelvalin.app.data.net.OrgChatItemDto;
import com.pelvalin.app.data.net.OrgMemberDto;

import java.io.IOException;
import kotlinx.coroutines.flow.MutableStateFlow;
import okhttp3.internal.Util;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Reader;
import java.util.List;

/* Runs one of several captured actions, selected by kind. */
public final class ActionDispatcher implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case, and any other value,
     * negative ones included, falls to the default room-id branch.
     */
    public final int kind;
    /**
     * The object the branch reads from, or the MutableState to write into in the state-writing
     * branches. Its expected type depends on kind, and a mismatch shows up as a ClassCastException
     * when invoke runs.
     */
    public final Object item;
    /**
     * The receiver of the action (navigator, view model or callback), or the value to store in the
     * state-writing branches. Kind 18 reverses the roles: it reads its id from handler and calls
     * item.
     */
    public final Object handler;

    /**
     * Stores obj as item and obj2 as handler; the boolean is accepted but not kept.
     */
    public ActionDispatcher(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.item = obj;
        this.handler = obj2;
    }

    /**
     * Takes its arguments in the opposite order: obj becomes handler and obj2 becomes item, so a
     * caller moving between the two constructors must swap them.
     */
    public ActionDispatcher(Object obj, int i, Object obj2) {
        this.kind = i;
        this.handler = obj;
        this.item = obj2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object handler = this.handler;
        Object item = this.item;
        // Each branch returns Unit.INSTANCE when it completes normally. Launched coroutines run on
        // their own, so invoke returns before their work is done.
        switch (this.kind) {
            case 0:
                {
                    long userId = ((BlockedItem) item).getUserId();
                    ((AppNavigator) handler).openUser(userId);
                    return unit;
                }
            case 1:
                {
                    BlockedItem blocked = (BlockedItem) item;
                    AppViewModel appViewModel = (AppViewModel) handler;
                    // The block receives the scope and a continuation and calls removeBlockedUser
                    // with the captured user id. This branch changes no UI state before launching.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(appViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> RemoveBlockedUserKt.removeBlockedUser(appViewModel, blocked.getUserId(), c));
                    return unit;
                }
            case 2:
                {
                    long userId = ((FollowRow) item).getUserId();
                    ((AppNavigator) handler).openUser(userId);
                    return unit;
                }
            case 3:
                {
                    Http2Connection connection = (Http2Connection) item;
                    Http2Reader reader = (Http2Reader) handler;
                    // ReaderRunnable is the connection's inner frame handler, so every frame read
                    // below is dispatched into this connection.
                    Http2Reader.Handler frames = connection.new ReaderRunnable(reader);
                    // Reads frames until the stream ends, then closes the connection with the matching codes.
                    try {
                        // The first read passes true, so the reader requires the connection
                        // preface. If that read returns false, the IOException thrown here takes
                        // the protocol-error path below.
                        if (!reader.nextFrame(true, frames)) {
                            throw new IOException("Required SETTINGS preface not received");
                        }
                        // Loops with an empty body until nextFrame returns false, which ends the
                        // input normally.
                        while (reader.nextFrame(false, frames)) {}
                    } catch (IOException e) {
                        // An IOException, including the missing-preface one, closes the connection
                        // with PROTOCOL_ERROR for both codes. The exception is then swallowed and
                        // invoke returns normally.
                        connection.close$okhttp(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
                        Util.closeQuietly(reader);
                        return unit;
                    } catch (Throwable th) {
                        // Any other throwable closes the connection with INTERNAL_ERROR and no
                        // cause, closes the reader, and is then rethrown to the caller.
                        connection.close$okhttp(ErrorCode.INTERNAL_ERROR, ErrorCode.INTERNAL_ERROR, null);
                        Util.closeQuietly(reader);
                        throw th;
                    }
                    // A normal end of input closes with NO_ERROR for the connection and CANCEL for
                    // its streams. In all three paths the reader is closed after the connection.
                    connection.close$okhttp(ErrorCode.NO_ERROR, ErrorCode.CANCEL, null);
                    Util.closeQuietly(reader);
                    return unit;
                }
            // Writes the captured banner into the state held in item; Compose readers of that
            // state see the new value when they next recompose.
            case 4:
                {
                    List list = AdminBannerEditor.dashboardItems;
                    ((MutableState) item).setValue((AdminBannerDto) handler);
                    return unit;
                }
            case 5:
                {
                    long userId = ((AdminKycItem) item).getUserId();
                    AdminViewModel adminDetailViewModel = (AdminViewModel) handler;
                    MutableStateFlow<AdminState> uiState = adminDetailViewModel.getUiState();
                    // While busy is already true the branch does nothing, so a second click before
                    // busy is cleared starts no second request.
                    if (!uiState.getValue().getBusy()) {
                        // Update the state atomically, then launch the request.
                        AdminState value;
                        // Each retry re-reads the current value and rebuilds the copy from it. A
                        // change made between the read and compareAndSet makes the swap fail, and
                        // the copy is rebuilt instead of overwriting that change.
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                AdminStateCopy.copy(value, 0, false, false, null, null, null, null, null, null, null, null,
                                null, false, null, null, null, null, null, null, null, null, null, 0, null, null, null,
                                null, null, null, null, null, null, null, null, null, false, null, true, null, -1, 94))) {}
                        // The lambda captures userId, which was read from the item before the
                        // state swap, and runs KycDetailRefresher in the view model's scope.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(adminDetailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new KycDetailRefresher(adminDetailViewModel, userId).invoke(c));
                    }
                    return unit;
                }
            case 6:
                {
                    // Uses the same busy guard and compareAndSet loop as kind 5, followed here by
                    // WithdrawalDetailUpdater with the withdrawal's id.
                    long withdrawalId = ((AdminWithdrawalDto) item).getId();
                    AdminViewModel adminDetailViewModel = (AdminViewModel) handler;
                    MutableStateFlow<AdminState> uiState = adminDetailViewModel.getUiState();
                    if (!uiState.getValue().getBusy()) {
                        AdminState value;
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                AdminStateCopy.copy(value, 0, false, false, null, null, null, null, null, null, null, null,
                                null, false, null, null, null, null, null, null, null, null, null, 0, null, null, null,
                                null, null, null, null, null, null, null, null, null, false, null, true, null, -1, 94))) {}
                        BuildersKt.launch(ViewModelKt.getViewModelScope(adminDetailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> WithdrawalDetailUpdaterKt.WithdrawalDetailUpdater(adminDetailViewModel, withdrawalId, c));
                    }
                    return unit;
                }
            // Stores the captured string in the state held in item.
            case 7:
                {
                    List list = AdminBannerEditor.dashboardItems;
                    ((MutableState) item).setValue((String) handler);
                    return unit;
                }
            case 8:
                {
                    MomentDto moment = (MomentDto) item;
                    AdminViewModel adminDetailViewModel = (AdminViewModel) handler;
                    // Unlike kinds 5 and 6 there is no busy check, so every invocation swaps the
                    // state and launches. getUiState is called again on each retry.
                    MutableStateFlow<AdminState> uiState;
                    AdminState value;
                    do {
                        uiState = adminDetailViewModel.getUiState();
                    } while (!uiState.compareAndSet(value = uiState.getValue(),
                            AdminStateCopy.copy(value, 0, false, false, null, null, null, null, null, null, null, null, null,
                            false, null, null, null, null, null, null, null, null, null, 0, null, null, null, null,
                            null, null, null, null, null, null, null, null, false, null, true, null, -1, 95)));
                    // The moment's id is read here, at launch time, and handed to
                    // MomentApprovalUpdate together with the view model.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(adminDetailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MomentApprovalUpdate(adminDetailViewModel, moment.getId()));
                    return unit;
                }
            case 9:
                {
                    ApplicationsViewModel applicationsViewModel = (ApplicationsViewModel) handler;
                    OrgApplicationDto application = (OrgApplicationDto) item;
                    MutableStateFlow<ApplicationsState> state = applicationsViewModel.getState();
                    // Only one application can be in progress. A null busyId means none is, and
                    // any non-null busyId makes this click do nothing: with busyId already 7,
                    // clicking application 9 changes nothing.
                    if (state.getValue().getBusyId() == null) {
                        ApplicationsState value;
                        // The copy keeps kind, status, loading, items and message, and sets only
                        // busyId, to this application's id.
                        while (!state.compareAndSet(value = state.getValue(),
                                value.copy(value.getKind(), value.getStatus(), value.getLoading(), value.getItems(), application.getId(), value.getMessage()))) {}
                        // The submitter receives the whole application object, not just its id.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(applicationsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OrgApplicationSubmitter(applicationsViewModel, application));
                    }
                    return unit;
                }
            // Writes the captured application into the state held in item.
            case 10:
                ((MutableState) item).setValue((OrgApplicationDto) handler);
                return unit;
            case 11:
                {
                    // userId is a Long and reaches the callback unchecked, null included; the same
                    // holds for the other Long ids passed to Function1 below.
                    Long userId = ((AdminRefundItem) item).getUserId();
                    ((Function1) handler).invoke(userId);
                    return unit;
                }
            case 12:
                {
                    Long userId = ((AdminRiskItem) item).getUserId();
                    ((Function1) handler).invoke(userId);
                    return unit;
                }
            case 13:
                {
                    // Reads the risk item's own id, not its user id as kind 12 does.
                    long riskItemId = ((AdminRiskItem) item).getId();
                    AdminRefundsViewModel adminRefundsViewModel = (AdminRefundsViewModel) handler;
                    MutableStateFlow<RefundsState> state;
                    RefundsState value;
                    // The copy keeps loading, view, section and message and passes true as its
                    // last argument. There is no guard, so each invocation swaps the state and
                    // launches RegistrationCloser.
                    do {
                        state = adminRefundsViewModel.state;
                    } while (!state.compareAndSet(value = state.getValue(), value.copy(value.getLoading(), value.getView(), value.getSection(), value.getMessage(), true)));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(adminRefundsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new RegistrationCloser(adminRefundsViewModel, riskItemId).invoke(c));
                    return unit;
                }
            case 14:
                {
                    Long userId = ((AdminPurchaseItem) item).getUserId();
                    ((Function1) handler).invoke(userId);
                    return unit;
                }
            // Writes the captured NokaUrunYonetimDto into the state held in item.
            case 15:
                {
                    ((MutableState) item).setValue((NokaUrunYonetimDto) handler);
                    return unit;
                }
            // Stores the captured ModAnalizSatiri row in the state held in item.
            case 16:
                {
                    List list = ModerationScreenKt.getTimeRanges();
                    ((MutableState) item).setValue((ModAnalizSatiri) handler);
                    return unit;
                }
            case 17:
                {
                    Long userId = ((ModHedefDto) item).getUserId();
                    ((Function1) handler).invoke(userId);
                    return unit;
                }
            case 18:
                {
                    // Here the id comes from handler and item is the callback. A null target id
                    // skips the call, unlike the other branches that pass a Long id.
                    Long targetId = ((ModIslemDto) handler).getTargetId();
                    if (targetId != null) {
                        ((Function1) item).invoke(targetId);
                    }
                    return unit;
                }
            case 19:
                {
                    Long senderId = ((OrgChatItemDto) item).getSenderId();
                    ((Function1) handler).invoke(senderId);
                    return unit;
                }
            // Stores the captured member in the state held in item.
            case 20:
                {
                    ((MutableState) item).setValue((OrgMemberDto) handler);
                    return unit;
                }
            case 21:
                {
                    AgencyHostRow hostRow = (AgencyHostRow) item;
                    AgencyViewModel agencyViewModel = (AgencyViewModel) handler;
                    // Launches AgencyHostDailyUpdater with the host's user id and null as its last
                    // argument, without changing any state first.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(agencyViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AgencyHostDailyUpdater(agencyViewModel, hostRow.getUserId(), null));
                    return unit;
                }
            case 22:
                {
                    // Forwards the row's target message to the callback, not an id.
                    ChatMessage chatTarget = ((ChatRow) item).getTarget();
                    ((Function1) handler).invoke(chatTarget);
                    return unit;
                }
            case 23:
                {
                    long senderId = ((FamilyChatMessageDto) item).getSender().getUserId();
                    // Only positive sender ids open a profile; an id of 0 or below leaves the
                    // screen as it is.
                    if (senderId > 0L) {
                        ((AppNavigator) handler).openUser(senderId);
                    }
                    return unit;
                }
            // Stores the captured family chat message in the state held in item.
            case 24:
                ((MutableState) item).setValue((FamilyChatMessageDto) handler);
                return unit;
            case 25:
                {
                    long userId = ((LigSatiriDto) item).getUserId();
                    ((AppNavigator) handler).openUser(userId);
                    return unit;
                }
            case 26:
                {
                    // Opens the profile of the user returned by getProposer().
                    long proposerId = ((CpDto) item).getProposer().getUserId();
                    ((AppNavigator) handler).openUser(proposerId);
                    return unit;
                }
            // Stores the captured rank item in the state held in item.
            case 27:
                {
                    ((MutableState) item).setValue((MomentRankItem) handler);
                    return unit;
                }
            case 28:
                {
                    Long userId = ((MomentRaceBanItem) item).getUserId();
                    ((Function1) handler).invoke(userId);
                    return unit;
                }
            // Reached by kind 29 and by any kind outside 0 to 28. It passes the row's room id,
            // which may be null, to the callback.
            default:
                {
                    Long roomId = ((OdaLevelSatiri) item).getRoomId();
                    ((Function1) handler).invoke(roomId);
                    return unit;
                }
        }
    }
}
