/*
 * Runs one of fifteen click behaviours picked by the integer kind fixed at construction, and casts
 * the five untyped captured values to whatever that branch needs. Each caller must pass values of
 * exactly the types its kind expects, or the click fails with a ClassCastException. Kinds 0 to 13
 * each have their own branch, and every other value falls to the last one. Several branches start
 * work in a supplied CoroutineScope. The guarded ones raise a Boolean state flag before that work
 * and lower it once the work finishes.
 */
package app.auth

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminKycDetail
import com.pelvalin.app.data.net.AdminUserDetail
import com.pelvalin.app.data.net.GiftDto
import app.admin.AdminViewModel
import app.admin.SaveVitrinAction2
import com.pelvalin.app.data.net.VitrinDto
import app.room3.DisableMusicInVideoMode
import app.room3.RoomTarget
import app.room3.RoomUiState
import app.room3.RoomViewModel
import app.room.QueuedVideo
import app.social2.OkeyBolum
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.SnackbarHostState

// Click actions selected by [kind], working on the captured values.
internal class ActionRunner2(private val kind: Int, private val owner: Any?, private val target: Any?, private val primary: Any?, private val secondary: Any?, private val extra: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                (primary as Context).getSharedPreferences("tarzika_oturum", 0).edit().clear().commit()
                LoginDefaults.flagState.value = false
                LoginDefaults.flag = true
                (target as MutableState<SessionInfo?>).value = null
                // The session comes from extra, not from the state nulled just above, so the
                // sign-out callback still gets the session that was active.
                val session = extra as SessionInfo
                val onSignedOut = secondary as (SessionInfo) -> Unit
                (owner as CoroutineScope).launch {
                    onSignedOut(session)
                }
            }
            // The busy flag is raised and the old result cleared before the load, so a stale video
            // is never shown. The flag is only lowered after the play request returns normally.
            1 -> {
                (target as MutableState<Boolean>).value = true
                (primary as MutableState<Any?>).value = null
                (owner as CoroutineScope).launch {
                    primary.value = (secondary as RoomViewModel).videoControl((extra as QueuedVideo).videoId, false)
                    target.value = false
                }
            }
            // Resets a form: it closes the form through target, empties two text fields and clears
            // two nullable results. The order does not matter, because no step reads another.
            2 -> {
                (target as MutableState<Boolean>).value = false
                (primary as MutableState<String>).value = ""
                (owner as MutableState<String>).value = ""
                (secondary as MutableState<Any?>).value = null
                (extra as MutableState<Any?>).value = null
            }
            3 -> {
                // A click while the flag is already up is ignored, so repeated clicks do not start
                // a second photo load while one is pending. The loaded value replaces extra, and
                // the flag drops after it is stored.
                if (!(target as MutableState<Boolean>).value) {
                    target.value = true
                    (owner as CoroutineScope).launch {
                        (extra as MutableState<Any?>).value = (primary as AdminViewModel).loadKycPhoto((secondary as AdminKycDetail).userId)
                        target.value = false
                    }
                }
            }
            4 -> {
                (target as MutableState<Boolean>).value = false
                val detail = owner as AdminUserDetail
                val reason = (secondary as MutableState<String>).value
                val resultState = extra as MutableState<String?>
                val onResult: (String?) -> Unit = { message -> resultState.value = message }
                val viewModel = primary as AdminViewModel
                val state = viewModel.uiState
                // A ban request that is still running blocks a second one.
                if (!state.value.busy) {
                    // Busy is set synchronously, before the coroutine starts, so a second click
                    // sees it at once. The ban runs in the view model's own scope, not in a scope
                    // passed in by the caller.
                    state.update { it.copy(message = null, busy = true) }
                    val userId = detail.id
                    viewModel.viewModelScope.launch {
                        viewModel.banDevice(userId, reason)
                    }
                }
            }
            5 -> {
                val app = primary as AppState
                val text = secondary as String
                val resultState = target as MutableState<VitrinDto?>
                val errorState = extra as MutableState<String?>
                (owner as CoroutineScope).launch {
                    // Saving is handed to SaveVitrinAction2, which gets both states to fill. This
                    // branch sets no busy flag of its own.
                    SaveVitrinAction2(app, text, resultState, errorState)()
                }
            }
            // The flag goes up before the call and drops only inside the callback, so it stays up
            // until primary reports back. The callback also stores its two values as a Pair in
            // extra.
            6 -> {
                (target as MutableState<Boolean>).value = true
                (primary as (String, Long?, (String?, String?) -> Unit) -> Unit).invoke((secondary as MutableState<String>).value, owner as Long?) { tail, detail ->
                    target.value = false
                    (extra as MutableState<Any?>).value = tail to detail
                }
            }
            7 -> {
                // Same guard as kind 3: the guest login runs, then the extra callback, and only
                // after both is the flag lowered.
                if (!(target as MutableState<Boolean>).value) {
                    target.value = true
                    (owner as CoroutineScope).launch {
                        (secondary as AppState).loginAsGuest(primary as Context)
                        (extra as () -> Unit)()
                        target.value = false
                    }
                }
            }
            // Forwards the current text of three fields plus the owner string, all read at the
            // moment of the click.
            8 -> (primary as (String, String, String, String) -> Unit).invoke((target as MutableState<String>).value,
                (secondary as MutableState<String>).value, (extra as MutableState<String>).value, owner as String)
            // Steps the inner index; at its end steps the outer one and restarts the inner; past both, finishes.
            9 -> when {
                (secondary as MutableIntState).intValue < (primary as List<*>).lastIndex -> secondary.intValue = secondary.intValue + 1
                (extra as MutableIntState).intValue < (owner as List<*>).lastIndex -> { extra.intValue = extra.intValue + 1; secondary.intValue = 0 }
                else -> (target as () -> Unit).invoke()
            }
            10 -> {
                // Permission is checked on every click, but the invisible state wins. When
                // invisible, gorunmezUyarisi is called whether or not the permission is held.
                val permissionGranted = ContextCompat.checkSelfPermission(primary as Context, Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED
                val invisible = (target as MutableState<RoomUiState>).value.isInvisible
                (owner as RoomViewModel).let { room ->
                    when {
                        invisible -> room.gorunmezUyarisi()
                        // With the permission held, the seat is taken at once with null. Otherwise
                        // extra is raised and RECORD_AUDIO is requested, and this branch does not
                        // take the seat itself.
                        permissionGranted -> room.takeSeat(null)
                        else -> {
                            (extra as MutableState<Boolean>).value = true
                            (secondary as ActivityResultLauncher<String>).launch(Manifest.permission.RECORD_AUDIO)
                        }
                    }
                }
            }
            // A null gift does nothing. The Boolean in target picks which of the two callbacks
            // gets the gift and the current count from extra. Both callbacks take the same
            // arguments.
            11 -> (primary as GiftDto?)?.let { gift ->
                (target as MutableState<Boolean>).value
                    .let { hasMic -> if (hasMic) (owner as (GiftDto, Int?) -> Unit).invoke(gift, (extra as MutableIntState).intValue)
                        else (secondary as (GiftDto, Int?) -> Unit).invoke(gift, (extra as MutableIntState).intValue) }
            }
            // In video mode, the snackbar notice runs in the owner scope and rankings are not
            // loaded. Otherwise extra is raised and the rankings are loaded.
            12 -> if ((target as MutableState<RoomUiState>).value.isVideo) {
                (owner as CoroutineScope).launch {
                    DisableMusicInVideoMode(secondary as SnackbarHostState)()
                }
            } else {
                (extra as MutableState<Boolean>).value = true
                (primary as RoomViewModel).loadRankings()
            }
            // Closes through target, then passes the target's user id, which may be null, to
            // primary along with the secondary string and the extra Int.
            13 -> {
                (target as MutableState<Boolean>).value = false
                (owner as RoomTarget).userId.let { userId ->
                    (primary as (Long?, String, Int?) -> Unit).invoke(userId, secondary as String, extra as Int?)
                }
            }
            else -> {
                // Reached by every kind other than 0 to 13. The owner flag's current value is
                // passed in both cases.
                val practice = (target as MutableState<Boolean>).value
                val onSubmit = primary as (String, Long?, Boolean) -> Unit
                val flag = owner as MutableState<Boolean>
                if (practice) {
                    // Practice mode sends a fixed code with 0L and ignores both the selected
                    // section and extra's value.
                    onSubmit("alistirma", 0L, flag.value)
                } else {
                    // Outside practice mode, the selected OkeyBolum's kod and extra's current
                    // Long, which may be null, are sent.
                    onSubmit((secondary as MutableState<OkeyBolum>).value.kod, (extra as MutableState<Long?>).value, flag.value)
                }
            }
        }
    }
}
