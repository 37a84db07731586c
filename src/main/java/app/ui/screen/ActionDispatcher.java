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
import app.admin.AdminComposables;
import app.admin.AdminDetailViewModel;
import app.admin.AdminRefundsViewModel;
import app.admin.AdminState;
import app.admin.ApplicationsState;
import app.admin.ApplicationsViewModel;
import app.admin.KycDetailRefresher;
import app.admin.ModerationScreenKt;
import app.admin.MomentApprovalUpdate;
import app.admin.OrgApplicationSubmitter;
import app.admin.ProductSelectionKt;
import app.admin.RefundsState;
import app.admin.RegistrationCloser;
import app.admin.WithdrawalDetailUpdater;
import app.agency.AgencyHostDailyUpdater;
import app.agency.AgencyViewModel;
import app.assistant.ChatRow;
import app.assistant.ChatMessage;
import app.family.MomentRankingKt;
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
import java.util.List;

/* Runs one of several captured actions, selected by kind. */
public final class ActionDispatcher implements Function0 {
    public final int kind;
    public final Object item;
    public final Object handler;

    /**
     * Arguments arrive as kind, item, handler; the boolean is not stored and has no effect.
     */
    public ActionDispatcher(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.item = obj;
        this.handler = obj2;
    }

    /**
     * Arguments arrive as handler, kind, item, so the two constructors place their object
     * arguments in opposite order.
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
        switch (this.kind) {
            case 0:
                {
                    long userId = ((BlockedItem) item).userId;
                    ((AppNavigator) handler).openUser(userId);
                    return unit;
                }
            case 1:
                {
                    BlockedItem blocked = (BlockedItem) item;
                    AppViewModel appViewModel = (AppViewModel) handler;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(appViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveBlockedUser(appViewModel, blocked.userId, null));
                    return unit;
                }
            case 2:
                {
                    long userId = ((FollowRow) item).userId;
                    ((AppNavigator) handler).openUser(userId);
                    return unit;
                }
            case 3:
                {
                    P7.o connection = (P7.o) item;
                    P7.s_2 reader = (P7.s_2) handler;
                    // Reads frames until the stream ends, then closes the connection with the matching codes.
                    try {
                        // The first read passes true and must succeed. A false result throws here
                        // and is handled by the IOException branch below like any other read
                        // failure.
                        if (!reader.a(true, this)) {
                            throw new IOException("Required SETTINGS preface not received");
                        }
                        // Later reads pass false and repeat until one returns false.
                        while (reader.a(false, this)) {}
                    } catch (IOException e) {
                        // A read failure passes (2, 2) with the exception and returns normally.
                        // Other throwables pass (3, 3) and are rethrown. A clean end passes (1,
                        // 9). The reader goes through J7.b_2.c on each of these three exits.
                        connection.a(2, 2, e);
                        J7.b_2.c(reader);
                        return unit;
                    } catch (Throwable th) {
                        connection.a(3, 3, null);
                        J7.b_2.c(reader);
                        throw th;
                    }
                    connection.a(1, 9, null);
                    J7.b_2.c(reader);
                    return unit;
                }
            case 4:
                {
                    List list = AdminBannerEditor.dashboardItems;
                    ((MutableState) item).setValue((AdminBannerDto) handler);
                    return unit;
                }
            case 5:
                {
                    long userId = ((AdminKycItem) item).userId;
                    AdminDetailViewModel adminDetailViewModel = (AdminDetailViewModel) handler;
                    app.flow.Z_2 uiState = adminDetailViewModel.uiState;
                    // The whole branch is skipped while busy is set, so a second tap during a
                    // pending request does nothing.
                    if (!((AdminState) uiState.getValue()).busy) {
                        // Update the state atomically, then launch the request.
                        Object value;
                        // compareAndSet retries with a fresh value whenever another writer changed
                        // the state between read and write, so no concurrent update is lost.
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                AdminState.copy((AdminState) value, 0, false, false, null, null, null, null, null, null, null, null,
                                null, false, null, null, null, null, null, null, null, null, null, 0, null, null, null,
                                null, null, null, null, null, null, null, null, null, false, null, true, null, -1, 94))) {}
                        BuildersKt.launch(ViewModelKt.getViewModelScope(adminDetailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KycDetailRefresher(adminDetailViewModel, userId, null));
                    }
                    return unit;
                }
            case 6:
                {
                    long withdrawalId = ((AdminWithdrawalDto) item).id;
                    AdminDetailViewModel adminDetailViewModel = (AdminDetailViewModel) handler;
                    app.flow.Z_2 uiState = adminDetailViewModel.uiState;
                    // Same busy guard and retry loop as the KYC branch, with the withdrawal id
                    // instead of the user id.
                    if (!((AdminState) uiState.getValue()).busy) {
                        Object value;
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                AdminState.copy((AdminState) value, 0, false, false, null, null, null, null, null, null, null, null,
                                null, false, null, null, null, null, null, null, null, null, null, 0, null, null, null,
                                null, null, null, null, null, null, null, null, null, false, null, true, null, -1, 94))) {}
                        BuildersKt.launch(ViewModelKt.getViewModelScope(adminDetailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WithdrawalDetailUpdater(adminDetailViewModel, withdrawalId, null));
                    }
                    return unit;
                }
            case 7:
                {
                    List list = AdminBannerEditor.dashboardItems;
                    ((MutableState) item).setValue((String) handler);
                    return unit;
                }
            case 8:
                {
                    MomentDto moment = (MomentDto) item;
                    AdminDetailViewModel adminDetailViewModel = (AdminDetailViewModel) handler;
                    app.flow.Z_2 uiState;
                    Object value;
                    // There is no busy check here, so this runs even while another request is
                    // pending. The copy's final argument is 95 rather than the 94 used in the KYC
                    // and withdrawal branches.
                    do {
                        uiState = adminDetailViewModel.uiState;
                    } while (!uiState.compareAndSet(value = uiState.getValue(),
                            AdminState.copy((AdminState) value, 0, false, false, null, null, null, null, null, null, null, null, null,
                            false, null, null, null, null, null, null, null, null, null, 0, null, null, null, null,
                            null, null, null, null, null, null, null, null, false, null, true, null, -1, 95)));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(adminDetailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MomentApprovalUpdate(adminDetailViewModel, moment.id, null));
                    return unit;
                }
            case 9:
                {
                    ApplicationsViewModel applicationsViewModel = (ApplicationsViewModel) handler;
                    OrgApplicationDto application = (OrgApplicationDto) item;
                    app.flow.Z_2 state = applicationsViewModel.state;
                    // Runs only when busyId is null. The copied state carries application.id, so
                    // further taps are ignored until that field is cleared.
                    if (((ApplicationsState) state.getValue()).busyId == null) {
                        Object value;
                        while (!state.compareAndSet(value = state.getValue(),
                                ApplicationsState.copy((ApplicationsState) value, null, null, false, null, application.id, null, 47))) {}
                        BuildersKt.launch(ViewModelKt.getViewModelScope(applicationsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OrgApplicationSubmitter(null, application, applicationsViewModel));
                    }
                    return unit;
                }
            case 10:
                ((MutableState) item).setValue((OrgApplicationDto) handler);
                return unit;
            case 11:
                {
                    // userId is a Long and reaches the callback unchecked, null included; the same
                    // holds for the other Long ids passed to Function1 below.
                    Long userId = ((AdminRefundItem) item).userId;
                    ((Function1) handler).invoke(userId);
                    return unit;
                }
            case 12:
                {
                    Long userId = ((AdminRiskItem) item).userId;
                    ((Function1) handler).invoke(userId);
                    return unit;
                }
            case 13:
                {
                    long riskItemId = ((AdminRiskItem) item).riskItemId;
                    AdminRefundsViewModel adminRefundsViewModel = (AdminRefundsViewModel) handler;
                    app.flow.Z_2 state;
                    Object value;
                    // The loop has no busy guard, and the copy's flag is set on every call before
                    // RegistrationCloser is built.
                    do {
                        state = adminRefundsViewModel.state;
                    } while (!state.compareAndSet(value = state.getValue(), RefundsState.copy((RefundsState) value, null, 0, null, true, 15)));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(adminRefundsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegistrationCloser(adminRefundsViewModel, riskItemId, null));
                    return unit;
                }
            case 14:
                {
                    Long userId = ((AdminPurchaseItem) item).userId;
                    ((Function1) handler).invoke(userId);
                    return unit;
                }
            case 15:
                {
                    List list = ProductSelectionKt.categoryOptions;
                    ((MutableState) item).setValue((NokaUrunYonetimDto) handler);
                    return unit;
                }
            case 16:
                {
                    List list = ModerationScreenKt.timeRanges;
                    ((MutableState) item).setValue((ModAnalizSatiri) handler);
                    return unit;
                }
            case 17:
                {
                    Long userId = ((ModHedefDto) item).userId;
                    ((Function1) handler).invoke(userId);
                    return unit;
                }
            case 18:
                {
                    // This kind keeps its roles swapped: handler holds the ModIslemDto and item
                    // the callback. A null targetId skips the call.
                    Long targetId = ((ModIslemDto) handler).targetId;
                    if (targetId != null) {
                        ((Function1) item).invoke(targetId);
                    }
                    return unit;
                }
            case 19:
                {
                    Long senderId = ((OrgChatItemDto) item).senderId;
                    ((Function1) handler).invoke(senderId);
                    return unit;
                }
            case 20:
                {
                    List list = AdminComposables.periodOptions;
                    ((MutableState) item).setValue((OrgMemberDto) handler);
                    return unit;
                }
            case 21:
                {
                    AgencyHostRow hostRow = (AgencyHostRow) item;
                    AgencyViewModel agencyViewModel = (AgencyViewModel) handler;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(agencyViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AgencyHostDailyUpdater(agencyViewModel, hostRow.userId, null));
                    return unit;
                }
            case 22:
                {
                    ChatMessage chatTarget = ((ChatRow) item).target;
                    ((Function1) handler).invoke(chatTarget);
                    return unit;
                }
            case 23:
                {
                    long senderId = ((FamilyChatMessageDto) item).sender.id;
                    // A sender id of zero or below opens nothing.
                    if (senderId > 0L) {
                        ((AppNavigator) handler).openUser(senderId);
                    }
                    return unit;
                }
            case 24:
                ((MutableState) item).setValue((FamilyChatMessageDto) handler);
                return unit;
            case 25:
                {
                    long userId = ((LigSatiriDto) item).userId;
                    ((AppNavigator) handler).openUser(userId);
                    return unit;
                }
            case 26:
                {
                    long proposerId = ((CpDto) item).proposer.id;
                    ((AppNavigator) handler).openUser(proposerId);
                    return unit;
                }
            case 27:
                {
                    List list = MomentRankingKt.podiumColors;
                    ((MutableState) item).setValue((MomentRankItem) handler);
                    return unit;
                }
            case 28:
                {
                    Long userId = ((MomentRaceBanItem) item).userId;
                    ((Function1) handler).invoke(userId);
                    return unit;
                }
            // Every kind not listed above lands here, negative values included, and is cast as
            // OdaLevelSatiri.
            default:
                {
                    Long roomId = ((OdaLevelSatiri) item).roomId;
                    ((Function1) handler).invoke(roomId);
                    return unit;
                }
        }
    }
}
