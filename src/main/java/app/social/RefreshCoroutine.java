/*
 * Coroutine body bound to one ProfileViewModel. It passes the view model's pendingMessage to a new
 * FollowersLoader, but only when loadingState holds tab 0, and it clears the field first. In any
 * other case the field is left in place. It never suspends, so each run completes inside
 * invokeSuspend.
 */
package app.social;

/**
 * Loads the next follower page (FollowersLoader) from the pending cursor once, then drops it.
 */
public final class RefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ProfileViewModel viewModel;

    public RefreshCoroutine(ProfileViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RefreshCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance through create and runs it directly.
        RefreshCoroutine coroutine = (RefreshCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ProfileViewModel viewModel = this.viewModel;
        String message = viewModel.pendingMessage;
        // handle a pending message only on the first tab
        if (message != null && ((Number) viewModel.loadingState.getValue()).intValue() == 0) {
            // Cleared before launching, so a second run finds null and starts no duplicate loader.
            viewModel.pendingMessage = null;
            // The loader runs as its own coroutine in the view model's scope, and this body does
            // not wait for it.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FollowersLoader(viewModel, message));
        }
        return kotlin.Unit.INSTANCE;
    }
}
