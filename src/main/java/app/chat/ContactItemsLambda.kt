/*
 * Renders the contact at index i of a lazy list as a row with its own click action. The action is
 * remembered on scope, navigator, onSelect and the contact, so it is rebuilt only when one of
 * these changes. selectedState and expandedState are passed in but are not keys.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pelvalin.app.data.net.MessengerKisiDto

/** Kişi listesi satırları; her satır kendi tıklama eylemiyle çizilir. */
private class ContactItemsLambda(
    private val kind: Int,
    private val contacts: java.util.ArrayList<MessengerKisiDto>,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val navigator: com.pelvalin.app.AppState,
    private val onSelect: (kotlin.Any?) -> kotlin.Unit,
    private val selectedState: androidx.compose.runtime.MutableState<kotlin.String>,
    private val expandedState: androidx.compose.runtime.MutableState<kotlin.Boolean>,
) {
    @Composable
    operator fun invoke(scope2: LazyItemScope, i: Int) {
        when (kind) {
            // kind 0 passes 1 as SendImageAction's last argument, and any other kind passes 0. i
            // must be a valid index into contacts, or the lookup throws.
            0 -> { val c = contacts[i]; val clickAction = remember(scope, navigator, onSelect, c) { SendImageAction(c, scope, selectedState, navigator, onSelect, expandedState, 1) }; ContactRow(c, clickAction) }
            else -> { val c = contacts[i]; val clickAction = remember(scope, navigator, onSelect, c) { SendImageAction(c, scope, selectedState, navigator, onSelect, expandedState, 0) }; ContactRow(c, clickAction) }
        }
    }
}
