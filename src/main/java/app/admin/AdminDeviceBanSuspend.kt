/*
 * Sends an admin device-ban request for userId as a hand-built suspend lambda. invoke clones the
 * lambda through create and runs invokeSuspend once with Unit. On label 0 it trims the reason,
 * moves to label 1 and starts adminDeviceBan with this object as the continuation. If the call
 * suspends, the later resume re-enters invokeSuspend at label 1 and returns the resumed value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package app.admin

import com.pelvalin.app.data.net.AdminReasonBody098
import com.pelvalin.app.data.net.LuckyApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

@Suppress("UNCHECKED_CAST")
class AdminDeviceBanSuspend(
    val service: AdminViewModel,
    val userId: Long,
    val reason: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), (Continuation<Any?>) -> Any? {
    /**
     * State label: 0 before the request starts and 1 once it is in flight; any other value makes
     * invokeSuspend throw.
     */
    var invokeCall = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val userId = this.userId
        val reason = this.reason
        return AdminDeviceBanSuspend(service, userId, reason, completion as Continuation<Any?>)
    }

    override fun invoke(completion: Continuation<Any?>): Any? {
        return (create(completion) as AdminDeviceBanSuspend).invokeSuspend(Result.success(Unit))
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
            val body = AdminReasonBody098(reason.trim())
            // Set before the call starts, so a resume lands in the label-1 branch instead of
            // sending the request again.
            invokeCall = 1
            value = suspend { api.adminDeviceBan(userId, body) }.startCoroutineUninterceptedOrReturn(this)
            if (value === suspended) return suspended
        }
        return value
    }
}
