package viewmodel

import androidx.lifecycle.a0_2
import androidx.lifecycle.c0_2
import com.google.android.gms.internal.play_billing.p0_2

/**
 * Factory that uses lambdas to create view models.
 *
 * @param initializers the mappings from classes to the lambdas that create them
 * @see Initializer
 */
public class InitializerFactory(
    vararg initializers: Initializer<*>,
) : c0_2 {
    @JvmField
    public val initializers: Array<out Initializer<*>> = initializers

    public override fun <T : a0_2> b(modelClass: Class<T>, extras: MutableExtras): T {
        val predicate = modelClass.kotlin
        // Matching uses exact KClass equality, so a subclass or superclass finds nothing. With
        // duplicate classes, the first in array order wins.
        @Suppress("UNCHECKED_CAST")
        val initializer = initializers.find { it.clazz == predicate }?.initializer as ((MutableExtras) -> T)?
        return requireNotNull(initializer?.invoke(extras)) {
            "No initializer set for given class ${p0_2.s(predicate)}"
        }
    }
}
