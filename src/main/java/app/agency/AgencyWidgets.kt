package app.agency

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.AgencyDto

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
