package app.game.ui;

import androidx.lifecycle.ViewModelKt;
import async.CoroutineLauncher;
import common.ResultKt;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import suspension.SuspendLambda;

/**
 * Two-argument suspend lambda; each invoke goes through create, so every call gets a fresh
 * instance bound to the same view model.
 */
public final class InitViewModelLambda extends SuspendLambda implements Function2 {
    public final GameStateViewModel viewModel;

    public InitViewModelLambda(GameStateViewModel gameStateViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = gameStateViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitViewModelLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitViewModelLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons objCOROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Launches GamesLoader in the view model's scope and returns at once without waiting for
        // it; the mask 3 lets both null arguments take their defaults.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, new GamesLoader(this.viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
