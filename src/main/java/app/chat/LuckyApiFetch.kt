/*
 * Calls the app API's familyChat endpoint with null and 1, and returns its result unchanged.
 */
package app.chat

suspend fun luckyApiFetch(owner: MessengerViewModel) =
    owner.app.api.familyChat(null, 1)
