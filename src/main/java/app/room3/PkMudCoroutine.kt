/*
 * Sends one pkMud request for a room as a one-argument suspend lambda. invoke builds a fresh
 * instance through create and starts it with a successful Unit, and invokeSuspend runs a two-step
 * state machine keyed by label. Step 0 gathers the api, the room id and a body, then starts the
 * call. Step 1 handles a resumed call by rethrowing its failure or returning its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.room3

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import com.pelvalin.app.data.net.LuckyApi
import com.pelvalin.app.data.net.PkMudBody
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class PkMudCoroutine(
    val mudType: Int,
    completion: Continuation<Any?>?,
    val room: RoomViewModel
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    var label = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        PkMudCoroutine(mudType, completion as Continuation<Any?>, room)

    override fun invoke(completion: Any?): Any? =
        (create(completion as Continuation<*>) as PkMudCoroutine)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val api: LuckyApi = room.appContainer.api
                val string = room.roomId
                // A new random UUID text is made on each run, so every run sends a different value
                // alongside mudType.
                val text = java.util.UUID.randomUUID().toString()
                val body = PkMudBody(mudType, text)
                // label is set before the call starts, so a later resume enters branch 1 instead
                // of sending the request again.
                label = 1
                // Returns COROUTINE_SUSPENDED when the call suspends, or the call's result
                // directly when it finishes without suspending.
                return suspend { api.pkMud(string, body) }.startCoroutineUninterceptedOrReturn(this)
            }
            1 -> {
                result.throwOnFailure()
                return result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
