/*
 * Immutable value holding one boolean flag and two strings, with generated equality and copy.
 */
package app.earn

data class GuncellemeBilgisi(val yeniVar: Boolean, val enYeni: String, val adres: String)
