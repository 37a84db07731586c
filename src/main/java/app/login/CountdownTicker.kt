/*
 * Lowers owner.stepIndex by one each second until it reaches zero, so a start value of zero or
 * less ends at once.
 */
package app.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CountdownTicker(private val owner: RegisterViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (owner.stepIndex.intValue > 0) {
            delay(1000L)
            val current = owner.stepIndex.intValue
            owner.stepIndex.intValue = current - 1
        }
    }
}
