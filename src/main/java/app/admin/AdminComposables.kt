package app.admin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.HighlightColor
import app.theme.accentColor
import app.palette.appColors
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.OrgMemberDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object AdminComposables {

    /**
     * Each pair holds a period key and its display label. showAdminDialog starts on "week".
     */
    val periodOptions = listOf("day" to "Bugün", "week" to "Bu hafta", "month" to "Bu ay", "all" to "Tümü")

    @Composable
    fun showUserDialog(
        app: AppState,
        userId: Long,
        onDismiss: () -> Unit,
        onOpenUser: (Long) -> Unit
    ) {
        // These states are remembered across recompositions and shared by the loader and the
        // picker content, so both read and write the same values.
        val users = remember { mutableStateOf<List<OrgMemberDto>>(emptyList()) }
        val errorMessage = remember { mutableStateOf<String?>(null) }
        val member = remember { mutableStateOf("") }
        val chatMsg = remember { mutableStateOf<String?>(null) }
        val selectedId = remember { mutableStateOf<Long?>(null) }
        // Runs again each time another user is picked.
        LaunchedEffect(selectedId.value) {
            LoadOrgChatAction(app, userId, selectedId, member, users, errorMessage, chatMsg)
        }
        // usePlatformDefaultWidth = false lets the content choose its own width instead of the
        // platform's dialog width.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            UserPickerContent(onOpenUser, onDismiss, member, chatMsg, users, errorMessage, selectedId)
        }
    }

    @Composable
    fun showStatusText(
        text: String,
        selected: Boolean,
        onClick: () -> Unit
    ) {
        // The clip comes before the background and clickable, so both the fill and the touch
        // ripple follow the rounded shape. Padding comes last, so the text stays inset inside the
        // touch area.
        Text(
            text,
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(if (selected) accentColor else appColors.card)
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            color = if (selected) s0.s_2.d else appColors.text,
            fontSize = 13.sp,
            fontWeight = if (selected) Z0.k_2.q else Z0.k_2.c
        )
    }

    @Composable
    fun showCaption(
        text: String,
        green: Boolean = false,
        onClick: () -> Unit
    ) {
        Text(
            text,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(appColors.cardAlt)
                .clickable(onClick = onClick)
                .padding(12.dp),
            color = if (green) HighlightColor else appColors.text,
            fontSize = 15.sp)
    }

    @Composable
    fun showAdminDialog(
        app: AppState,
        orgType: String?,
        userId: Long,
        baslik: String,
        isVip: Boolean,
        onOpenUser: (Long) -> Unit,
        onDismiss: () -> Unit
    ) {
        val coroutinesScope = rememberCoroutineScope()
        val period = remember { mutableStateOf("week") }
        val worked = remember { mutableStateOf(false) }
        val error = remember { mutableStateOf<String?>(null) }
        val loaded = remember { mutableStateOf<String?>(null) }
        // This is part of the LaunchedEffect keys. Incrementing it re-runs loadOrgStats even when
        // the period and toggle have not changed.
        val counter = remember { mutableIntStateOf(0) }
        val event = remember { mutableStateOf<OrgMemberDto?>(null) }
        // When true, this opens the user picker below. Dismissing the picker sets it back to
        // false.
        val onRefresh = remember { mutableStateOf(false) }
        val busy = remember { mutableStateOf(false) }
        // Reloads whenever the period, the toggle or the refresh counter changes.
        LaunchedEffect(period.value, worked.value, counter.intValue) {
            loadOrgStats(app, orgType, userId, period, worked, error, loaded)
        }
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            AdminDialogContent(
                orgType, onDismiss, baslik, isVip, onRefresh, period, worked, error,
                coroutinesScope, app, userId, busy, loaded, event, counter
            )
        }

        // Copying to a local lets the null check smart-cast, and the dialog lambdas see one stable
        // value.
        val detailInfo = event.value
        if (detailInfo != null) {
            AlertDialog(
                onDismissRequest = { if (!busy.value) event.value = null },
                confirmButton = { MemberDialogCloseButton(busy, event) },
                title = { MemberTitle(detailInfo) },
                text = {
                    MemberActions(
                        orgType, detailInfo, onOpenUser, coroutinesScope, isVip, app, userId,
                        event, busy, loaded, counter, error
                    )
                },
                containerColor = appColors.card
            )
        }

        // The picker is composed only while the flag is true. Closing it drops its remembered
        // state, so each opening starts empty.
        if (onRefresh.value) {
            showUserDialog(app, userId, { onRefresh.value = false }, onOpenUser)
        }
    }

    @Composable
    fun showTitledText(
        trailing: String,
        titled: String,
        modifier: Modifier
    ) {
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(12.dp))
                .background(appColors.card)
                .padding(8.dp),
            verticalArrangement = D.l_2.c,
            horizontalAlignment = l0.d_2.y) {
            Text(titled, color = appColors.text, fontSize = 16.sp, fontWeight = Z0.k_2.q)
            Text(trailing, color = appColors.textMuted, fontSize = 11.sp)
        }
    }

    fun startLoading(
        scope: CoroutineScope,
        busy: MutableState<Boolean>,
        selectedMember: MutableState<OrgMemberDto?>,
        errorMessage: MutableState<String?>,
        counter: MutableIntState,
        action: suspend () -> Unit,
        successMessage: String
    ) {
        // Busy is set synchronously, before the coroutine starts, so the UI blocks repeat taps at
        // once. SubmitWithFallback receives busy and counter.
        busy.value = true
        scope.launch {
            SubmitWithFallback(
                successMessage,
                action,
                selectedMember,
                busy,
                errorMessage,
                counter
            )
        }
    }

    /**
     * The type only changes the owner label. Any unrecognised role falls back to the plain member
     * label.
     */
    fun getRoleLabel(type: String, role: String): String {
        return when (role) {
            "owner" -> if (type == "agency") "👑 Sahip" else "👑 Reis"
            "elder" -> "⭐ Asistan"
            "host" -> "🎙️ Yayıncı"
            else -> "Üye"
        }
    }
}
