/*
 * Animates animator to 1 with a spring, as a two-argument suspend lambda run in a coroutine scope.
 * animateTo starts from the animator's current value and velocity, so a run launched mid-motion
 * carries that motion into the spring. label is 1 while the animation is under way.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.room3

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

class SpringAnimationCoroutine(
    val animator: Animatable<Float, AnimationVector1D>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SpringAnimationCoroutine(animator, completion as Continuation<Any?>)

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(
            value as CoroutineScope,
            completion as Continuation<*>
        ) as SpringAnimationCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                // A damping ratio of 0.5 is below 1, so the value overshoots past 1 and oscillates
                // before settling. A stiffness of 200 equals Spring.StiffnessLow, which gives a
                // slow motion.
                val spec = spring<Float>(dampingRatio = 0.5f, stiffness = 200f)
                label = 1
                // If animateTo finishes without suspending, execution falls through to return
                // Unit.
                if (suspend { animator.animateTo(
                        targetValue = 1f,
                        animationSpec = spec,
                        block = null,
                    ) }.startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED
                ) return COROUTINE_SUSPENDED
            }
            // A resumed animation rethrows its failure here. This includes the cancellation
            // animateTo throws when another animation takes over the animator.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
