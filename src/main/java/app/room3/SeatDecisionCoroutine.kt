/*
 * Sends an accept or reject decision for one seat application through the room's api, as a
 * one-argument suspend lambda. create copies room, application and accept into the new instance,
 * so each run decides the same application. Branch 0 starts the call, and branch 1 handles the
 * resume.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.room3

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import com.pelvalin.app.data.net.LuckyApi
import com.pelvalin.app.data.net.SeatApplicationDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class SeatDecisionCoroutine(
    val room: RoomViewModel,
    val application: SeatApplicationDto,
    val accept: Boolean,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    var label = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        SeatDecisionCoroutine(room, application, accept, completion as Continuation<Any?>)

    override fun invoke(completion: Any?): Any? =
        (create(completion as Continuation<*>) as SeatDecisionCoroutine)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val api: LuckyApi = room.appContainer.api
                val int = application.id
                // The Boolean becomes the action word. For example, accept = false sends "reject"
                // for application.id.
                val action = if (accept) "accept" else "reject"
                // label is set first, so a resume enters branch 1 instead of sending the decision
                // again.
                label = 1
                return suspend { api.decideSeatApplication(int, action) }.startCoroutineUninterceptedOrReturn(this)
            }
            1 -> {
                // A failed decision call is rethrown here; otherwise its value is returned.
                result.throwOnFailure()
                return result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
