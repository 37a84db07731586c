/*
 * Calls the app API's notifications endpoint with 1 and the "invites" type, and returns its result
 * unchanged.
 */
package app.chat

suspend fun fetchInvitesRequest(owner: MessengerViewModel) = owner.app.api.notifications(1, "invites")
