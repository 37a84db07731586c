package com.pelvalin.app.ui.room.noka

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * The room menu's "Town Modu" picker (what RoomActionHandler kind 0 is handed): the TaRZ Town areas whose doors open
 * rooms (TOWNS with a category); a tap gives [onPick] the area's category, the scene NokaStarter starts Town mode in.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun TownAreaPicker(onPick: (String) -> Unit) {
    LazyRow {
        items(TOWNS.filter { it.kategori != null }) { area -> TextButton(onClick = DelayedLoader(1, area.kategori!!, onPick) as () -> Unit) { Text(area.baslik) } }
    }
}

/**
 * The host's Town mode sheet, headed by the first commit's "🧍 Town Modu" ([NokaComposables2]): off, TaRZ Town's areas
 * ([onPick]); on ([active]), "Modu kapat" ([onStop]); "Vazgeç" closes it ([onDismiss]).
 */
@Composable
fun TownModeDialog(active: Boolean, onPick: (String) -> Unit, onStop: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            if (active) Button(onStop, colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.error), content = NokaComposables2.closeModeButtonContent)
        },
        dismissButton = { TextButton(onDismiss, content = NokaComposables2.cancelButtonContent) },
        title = NokaComposables2.townModeLabelContent,
        text = { if (!active) TownAreaPicker(onPick) },
    )
}

/** A map (a TaRZ Town area) picked from a list: [callback] gets its code [label] (DelayedLoader kind 1). */
object MapListContent {
    @JvmStatic
    fun selectMap(callback: (String) -> Unit, label: String): Any {
        callback(label)
        return Unit
    }
}
