package app.family

// Library code that R8 merged into the LifecycleObserverAdapter class (its kinds other than 0), moved out of
// LifecycleObserverAdapter.kt: androidx.activity's OnBackPressedDispatcher lifecycle observer, which on create builds
// the platform back invoker (the dispatcher's private invoker, its registration and callback, unidentified R8 names
// BackRegistration, BackCallback, BackInvokerFactory). Nothing in the app builds it, and it stays out of the build.

import androidx.lifecycle.Lifecycle

fun lifecycleObserverAdapterLibraryKind(target: Any, source: Any, event: Lifecycle.Event) {
        when {
            else -> {
                val reg = target as BackRegistration
                val cb = source as BackCallback
                // Only ON_CREATE registers the callback. Other events leave the registration
                // untouched.
                if (event == Lifecycle.Event.ON_CREATE) {
                    reg.dispatcher = BackInvokerFactory.create(cb)
                    reg.register(reg.callback)
                }
            }
        }
}
