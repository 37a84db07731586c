package app.game.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.pelvalin.app.AppState;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the game state as a state flow and starts {@link GamesLoader} when created.
 */
public final class GameStateViewModel extends ViewModel {
    public final AppState application;
    public final MutableStateFlow<GamesState> mutableState;
    public final StateFlow<GamesState> state;

    public GameStateViewModel(AppState appState) {
        this.application = appState;
        EmptyList emptyList = EmptyList.INSTANCE;
        // Observers get this value (true, two empty lists, null) before GamesLoader has run.
        MutableStateFlow<GamesState> stateFlow = StateFlowKt.MutableStateFlow(new GamesState(true, emptyList, emptyList, null));
        this.mutableState = stateFlow;
        this.state = FlowKt.asStateFlow(stateFlow);
        // Launched last, so the flow and its read-only view already exist when the loader
        // receives this.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GamesLoader(this, null));
    }
}
