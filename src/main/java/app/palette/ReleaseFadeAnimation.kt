package app.palette

import R6.D_2
import x.D0_2

/**
 * On release, fades pressAlpha back to 0 using a spec of 220, longer than the fade-in's 70. It
 * passes index 3 to PressAnimationUpdate.
 */
class ReleaseFadeAnimation(
    @JvmField val node: PressIndicationNode,
    completion: W6.e_2?
) : Y6.i_2(2, completion), f7.e_2 {
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: W6.e_2): W6.e_2 {
        return ReleaseFadeAnimation(node, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as q7.w_2, completion as W6.e_2) as ReleaseFadeAnimation).invokeSuspend(D_2.a)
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
            val alpha = node.pressAlpha
            val target: Any = 0.0f
            val spec: D0_2 = x.d_2.r(220, 0, null, 6)
            val update = PressAnimationUpdate(node, 3)
            // Set before the call so that, if the animation suspends, resumption goes to the
            // label-1 branch.
            label = 1
            if (x.c_2.c(alpha, target, spec, update, this, 4) === suspended) {
                return suspended
            }
        }
        return D_2.a
    }
}
