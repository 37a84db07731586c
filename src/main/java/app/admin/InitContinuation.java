/*
 * Coroutine body that passes a captured scope, an AppState and two Compose states to
 * FrameStoreUtils.launchLoad, then returns Unit. create copies the four captures into a new
 * instance for each run, and invoke creates and runs that instance with Unit in one call. The body
 * never suspends.
 */
package app.admin;

import com.pelvalin.app.AppState;
import app.frame.store.FrameStoreUtils;

public final class InitContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final androidx.compose.runtime.MutableState $stateC;
    public final AppState $repository;
    public final androidx.compose.runtime.MutableState $stateD;

    /**
     * Parameter order is scope, AppState, then the two states, and create passes them in that same
     * order. The arity 2 matches invoke's scope and continuation pair.
     */
    public InitContinuation(kotlinx.coroutines.CoroutineScope coroutineScope, AppState appState, androidx.compose.runtime.MutableState stateC, androidx.compose.runtime.MutableState stateD, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$scope = coroutineScope;
        this.$repository = appState;
        this.$stateC = stateC;
        this.$stateD = stateD;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new InitContinuation(this.$scope, this.$repository, this.$stateC, this.$stateD, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The captured scope is used here. The receiver scope given to invoke is only cast and
        // then dropped by create.
        FrameStoreUtils.launchLoad(this.$scope, this.$repository, this.$stateC, this.$stateD);
        return kotlin.Unit.INSTANCE;
    }
}
