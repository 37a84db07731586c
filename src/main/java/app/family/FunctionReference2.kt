package app.family

import app.nav.AppNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to AppNavigator.back (kinds 20 and 22: what the moment page's delete and staff removal run when
 * they succeed); name and signature only describe it.
 */
class FunctionReference2(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = (boundReceiver as AppNavigator).back()
}
