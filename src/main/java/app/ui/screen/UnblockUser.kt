/*
 * Raw unblock API call; removeBlockedUser wraps it in executeRequest.
 */
package app.ui.screen

suspend fun AppViewModel.unblockUser(userId: Long) = app.api.unblock(userId)
