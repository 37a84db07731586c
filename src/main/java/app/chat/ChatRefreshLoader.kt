/*
 * Delegates to the view model's family chat refresh and returns its success flag together with the
 * page, which may be null.
 */
package app.chat

import com.pelvalin.app.data.net.FamilyChatPageDto

suspend fun chatRefreshLoader(owner: MessengerViewModel): Pair<Boolean, FamilyChatPageDto?> =
    owner.refreshFamilyChat()
