package viewmodel

/**
 * Creates a new set of extras, that includes [initialExtras]
 */
public class MutableExtras(initialExtras: Extras = EmptyExtras) : Extras() {
    init {
        // The entries are copied at construction, so later changes to initialExtras do not show up
        // here.
        extras += initialExtras.extras
    }
}
