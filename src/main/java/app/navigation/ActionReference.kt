package app.navigation

import app.nav.AppNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A navigator member taken as a reference with no arguments, as the welcome screen's guest button
 * gets it (kind 22: `toMain`, the navigator's openMain).
 */
class ActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        (boundReceiver as AppNavigator).openMain()
        return Unit
    }
}
