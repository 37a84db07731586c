package app.image.painter

import S0.k_2
import S0.v_2
import app.events.PkInviteClosed
import com.pelvalin.app.data.net.AnalizKisi
import com.pelvalin.app.data.net.PkInviteEvent
import n7.o

/**
 * kind picks the mapping: 0, 1 and 2 have their own branches, and any other value falls to the
 * last branch, which expects a k_2.
 */
class PayloadMapper(
    @JvmField val text: String,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(r: Any?): Any? {
        return when (kind) {
            0 -> Unit.also {
                val receiver = r as k_2
                v_2.b(receiver, text)
                v_2.d(receiver, 5)
            }

            1 -> PkInviteClosed((r as PkInviteEvent).battleId, text)

            // Builds the key "d-", text, "-", userId; text "a" and userId 7 give "d-a-7".
            2 -> "d-$text-${(r as AnalizKisi).userId}"

            else -> Unit.also {
                val receiver = r as k_2
                v_2.b(receiver, o.y0(' ', text, text))
            }
        }
    }
}
