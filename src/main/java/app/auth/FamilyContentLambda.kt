/*
 * Renders the family page's header as an object that can be passed straight to a lazy list as item
 * content. It reads the family from the FamilyDto it was built with and the busy flag from state.
 * The viewer's role picks which actions appear. The join button goes through the view model. The
 * notice, bulk-message and leave buttons only set flags that the caller owns to open its dialogs.
 */
package app.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.family.FamilyMessageViewModel
import app.family.FamilyState
import app.family.requestJoin
import app.nav.AppNavigator
import com.pelvalin.app.data.net.FamilyDto

/**
 * The family page's header item (kind 1): name and tag, owner, member count, rank, notice, and the viewer's actions —
 * a join request for outsiders, the notice and bulk-message dialogs for the owner and elders, leave for members.
 */
class FamilyContentLambda(
    private val family: FamilyDto,
    private val navigator: AppNavigator,
    private val viewModel: FamilyMessageViewModel,
    private val wallet: State<Long?>,
    private val showDescription: MutableState<Boolean>,
    private val showBroadcast: MutableState<Boolean>,
    private val showLeave: MutableState<Boolean>,
    private val state: State<FamilyState>,
    private val kind: Int,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text("${family.name} [${family.tag}]", style = MaterialTheme.typography.titleLarge)
            // Tapping the founder line opens the owner's profile through the navigator.
            TextButton({ navigator.openUser(family.owner.userId) }) { Text("Kurucu: ${family.owner.displayName}") }
            // The rank part appears only when it is non-null. For example: "Üyeler 12/30 · Sıra #4
            // · Haftalık aktivite 580", or without a rank "Üyeler 12/30 · Haftalık aktivite 580".
            Text("Üyeler ${family.memberCount}/${family.maxMembers}" + (family.rank?.let { " · Sıra #$it" } ?: "") +
                " · Haftalık aktivite ${family.weeklyActivity}")
            family.notice?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
            if (family.isClosed) Text("Aile kapatıldı" + (family.closeReason?.let { ": $it" } ?: ""), color = MaterialTheme.colorScheme.error)
            val role = family.myRole
            // Reading state.value during composition makes the header recompose when busy changes.
            val busy = state.value.busy
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                when {
                    // The pending-request case comes first, so an outsider who has already asked
                    // sees this text instead of the join button.
                    role == null && family.myPendingRequest -> Text("Katılma isteğin bekliyor")
                    // Joining is blocked while a request is in flight or the family is closed.
                    role == null -> Button({ viewModel.requestJoin() }, enabled = !busy && !family.isClosed) { Text("Katıl") }
                    else -> {
                        // Owners and elders both get the notice and bulk-message buttons. Elders
                        // also get leave, while other members get only leave.
                        if (role == "owner" || role == "elder") {
                            TextButton({ showDescription.value = true }) { Text("Açıklama") }
                            TextButton({ showBroadcast.value = true }) { Text("Toplu mesaj") }
                        }
                        // The owner is never offered leave.
                        if (role != "owner") TextButton({ showLeave.value = true }, enabled = !busy) { Text("Ayrıl") }
                    }
                }
            }
        }
    }
}
