/*
 * Runs, as a coroutine body, one animation of the node's pulse value and finishes when it ends.
 * create copies the lambda for a fresh run, and invoke starts that copy with a Unit result.
 * invokeSuspend steps on label: 0 starts animateTo and returns the suspended marker if it
 * suspends, and 1 resumes once the animation is done.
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
 * On press, raises the node's pulse to 1 using a tween spec of 70. It passes index 1 to
 * PressAnimationUpdate, while the other press and release animations use 0, 2 and 3.
 */
class PressFadeInAnimation(
    @JvmField val node: AudioPulseNode,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 means not started and 1 means waiting on animateTo. Any other value throws.
     */
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PressFadeInAnimation(node, completion as Continuation<Any?>)
    }

    /**
     * Each launch works on its own copy from create, so label starts at 0 every time.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation<*>) as PressFadeInAnimation).invokeSuspend(Result.success(Unit))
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
            val target = 1.0f
            val spec: TweenSpec<Float> = tween(70)
            val update = PressAnimationUpdate(node, 1)
            // Set before starting the animation, so a resumption after suspension takes the
            // state-1 branch and only checks the result.
            label = 1
            if (suspend { alpha.animateTo(target, spec, block = update) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
