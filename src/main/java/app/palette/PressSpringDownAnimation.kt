package app.palette

import R6.D_2
import x.j0_2

/**
 * On press, springs the node's scale down to 0.97. Label 0 starts the animation, 1 resumes after
 * it, and any other label is an invalid resume.
 */
class PressSpringDownAnimation(
    @JvmField val node: PressIndicationNode,
    completion: W6.e_2?
) : Y6.i_2(2, completion), f7.e_2 {
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: W6.e_2): W6.e_2 {
        return PressSpringDownAnimation(node, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as q7.w_2, completion as W6.e_2) as PressSpringDownAnimation).invokeSuspend(D_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = X6.a.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            E4.a.O(result)
        } else {
            E4.a.O(result)
            val node = this.node
            val scale = node.scaleAnimatable
            val target: Any = 0.97f
            val spec: j0_2 = x.d_2.q(0.0f, 10000.0f, null, 5)
            val update = PressAnimationUpdate(node, 0)
            // Set before the call so that, if the animation suspends, resumption lands in the
            // finishing branch.
            label = 1
            if (x.c_2.c(scale, target, spec, update, this, 4) === suspended) {
                return suspended
            }
        }
        return D_2.a
    }
}
