package app.moments.ui

import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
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
