package app.moments.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.family.FamilyMessageViewModel
import app.family.SeatPanelContent
import app.family.LoadMyBagsJob
import app.family.muteMember
import app.family.FamilyComposableCache
import app.login.composableAs
import androidx.compose.foundation.layout.RowScope
import app.feature.ComposeWidgets
import app.feature.LoadingView
import app.nav.AppNavigator
import app.palette.PaletteTheme
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.BaglarimDto
import com.pelvalin.app.data.net.BagSatiriDto
import app.image.painter.LambdaDispatcher
import androidx.compose.foundation.lazy.LazyListScope
import com.pelvalin.app.data.net.FamilyDto
import com.pelvalin.app.data.net.FamilyMemberDto
import kotlinx.coroutines.CoroutineScope

/*
 * The pieces AppUtils' families and profile screens hand on that the tree holds nowhere (the families list's content
 * is in FamilyListContent.kt): the member dialog's actions, the bulk-message form, the bonds dialog, a profile tile, a family tag's colours and
 * the LaunchedEffect blocks.
 */

/** The member dialog's actions: the first commit's member sheet (app.family.SeatPanelContent), then the mute rows. */
@Composable
fun MemberActions(actions: AppNavigator, member: FamilyMemberDto, family: FamilyDto?, isOwner: Boolean, viewModel: FamilyMessageViewModel, selected: MutableState<FamilyMemberDto?>) {
    Column {
        SeatPanelContent(actions, member, family, isOwner, viewModel, selected)
        // The owner and the elders mute a plain member in the family chat, or lift the mute.
        if ((isOwner || family?.myRole == "elder") && member.role == "member") {
            listOf(60 to "1 saat sustur", 1440 to "1 g\u00fcn sustur", null to "Susturmay\u0131 kald\u0131r").forEach { (minutes, label) ->
                TextButton({ selected.value = null; viewModel.muteMember(member, minutes) }) { Text(label) }
            }
        }
    }
}

/** The caller's bonds (LoadMyBagsJob); a row opens that user. */
@Composable
fun MyBondsDialog(state: AppState, onDismiss: () -> Unit, onOpenUser: (Long) -> Unit) {
    val bonds = remember { mutableStateOf<BaglarimDto?>(null) }
    LaunchedEffect(Unit) { LoadMyBagsJob(state, bonds).run() }
    // Its button and title are the first commit's bonds dialog labels (FamilyComposableCache 1 "Tamam", 2 "💞 Bağlarım").
    AlertDialog(onDismiss, { TextButton(onDismiss, content = composableAs<@Composable RowScope.() -> Unit>(FamilyComposableCache.familyLambda1)) },
        title = composableAs<@Composable () -> Unit>(FamilyComposableCache.familyLambda2), text = {
        val items = bonds.value?.items
        when {
            items == null -> LoadingView(Modifier.fillMaxWidth())
            items.isEmpty() -> Text("Hen\u00fcz ba\u011f\u0131n yok")
            // The first commit's rows (LambdaDispatcher kind 20: ListItemContent kind 5, a tap closes and opens the user).
            else -> LazyColumn(content = remember(bonds.value) { LambdaDispatcher({ bond: BagSatiriDto -> onOpenUser(bond.userId) }, bonds.value, onDismiss, 20) } as LazyListScope.() -> Unit)
        }
    })
}

/** One tile of the profile menu; [badge] is a count shown on its corner. */
data class ProfileTile(val icon: String, val label: String, val badge: Int = 0, val highlighted: Boolean = false, val onClick: () -> Unit)

/** A family tag's gradient: the tag's name colour, fading. */
fun tagColors(tag: String): List<Color> = ComposeWidgets.nameColor(tag).let { listOf(it, it.copy(alpha = 0.6f)) }

/** A LaunchedEffect block as the composer-level bodies remember it. */
fun suspendBlock(block: suspend CoroutineScope.() -> Unit): Any = block
