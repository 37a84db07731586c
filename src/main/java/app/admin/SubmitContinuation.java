package app.admin;

import com.pelvalin.app.AppState;

/**
 * Coroutine body that hands a new SubmitJob to the captured scope and returns right after, without
 * waiting on it.
 */
public final class SubmitContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState $errorState;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final AppState $repository;
    public final androidx.compose.runtime.MutableState $loadingState;

    public SubmitContinuation(kotlinx.coroutines.CoroutineScope coroutineScope, AppState appState, androidx.compose.runtime.MutableState loadingState, androidx.compose.runtime.MutableState errorState, W6.e_2 completion) {
        super(2, completion);
        this.$scope = coroutineScope;
        this.$repository = appState;
        this.$loadingState = loadingState;
        this.$errorState = errorState;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 completion) {
        return new SubmitContinuation(this.$scope, this.$repository, this.$loadingState, this.$errorState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (W6.e_2) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj);
        AppState repo = this.$repository;
        // The trailing null fills SubmitJob's last constructor slot; the repository goes first
        // here.
        SubmitJob submitJob = new SubmitJob(repo, this.$loadingState, this.$errorState, null);
        // The captured $scope is used, not the scope invoke receives.
        kotlinx.coroutines.BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, submitJob);
        return kotlin.Unit.INSTANCE;
    }
}
