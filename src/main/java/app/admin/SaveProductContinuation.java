/*
 * Coroutine body that hands the captured scope, AppState, product state and page state to
 * ProductSelectionKt.launchSelection, then returns Unit. create makes a new instance with the same
 * four captures, and invoke runs it with Unit. There is no suspension, so the body finishes on its
 * first call, and launchSelection gets the captured scope rather than the one passed to invoke.
 */
package app.admin;

import com.pelvalin.app.AppState;

public final class SaveProductContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AppState $repository;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final androidx.compose.runtime.MutableState $productState;
    public final androidx.compose.runtime.MutableState $pageState;

    /**
     * The fields are assigned in a different order from their declarations, but each parameter
     * goes into its matching field. create must call this constructor with the parameters in this
     * order.
     */
    public SaveProductContinuation(kotlinx.coroutines.CoroutineScope coroutineScope, AppState appState, androidx.compose.runtime.MutableState productState, androidx.compose.runtime.MutableState pageState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$scope = coroutineScope;
        this.$repository = appState;
        this.$productState = productState;
        this.$pageState = pageState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new SaveProductContinuation(this.$scope, this.$repository, this.$productState, this.$pageState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveProductContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resumed value is rethrown here, so launchSelection is not called.
        kotlin.ResultKt.throwOnFailure(obj);
        ProductSelectionKt.launchSelection(this.$scope, this.$repository, this.$productState, this.$pageState);
        return kotlin.Unit.INSTANCE;
    }
}
