/*
 * Coroutine whose C(th) returns true for a u7.p_2 without calling w, and gives w's answer for any
 * other throwable.
 */
package app.flow2;

public final class ProducerCoroutine extends v7.q_2 {
    public ProducerCoroutine(W6.e_2 continuation, W6.j_2 coroutineContext) {
        super(continuation, coroutineContext);
    }

    @Override
    public final boolean C(Throwable th) {
        if (th instanceof u7.p_2) {
            return true;
        }
        return w(th);
    }
}
