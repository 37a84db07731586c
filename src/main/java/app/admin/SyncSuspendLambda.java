/*
 * Coroutine body that starts the okey settings load using captured Compose states, a scope and the
 * app state.
 */
package app.admin;

import com.pelvalin.app.AppState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The okey race settings' first load (RaceSettingsScreen's effect): R8's p0_2.k is
 * launchOkeySettingsLoad, as OkeySettingsSave calls it.
 * This coroutine body has no suspension point. Each run makes the single call and completes at
 * once with Unit.
 */
public final class SyncSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This is the scope captured when the lambda was built, not the scope of the coroutine that
     * runs it.
     */
    public final CoroutineScope scope;
    public final AppState session;
    public final androidx.compose.runtime.MutableState nameState;
    public final androidx.compose.runtime.MutableState codeState;
    public final androidx.compose.runtime.MutableState flagState;

    public SyncSuspendLambda(CoroutineScope scope, AppState session, androidx.compose.runtime.MutableState nameState, androidx.compose.runtime.MutableState codeState, androidx.compose.runtime.MutableState flagState, Continuation completion) {
        super(2, completion);
        this.scope = scope;
        this.session = session;
        this.nameState = nameState;
        this.codeState = codeState;
        this.flagState = flagState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A fresh instance is built for each launch with the same captured states and the new
        // completion. The value argument, the launching scope, is ignored.
        androidx.compose.runtime.MutableState codeState = this.codeState;
            androidx.compose.runtime.MutableState flagState = this.flagState;
            return new SyncSuspendLambda(scope, session, nameState, codeState, flagState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Casting to CoroutineScope means any other receiver fails here, before the body runs.
        SyncSuspendLambda lambda = (SyncSuspendLambda) create((CoroutineScope) scope, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failure in the resumed result is rethrown here, so the load never starts.
            kotlin.ResultKt.throwOnFailure(result);
            CoroutineScope scope = this.scope;
            AppState session = this.session;
            // launchOkeySettingsLoad receives the name, code and flag states together with the
            // captured scope, so the states it updates are the ones the screen reads.
            LoadOkeySettingsActionKt.launchOkeySettingsLoad(nameState, codeState, scope, session, flagState);
            return Unit.INSTANCE;
    }
}
