package app.admin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feature.ComposeWidgets
import app.palette.PaletteTheme
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.OrgMembersDto

/**
 * The members of an agency or family ([kind] "agency" / "family", [id]) in a sheet titled [title]:
 * their counts and one row per member; in the [adminView] a row opens the user through [onOpenUser].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdminMembersSheet(
    app: AppState,
    kind: String,
    id: Long,
    title: String,
    adminView: Boolean,
    onOpenUser: (Long) -> Unit,
    onDismiss: () -> Unit
) {
    var members by remember(kind, id) { mutableStateOf<OrgMembersDto?>(null) }
    var error by remember(kind, id) { mutableStateOf<String?>(null) }
    LaunchedEffect(kind, id) {
        try {
            members = app.api.orgMembers(kind, id, null, false)
        } catch (e: Exception) {
            error = adminErrorMessage(e)
        }
    }
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = PaletteTheme.palette.surface) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(title, color = PaletteTheme.palette.text, style = MaterialTheme.typography.titleMedium)
            val loaded = members
            Text(
                error ?: loaded?.let { "${it.totals.members} üye · ${it.totals.online} çevrimiçi" } ?: "Yükleniyor…",
                color = if (error != null) PaletteTheme.danger else PaletteTheme.palette.muted,
                style = MaterialTheme.typography.labelSmall
            )
            LazyColumn(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                items(loaded?.items.orEmpty(), key = { it.userId }) { member ->
                    Row(
                        Modifier.fillMaxWidth().clickable(enabled = adminView) { onOpenUser(member.userId) }.padding(vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ComposeWidgets.avatar(member.avatarUrl, member.displayName, 36.dp)
                        Spacer(Modifier.width(10.dp))
                        Column(Modifier.weight(1f)) {
                            Text(member.displayName, color = PaletteTheme.palette.text)
                            Text("ID " + member.publicUid + " · " + member.role, color = PaletteTheme.palette.muted, style = MaterialTheme.typography.labelSmall)
                        }
                    }
                }
            }
        }
    }
}
