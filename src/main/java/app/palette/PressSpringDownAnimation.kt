/*
 * Drives the node's volume value down to 0.97 as a coroutine body, passing index 0 to
 * PressAnimationUpdate, and finishes when the animation ends. invoke runs a fresh copy made by
 * create. invokeSuspend uses label 0 to start animateTo and label 1 to resume afterwards.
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

class PressSpringDownAnimation(
    @JvmField val node: AudioPulseNode,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Any label other than 0 or 1 means a resume without a start, and it throws.
     */
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PressSpringDownAnimation(node, completion as Continuation<Any?>)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation<*>) as PressSpringDownAnimation).invokeSuspend(Result.success(Unit))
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
            val target = 0.97f
            // Only stiffness is given. The damping ratio stays at the default, no bounce, so the
            // value settles at 0.97 quickly without overshooting.
            val spec: SpringSpec<Float> = spring(stiffness = 10000.0f)
            val update = PressAnimationUpdate(node, 0)
            // Set before animateTo starts, so a resumption lands in the state-1 branch.
            label = 1
            if (suspend { scale.animateTo(target, spec, block = update) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
