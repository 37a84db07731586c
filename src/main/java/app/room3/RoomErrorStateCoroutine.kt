/*
 * Runs ClearRoomChatJob through ApiErrors.executeRequest. When that fails, it writes a user-facing
 * message for the failure into the room's uiState. Both the direct path and the resumed path
 * unwrap the returned Result into outcome, so the failure check below behaves the same whether or
 * not the request suspended.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.room3

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import com.pelvalin.app.data.net.ApiErrors
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class RoomErrorStateCoroutine(
    val room: RoomViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        RoomErrorStateCoroutine(room, completion as Continuation<Any?>)

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(
            value as CoroutineScope,
            completion as Continuation<*>
        ) as RoomErrorStateCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val outcome: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
            // After a resume, the resumed value is itself a Result, and its inner value is taken
            // as the outcome.
            outcome = (result.getOrNull() as Result<*>).value
        } else {
            result.throwOnFailure()
            val job = ClearRoomChatJob(room, null)
            label = 1
            val started = suspend { ApiErrors.executeRequest(job) }.startCoroutineUninterceptedOrReturn(this)
            if (started == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            outcome = (started as Result<*>).value
        }
        // Only a failure touches uiState. A success leaves any error already stored in place.
        if (outcome is Result.Failure) {
            room.uiState.update { current ->
                val error: Throwable? = outcome.exception
                // update applies this copy against the latest state. A failure with no exception
                // sets error to null.
                current.copy(
                    error = error?.let { ApiErrors.userMessage(it) }
                )
            }
        }
        return Unit
    }
}
