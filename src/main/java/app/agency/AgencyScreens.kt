package app.agency

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme
import java.time.LocalDate
import java.time.YearMonth
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/** The agency screens' shared pieces: the periods the dashboard can show and their date bounds. */
object AgencyScreens {
    /**
     * Why a member's commission of [bp] basis points can't be set, or null: it lies between 0 and the agency's own
     * share [agencyShareBp]; only the owner may raise it above the member's [currentBp]. Null (blank) clears it.
     */
    @JvmStatic
    fun validateCommission(bp: Int?, agencyShareBp: Int, isOwner: Boolean, currentBp: Int): String? = when {
        bp == null -> null
        bp < 0 || bp > agencyShareBp -> "Komisyon %0 ile %" + agencyShareBp / 100.0 + " arasında olmalı"
        !isOwner && bp > currentBp -> "Komisyonu yalnızca ajans sahibi artırabilir"
        else -> null
    }

    /**
     * A host's days of the period (app.auth.ComposeCallDispatcher kind 13 restarts it): each day's card as the host
     * centre shows it; [onClose] closes it, [onProfile] opens the host's profile.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun HostDailySheet(daily: com.pelvalin.app.data.net.AgencyHostDailyResponse, onClose: () -> Unit, onProfile: () -> Unit) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = onClose,
            confirmButton = { androidx.compose.material3.TextButton(onClose) { androidx.compose.material3.Text("Kapat") } },
            dismissButton = { androidx.compose.material3.TextButton(onProfile) { androidx.compose.material3.Text("Profil") } },
            title = { androidx.compose.material3.Text(daily.displayName + " · " + daily.period) },
            text = {
                // The latest day first (the first commit's AgencyHostOrderComparator kind 0: dates, descending).
                @Suppress("UNCHECKED_CAST")
                val days = daily.days.sortedWith(AgencyHostOrderComparator(0) as Comparator<com.pelvalin.app.data.net.HostDay>)
                androidx.compose.foundation.lazy.LazyColumn {
                    items(days.size) { app.dealer.HostDayCard(days[it], androidx.compose.runtime.currentComposer, 0) }
                }
            },
        )
    }

    /** The agency screen of the "agency" route. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun AgencyScreen(state: com.pelvalin.app.AppState, nav: app.nav.AppNavigator) = AgencyScreenContent(state, nav)

    /**
     * The agency's user search (app.room.SwitchLambda kind 6): each edit goes to [onQuery], a result's tap hands
     * its id and name to [onPick], [onClose] leaves it.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun AgencySearchField(state: AgencyUiState, onQuery: (String) -> Unit, onPick: (Long, String) -> Unit, onClose: () -> Unit) {
        var query by androidx.compose.runtime.saveable.rememberSaveable { androidx.compose.runtime.mutableStateOf("") }
        androidx.compose.foundation.layout.Column {
            androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                androidx.compose.material3.OutlinedTextField(query, { query = it; onQuery(it) }, androidx.compose.ui.Modifier.weight(1f), singleLine = true, enabled = !state.busy)
                androidx.compose.material3.TextButton(onClick = onClose) { androidx.compose.material3.Text("Kapat") }
            }
            state.searchResults.forEach { user ->
                androidx.compose.material3.Text(
                    "${user.displayName} #${user.publicUid}",
                    androidx.compose.ui.Modifier.clickable { onPick(user.userId, user.displayName) }.padding(8.dp),
                )
            }
        }
    }

    /** A request waiting for the agency (app.room.ComposeDispatchA kind 6): [name], [detail] and [date]; "Aç" runs [onOpen] while [enabled]. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun PendingRequestCard(name: String, detail: String, date: String, enabled: Boolean, onOpen: () -> Unit) {
        androidx.compose.foundation.layout.Row(
            androidx.compose.ui.Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(PaletteTheme.palette.surface).padding(12.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.weight(1f)) {
                androidx.compose.material3.Text(name, color = PaletteTheme.text)
                androidx.compose.material3.Text("$detail · $date", color = PaletteTheme.secondaryTextColor)
            }
            androidx.compose.material3.TextButton(onClick = onOpen, enabled = enabled) { androidx.compose.material3.Text("Aç") }
        }
    }

    /** An agency's card ([app.agency.AgencyCard]) that runs [onClick], ringed while [selected] (app.room.ComposeDispatchB kind 1 restarts it). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun AgencyCard(agency: com.pelvalin.app.data.net.AgencyDto, subtitle: String, onClick: () -> Unit, selected: Boolean = false) {
        val ring = if (selected) androidx.compose.ui.Modifier.border(2.dp, PaletteTheme.accent, RoundedCornerShape(16.dp)) else androidx.compose.ui.Modifier
        androidx.compose.foundation.layout.Box(ring.clip(RoundedCornerShape(16.dp)).clickable(onClick = onClick)) { app.agency.AgencyCard(agency, subtitle) }
    }

    /** A warning on the agency screen (the agency is closed, under review, or its actions are off): on a warning-tinted card. */
    @JvmStatic
    fun WarningText(text: String, composer: androidx.compose.runtime.Composer, changed: Int) = app.login.invokeComposable(composer) {
        androidx.compose.material3.Text(
            text,
            androidx.compose.ui.Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(PaletteTheme.warning.copy(alpha = 0.16f)).padding(12.dp),
            color = PaletteTheme.warning,
        )
    }

