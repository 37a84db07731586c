package app.util

/** Keys made of a prefix and an id, such as the assistant's preferences file per room ("asistan_k_42"). */
object HashHelper {
    fun hashWithPrefix(value: Long, prefix: String): String = prefix + value
}
