/*
 * Continuation that forwards every resume to a wrapped continuation but reports its own context
 * instead of the wrapped one's. For stack walking it presents the wrapped continuation as its
 * caller frame when it can.
 */
package app.flow2;

public final class ContextContinuation implements kotlin.coroutines.Continuation, Y6.d_2 {
    public final kotlin.coroutines.Continuation delegate;
    public final kotlin.coroutines.CoroutineContext context;

    public ContextContinuation(kotlin.coroutines.Continuation continuation, kotlin.coroutines.CoroutineContext coroutineContext) {
        this.delegate = continuation;
        this.context = coroutineContext;
    }

    @Override
    public final Y6.d_2 getCallerFrame() {
        kotlin.coroutines.Continuation continuation = this.delegate;
        // A delegate that is not a Y6.d_2 gives null, so the frame chain ends here.
        if (continuation instanceof Y6.d_2) {
            return (Y6.d_2) continuation;
        }
        return null;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object obj) {
        // The result is passed on unchanged, failures included.
        this.delegate.resumeWith(obj);
    }
}
