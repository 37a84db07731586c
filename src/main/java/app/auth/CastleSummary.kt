/*
 * Holds one castle's id, name, level, alliance, title, power, flags and map position as an
 * immutable value.
 */
package app.auth

data class CastleSummary(
    val id: Long,
    val name: String,
    val level: Int,
    val alliance: String,
    val title: String,
    val power: Long,
    val vip: Boolean,
    val shielded: Boolean,
    val posX: Int,
    val posY: Int,
) {
    /**
     * Replaces the generated text with each field under its own short label.
     */
    override fun toString(): String =
        "KaleOzet(id=$id, ad=$name, sv=$level, ittifak=$alliance, unvan=$title, guc=$power, vip=$vip, kalkanli=$shielded, x=$posX, y=$posY)"
}
