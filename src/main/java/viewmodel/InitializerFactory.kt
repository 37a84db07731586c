package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory that uses lambdas to create view models.
 *
 * @param initializers the mappings from classes to the lambdas that create them
 * @see Initializer
 */
public class InitializerFactory(
    vararg initializers: Initializer<*>,
) : ViewModelProvider.Factory {
    @JvmField
    public val initializers: Array<out Initializer<*>> = initializers

    public fun <T : ViewModel> create(modelClass: Class<T>, extras: MutableExtras): T {
        val predicate = modelClass.kotlin
        // Matching uses exact KClass equality, so a subclass or superclass finds nothing. With
        // duplicate classes, the first in array order wins.
        @Suppress("UNCHECKED_CAST")
        val initializer = initializers.find { it.clazz == predicate }?.initializer as ((MutableExtras) -> T)?
        return requireNotNull(initializer?.invoke(extras)) {
            "No initializer set for given class ${predicate.qualifiedName}"
        }
    }
}
