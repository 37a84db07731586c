/*
 * Springs the node's volume value back to 1 as a coroutine body, passing index 2 to
 * PressAnimationUpdate, and finishes when the animation ends. create gives each launch a fresh
 * copy. invokeSuspend starts animateTo at label 0 and, on resumption at label 1, only checks the
 * result.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.palette

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

class ReleaseSpringAnimation(
    @JvmField val node: AudioPulseNode,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Values other than 0 or 1 are rejected by the throw below.
     */
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ReleaseSpringAnimation(node, completion as Continuation<Any?>)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation<*>) as ReleaseSpringAnimation).invokeSuspend(Result.success(Unit))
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
            val scale = node.volume
            val target = 1.0f
            // Damping ratio 0.55 and stiffness 650. A ratio below 1 lets the value overshoot 1 a
            // little before settling, unlike the stiff, non-bouncy press spring.
            val spec: SpringSpec<Float> = spring(0.55f, 650.0f)
            val update = PressAnimationUpdate(node, 2)
            // Set before the animation starts, so the resumed call takes the state-1 branch.
            label = 1
            if (suspend { scale.animateTo(target, spec, block = update) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
