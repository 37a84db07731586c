/*
 * Suspend lambda run for a pager: when prefetching is enabled and the current page is near the end
 * of the item list, it calls onNearEnd. It never suspends, so each launch completes in a single
 * pass.
 */
package app.family;

import androidx.compose.foundation.pager.PagerState;
import java.util.List;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PrefetchNearEndAction extends SuspendLambda implements Function2<Object, Object, Object> {
public final boolean prefetchEnabled;
public final List items;
public final PagerState playerState;
public final Function0 onNearEnd;
/**
 * The constructor takes playerState before items, unlike the field order.
 */
public PrefetchNearEndAction(boolean prefetchEnabled, PagerState playerState, List items, Function0 onNearEnd, Continuation continuation) {
super(2, continuation); this.prefetchEnabled = prefetchEnabled; this.items = items; this.playerState = playerState; this.onNearEnd = onNearEnd;

}
@Override
public final Continuation create(Object value, Continuation continuation) { return new PrefetchNearEndAction(this.prefetchEnabled, this.playerState, this.items, this.onNearEnd, continuation); }
@Override
public final Object invoke(Object scope, Object continuation) { return ((PrefetchNearEndAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); }
@Override
public final Object invokeSuspend(Object result) {
    CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failure passed on resume is rethrown before the pager is read; if prefetchEnabled is
    // false, the pager and the list are not read at all.
    ResultKt.throwOnFailure(result);
    // Ask for more items once the pager is within three items of the end
    if (this.prefetchEnabled && this.playerState.getCurrentPage() >= this.items.size() - 3) {
        // With 10 items, a current page of 7 or more reaches this; with fewer than 3 items the
        // threshold drops below zero.
        this.onNearEnd.invoke();
    }
    // Nothing records that onNearEnd already fired, so every run that meets the condition calls it
    // again.
    return Unit.INSTANCE;
}
}
