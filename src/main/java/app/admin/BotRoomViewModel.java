package app.admin;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.core.Failure;
import app.coroutines.CoroutineLauncher;
import app.coroutines.Job;
import app.coroutines.JobSupport;
import app.flow.MutableStateFlow;
import app.flow.ReadOnlyStateFlow;
import app.flow.StateFlowKt;
import app.results.ResultUtils;
import app.social2.ApiException;
import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.AdminBotConfig;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class BotRoomViewModel extends ViewModel {
    public final AppState repository;
    /**
     * Holds the latest config load job, so fetchConfig can tell whether one is still running.
     */
    public JobSupport repository2;
    public final MutableStateFlow uiState;
    public final ReadOnlyStateFlow uiStateFlow;

    public BotRoomViewModel(AppState appState) {
        this.repository = appState;
        // The first state field starts as true; all other fields are null or false.
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(new BotsAdminState(true, null, null, false, null, null, null, null, false));
        this.uiState = mutableStateFlow;
        this.uiStateFlow = new ReadOnlyStateFlow(mutableStateFlow);
    }

    /**
     * Maps known API error codes to fixed messages. A non-ApiException, a null code or an unknown
     * code falls through to toUserMessage.
     */
    public static final String mapError(BotRoomViewModel botRoomViewModel, Throwable th) {
        botRoomViewModel.getClass();
        ApiException apiException = th instanceof ApiException ? (ApiException) th : null;
        String code = apiException != null ? apiException.getCode() : null;
        if (code != null) {
            switch (code) {
                case "BOTS_NOT_ENOUGH":
                    Object available = null;
                    try {
                        // The count comes from the "available" detail. A missing detail or any
                        // parse failure yields the message without a count.
                        JsonObject details = apiException.getDetails();
                        JsonElement element = details == null ? null : (JsonElement) details.get("available");
                        String string = element == null ? null : element.toString();
                        if (string != null) {
                            available = Integer.valueOf(Integer.parseInt(string));
                        }
                    } catch (Throwable th3) {
                        available = ResultUtils.createFailure(th3);
                    }
                    if (available instanceof Failure) {
                        available = null;
                    }
                    Integer num = (Integer) available;
                    if (num != null) {
                        return "Yeterli boş bot yok: en fazla " + num + " bot gönderebilirsin.";
                    }
                    return "Yeterli boş bot yok.";
                case "ROOM_NOT_LIVE":
                    return "Oda şu an yayında değil; botlar yalnız açık yayına girer.";
                case "BOT_ROOM":
                    return "Bu bir bot odası; botlar oraya zaten kendiliğinden dağılıyor.";
                case "ROUTE_NOT_FOUND":
                    return "Sunucu bu özelliği henüz desteklemiyor; sunucu güncellemesi gerekli.";
                case "NOT_FOUND":
                    return "Bu ID ile oda bulunamadı.";
                case "BOTS_DISABLED":
                    return "Botlar kapalı ya da oda botu yok. Önce aşağıdan botları aç.";
                default:
                    break;
            }
        }
        return AdminBotsComposables.toUserMessage(th);
    }

    public final void fetchConfig() {
        // No load starts while a save is in progress.
        if (((BotsAdminState) this.uiState.getValue()).getSaving()) {
            return;
        }
        Job job = this.repository2;
        // A new load starts only when none exists or the previous one has finished, so repeated
        // calls do not stack loads.
        if (job == null || !job.isActive()) {
            this.repository2 = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new AdminBotsLoader(this, null), 3);
        }
    }

    public final void sendBots() {
        MutableStateFlow mutableStateFlow = this.uiState;
        BotsAdminState current = (BotsAdminState) mutableStateFlow.getValue();
        AdminBotConfig adminBotConfig = current.getDraft();
        // Without a draft there is nothing to send, and nothing changes.
        if (adminBotConfig == null) {
            return;
        }
        if (current.getSaving()) {
            return;
        }
        Job job = this.repository2;
        if (job != null) {
            // A running load is cancelled so it cannot overwrite state after the save begins.
            job.cancel(null);
        }
        Object value;
        // Retries until the compare-and-set succeeds against concurrent writers. 503 is 511 − 8,
        // so only the fourth argument, true, is applied.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, BotsAdminState.copy$default((BotsAdminState) value, null, null, true, null, null, null, null, false, 503)));
        // The save job is not stored in repository2, so a later fetchConfig will not see it
        // through that field.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new SaveBotConfigCoroutine(this, adminBotConfig, null), 3);
    }
}
