package viewmodel

/**
 * A generic key-value storage for passing extra data when creating view models.
 *
 * Use [MutableExtras] to construct your own instance of the storage.
 */
public abstract class Extras {
    /**
     * toString shows insertion order, but map equality compares entries only, so two Extras with
     * the same entries in a different order are equal.
     */
    @JvmField
    public val extras: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    /**
     * Indicates whether some other object is "equal to" this one.
     *
     * Two [Extras] are considered equal if they contain the same values.
     */
    final override fun equals(other: Any?): Boolean =
        other is Extras && extras == other.extras

    /**
     * Returns a hash code value for this [Extras].
     */
    final override fun hashCode(): Int = extras.hashCode()

    /**
     * Returns a string representation of this [Extras].
     */
    final override fun toString(): String = "CreationExtras(extras=$extras)"
}
