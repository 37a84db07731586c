/*
 * Coroutine body that checks MomentFeedViewModel for a pending target id and, if one is set,
 * launches PendingMomentCoroutine for it in the view model's scope. The id field acts as a
 * one-shot handoff: it is read, cleared, and then the work starts in its own coroutine, so this
 * body returns without suspending.
 */
package app.family;

import androidx.lifecycle.ViewModelKt;

public final class PendingTimeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MomentFeedViewModel viewModel;

    public PendingTimeCoroutine(MomentFeedViewModel momentFeedViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = momentFeedViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        PendingTimeCoroutine pendingTimeCoroutine = new PendingTimeCoroutine(this.viewModel, continuation);
        return pendingTimeCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PendingTimeCoroutine pendingTimeCoroutine = (PendingTimeCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        pendingTimeCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        MomentFeedViewModel viewModel = this.viewModel;
        // A null id means nothing is pending, and the body returns Unit without launching
        // anything.
        Long pendingId = viewModel._targetId;
        if (pendingId != null) {
            long id = pendingId;
            // Consume the pending id so it is handled only once.
            viewModel._targetId = null;
            // Launching a separate coroutine instead of running the work inline keeps this body
            // from suspending; the new job belongs to viewModelScope.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PendingMomentCoroutine(viewModel, id));
        }
        return kotlin.Unit.INSTANCE;
    }
}
