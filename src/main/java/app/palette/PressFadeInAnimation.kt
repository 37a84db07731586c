package app.palette

import R6.D_2
import x.D0_2

/**
 * On press, raises the node's pressAlpha to 1 using a tween spec of 70. It passes index 1 to
 * PressAnimationUpdate, while the other press and release animations use 0, 2 and 3.
 */
class PressFadeInAnimation(
    @JvmField val node: PressIndicationNode,
    completion: W6.e_2?
) : Y6.i_2(2, completion), f7.e_2 {
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: W6.e_2): W6.e_2 {
        return PressFadeInAnimation(node, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as q7.w_2, completion as W6.e_2) as PressFadeInAnimation).invokeSuspend(D_2.a)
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
            val target: Any = 1.0f
            val spec: D0_2 = x.d_2.r(70, 0, null, 6)
            val update = PressAnimationUpdate(node, 1)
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
