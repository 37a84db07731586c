/*
 * Suspend block that launches GamesLoader for the view model it holds. invoke first calls create
 * to get a fresh copy bound to the given continuation, then runs that copy with Unit. The block
 * ignores its first argument.
 */
package app.game.ui;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class InitViewModelLambda extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // Only the view model is copied into the new instance; the first argument passed to create
        // is dropped.
        return new InitViewModelLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons objCOROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the block was resumed with a failure result, before anything is launched.
        ResultKt.throwOnFailure(obj);
        // Launches GamesLoader in the view model's scope and returns at once without waiting for
        // it, in the default context and start.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GamesLoader(this.viewModel, null));
        return Unit.INSTANCE;
    }
}
