/*
 * Every 500 ms, publishes the whole seconds left until endTime, floored at zero; a null endTime
 * yields 0.
 */
package app.room3

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay

class CountdownTicker2(private val endTime: Long?) { suspend operator fun invoke(state: ProduceStateScope<Long>) { while (true) { state.value = endTime?.let { ((it - System.currentTimeMillis()) / 1000).coerceAtLeast(0) } ?: 0; delay(500) } } }
