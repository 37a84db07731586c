package app.family

import app.nav.AppNavigator

/** Calls openStore(0) on the bound navigator. */
internal class FunctionReferenceAction(private val navigator: AppNavigator) :
    Function0<Unit> {
    /**
     * Always passes 0 to openStore and ignores nothing, as it takes no arguments.
     */
    override fun invoke() {
        navigator.openStore(0)
    }
}
