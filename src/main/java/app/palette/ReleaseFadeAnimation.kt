/*
 * Fades the node's pulse value as a coroutine body and finishes when the animation ends. create
 * makes a fresh copy for each launch, and invoke starts it with a Unit result. invokeSuspend
 * starts animateTo at label 0 and returns the suspended marker if it suspends. When it is resumed
 * at label 1, it rethrows a failed result and otherwise returns Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.palette

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/**
 * On release, fades pulse back to 0 using a spec of 220, longer than the fade-in's 70. It
 * passes index 3 to PressAnimationUpdate.
 */
class ReleaseFadeAnimation(
    @JvmField val node: AudioPulseNode,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 means not yet started and 1 means waiting for the animation. Any other value throws.
     */
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ReleaseFadeAnimation(node, completion as Continuation<Any?>)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation<*>) as ReleaseFadeAnimation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val node = this.node
            val alpha = node.pulse
            val target = 0.0f
            // A tween with only a duration, in milliseconds, using the default easing.
            val spec: TweenSpec<Float> = tween(220)
            val update = PressAnimationUpdate(node, 3)
            // Must be set before animateTo starts, or a resumption would run the animation again
            // from state 0.
            label = 1
            if (suspend { alpha.animateTo(target, spec, block = update) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
