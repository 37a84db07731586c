/*
 * Coroutine body that creates a LoadListsAction from the captured loading, error and page states
 * plus the AppState, and starts its invoke as a new job on the captured scope. create copies the
 * five captures into a new instance, and invoke runs it with Unit. invokeSuspend returns Unit
 * right after launching and never suspends.
 */
package app.admin;

import com.pelvalin.app.AppState;

public final class SubmitWithExtraContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The page state is the extra capture compared with SubmitContinuation, and it is passed third
     * to LoadListsAction.
     */
    public final androidx.compose.runtime.MutableState $pageState;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final AppState $repository;
    public final androidx.compose.runtime.MutableState $errorState;
    public final androidx.compose.runtime.MutableState $loadingState;

    /**
     * Parameter order is scope, AppState, loading, error, then page state, while the field
     * declarations list the page state first. create passes its values in parameter order.
     */
    public SubmitWithExtraContinuation(kotlinx.coroutines.CoroutineScope coroutineScope, AppState appState, androidx.compose.runtime.MutableState loadingState, androidx.compose.runtime.MutableState errorState, androidx.compose.runtime.MutableState pageState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$scope = coroutineScope;
        this.$repository = appState;
        this.$loadingState = loadingState;
        this.$errorState = errorState;
        this.$pageState = pageState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new SubmitWithExtraContinuation(this.$scope, this.$repository, this.$loadingState, this.$errorState, this.$pageState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitWithExtraContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resumed value is rethrown here, so nothing is launched.
        kotlin.ResultKt.throwOnFailure(obj);
        AppState repo = this.$repository;
        // SubmitWithExtraJob is LoadListsAction: the VIP products and the entrance effects, a failure's text between
        // them. Argument order differs from SubmitJob: the repository comes last.
        LoadListsAction submitWithExtraJob = new LoadListsAction(this.$loadingState, this.$errorState, this.$pageState, repo);
        // The job starts with the scope's own context and default start, so it may begin after
        // this body has returned, and its completion cannot be seen through this coroutine.
        kotlinx.coroutines.BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, c) -> submitWithExtraJob.invoke(c));
        return kotlin.Unit.INSTANCE;
    }
}
