package app.admin;

import com.pelvalin.app.AppState;

/**
 * Coroutine body that hands a new SubmitWithExtraJob, carrying the loading, error and page states,
 * to the captured scope and returns right after.
 */
public final class SubmitWithExtraContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState $pageState;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final AppState $repository;
    public final androidx.compose.runtime.MutableState $errorState;
    public final androidx.compose.runtime.MutableState $loadingState;

    public SubmitWithExtraContinuation(kotlinx.coroutines.CoroutineScope coroutineScope, AppState appState, androidx.compose.runtime.MutableState loadingState, androidx.compose.runtime.MutableState errorState, androidx.compose.runtime.MutableState pageState, W6.e_2 completion) {
        super(2, completion);
        this.$scope = coroutineScope;
        this.$repository = appState;
        this.$loadingState = loadingState;
        this.$errorState = errorState;
        this.$pageState = pageState;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 completion) {
        return new SubmitWithExtraContinuation(this.$scope, this.$repository, this.$loadingState, this.$errorState, this.$pageState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitWithExtraContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (W6.e_2) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj);
        AppState repo = this.$repository;
        // Argument order differs from SubmitJob: the null comes first and the repository last.
        SubmitWithExtraJob submitWithExtraJob = new SubmitWithExtraJob(null, this.$loadingState, this.$errorState, this.$pageState, repo);
        // The captured $scope is used, not the scope invoke receives.
        kotlinx.coroutines.BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, submitWithExtraJob);
        return kotlin.Unit.INSTANCE;
    }
}
