/*
 * Saves gold exchange settings and reports the outcome to Compose state. invoke copies the lambda
 * through create, keeping the scope, and then runs invokeSuspend. On label 0 it wraps
 * SaveGoldExchangeAction in ApiErrors.executeRequest. Once that Result is available, either at
 * once or on resume, it calls onSuccess or sets an error message, and then clears loadingState.
 * makeGoldExchangeLoadSuspend runs it inside coroutineScope, casting its loosely typed arguments
 * to the constructor's types.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.GoldExchangeSettingsDto
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

@Suppress("UNCHECKED_CAST")
class GoldExchangeLoadSuspend(
    val app: AppState,
    val amount: Int,
    val amountState: MutableState<Boolean>,
    val onSuccess: (GoldExchangeSettingsDto) -> Unit,
    val errorState: MutableState<String?>,
    val loadingState: MutableState<Boolean>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {
    var invokeCall = 0
    /**
     * Holds the scope given to create; nothing below reads it.
     */
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val errorState = this.errorState
        val loadingState = this.loadingState
        val task = GoldExchangeLoadSuspend(app, amount, amountState, onSuccess, errorState, loadingState,
            completion as Continuation<Any?>)
        // The scope is copied onto the new instance, unlike the states, which go through the
        // constructor.
        task.scope = value
        return task
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as GoldExchangeLoadSuspend).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = invokeCall
        val outcome: Result<Any?>
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            outcome = result.getOrThrow() as Result<Any?>
        } else {
            result.getOrThrow()
            val request = SaveGoldExchangeAction(app, amount, amountState)
            invokeCall = 1
            val value = suspend { ApiErrors.executeRequest(request) }.startCoroutineUninterceptedOrReturn(this)
            if (value === suspended) return suspended
            outcome = value as Result<Any?>
        }
        // getOrNull yields null both on failure and on a successful null body. The else branch
        // therefore also covers an empty success, where exceptionOrNull is null and the error is
        // cleared.
        val settings = outcome.getOrNull() as GoldExchangeSettingsDto?
        val errorState = this.errorState
        if (settings != null) {
            // The error is cleared before onSuccess runs, so the callback never sees a stale
            // message.
            errorState.value = null
            onSuccess(settings)
        } else {
            val error = outcome.exceptionOrNull()
            errorState.value = if (error != null) ApiErrors.userMessage(error) else null
        }
        // Reached after either branch, so loading ends whatever the Result holds; an exception
        // rethrown by getOrThrow skips this line.
        loadingState.value = false
        return Unit
    }
}

/** [GoldExchangeLoadSuspend] as ActionRunner kind 5 runs it, in the caller's coroutine. */
@Suppress("UNCHECKED_CAST")
suspend fun makeGoldExchangeLoadSuspend(
    app: AppState,
    amount: Int,
    enabledState: MutableState<Any?>,
    onSuccess: (Any?) -> Unit,
    errorState: MutableState<*>,
    loadingState: MutableState<Boolean>,
) = kotlinx.coroutines.coroutineScope {
    (GoldExchangeLoadSuspend(app, amount, enabledState as MutableState<Boolean>, onSuccess, errorState as MutableState<String?>, loadingState, null) as suspend CoroutineScope.() -> Unit)(this)
}
