/*
 * Supplies coroutine dispatchers to a Firebase component container: each factory looks up the
 * executor registered under one Firebase concurrency qualifier and wraps it with
 * asCoroutineDispatcher. The companion holds one shared instance per qualifier as static fields
 * for Java callers.
 */
package app.executor

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * type picks the executor: 0 is io, 1 is default, 2 is background, and any other value is ui. Each
 * create call wraps the executor in a new coroutine dispatcher.
 */
class ExecutorFactory(val type: Int) : ComponentFactory<Any> {

    override fun create(container: ComponentContainer): Any = when (this.type) {
        0 -> container.get(
            Qualified(
                Blocking::class.java, Executor::class.java)).asCoroutineDispatcher()
        1 ->
            container.get(
                Qualified(
                    Lightweight::class.java, Executor::class.java)).asCoroutineDispatcher()
        2 ->
            container.get(
                Qualified(
                    Background::class.java, Executor::class.java)).asCoroutineDispatcher()
        else ->
            container.get(
                Qualified(
                    UiThread::class.java, Executor::class.java)).asCoroutineDispatcher()
    }

    /**
     * Each instance holds only its type, so these four serve all registrations; uiDispatcher uses
     * 3, which reaches the else branch, as would any value outside 0 to 2.
     */
    companion object {
        @JvmField
        val ioDispatcher = ExecutorFactory(0)

        @JvmField
        val defaultDispatcher = ExecutorFactory(1)

        @JvmField
        val backgroundDispatcher = ExecutorFactory(2)

        @JvmField
        val uiDispatcher = ExecutorFactory(3)
    }
}
