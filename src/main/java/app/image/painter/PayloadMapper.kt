package app.image.painter

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import app.events.PkInviteClosed
import com.pelvalin.app.data.net.AnalizKisi
import com.pelvalin.app.data.net.PkInviteEvent

/**
 * kind picks the mapping: 0, 1 and 2 have their own branches, and any other value falls to the
 * last branch, which expects a SemanticsPropertyReceiver.
 */
class PayloadMapper(
    @JvmField val text: String,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(r: Any?): Any? {
        return when (kind) {
            0 -> Unit.also {
                val receiver = r as SemanticsPropertyReceiver
                receiver.contentDescription = text
                receiver.role = Role.Image
            }

            1 -> PkInviteClosed((r as PkInviteEvent).battleId, text)

            // Builds the key "d-", text, "-", userId; text "a" and userId 7 give "d-a-7".
            2 -> "d-$text-${(r as AnalizKisi).userId}"

            else -> Unit.also {
                val receiver = r as SemanticsPropertyReceiver
                // One of the four substring…(char, missing) overloads R8 merged: y0 comes right after
                // startsWith (x0), where substringAfter sorts first; a label's words after its
                // leading emoji ("🚀 Roket" reads "Roket"), the whole text without a space.
                receiver.contentDescription = text.substringAfter(' ', text)
            }
        }
    }
}
