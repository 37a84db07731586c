package app.agency

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.AgencyDto
import com.pelvalin.app.data.net.AgencyRequestDto

/** One figure of the agency dashboard: the value (in [color]) over its label, on a card. */
@Composable
fun LabeledValue(label: String, value: String, modifier: Modifier = Modifier, color: Color = PaletteTheme.palette.text) {
    Column(modifier.clip(RoundedCornerShape(12.dp)).background(PaletteTheme.palette.surface).padding(10.dp)) {
        Text(value, style = MaterialTheme.typography.titleMedium, color = color)
        Text(label, style = MaterialTheme.typography.labelSmall, color = PaletteTheme.palette.mutedText)
    }
}

/** The agency's name, code and commission on a card, with [subtitle] under them. */
@Composable
fun AgencyCard(agency: AgencyDto, subtitle: String) {
    Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(PaletteTheme.palette.surface).padding(16.dp)) {
        Text(agency.name, style = MaterialTheme.typography.titleMedium, color = PaletteTheme.palette.text)
        Text("ID: " + agency.code + " · " + formatCommission(agency.agencyShareBp), style = MaterialTheme.typography.labelMedium, color = PaletteTheme.palette.mutedText)
        Text(subtitle, style = MaterialTheme.typography.bodySmall, color = PaletteTheme.accent)
    }
}

/**
 * A request to the agency, or an invite to the user: its name and date, with accept and reject while not [busy], each
 * handing the request on through the first commit's AgencyRequestCallback (kinds 0 and 1).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun InviteRequestCard(request: AgencyRequestDto, busy: Boolean, onAccept: (AgencyRequestDto) -> Unit, onReject: (AgencyRequestDto) -> Unit) {
    val accept = remember(onAccept, request) { AgencyRequestCallback(onAccept as Function1<Any?, Any?>, request, 0) as () -> Unit }
    val reject = remember(onReject, request) { AgencyRequestCallback(onReject as Function1<Any?, Any?>, request, 1) as () -> Unit }
    androidx.compose.foundation.layout.Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(PaletteTheme.palette.surface).padding(12.dp),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text(request.userName.ifBlank { request.agencyName }, color = PaletteTheme.palette.text)
            request.createdAt?.let { Text(app.feature.formatDateTime(it), color = PaletteTheme.palette.mutedText, style = MaterialTheme.typography.labelSmall) }
        }
        androidx.compose.material3.TextButton(accept, enabled = !busy) { Text("Kabul et") }
        androidx.compose.material3.TextButton(reject, enabled = !busy) { Text("Reddet", color = PaletteTheme.danger) }
    }
}

/** A request still waiting: [title], its date, and [action] (take it back) under [actionLabel] while not [busy]. */
@Composable
fun PendingRequestCard(title: String, date: String?, actionLabel: String, busy: Boolean, action: () -> Any?) {
    androidx.compose.foundation.layout.Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(PaletteTheme.palette.surface).padding(12.dp),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text(title, color = PaletteTheme.palette.text)
            date?.let { Text(it, color = PaletteTheme.palette.mutedText, style = MaterialTheme.typography.labelSmall) }
        }
        androidx.compose.material3.TextButton({ action() }, enabled = !busy) { Text(actionLabel) }
    }
}
