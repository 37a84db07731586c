package app.moments.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.palette.appColors
import app.feature.EyeProtection
import app.feature.EyeProtectionLoader

/**
 * The main screen's one-time eye-protection question (MainScreen calls it with no arguments;
 * ComposeCallWrapper kind 1 restarts it). It loads the stored choice once, and while the
 * "goz_koruma" preferences have no "soruldu" mark it asks: "Aç" turns the protection on through
 * EyeProtection.setEyeProtection, "Kapat" stores it off; both set the mark.
 */
@Composable
fun EyeProtectionPrompt() {
    val context = LocalContext.current
    LaunchedEffect(Unit) { EyeProtectionLoader(context).load() }
    val prefs = remember(context) { context.getSharedPreferences("goz_koruma", Context.MODE_PRIVATE) }
    val visible = remember(prefs) { mutableStateOf(!prefs.getBoolean("soruldu", false)) }
    if (visible.value) {
        val answer = { on: Boolean ->
            EyeProtection.setEyeProtection(context, on)
            visible.value = false
        }
        AlertDialog(
            onDismissRequest = { answer(false) },
            title = { Text("Göz koruma") },
            text = { Text("Göz koruma açılsın mı?") },
            confirmButton = {
                TextButton(onClick = { answer(true) }) { Text("Aç") }
            },
            dismissButton = { TextButton(onClick = { answer(false) }) { Text("Kapat") } },
        )
    }
}

/**
 * A social handle's field (ActionDialogLambda kind 2): [label] over [value], [hint] while it is empty; each edit
 * goes to [onValueChange] while [enabled].
 */
@Composable
fun SocialField(label: String, value: String, hint: String, enabled: Boolean, onValueChange: (String) -> Unit, modifier: Modifier) {
    OutlinedTextField(value, onValueChange, modifier, enabled = enabled, label = { Text(label) }, placeholder = { Text(hint) }, singleLine = true)
}

/**
 * A profile's handle on another platform (SeatActionTask kind 1): [label] and [handle]; a tap runs [onClick] while
 * [enabled], and [highlighted] marks the row.
 */
@Composable
fun PlatformHandleRow(label: String, handle: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, highlighted: Boolean) {
    Row(
        modifier.clip(RoundedCornerShape(50)).background(if (highlighted) appColors().accent else appColors().surface)
            .clickable(enabled = enabled, onClick = onClick).padding(horizontal = 10.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(label, color = appColors().textPrimary, fontWeight = FontWeight.Bold)
        Text(handle, color = appColors().textMuted)
    }
}

/** An on/off chip (app.room.ComposeActionDispatcher kind 6): ● while [on], ○ while off; a tap runs [onClick]. */
@Composable
fun ToggleChip(on: Boolean, onClick: () -> Unit, modifier: Modifier) {
    Text(
        if (on) "●" else "○",
        modifier.clip(RoundedCornerShape(50)).background(if (on) appColors().accent else appColors().surface)
            .clickable(onClick = onClick).padding(horizontal = 10.dp, vertical = 4.dp),
        color = appColors().textPrimary,
    )
}

/** A moment's video before it plays (ComposableBridgeC kind 1): a dark frame with [label] over [url]'s name. */
@Composable
fun VideoThumbnail(url: String, label: String, modifier: Modifier) {
    Column(modifier.clip(RoundedCornerShape(12.dp)).background(androidx.compose.ui.graphics.Color.Black).padding(12.dp)) {
        Text("▶ $label", color = androidx.compose.ui.graphics.Color.White, fontWeight = FontWeight.Bold)
        Text(url.substringAfterLast('/'), color = appColors().textMuted)
    }
}
