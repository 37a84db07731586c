/*
 * Forwards both strings to service.loadFamilies, with null as the third argument.
 */
package app.admin

class StringPairRequest<T : Any>(private val service: EncodeBlock<T>, private val firstValue: String, private val secondValue: String) {
    suspend operator fun invoke() = service.loadFamilies(firstValue, secondValue, null)
}
