package app.login

import androidx.compose.runtime.MutableState
import app.social2.ErrorEventBus

/** Hata olaylarını dinler ve her gelen mesajı bu duruma yazar. */
suspend fun MutableState<Any?>.StateCollector2(): Unit {
            // collect never returns, so this suspends until its coroutine is cancelled. Each
            // message replaces the previous one.
            ErrorEventBus.errors.collect { data: String -> value = data }
        }
