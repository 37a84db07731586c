package com.pelvalin.app.ui.room.noka

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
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

/** A map (a TaRZ Town area) picked from a list: [callback] gets its code [label] (DelayedLoader kind 1). */
object MapListContent {
    @JvmStatic
    fun selectMap(callback: (String) -> Unit, label: String): Any {
        callback(label)
        return Unit
    }
}
