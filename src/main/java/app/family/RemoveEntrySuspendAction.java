/*
 * Coroutine body that drops a key from the video controller's queue. invoke creates a fresh copy
 * bound to the given continuation and runs invokeSuspend at once. invokeSuspend removes the key
 * unless keepEntry is set. Nothing in the body suspends, so the coroutine completes on its first
 * resume.
 */
package app.family;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Removes the key from the controller's queue unless keepEntry is set
public final class RemoveEntrySuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long key;

    public final boolean keepEntry;
    public final VideoPlayerController controller;

    public RemoveEntrySuspendAction(boolean keepEntry, VideoPlayerController videoPlayerController, long key, Continuation continuation) {
        super(2, continuation);
        this.keepEntry = keepEntry;
        this.controller = videoPlayerController;
        this.key = key;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Creating a new instance for each call keeps the captured values but gives each run its
        // own continuation, as SuspendLambda expects.
        return new RemoveEntrySuspendAction(this.keepEntry, this.controller, this.key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveEntrySuspendAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here, before the queue is touched.
        ResultKt.throwOnFailure(obj);
        if (!this.keepEntry) {
            this.controller.queue.remove(new Long(this.key));
        }
        return Unit.INSTANCE;
    }
}
