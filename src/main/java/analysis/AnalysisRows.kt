package analysis

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feature.formatGroupedNumber
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.AnalizKisi
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * One person of an analysis list: avatar, name (public id beside it), [subtitle] under it and
 * [trailing] on the right; with no trailing text, [showAmount] puts the person's amount there.
 */
@Composable
fun PersonRow(person: AnalizKisi, showAmount: Boolean, subtitle: String? = null, trailing: String? = null, onClick: () -> Unit) {
    val name = person.displayName ?: "#${person.userId}"
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        app.feature.UserAvatar(person.avatarUrl, name, 38f)
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            Text(name + (person.publicUid?.let { " · ID $it" } ?: ""), color = PaletteTheme.palette.text, maxLines = 1)
            subtitle?.let { Text(it, color = PaletteTheme.palette.muted, fontSize = 12.sp, maxLines = 1) }
        }
        val right = trailing ?: if (showAmount) formatGroupedNumber(person.amount) else null
        right?.let { Text(it, color = PaletteTheme.palette.gold, fontSize = 13.sp) }
    }
}

/** A money amount as the server sends it (a decimal string), in Turkish lira. */
fun formatMoney(amount: String): String = "$amount ₺"

private val timeFormat = DateTimeFormatter.ofPattern("dd.MM HH:mm")

/** An ISO time as local "dd.MM HH:mm"; "-" when absent, the raw text when it can't be read. */
fun formatTime(iso: String?): String {
    if (iso.isNullOrBlank()) return "-"
    return runCatching { OffsetDateTime.parse(iso).atZoneSameInstant(ZoneId.systemDefault()).format(timeFormat) }.getOrDefault(iso)
}

/** A member's role in an organisation of [orgType]: a family's head and elders have their own names. */
fun roleLabel(orgType: String, role: String): String = when {
    orgType == "family" && role == "owner" -> "Reis"
    orgType == "family" && role == "elder" -> "Asistan"
    role == "owner" -> "Sahip"
    role == "admin" -> "Yönetici"
    role == "member" -> "Üye"
    else -> role
}
