package app.executor

import com.google.firebase.annotations.concurrent.Background as BackgroundExecutor
import com.google.firebase.annotations.concurrent.Blocking as IoExecutor
import com.google.firebase.annotations.concurrent.Lightweight as DefaultExecutor
import com.google.firebase.annotations.concurrent.UiThread as UiExecutor
import com.google.firebase.components.ComponentContainer as AppConfigSource
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * type picks the executor: 0 is io, 1 is default, 2 is background, and any other value is ui. Each
 * create call wraps the executor in a new coroutine dispatcher.
 */
class ExecutorFactory(val type: Int) : ComponentFactory<Any> {

    override fun create(appConfig: AppConfigSource): Any = when (this.type) {
        0 -> (appConfig.get(
            Qualified(
                IoExecutor::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        1 -> (
            appConfig.get(
                Qualified(
                    DefaultExecutor::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        2 -> (
            appConfig.get(
                Qualified(
                    BackgroundExecutor::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        else -> (
            appConfig.get(
                Qualified(
                    UiExecutor::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
    }

    /**
     * One shared factory instance for each type value.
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
