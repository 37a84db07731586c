/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests: the
 * messenger's contact lists (`me/messenger`) and the friends to pick one from (`me/friends`), made from the follows the
 * social routes remember, and the user's mood (`me/messenger-status`) and status text (`me/messenger-text`).
 */
package stubs.server

import com.pelvalin.app.data.net.MessengerDto
import com.pelvalin.app.data.net.MessengerDurumBody
import com.pelvalin.app.data.net.MessengerDurumDto
import com.pelvalin.app.data.net.MessengerKisiDto
import com.pelvalin.app.data.net.MessengerYaziBody
import com.pelvalin.app.data.net.MessengerYaziDto
import com.pelvalin.app.data.net.UserDto
import kotlinx.serialization.builtins.ListSerializer

internal fun LuckyServer.messengerRoutes(social: SocialState) {
    /** user id → the mood the user set (none: online). */
    val moods = mutableMapOf<Long, String>()
    // A mood of the messenger's list; "online" (or blank) clears it.
    route("PUT", "me/messenger-status") {
        val status = body(MessengerDurumBody.serializer()).status.trim()
        if (status.isEmpty() || status == "online") moods.remove(account.me.id) else moods[account.me.id] = status
        ok(MessengerDurumDto.serializer(), MessengerDurumDto(moods[account.me.id]))
    }

    /** user id → the status text the user wrote. */
    val texts = mutableMapOf<Long, String>()
    // The status text under the name in the messenger's list; a blank one clears it.
    route("PUT", "me/messenger-text") {
        val text = body(MessengerYaziBody.serializer()).text.trim()
        if (text.isEmpty()) texts.remove(account.me.id) else texts[account.me.id] = text
        ok(MessengerYaziDto.serializer(), MessengerYaziDto(texts[account.me.id]))
    }

    // Friends follow each other; a contact is online while it holds a session.
    route("GET", "me/messenger") {
        val me = account.me.id
        val online = sessions.filter { it.accessToken != null }.map { it.accountId }.toSet()
        fun contacts(ids: Collection<Long>) = ids.map { id ->
            accounts.getValue(id).me.let { MessengerKisiDto(id, it.displayName, it.avatarUrl, presence = if (id in online) "online" else "offline") }
        }
        val followers = social.followers[me].orEmpty().keys
        val following = social.followers.filterValues { me in it }.keys
        ok(MessengerDto.serializer(), MessengerDto(
            text = texts[me],
            status = moods[me],
            friends = contacts(following.filter { it in followers }),
            following = contacts(following),
            followers = contacts(followers),
        ))
    }
    // The friends (mutual follows) as the short form of each user.
    route("GET", "me/friends") {
        val me = account.me.id
        val followers = social.followers[me].orEmpty().keys
        ok(ListSerializer(UserDto.serializer()), social.followers.filterValues { me in it }.keys.filter { it in followers }.map { accounts.getValue(it).user() })
    }
}
