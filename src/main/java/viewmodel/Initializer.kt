package viewmodel

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Represents a mapping from a class to a lambda that knows how to create that
 * particular view model.
 *
 * Together, a collection of these classes allow an [InitializerFactory] to create
 * instances of multiple different view model classes.
 *
 * @param clazz       The class for which this lambda creates the view model.
 * @param initializer The lambda that creates the view model. It has a
 *                    [MutableExtras] instance as an argument and uses it to create
 *                    view models.
 * @see InitializerFactory
 */
public class Initializer<T : ViewModel>(
    @JvmField public val clazz: KClass<T>,
    @JvmField public val initializer: (MutableExtras) -> T,
)
