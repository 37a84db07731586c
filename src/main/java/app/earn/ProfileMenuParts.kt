package app.earn

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.login.invokeComposable
import app.nav.AppNavigator
import app.palette.PaletteTheme
import app.social2.ErrorEventBus
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.DestekDto
import com.pelvalin.app.data.net.MeDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** One tile of the profile menu: an emoji icon, its label, a count badge (0 for none), and whether it is the red exit tile. */
data class MenuItem(val icon: String, val label: String, val badge: Int = 0, val danger: Boolean = false, val onClick: () -> Unit) {
    /** The form the menu sheet builds tiles in: a set bit 4 or 8 of [mask] leaves [badge] or [danger] at its default. */
    constructor(badge: Int, mask: Int, onClick: () -> Unit, icon: String, label: String, danger: Boolean) :
        this(icon, label, if (mask and 4 != 0) 0 else badge, if (mask and 8 != 0) false else danger, onClick)
}

/** The signed-in user the sheet shows, or null before it is loaded. */
fun readMe(state: State<*>): MeDto? = state.value as MeDto?

/** The guest banner's background. */
fun bannerBrush(): Brush = PaletteTheme.accentGradient

/** The colour of the menu's section titles. */
fun sectionTitleColor(): Color = PaletteTheme.palette.mutedText

/** One of the four tiles above the menu: the emoji over its label, on a card. */
fun QuickActionTile(icon: String, label: String, modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) = invokeComposable(composer) {
    Column(
        modifier.clip(RoundedCornerShape(14.dp)).background(PaletteTheme.palette.surface).clickable(onClick = onClick).padding(vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(icon, style = MaterialTheme.typography.titleLarge)
        Text(label, color = PaletteTheme.palette.text, style = MaterialTheme.typography.labelSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** A menu tile: the item's emoji on a circle in the section's [colors], its badge, and its label under it. */
fun MenuTile(item: MenuItem, modifier: Modifier, background: Long, colors: List<Color>, composer: Composer, changed: Int) = invokeComposable(composer) {
    Column(
        modifier.clip(RoundedCornerShape(12.dp)).background(Color(background.toULong())).clickable(onClick = item.onClick).padding(vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BadgedBox(badge = { if (item.badge > 0) Badge { Text(item.badge.toString()) } }) {
            Box(Modifier.size(40.dp).clip(CircleShape).background(Brush.linearGradient(colors)), contentAlignment = Alignment.Center) {
                Text(item.icon, style = MaterialTheme.typography.titleMedium)
            }
        }
        Text(
            item.label, Modifier.fillMaxWidth().padding(top = 4.dp), color = if (item.danger) PaletteTheme.danger else PaletteTheme.palette.text,
            style = MaterialTheme.typography.labelSmall, textAlign = TextAlign.Center, maxLines = 2, overflow = TextOverflow.Ellipsis,
        )
    }
}

/** The menu's tiles that open a screen of their own, by [kind]. */
class ActionsLambda(private val kind: Int, private val nav: AppNavigator) : () -> Unit {
    override fun invoke() {
        when (kind) {
            18 -> nav.openRecharge()
            19 -> nav.openWallet()
            20 -> nav.openTasks()
            21 -> nav.navigator.navigate("notifications")
            22 -> nav.navigator.navigate("blocked")
            23 -> nav.navigator.navigate("support")
            24 -> nav.navigator.navigate("settings")
            25 -> nav.navigator.navigate("earnings")
            26 -> nav.navigator.navigate("gifts/history")
            27 -> nav.openSection()
            28 -> nav.openKyc()
            else -> nav.openAgency()
        }
    }
}

/** The store (5) and the applications to found a family (6) or an agency (7). */
class ActionsCallback(private val nav: AppNavigator, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> nav.openStore(0)
            6 -> nav.openApply("family")
            else -> nav.openApply("agency")
        }
    }
}

/** The agency join form (0), CP (1), families (2), the weekly league (3), the ranking (4), the admin panel (5). */
class MenuActionCallback(private val kind: Int, private val nav: AppNavigator) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> nav.openAgency()
            1 -> nav.navigator.navigate("cp")
            2 -> nav.navigator.navigate("families")
            3 -> nav.openLig()
            4 -> nav.navigator.navigate("leaderboard")
            else -> nav.navigator.navigate("admin")
        }
    }
}

/** Opens what [state] shows (a dialog, or the folded-in tiles). */
class StateCallback(private val kind: Int, private val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = true
    }
}

/** The guest banner: a guest event, which says sign-up is needed and opens it. */
class IndexedCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
        ErrorEventBus.events.tryEmit(Unit)
    }
}

/** Live support: the support page the server names, in the browser. */
class SupportCallback(private val context: Context, private val supportState: State<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val url = (supportState.value as DestekDto?)?.url ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** The version tile: opens the update dialog and checks for an update, the dialog saying so until the answer is in. */
class UpdateCheckCallback(
    private val scope: CoroutineScope,
    private val progress: MutableState<*>,
    private val dialog: MutableState<*>,
    private val app: AppState,
    private val updateState: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (progress as MutableState<Boolean>).value = true
        (dialog as MutableState<Boolean>).value = true
        scope.launch { LoadAndResetCoroutine(app, updateState as MutableState<UpdateInfo2?>, progress).run() }
    }
}

/** The invisibility tile: switches the user's invisibility over. */
class ControllerCallback(private val viewModel: ProfileViewModel, private val kind: Int, private val userState: State<*>) : () -> Unit {
    override fun invoke() {
        viewModel.setInvisible(readMe(userState)?.invisible != true)
    }
}
