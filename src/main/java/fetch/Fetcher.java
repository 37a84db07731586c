/*
 * A source that produces a fetch result, taking the coroutine continuation as its only parameter.
 */
package fetch;

import kotlin.coroutines.Continuation;

public interface Fetcher {
    Object fetch(Continuation continuation);
}
