package app.game.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import async.CoroutineLauncher;
import collections.EmptyList;
import com.pelvalin.app.AppState;
import app.flow.ActionCallback;
import app.flow.MutableStateFlow;
import app.flow.StateFlowKt;

/**
 * Holds the game state as a state flow and starts {@link GamesLoader} when created.
 */
public final class GameStateViewModel extends ViewModel {
    public final AppState application;
    public final MutableStateFlow mutableState;
    public final ActionCallback state;

    public GameStateViewModel(AppState appState) {
        this.application = appState;
        EmptyList emptyList = EmptyList.INSTANCE;
        // Observers get this value (true, two empty lists, null) before GamesLoader has run.
        MutableStateFlow stateFlow = StateFlowKt.mutableStateFlow(new GamesState(true, emptyList, emptyList, null));
        this.mutableState = stateFlow;
        this.state = new ActionCallback(stateFlow);
        // Launched last, so the flow and its ActionCallback wrapper already exist when the loader
        // receives this.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new GamesLoader(this, null), 3);
    }
}
