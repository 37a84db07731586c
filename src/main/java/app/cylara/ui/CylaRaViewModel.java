/*
 * Holds the audio-room list and search state in a MutableStateFlow and exposes it read-only
 * through state. Each entry point first rewrites the current state with a compare-and-set loop. It
 * then takes a new number from requestId and launches a coroutine in the view-model scope that
 * carries that number and this view model. setLoading also asks the AppState to sync gifts. The
 * constructor ends with one non-refresh setLoading, so a load starts as soon as the view model
 * exists.
 */
package app.cylara.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import com.pelvalin.app.AppState;

/**
 * Ses odası listesi ve arama ekranının MVI modunu içeren ViewModel.
 */
public final class CylaRaViewModel extends ViewModel {

    /**
     * Incremented once per setLoading or setSearchText call, and the new value is handed to the
     * coroutine that call starts.
     */
    public int requestId;
    public final AppState session;
    public final MutableStateFlow<CylaRaUiState> stateFlow;
    public final StateFlow<CylaRaUiState> state;

    /**
     * @param session Oda ve sync (eşitleme) işlemleri için {@link AppState}.
     */
    public CylaRaViewModel(AppState session) {
        this.session = session;

        this.stateFlow = StateFlowKt.MutableStateFlow(new CylaRaUiState(
                true, false, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, null,
                "audio_room", EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE,
                null, null, null));
        this.state = FlowKt.asStateFlow(this.stateFlow);

        // Must come after stateFlow is assigned, because setLoading reads it.
        this.setLoading(false);
    }

    /**
     * Aktif odaların yükleme işlemini başlatır.
     *
     * @param isRefresh Listeyi sıfırdan mı yenileyeceğini belirler.
     */
    public final void setLoading(boolean isRefresh) {
        MutableStateFlow<CylaRaUiState> flow;
        CylaRaUiState current;
        // Retries until no other writer changed the value between the read and the write, so a
        // concurrent update is not lost. The first flag becomes true only when not refreshing and
        // no rooms are held yet, and the second copies isRefresh. The constructor's call on an
        // empty list gives true/false; a refresh gives false/true.
        do {
            flow = this.stateFlow;
            current = flow.getValue();
        } while (!flow.compareAndSet(current, CylaRaUiState.copy(
                current, !isRefresh && current.getRooms().isEmpty(), isRefresh,
                null, null, null, null, null, null, null, null,
                null, null, null, null, 8188)));

        int currentId = ++this.requestId;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionState(currentId, null, this));
        this.session.syncGifts();
    }

    /**
     * Arama metnini duruma yazar ve oda yüklemesini yeniden başlatır.
     */
    public final void setSearchText(String query) {
        MutableStateFlow<CylaRaUiState> flow;
        CylaRaUiState current;
        // Same retry loop: the new state gets true, false and the query in the sixth field, the
        // slot the constructor sets to null.
        do {
            flow = this.stateFlow;
            current = flow.getValue();
        } while (!flow.compareAndSet(current, CylaRaUiState.copy(
                current, true, false, null, null, null, query,
                null, null, null, null, null, null,
                null, null, 16350)));

        // Starts RoomsUpdater rather than SessionState, and unlike setLoading it does not sync
        // gifts.
        int currentId = ++this.requestId;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RoomsUpdater(currentId, null, this));
    }
}
