@file:Suppress("UNCHECKED_CAST")

package app.image.painter

// Library lambdas that R8 merged into the LambdaDispatcher class (its kinds 0, 4 and 26), moved out of
// LambdaDispatcher.kt: coil-compose's AsyncImage onState splitter (AsyncImagePainter.State's Loading, Success, Error
// and Empty), lifecycle-runtime-compose's LifecycleResumeEffect observer and SaveableStateHolderImpl's registry
// effect (its private fields). Nothing in the app builds them, and they stay out of the build: the libraries' own
// classes are the copies that are built.

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import app.effects.EffectDisposer
import app.effects.ObserverHost
import app.room.LifecycleStateBinder

fun LambdaDispatcher.invokeLibraryKind(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Each state goes to its own optional handler; the idle state is ignored.
                when (val s = value as AppItemState) {
                    is PrimaryItemState -> (capturedB as Function1<Any?, Any?>?)?.invoke(s)
                    is SecondaryItemState -> (capturedC as Function1<Any?, Any?>?)?.invoke(s)
                    is TertiaryItemState -> (capturedD as Function1<Any?, Any?>?)?.invoke(s)
                    is IdleItemState -> Unit
                }
            }
            4 -> {
                value as DisposableEffectScope
                val effectRef = kotlin.jvm.internal.B_2()
                val obs = LifecycleStateBinder(
                    capturedD as ObserverHost,
                    effectRef,
                    capturedB as Function1<Any?, Any?>,
                    1
                )
                val owner = capturedC as LifecycleOwner
                owner.lifecycle.addObserver(obs)
                // The disposer receives the same owner, observer and effectRef that were
                // registered here.
                return EffectDisposer(owner, obs, effectRef, 0)
            }
            26 -> {
                value as DisposableEffectScope
                val holder = capturedB as i0.c_2
                val objKey = capturedC
                // A key already reported by holder.b throws before holder.a_2 or holder.b is
                // changed, so a duplicate never replaces the first registration.
                if (holder.b.b(objKey)) {
                    throw IllegalArgumentException("Key $objKey was used multiple times ")
                }
                holder.a_2.remove(objKey)
                val registry = capturedD as i0.h_2
                holder.b.m(objKey, registry)
                // The disposer receives the holder, key and registry registered above.
                return EffectDisposer(holder, objKey, registry, 2)
            }
        }
        return Unit
}
