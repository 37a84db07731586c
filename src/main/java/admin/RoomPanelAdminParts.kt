package admin

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import agency.HostRow
import app.admin.KycStatusBadge
import app.login.invokeComposable
import app.palette.PaletteTheme
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminUser
import com.pelvalin.app.data.net.AgencyHostRow
import com.pelvalin.app.data.net.ApiErrors

/*
 * The admin pieces that app.room.RoomPanelItem's moderator search (kind 4), KYC duplicates (kind 3), garden settings
 * (kind 5) and agency analysis (kind 7) call, written from those calls.
 */

/** The moderator search field's placeholder and its search button's label. */
object AdminSlots {
    @JvmField val queryPlaceholder: @Composable () -> Unit = { Text("Ad, ID, e-posta ya da telefon") }
    @JvmField val searchLabel: @Composable () -> Unit = { Text("\ud83d\udd0d") }
}

/** The admin rows' badge, role label and chip as the decompiled bodies call them, with their composer. */
object AdminWidgets {
    @JvmStatic
    fun StatusBadge(status: String, composer: Composer, changed: Int) = invokeComposable(composer) { KycStatusBadge(status) }

    /** A user's platform role as the moderator search shows it. */
    @JvmStatic
    fun roleLabel(role: String?): String = when (role) {
        "admin" -> "Y\u00f6netici"
        "moderator" -> "Moderat\u00f6r"
        else -> "Kullan\u0131c\u0131"
    }

    @JvmStatic
    fun ActionChip(label: String, color: Color, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, default: Int) =
        invokeComposable(composer) { app.admin.ActionChip(label, color, enabled, onClick) }
}

/**
 * The agency's host analysis ([scope] "agency", [id] its id, [name] its name): its hosts from `agency/hosts`, each a
 * tap that hands its user id to [onOpenHost]; "Kapat" runs [onClose].
 */
object HostAnalytics {
    @JvmStatic
    fun Panel(app: AppState, scope: String, id: Long, name: String, compact: Boolean, onOpenHost: (Any?) -> Unit, onClose: () -> Unit,
              composer: Composer, changed: Int) = invokeComposable(composer) {
        val hosts = remember(id) { mutableStateOf<List<AgencyHostRow>?>(null) }
        LaunchedEffect(id) { hosts.value = ApiErrors.executeRequest { app.api.agencyHosts(null, null) }.getOrNull()?.hosts ?: emptyList() }
        Column {
            Text(name, color = PaletteTheme.palette.text)
            hosts.value?.let { rows ->
                if (rows.isEmpty()) Text("Yay\u0131nc\u0131 yok", color = PaletteTheme.palette.muted)
                rows.forEach { row -> HostRow(row, { onOpenHost(row.userId) }, { onOpenHost(row.userId) }) }
            }
            TextButton(onClose) { Text("Kapat") }
        }
    }
}

/** "Moderatör yap" on a found user: the user goes into [state], whose dialog grants the role. */
class ModeratorActions(private val user: AdminUser, private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = user
    }
}

/** A number field's edit (kinds 27 to 29, the garden's water and fertiliser settings): its digits go into [state]. */
class StateSetters(private val kind: Int, private val state: MutableState<Any?>) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text.filter(Char::isDigit)
    }
}

/** A Boolean [state]'s switch: kind 26 flips it (the analysis header), kind 27 clears it (the panel's close). */
class ToggleActions(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = if (kind == 26) !(state.value as Boolean) else false
    }
}
