package app.executor

import config.AppConfigSource
import app.moments.ui.ExecutorCreator
import app.moments.ui.Qualified
import concurrent.BackgroundExecutor
import concurrent.DefaultExecutor
import concurrent.IoExecutor
import concurrent.UiExecutor
import coroutines.ExecutorDispatcher
import java.util.concurrent.Executor

/**
 * type picks the executor: 0 is io, 1 is default, 2 is background, and any other value is ui. Each
 * create call wraps the executor in a new ExecutorDispatcher.
 */
class ExecutorFactory(val type: Int) : ExecutorCreator {

    override fun create(appConfig: AppConfigSource): Any = when (this.type) {
        0 -> ExecutorDispatcher(appConfig.get(
            Qualified(
                IoExecutor::class.java, Executor::class.java)) as Executor)
        1 -> ExecutorDispatcher(
            appConfig.get(
                Qualified(
                    DefaultExecutor::class.java, Executor::class.java)) as Executor)
        2 -> ExecutorDispatcher(
            appConfig.get(
                Qualified(
                    BackgroundExecutor::class.java, Executor::class.java)) as Executor)
        else -> ExecutorDispatcher(
            appConfig.get(
                Qualified(
                    UiExecutor::class.java, Executor::class.java)) as Executor)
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
