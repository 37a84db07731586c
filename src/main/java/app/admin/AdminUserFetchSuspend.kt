/*
 * Fetches one user through the admin API as a hand-built suspend lambda with a two-state flow.
 * Label 0 starts adminUser(userId) with this object as the continuation, and label 1 returns the
 * value it is resumed with. A failed result passed in is rethrown by getOrThrow in either state.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package app.admin

import com.pelvalin.app.data.net.LuckyApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

@Suppress("UNCHECKED_CAST")
class AdminUserFetchSuspend(
    val service: AdminViewModel,
    val userId: Long,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), (Continuation<Any?>) -> Any? {
    /**
     * 0 means not started and 1 means waiting on adminUser; any other value is rejected with an
     * exception.
     */
    var invokeCall = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return AdminUserFetchSuspend(service, userId, completion as Continuation<Any?>)
    }

    override fun invoke(completion: Continuation<Any?>): Any? {
        return (create(completion) as AdminUserFetchSuspend).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = invokeCall
        val value: Any?
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            value = result.getOrThrow()
        } else {
            result.getOrThrow()
            val api: LuckyApi = service.appContainer.api
            invokeCall = 1
            value = suspend { api.adminUser(userId) }.startCoroutineUninterceptedOrReturn(this)
            // COROUTINE_SUSPENDED is passed up unchanged, so the caller parks until resume calls
            // back into label 1.
            if (value === suspended) return suspended
        }
        return value
    }
}
