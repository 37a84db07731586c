/*
 * Plays a one-shot fill on animator when room is non-null: it snaps the value to 0, then animates
 * it to 1 over 1900 ms at a constant rate. label marks the two suspension points, 1 after the snap
 * and 2 after the animation, so a resume continues at the right step. Both the direct path and the
 * resume at label 1 reach the same animation code after the when.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.room3

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

class RoomEnterAnimationCoroutine(
    val room: WonAmount?,
    val animator: Animatable<Float, AnimationVector1D>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        RoomEnterAnimationCoroutine(room, animator, completion as Continuation<Any?>)

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(
            value as CoroutineScope,
            completion as Continuation<*>
        ) as RoomEnterAnimationCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                // A null room ends the coroutine at once and leaves the animator's value
                // untouched.
                if (room == null) return Unit
                label = 1
                // Snapping first restarts the fill from 0 even if an earlier run left it at 1. If
                // the snap does not suspend, execution drops straight into the animation below.
                if (suspend { animator.snapTo(0f) }.startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            // Resuming after the snap falls through to start the animation.
            1 -> result.throwOnFailure()
            2 -> {
                result.throwOnFailure()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // With linear easing the value grows evenly. For example, 950 ms into the run it is 0.5.
        val spec = tween<Float>(durationMillis = 1900, easing = LinearEasing)
        label = 2
        if (suspend { animator.animateTo(
                targetValue = 1f,
                animationSpec = spec,
                block = null,
            ) }.startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED
        ) return COROUTINE_SUSPENDED
        return Unit
    }
}
