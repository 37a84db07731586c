package app.flow2;

/**
 * Holds a throwable next to a context. Every context operation goes to the wrapped context alone.
 */
public final class ExceptionContext implements W6.j_2 {
    public final W6.j_2 context;
    public final Throwable exception;

    public ExceptionContext(W6.j_2 coroutineContext, Throwable th) {
        this.context = coroutineContext;
        this.exception = th;
    }

    @Override
    public final Object fold(Object obj, f7.e_2 function2) {
        return this.context.fold(obj, function2);
    }

    @Override
    public final W6.h_2 get(W6.i_2 key) {
        return this.context.get(key);
    }

    @Override
    public final W6.j_2 minusKey(W6.i_2 key) {
        return this.context.minusKey(key);
    }

    @Override
    public final W6.j_2 plus(W6.j_2 coroutineContext) {
        return this.context.plus(coroutineContext);
    }
}
