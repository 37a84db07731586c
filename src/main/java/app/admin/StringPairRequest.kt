package app.admin

class StringPairRequest(private val service: EncodeBlock, private val firstValue: String, private val secondValue: String) {
    /**
     * The third argument is always null, and both strings are passed through as given.
     */
    suspend operator fun invoke() = service.encode(firstValue, secondValue, null)
}
