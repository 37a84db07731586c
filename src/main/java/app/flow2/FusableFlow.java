/*
 * A Flow that can return a combined flow for a given coroutine context, int argument and
 * BufferOverflow policy.
 */
package app.flow2;

public interface FusableFlow extends kotlinx.coroutines.flow.Flow {
    kotlinx.coroutines.flow.Flow fuse(kotlin.coroutines.CoroutineContext coroutineContext, int i, kotlinx.coroutines.channels.BufferOverflow bufferOverflow);
}
