package app.family

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.nav.AppNavigator
import app.palette.PaletteTheme
import app.theme.ErrorColor
import com.pelvalin.app.data.net.FamilyDto
import com.pelvalin.app.data.net.FamilyMemberDto

/*
 * The pieces SeatPanelContent.kt (the family member sheet, the room's permission and ban pickers) calls that the tree
 * holds under other names or nowhere, written from its calls.
 */

/** The secondary text colour of the sheets. */
val SoftTextColor: Color get() = PaletteTheme.colors().textSecondary

/** The member sheet's actions as the server's member action names them (FamilyMemberActionFetcher). */
object FamilyActionTypes {
    const val SET_ASSISTANT = "elder"
    const val DEMOTE_ASSISTANT = "member"
    const val TRANSFER_OWNERSHIP = "owner"
    const val REMOVE_MEMBER = "kick"
}

val FamilyMemberDto.uid: Long get() = userId

fun FamilyDto.assistantCount(): Int = resolvedAssistantCount()

fun AppNavigator.profile(userId: Long) = openUser(userId)

/**
 * Runs the member action [type] on the family's member [userId] through the first commit's FamilyRoleAction, which
 * closes the sheet ([onDone]) and sends the action (changeMemberRole): its roles 0, 1, 2 are elder, member and owner,
 * any other the kick.
 */
fun FamilyMessageViewModel.action(userId: Long, type: String, onDone: () -> Unit) {
    val member = state.value.family?.members?.firstOrNull { it.userId == userId } ?: return onDone()
    val role = listOf(FamilyActionTypes.SET_ASSISTANT, FamilyActionTypes.DEMOTE_ASSISTANT, FamilyActionTypes.TRANSFER_OWNERSHIP).indexOf(type)
    FamilyRoleAction(this, member, SheetClosing(onDone), role).invoke()
}

/** The member sheet as FamilyRoleAction's dialog state: clearing it runs [onDone], which closes the sheet. */
private class SheetClosing(private val onDone: () -> Unit) : MutableState<FamilyMemberDto?> {
    override var value: FamilyMemberDto? = null
        set(value) {
            field = value
            if (value == null) onDone()
        }
    override fun component1() = value
    override fun component2(): (FamilyMemberDto?) -> Unit = { value = it }
}

/** One row of a bottom sheet's menu; a destructive one is drawn in the error colour. */
@Composable
fun BottomSheetMenuItem(text: String, destructive: Boolean = false, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 4.dp, vertical = 12.dp),
        color = if (destructive) ErrorColor else PaletteTheme.textColor,
        style = MaterialTheme.typography.bodyLarge,
    )
}

/** A labelled checkbox; the whole row toggles it (the first commit's InvertFlagAction; its three kinds do the same). */
@Composable
fun PermissionCheckRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = InvertFlagAction(onCheckedChange, checked, 0) as () -> Unit), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked, onCheckedChange)
        Text(label, color = PaletteTheme.textColor, style = MaterialTheme.typography.bodyMedium)
    }
}