    /**
     * The dashboard figure (AgencyWidgets' LabeledValue) as Java reaches it, its restart lambda AgencyUiLambda among
     * them: the colour as its packed value; a set $default bit 2 leaves [modifier], bit 3 the colour at its default.
     */
    @JvmStatic
    fun LabeledValue(label: String, value: String, modifier: androidx.compose.ui.Modifier?, color: Long, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        app.login.invokeComposable(composer) {
            LabeledValue(
                label, value, (if (default and 4 == 0) modifier else null) ?: androidx.compose.ui.Modifier,
                if (default and 8 == 0) androidx.compose.ui.graphics.Color(color.toULong()) else PaletteTheme.palette.text,
            )
        }

    /**
     * The agency's card with its buttons (ActionDialogLambda kind 1): a tap runs [onClick]; while [canEdit] its
     * settings (name, commission in percent, host quota) open in a dialog and go to [onSave], which checks and saves
     * them (ActionDispatcher2 kind 2); [onMembers] and [onRequests] open its members and its requests.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun AgencyCard(
        agency: com.pelvalin.app.data.net.AgencyDto, canEdit: Boolean, onClick: () -> Unit, onSave: (String, String, String) -> Unit,
        onMembers: () -> Unit, onRequests: () -> Unit,
    ) {
        val editing = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.clickable(onClick = onClick)) {
            AgencyCard(agency, "${agency.memberCount} üye · en çok ${agency.maxHosts} yayıncı")
            androidx.compose.foundation.layout.Row {
                if (canEdit) androidx.compose.material3.TextButton(onClick = { editing.value = true }) { androidx.compose.material3.Text("Ayarlar") }
                androidx.compose.material3.TextButton(onClick = onMembers) { androidx.compose.material3.Text("Üyeler") }
                androidx.compose.material3.TextButton(onClick = onRequests) { androidx.compose.material3.Text("Başvurular") }
            }
        }
        if (editing.value) {
            val fields = listOf(agency.name, "${agency.agencyShareBp / 100.0}", "${agency.maxHosts}").map { androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(it) } }
            androidx.compose.material3.AlertDialog(
                onDismissRequest = { editing.value = false },
                confirmButton = {
                    androidx.compose.material3.TextButton(onClick = { editing.value = false; onSave(fields[0].value, fields[1].value, fields[2].value) }) { androidx.compose.material3.Text("Kaydet") }
                },
                text = {
                    androidx.compose.foundation.layout.Column {
                        listOf("Ad", "Komisyon (%)", "Kontenjan").forEachIndexed { i, label ->
                            androidx.compose.material3.OutlinedTextField(fields[i].value, { fields[i].value = it }, label = { androidx.compose.material3.Text(label) })
                        }
                    }
                },
            )
        }
    }

    /**
     * The commission dialog ([title]; its restart lambda is AgencyScreenLambda kind 0): a commission in basis points,
     * starting at [value] under [label], saved through [onSave] when it lies within [min]..[max]; Kaydet waits while
     * [busy]; a dismiss runs [onDismiss].
     */
    @JvmStatic
    fun CommissionDialog(
        title: String, value: String, label: String, min: Int, max: Int, busy: Boolean, onDismiss: () -> Unit, onSave: (String) -> Unit,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = app.login.invokeComposable(composer) {
        val text = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(value) }
        val bp = text.value.toIntOrNull()
        androidx.compose.material3.AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                androidx.compose.material3.TextButton({ onSave(text.value) }, enabled = !busy && bp != null && bp in min..max) {
                    androidx.compose.material3.Text("Kaydet")
                }
            },
            dismissButton = { androidx.compose.material3.TextButton(onDismiss) { androidx.compose.material3.Text("Vazgeç") } },
            title = { androidx.compose.material3.Text(title) },
            text = {
                androidx.compose.material3.OutlinedTextField(
                    text.value, { text.value = it.filter(Char::isDigit).take(5) }, singleLine = true,
                    label = { androidx.compose.material3.Text(label) },
                    supportingText = { androidx.compose.material3.Text(formatCommission(min) + " – " + formatCommission(max)) },
                )
            },
        )
    }

    /**
     * The agency's user search (its restart lambda is RoomMemberTask kind 1; nothing in the app builds it yet): a query
     * ([onQuery]) searched by [onSearch] while not [busy], [state]'s results each invited by [onInvite] (id, name) or
     * opened by [onOpenUser], and a pending [request] accepted by [onAccept] or closed by [onClose].
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun AgencySearchPanel(
        state: AgencyUiState, busy: Boolean, onSearch: () -> Unit, request: com.pelvalin.app.data.net.AgencyRequestDto?,
        onAccept: (com.pelvalin.app.data.net.AgencyRequestDto) -> Unit, onClose: () -> Unit, onInvite: (Long, String) -> Unit,
        onQuery: (String) -> Unit, onOpenUser: (Long) -> Unit,
    ) {
        val text = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
        androidx.compose.foundation.layout.Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
            androidx.compose.material3.OutlinedTextField(text.value, { text.value = it; onQuery(it) }, androidx.compose.ui.Modifier.fillMaxWidth(), singleLine = true)
            androidx.compose.material3.Button(onSearch, enabled = !busy && !state.loading) { androidx.compose.material3.Text("Ara") }
            state.searchResults.forEach { user ->
                androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                    androidx.compose.material3.Text(user.displayName, androidx.compose.ui.Modifier.weight(1f).clickable { onOpenUser(user.userId) }, color = PaletteTheme.palette.text)
                    androidx.compose.material3.TextButton({ onInvite(user.userId, user.displayName) }, enabled = !busy) { androidx.compose.material3.Text("Davet et") }
                }
            }
            if (request != null) {
                InviteRequestCard(request, busy, onAccept) { onClose() }
            }
        }
    }

    /** A label and its value on one line (MultiStringActionLambda kind 1). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun InfoRow(label: String, value: String) {
        androidx.compose.foundation.layout.Row(androidx.compose.ui.Modifier.fillMaxWidth()) {
            androidx.compose.material3.Text(label, androidx.compose.ui.Modifier.weight(1f), color = PaletteTheme.palette.mutedText)
            androidx.compose.material3.Text(value, color = PaletteTheme.palette.text)
        }
    }

    /** The period chips ([periodOptions]), [range] selected; a chip's key goes to [onSelect] while [enabled] (ComposeTextWrapper kind 1). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun PeriodSelector(onSelect: (String) -> Unit, range: String, enabled: Boolean) {
        androidx.compose.foundation.layout.Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
            periodOptions.forEach { (key, label) ->
                androidx.compose.material3.FilterChip(range == key, { onSelect(key) }, label = { androidx.compose.material3.Text(label) }, enabled = enabled)
            }
        }
    }

    /** Period keys with their labels, in the order the selector shows them. */
    @JvmField
    val periodOptions: List<Pair<String, String>> = listOf("this_month" to "Bu ay", "last_month" to "Geçen ay")

    /** First and last day (ISO dates) of [range] on the device clock; this month runs up to today. */
    @JvmStatic
    fun periodRange(range: String): Pair<String, String> {
        val month = if (range == "last_month") YearMonth.now().minusMonths(1) else YearMonth.now()
        val end = if (range == "last_month") month.atEndOfMonth() else LocalDate.now()
        return month.atDay(1).toString() to end.toString()
    }
}

/** A commission in basis points as the screens show it: 1250 gives "%12,5", 1000 gives "%10". */
fun formatCommission(commissionBp: Int): String =
    "%" + java.text.DecimalFormat("0.##", java.text.DecimalFormatSymbols(java.util.Locale.forLanguageTag("tr-TR"))).format(commissionBp / 100.0)
