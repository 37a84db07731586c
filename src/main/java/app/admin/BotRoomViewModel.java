/*
 * Holds the bot configuration state (BotsAdminState) in a MutableStateFlow and exposes it
 * read-only as uiStateFlow. fetchConfig launches AdminBotsLoader in the view-model scope and
 * remembers its Job. sendBots refuses when there is no draft or a save is already running;
 * otherwise it cancels that Job, flips saving to true and launches SaveBotConfigCoroutine with the
 * draft. Both coroutine objects receive the view model itself. mapError turns known ApiException
 * codes into fixed Turkish messages and falls back to ApiErrors.userMessage for everything else.
 */
package app.admin;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import com.pelvalin.app.data.net.ApiErrors;
import app.social2.ApiException;
import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.AdminBotConfig;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class BotRoomViewModel extends ViewModel {
    public final AppState repository;
    /**
     * Job of the current config load, kept so fetchConfig does not start a second load while one
     * is active and so sendBots can cancel it. It is never reset to null; a finished or cancelled
     * job counts as absent because isActive is false.
     */
    public Job repository2;
    public final MutableStateFlow<BotsAdminState> uiState;
    public final StateFlow<BotsAdminState> uiStateFlow;

    public BotRoomViewModel(AppState appState) {
        this.repository = appState;
        // Starts with loading true and saving false; every other field is null or false.
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(new BotsAdminState(true, null, null, false, null, null, null, null, false));
        this.uiState = mutableStateFlow;
        this.uiStateFlow = FlowKt.asStateFlow(mutableStateFlow);
    }

    public static final String mapError(BotRoomViewModel botRoomViewModel, Throwable th) {
        botRoomViewModel.getClass();
        // Anything that is not an ApiException, or one whose code is null, skips the switch and
        // goes to ApiErrors.userMessage; so does an unknown code, through the default break.
        ApiException apiException = th instanceof ApiException ? (ApiException) th : null;
        String code = apiException != null ? apiException.getCode() : null;
        if (code != null) {
            switch (code) {
                case "BOTS_NOT_ENOUGH":
                    Object available = null;
                    try {
                        JsonObject details = apiException.getDetails();
                        JsonElement element = details == null ? null : (JsonElement) details.get("available");
                        // toString of a JSON number such as 5 gives "5", which parses to 5 and
                        // yields the message with the count. A missing details object or key
                        // leaves available null. Text that parseInt rejects throws, is caught as a
                        // Failure and turned into null. Both cases give the message without a
                        // count.
                        String string = element == null ? null : element.toString();
                        if (string != null) {
                            available = Integer.valueOf(Integer.parseInt(string));
                        }
                    } catch (Throwable th3) {
                        available = ResultKt.createFailure(th3);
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
        return ApiErrors.userMessage(th);
    }

    public final void fetchConfig() {
        // No reload starts while a save is running.
        if (((BotsAdminState) this.uiState.getValue()).getSaving()) {
            return;
        }
        Job job = this.repository2;
        if (job == null || !job.isActive()) {
            this.repository2 = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdminBotsLoader(this));
        }
    }

    public final void sendBots() {
        MutableStateFlow<BotsAdminState> mutableStateFlow = this.uiState;
        BotsAdminState current = mutableStateFlow.getValue();
        // This draft, read once here, is what gets saved, even if uiState changes before the
        // compare-and-set below.
        AdminBotConfig adminBotConfig = current.getDraft();
        if (adminBotConfig == null) {
            return;
        }
        if (current.getSaving()) {
            return;
        }
        Job job = this.repository2;
        if (job != null) {
            // Cancels any running load so it does not run alongside the save.
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        BotsAdminState value;
        // Retries until the compare-and-set succeeds against concurrent writers. only the fourth
        // field, saving, is set.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, value.copy(value.getLoading(), value.getView(), value.getDraft(), true, value.getLoadError(), value.getMessage(), value.getOnizleme(), value.getGonderimHata(), value.getGonderiyor())));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveBotConfigCoroutine(this, adminBotConfig));
    }
}
