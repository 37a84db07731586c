package references

import kotlin.jvm.internal.FunctionReferenceImpl
import moments.MomentViewModel

/**
 * A bound reference to a two-argument method (arity, receiver, owner, name and signature as the compiler records them),
 * called through [invoke]; [kind] picks the method: 6 is MomentViewModel.ban(days, reason).
 */
class TwoArgFunctionReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            6 -> (boundReceiver as MomentViewModel).ban(p1 as Int?, p2 as String?)
        }
        return Unit
    }
}
