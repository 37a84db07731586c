/*
 * Holds a token pair whose equality compares both strings, so StateFlow skips an equal pair.
 */
package app.session

class Tokens(val access: String, val refresh: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tokens) return false
        return access == other.access && refresh == other.refresh
    }

    override fun hashCode(): Int {
        var result = access.hashCode()
        result = 31 * result + refresh.hashCode()
        return result
    }

    /**
     * Both token values are masked, so logging this object never prints them.
     */
    override fun toString(): String = "Tokens(***)"
}
