package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.feature.Avatar
import app.nav.AppNavigator
import app.palette.appColors
import app.social.FollowUserUpdater
import app.social.UserViewModel
import app.theme.appBackgroundBrush
import app.ui.ActionRow
import com.pelvalin.app.AppState
import kotlinx.coroutines.launch

/**
 * The profile of [userId] (route "user/{userId}"): loaded by [UserViewModel], with follow and block.
 * An [embedded] profile shows no title row of its own; [onTopAction], when given, is its settings button (the own
 * profile tab opens its menu sheet there).
 */
@Composable
fun UserProfileContent(state: AppState, userId: Long, actions: AppNavigator, embedded: Boolean, onTopAction: (() -> Unit)? = null) {
    val vm = viewModel(key = "user-$userId") { UserViewModel(state, userId) }
    val ui by vm.userFlow.collectAsState()
    val me by state.meState.collectAsState()
    // Back on screen (after a profile edit, a follow elsewhere) the profile is loaded again, unless a load still runs.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { if (!vm.userState.value.loading) vm.loadData() }
    val user = ui.user
    Column(Modifier.fillMaxSize().background(appBackgroundBrush())) {
        if (!embedded) ActionRow(user?.displayName ?: "Profil", actions::back)
        if (onTopAction != null) IconButton(onTopAction, Modifier.align(Alignment.End)) { Icon(Icons.Default.Settings, "Men\u00fc") }
        if (user == null) {
            Text(ui.error ?: "Yükleniyor…", Modifier.padding(20.dp), color = appColors().textMuted)
            return@Column
        }
        Column(
            Modifier.fillMaxSize().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Avatar(user.avatarUrl, user.displayName, 96f)
            Text(user.displayName, color = appColors().textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            user.bio?.let { Text(it, color = appColors().textMuted) }
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Text("${user.followerCount} takipçi", Modifier.clickable { actions.openFollows(0, user.id) }, color = appColors().textPrimary)
                Text("${user.followingCount} takip", Modifier.clickable { actions.openFollows(1, user.id) }, color = appColors().textPrimary)
            }
            // The own profile offers no follow or block of oneself.
            if (user.id != me?.id) Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(enabled = !ui.busy && !user.isBlocked, onClick = {
                    vm.userState.value = ui.copy(busy = true)
                    vm.viewModelScope.launch { FollowUserUpdater(vm, user)() }
                }) { Text(if (user.isFollowing) "Takibi bırak" else "Takip et") }
                // UserViewModel.openChat runs the block toggle (BlockUserUpdater).
                OutlinedButton(onClick = vm::openChat) { Text(if (user.isBlocked) "Engeli kaldır" else "Engelle") }
            }
            ui.message?.let { Text(it, color = appColors().textMuted) }
        }
    }
}
