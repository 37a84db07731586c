/*
 * Sends a "sync" video control for the room, carrying a position and the video id from videoDto,
 * as a one-argument suspend lambda. Branch 0 builds the body and starts controlVideo, returning
 * its result directly or the suspension marker. Branch 1 handles the resume by rethrowing a
 * failure or returning the value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.room3

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import com.pelvalin.app.data.net.LuckyApi
import com.pelvalin.app.data.net.RoomVideoDto
import com.pelvalin.app.data.net.VideoControlBody
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class SyncVideoCoroutine(
    val room: RoomViewModel,
    val timestamp: Long,
    val videoDto: RoomVideoDto,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    var label = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        SyncVideoCoroutine(room, timestamp, videoDto, completion as Continuation<Any?>)

    override fun invoke(completion: Any?): Any? =
        (create(completion as Continuation<*>) as SyncVideoCoroutine)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val api: LuckyApi = room.appContainer.api
                // The position is kept between 0 and 12 hours.
                val position = timestamp.coerceIn(0L, 43_200_000L)
                // Out-of-range timestamps are clamped: -500 becomes 0 and 50,000,000 becomes
                // 43,200,000, while values in range pass unchanged.
                val body = VideoControlBody(positionMs = position, action = "sync", videoId = videoDto.videoId)
                label = 1
                // room.roomId is read when the request block runs, after label has been set to 1.
                return suspend { api.controlVideo(room.roomId, body) }.startCoroutineUninterceptedOrReturn(this)
            }
            1 -> {
                // A failed control call is rethrown here; otherwise its value is returned.
                result.throwOnFailure()
                return result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
