/*
 * Calls room.refreshRoom() as a two-argument suspend lambda of (scope, continuation). The scope
 * argument is only cast in invoke and is not kept. label records whether the call has started, so
 * a resume never runs it twice.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.room3

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

class ReloadRoomCoroutine(
    val room: RoomViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ReloadRoomCoroutine(room, completion as Continuation<Any?>)

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(
            value as CoroutineScope,
            completion as Continuation<*>
        ) as ReloadRoomCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                label = 1
                // If refreshRoom finishes without suspending, control falls through to return Unit
                // right away. Otherwise the marker is returned and the resume lands in branch 1.
                if (suspend { room.refreshRoom() }.startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED
                ) return COROUTINE_SUSPENDED
            }
            // A resumed failure is rethrown here, and any successful value is discarded.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
