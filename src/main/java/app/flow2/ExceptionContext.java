/*
 * Coroutine context that keeps a Throwable next to a wrapped context. All four context operations
 * delegate to the wrapped context, so lookups and folds see only its elements, and the exception
 * can only be read through the field.
 */
package app.flow2;

public final class ExceptionContext implements kotlin.coroutines.CoroutineContext {
    public final kotlin.coroutines.CoroutineContext context;
    public final Throwable exception;

    public ExceptionContext(kotlin.coroutines.CoroutineContext coroutineContext, Throwable th) {
        this.context = coroutineContext;
        this.exception = th;
    }

    @Override
    public final Object fold(Object obj, kotlin.jvm.functions.Function2 function2) {
        return this.context.fold(obj, function2);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext.Element get(kotlin.coroutines.CoroutineContext.Key key) {
        return this.context.get(key);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key key) {
        // Like plus, this returns the wrapped context's result, so the returned context is not
        // wrapped in this class and has no exception.
        return this.context.minusKey(key);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext coroutineContext) {
        return this.context.plus(coroutineContext);
    }
}
