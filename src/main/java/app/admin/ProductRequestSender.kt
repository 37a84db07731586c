/*
 * Holds a code, note and user id and passes them to the repository's sendRequest.
 */
package app.admin

internal class ProductRequestSender(
    private val repository: AdminRepository,
    private val code: String,
    private val note: String,
    private val userId: Long,
) {
    suspend fun send() = repository.sendRequest(code, note, userId)
}
