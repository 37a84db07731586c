/*
 * Holds an integer kind and a target object; when called as a no-argument function, it casts the
 * target to the type that kind needs and runs one fixed action on it. It returns the action's
 * result or Unit. Kind and target are fixed at construction, so a target of the wrong type for its
 * kind fails with ClassCastException only at invoke time. Any kind without its own branch, such as
 * 1 or 2, treats the target as an ImageHolder.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.image.painter

import android.view.View
import android.webkit.WebChromeClient
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.dealer.DiamondGiftViewModel
import app.family.FamilyViewModel
import app.family.AppConfigSource
import app.game.ui.AgeVerifyViewModel
import app.holder.CpHolder
import app.image.ImageHolder
import app.launch.LaunchCallback
import app.launch.Launcher
import app.overlay.CallSession
import app.room.search.SearchViewModel
import app.room3.RoomViewModel
import app.saveable.BundleHolder
import app.social.SheetFlags
import app.social.UserViewModel
import app.ui.cp.CpUiUtils
import app.ui.rows.RewardViewModel
import app.ui.screen.ClearProfileBackgroundCoroutine
import app.ui.screen.EditProfileState
import app.ui.screen.ProfileViewModel
import app.ui.size.SizePacking
import coil.compose.AsyncImagePainter
import com.pelvalin.app.data.net.TaskDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Dispatches a task by kind. The kind selects the branch to run.
 */
class DispatchTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        27 -> FullScreenDialogTask(target as View).invoke()
        26 -> {
            (target as RoomViewModel).resetStateLight()
            Unit
        }
        25 -> {
            val painter = (target as CpHolder).host().painter
            (SizePacking.pack(painter.width, painter.height) and 0xffffffffL).toInt()
        }
        24 -> {
            val host = target as Launcher
            val launcher = host.launcher()
            launcher.launch(LaunchCallback(host, 0))
            Unit
        }
        // Kind 23 hands back the target itself, unchanged.
        23 -> target
        22 -> {
            (target as AgeVerifyViewModel).verifyResult.value = null
            Unit
        }
        21 -> {
            (target as DiamondGiftViewModel).clearError()
            Unit
        }
        // Kinds 1, 2, 4, 6, 11, 13, 14, 18 and 20 were library lambdas R8 merged in (DispatchTaskRuntime.kt).
        19 -> {
            val args = bundleOf()
            (target as BundleHolder).registry.save(args)
            // The registry saves into a fresh empty bundle; if nothing was written, null is
            // returned rather than an empty bundle.
            args.takeUnless { it.isEmpty }
        }
        17 -> (target as TaskDto).run {
            // Dividing by the task's target, raised to at least 1, avoids division by zero; for
            // example, progress 3 with target 0 gives 3 / 1 = 3, which is clamped to 1.0.
            CpUiUtils.clamp(
                progress.toFloat() / target.coerceAtLeast(1).toFloat(),
                0.0f,
                1.0f,
            )
        }
        16 -> {
            (target as FamilyViewModel).state.update { it.copy(tab = 4) }
            Unit
        }
        15 -> {
            (target as AppConfigSource).refresh()
            Unit
        }
        12 -> {
            val session = target as CallSession
            // Only a session that is still the active one emits, so a call for a replaced session
            // does nothing.
            if (CallSession.activeSession === session) {
                session.events.tryEmit(Unit)
            }
            Unit
        }
        // Returns an iterator over the array instead of running an action.
        10 -> (target as Array<*>).iterator()
        9 -> {
            (target as WebChromeClient.CustomViewCallback).onCustomViewHidden()
            Unit
        }
        8 -> {
            (target as RewardViewModel).refreshWallet(true)
            Unit
        }
        7 -> {
            SheetFlags.visible.value = false
            (target as UserViewModel).loadData()
            Unit
        }
        5 -> {
            val viewModel = target as ProfileViewModel
            (viewModel.profileState as MutableStateFlow<EditProfileState>).update { it.copy(saving = true) }
            viewModel.viewModelScope.launch(block = ClearProfileBackgroundCoroutine(viewModel, null))
            Unit
        }
        3 -> {
            (target as SearchViewModel).onQuery("")
            Unit
        }
        0 -> (target as AsyncImagePainter).request
        else -> {
            val state = (target as ImageHolder).state
            (state.alpha > 0.0f)
        }
    }
}
