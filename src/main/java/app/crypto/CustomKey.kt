/*
 * A KeyVariant carrying one string, which toString prints as Custom.
 */
package app.crypto

data class CustomKey(val v1: String) : KeyVariant() {
    override fun toString(): String = "Custom(v1=$v1)"
}
