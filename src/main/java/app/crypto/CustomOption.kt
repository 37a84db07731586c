/*
 * A KeyOption carrying one string, which toString prints as Custom.
 */
package app.crypto

data class CustomOption(val v1: String) : KeyOption() {
    override fun toString(): String = "Custom(v1=$v1)"
}
