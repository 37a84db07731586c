package app.palette

/** Picks from an effect's colour list (the gift celebration's rings and bolt), wrapping round its end. */
object Palettes {
    fun pick(index: Int, colors: List<Any?>): Any? = colors[index % colors.size]
}
