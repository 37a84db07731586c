/*
 * Fetches the room notice from the room's api as a one-argument suspend lambda. Branch 0 starts
 * the call and returns either the suspension marker or the result directly. Branch 1 handles a
 * resume by rethrowing a failure or returning the value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.room3

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import com.pelvalin.app.data.net.LuckyApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class RoomNoticeCoroutine(
    val room: RoomViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    var label = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        RoomNoticeCoroutine(room, completion as Continuation<Any?>)

    override fun invoke(completion: Any?): Any? =
        (create(completion as Continuation<*>) as RoomNoticeCoroutine)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val api: LuckyApi = room.appContainer.api
                // Setting label before the call makes a resume land in branch 1 rather than
                // fetching again.
                label = 1
                return suspend { api.roomNotice() }.startCoroutineUninterceptedOrReturn(this)
            }
            1 -> {
                result.throwOnFailure()
                return result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
