package app.chat

import com.pelvalin.app.data.net.MessengerKisiDto

/** Kişi kaydından "k-<prefix>-<id>" biçiminde liste anahtarı üretir. */
class ContactKeyMapper(val prefix: Char) : Function1<MessengerKisiDto, String> {
    /**
     * Prefix 'a' and id 42 give "k-a-42".
     */
    override fun invoke(it: MessengerKisiDto): String = "k-" + prefix + "-" + it.userId
}
