/*
 * A suspend lambda that, for a positive duration, calls markItem on the view model at most once.
 * It uses a Boolean MutableState as a started guard and sets that guard before the call. A zero or
 * negative duration, or a guard already true, changes nothing. create copies the fields into a
 * fresh instance for each run.
 */
package app.admin;

import java.util.List;

/** Marks the item once when the duration is positive and it has not been started yet. */
public final class StartTimerCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final long duration;
    public final AdminViewModel viewModel;
    public final androidx.compose.runtime.MutableState startedState;

    public StartTimerCoroutine(long duration, AdminViewModel viewModel, androidx.compose.runtime.MutableState startedState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.duration = duration;
        this.viewModel = viewModel;
        this.startedState = startedState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        AdminViewModel adminDetailViewModel = this.viewModel;
        androidx.compose.runtime.MutableState startedState = this.startedState;
        return new StartTimerCoroutine(this.duration, adminDetailViewModel, startedState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body has no suspension point, so it completes before invoke returns.
        StartTimerCoroutine coroutine = (StartTimerCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        kotlin.ResultKt.throwOnFailure(result);
        long duration = this.duration;
        if (duration > 0) {
            List dashboardItems = AdminBannerEditor.dashboardItems;
            androidx.compose.runtime.MutableState startedState = this.startedState;
            // The state must hold a non-null Boolean because it is unboxed. For example, duration
            // 30 with started false sets the guard and marks 30, and a second run then does
            // nothing.
            if (!((Boolean) startedState.getValue()).booleanValue()) {
                // The guard is set before markItem, so any later run already sees true and skips.
                startedState.setValue(true);
                viewModel.markItem(duration);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
