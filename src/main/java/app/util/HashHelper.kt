package app.util

/** Names derived from ids, e.g. per-room preference files. */
object HashHelper {
    /** The prefix followed by the id in hexadecimal: (255, "asistan_k_") gives "asistan_k_ff". */
    @JvmStatic
    fun hashWithPrefix(value: Long, prefix: String): String = prefix + java.lang.Long.toHexString(value)
}
