/*
 * Starts an event mode in the room in two suspending steps. It first awaits
 * room.ensureReady("event"), then sends startEventMode with an EventModeBody built from eventType,
 * eventId and duration. label moves from 0 to 1 to 2. The code after the when is reached both when
 * ensureReady returns at once and when it resumes, so the request is built in one place.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.room3

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import com.pelvalin.app.data.net.EventModeBody
import com.pelvalin.app.data.net.LuckyApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class StartEventModeCoroutine(
    val room: RoomViewModel,
    val eventType: Int,
    val eventId: Int,
    val duration: Int?,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    var label = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        StartEventModeCoroutine(room, eventType, eventId, duration, completion as Continuation<Any?>)

    override fun invoke(completion: Any?): Any? =
        (create(completion as Continuation<*>) as StartEventModeCoroutine)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                label = 1
                if (suspend { room.ensureReady("event") }.startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED
                ) return COROUTINE_SUSPENDED
            }
            // If ensureReady failed, the failure is rethrown here and no event request is sent.
            // Its successful value is ignored.
            1 -> result.throwOnFailure()
            // A resume after startEventMode rethrows a failure or ends with Unit, dropping the
            // call's value.
            2 -> {
                result.throwOnFailure()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val api: LuckyApi = room.appContainer.api
        val string = room.roomId
        // duration may be null and is passed into the body unchanged.
        val body = EventModeBody(eventType, eventId, duration)
        label = 2
        if (suspend { api.startEventMode(string, body) }.startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED
        ) return COROUTINE_SUSPENDED
        return Unit
    }
}
