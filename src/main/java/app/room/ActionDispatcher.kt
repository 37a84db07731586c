package app.room

import app.nav.AppNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The navigator's `back()` taken as a reference with no arguments, as the profile editor hands it
 * to the save as its completion (kinds 5 and 6 of the group).
 */
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        (boundReceiver as AppNavigator).back()
        return Unit
    }
}
