package app.flow2;

public final class ContextContinuation implements W6.e_2, Y6.d_2 {
    public final W6.e_2 delegate;
    public final W6.j_2 context;

    public ContextContinuation(W6.e_2 continuation, W6.j_2 coroutineContext) {
        this.delegate = continuation;
        this.context = coroutineContext;
    }

    @Override
    public final Y6.d_2 getCallerFrame() {
        W6.e_2 continuation = this.delegate;
        if (continuation instanceof Y6.d_2) {
            return (Y6.d_2) continuation;
        }
        return null;
    }

    @Override
    public final W6.j_2 getContext() {
        // Reports this context, not the delegate's, while resuming the delegate.
        return this.context;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}
