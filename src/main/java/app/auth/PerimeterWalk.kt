/*
 * Holds one walk's id, start and end points, base, bit, kind and name.
 */
package app.auth

data class PerimeterWalk(val id: Long, val startX: Float, val startY: Float, val endX: Float, val endY: Float, val base: Long, val bit: Long, val kind: String, val name: String) {
    /**
     * Prints every field under short labels.
     */
    override fun toString(): String =
        "CevreYuruyus(id=$id, x0=$startX, y0=$startY, x1=$endX, y1=$endY, bas=$base, bit=$bit, tur=$kind, ad=$name)"
}
