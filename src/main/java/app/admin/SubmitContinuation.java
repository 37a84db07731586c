/*
 * Coroutine body that builds a LoadListsTask from the captured AppState and the loading and error
 * states, launches its run as a separate job on the captured scope, and returns Unit at once.
 * create copies the four captures into a fresh instance, and invoke runs it with Unit. The body
 * never suspends and does not wait for the task.
 */
package app.admin;

import com.pelvalin.app.AppState;

public final class SubmitContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState $errorState;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final AppState $repository;
    public final androidx.compose.runtime.MutableState $loadingState;

    /**
     * Constructor order is scope, AppState, loading state, then error state, and create relies on
     * that same order.
     */
    public SubmitContinuation(kotlinx.coroutines.CoroutineScope coroutineScope, AppState appState, androidx.compose.runtime.MutableState loadingState, androidx.compose.runtime.MutableState errorState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$scope = coroutineScope;
        this.$repository = appState;
        this.$loadingState = loadingState;
        this.$errorState = errorState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new SubmitContinuation(this.$scope, this.$repository, this.$loadingState, this.$errorState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resumed value is rethrown here, before any task is built or launched.
        kotlin.ResultKt.throwOnFailure(obj);
        AppState repo = this.$repository;
        // SubmitJob is LoadListsTask: the VIP reward editor's characters and frames (SubmitWithExtraContinuation
        // loads its VIP products and entrance effects); the repository goes first here.
        LoadListsTask submitJob = new LoadListsTask(repo, this.$loadingState, this.$errorState);
        // The task is built before launch and captured by the lambda, so the job runs this one
        // instance. Errors from run surface in the launched job, after this body has already
        // returned.
        kotlinx.coroutines.BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, c) -> submitJob.run(c));
        return kotlin.Unit.INSTANCE;
    }
}
