package app.family

// Library lambdas that R8 merged into the CallableRefAdapter class (its codes 25 and 28), moved out of
// CallableRefAdapter.kt: a Compose UI node callback (R8's q0.t_2 holder, K0.C0_2 node, K0.f_2 node helpers) and a
// kotlinx.coroutines completion handler (q7.e0_2). Nothing in the app builds them, and they stay out of the build.

fun callableRefAdapterLibraryCodes(arity: Int, receiver: Any, p1: Any?) {
        when (arity) {
            25 -> {
                // Code 25 never reads the receiver. It only acts when the node cast succeeds, and
                // does nothing otherwise.
                val node = (p1 as q0.t_2).a_2
                val target = node as? K0.C0_2
                if (target != null) {
                    K0.f_2.p(target)
                }
            }
            28 -> (receiver as q7.e0_2).k(p1 as Throwable?)
        }
}
